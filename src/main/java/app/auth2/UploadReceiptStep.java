/*
 * Continuation over an OrderRepository: each resume stores the incoming value, sets the top bit of
 * label and calls createGuestOrder with this object as continuation.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

public final class UploadReceiptStep extends ContinuationImpl {
    public Object result;
    public OrderRepository savedRepository;
    public int label;
    public final OrderRepository repository;

    public UploadReceiptStep(OrderRepository orderRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = orderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object createGuestOrder = this.repository.createGuestOrder(null, null, null, null, null, null, null, null, null, this);
        // The suspension marker passes through unchanged; any other outcome v is returned as new
        // Result(v).
        return createGuestOrder == CoroutineSingletons.COROUTINE_SUSPENDED ? createGuestOrder : new Result(createGuestOrder);
    }
}
