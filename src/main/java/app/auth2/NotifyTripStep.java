/*
 * Continuation over a PlantRepository whose resume calls loadProductFilters with itself as
 * continuation and forwards the outcome.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

public final class NotifyTripStep extends ContinuationImpl {
    public Object result;
    public int label;
    public final PlantRepository repository;

    public NotifyTripStep(PlantRepository plantRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = plantRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE makes label negative and keeps its low bits: label 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        Object loadProductFilters = this.repository.loadProductFilters(null, null, this);
        return loadProductFilters == CoroutineSingletons.COROUTINE_SUSPENDED ? loadProductFilters : new Result(loadProductFilters);
    }
}
