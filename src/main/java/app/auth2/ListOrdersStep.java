/*
 * Continuation that, on resume, calls getOrders on its OrderRepository with itself as continuation
 * and returns the marker or a Result.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

import java.io.Serializable;

public final class ListOrdersStep extends ContinuationImpl {
    public Object result;
    public int label;
    public final OrderRepository repository;

    public ListOrdersStep(OrderRepository orderRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = orderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // getOrders is typed Serializable; a value other than COROUTINE_SUSPENDED, say a list L,
        // comes back as new Result(L).
        Serializable orders = this.repository.getOrders(this);
        return orders == CoroutineSingletons.COROUTINE_SUSPENDED ? orders : new Result(orders);
    }
}
