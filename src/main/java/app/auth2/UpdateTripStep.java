/*
 * Continuation that, on resume, calls getAdminStats on its AdminRepository with itself as
 * continuation.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

public final class UpdateTripStep extends ContinuationImpl {
    public Object result;
    public int label;
    public final AdminRepository repository;

    public UpdateTripStep(AdminRepository adminRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = adminRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object adminStats = this.repository.getAdminStats(this);
        // Returns the marker bare so the caller suspends too; other values come back inside a
        // Result.
        return adminStats == CoroutineSingletons.COROUTINE_SUSPENDED ? adminStats : new Result(adminStats);
    }
}
