/*
 * Continuation that resumes by calling updateAdminOrderStatus on its AdminRepository with itself
 * as continuation.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

public final class SearchTripsStep extends ContinuationImpl {
    public Object result;
    public int label;
    public final AdminRepository repository;

    public SearchTripsStep(AdminRepository adminRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = adminRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE makes label negative and keeps its low bits; label 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        Object updateAdminOrderStatus = this.repository.updateAdminOrderStatus(0, null, this);
        return updateAdminOrderStatus == CoroutineSingletons.COROUTINE_SUSPENDED ? updateAdminOrderStatus : new Result(updateAdminOrderStatus);
    }
}
