/*
 * Continuation that resumes by calling getDeliveryWindows on its OrderRepository, handing itself
 * over as the continuation.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

import java.io.Serializable;

public final class ReadDraftStep extends ContinuationImpl {
    public Object result;
    public int label;
    public final OrderRepository repository;

    public ReadDraftStep(OrderRepository orderRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = orderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Serializable deliveryWindows = this.repository.getDeliveryWindows(this);
        // An identity check against COROUTINE_SUSPENDED decides between returning the marker bare,
        // so the caller suspends, and wrapping the returned value in a Result.
        return deliveryWindows == CoroutineSingletons.COROUTINE_SUSPENDED ? deliveryWindows : new Result(deliveryWindows);
    }
}
