/*
 * Continuation object that, when resumed, calls getOrderDetail on the held OrderRepository,
 * passing itself as the continuation, and returns that call's outcome.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

public final class ClearDraftStep extends ContinuationImpl {
    public Object result;
    public int label;
    public final OrderRepository repository;

    public ClearDraftStep(OrderRepository orderRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = orderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object orderDetail = this.repository.getOrderDetail(0, this);
        // A suspension marker passes through unchanged so the caller also suspends; any other
        // value v comes back as new Result(v).
        return orderDetail == CoroutineSingletons.COROUTINE_SUSPENDED ? orderDetail : new Result(orderDetail);
    }
}
