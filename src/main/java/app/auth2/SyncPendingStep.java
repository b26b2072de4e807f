/*
 * Continuation over an AdminRepository: on resume it records the incoming value, flags label and
 * calls bulkUpdateOrderStatus with itself as continuation, then forwards the outcome.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

import java.io.Serializable;

public final class SyncPendingStep extends ContinuationImpl {
    public Object result;
    public int label;
    public final AdminRepository repository;

    public SyncPendingStep(AdminRepository adminRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = adminRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Serializable bulkUpdateOrderStatus = this.repository.bulkUpdateOrderStatus(null, null, this);
        // bulkUpdateOrderStatus is typed Serializable; the suspension marker passes through bare,
        // any other value v becomes new Result(v).
        return bulkUpdateOrderStatus == CoroutineSingletons.COROUTINE_SUSPENDED ? bulkUpdateOrderStatus : new Result(bulkUpdateOrderStatus);
    }
}
