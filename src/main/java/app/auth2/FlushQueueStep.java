/*
 * Continuation that resumes by calling loadCachedProducts on its PlantRepository with itself as
 * continuation.
 */
package app.auth2;

import g6.ContinuationImpl;

public final class FlushQueueStep extends ContinuationImpl {
    public Object result;
    public int label;
    public final PlantRepository repository;

    public FlushQueueStep(PlantRepository plantRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = plantRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever loadCachedProducts returns, suspension marker included, goes back unwrapped and
        // unchecked.
        return this.repository.loadCachedProducts(this);
    }
}
