/*
 * Continuation that, on resume, records the resumed value, marks its label and calls createOrder
 * on its OrderRepository with itself as continuation, returning the marker or a wrapped result.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

public final class CloseTripStep extends ContinuationImpl {
    public Object result;
    public OrderRepository savedRepository;
    public int label;
    public final OrderRepository repository;

    public CloseTripStep(OrderRepository orderRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = orderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit makes label negative but keeps its low bits: label 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        Object createOrder = this.repository.createOrder(null, null, null, null, null, null, null, this);
        return createOrder == CoroutineSingletons.COROUTINE_SUSPENDED ? createOrder : new Result(createOrder);
    }
}
