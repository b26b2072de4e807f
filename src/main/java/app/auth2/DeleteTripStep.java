/*
 * Continuation that resumes by calling checkAddress on its OrderRepository, handing itself over as
 * the continuation, and forwards the outcome.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

public final class DeleteTripStep extends ContinuationImpl {
    public Object result;
    public int label;
    public final OrderRepository repository;

    public DeleteTripStep(OrderRepository orderRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = orderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object checkAddress = this.repository.checkAddress(null, this);
        // Reference comparison with COROUTINE_SUSPENDED: the marker is returned bare so the caller
        // suspends too; any other value v becomes new Result(v).
        return checkAddress == CoroutineSingletons.COROUTINE_SUSPENDED ? checkAddress : new Result(checkAddress);
    }
}
