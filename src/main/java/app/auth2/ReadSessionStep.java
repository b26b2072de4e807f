/*
 * Continuation over an AdminRepository: on resume it records the incoming value, flags label and
 * calls getAdminOrders with itself as continuation.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

import java.io.Serializable;

public final class ReadSessionStep extends ContinuationImpl {
    public Object result;
    public int label;
    public final AdminRepository repository;

    public ReadSessionStep(AdminRepository adminRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = adminRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Serializable adminOrders = this.repository.getAdminOrders(null, this);
        // The suspension marker is returned as is so the caller suspends; every other outcome is
        // wrapped in a new Result.
        return adminOrders == CoroutineSingletons.COROUTINE_SUSPENDED ? adminOrders : new Result(adminOrders);
    }
}
