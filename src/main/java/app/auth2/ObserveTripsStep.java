/*
 * Continuation that resumes by calling loadCachedHomeSections on its PlantRepository with itself
 * as continuation.
 */
package app.auth2;

import g6.ContinuationImpl;

public final class ObserveTripsStep extends ContinuationImpl {
    public Object result;
    public PlantRepository savedRepository;
    public int label;
    public final PlantRepository repository;

    public ObserveTripsStep(PlantRepository plantRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = plantRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The repository's return value goes back untouched; there is no suspension check and no
        // Result wrapper here.
        return this.repository.loadCachedHomeSections(this);
    }
}
