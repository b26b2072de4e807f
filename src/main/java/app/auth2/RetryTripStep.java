/*
 * Continuation tied to a PlantRepository; resuming it stores the incoming value in result, flags
 * label and calls loadProductDetail with this object as continuation.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

public final class RetryTripStep extends ContinuationImpl {
    public Object result;
    public PlantRepository savedRepository;
    public int label;
    public final PlantRepository repository;

    public RetryTripStep(PlantRepository plantRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = plantRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loadProductDetail = this.repository.loadProductDetail(0, this);
        // Returns the suspension marker bare; any other outcome v comes back as new Result(v).
        return loadProductDetail == CoroutineSingletons.COROUTINE_SUSPENDED ? loadProductDetail : new Result(loadProductDetail);
    }
}
