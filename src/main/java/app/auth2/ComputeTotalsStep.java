/*
 * Continuation over a PlantRepository: resuming it stores the incoming value in result, flags
 * label and calls searchProducts with this object as the continuation.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

import java.io.Serializable;

public final class ComputeTotalsStep extends ContinuationImpl {
    public Object result;
    public Object savedValue;
    public int label;
    public final PlantRepository repository;

    public ComputeTotalsStep(PlantRepository plantRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = plantRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Serializable searchProducts = this.repository.searchProducts(null, null, null, null, null, this);
        // searchProducts is typed Serializable; the identity check against COROUTINE_SUSPENDED
        // decides between returning the marker as is and wrapping the value in a Result.
        return searchProducts == CoroutineSingletons.COROUTINE_SUSPENDED ? searchProducts : new Result(searchProducts);
    }
}
