/*
 * Resuming this continuation stores the given value, sets the high bit of label and calls
 * deleteShipmentFile on its AdminRepository with itself as continuation.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

public final class ExportTripStep extends ContinuationImpl {
    public Object result;
    public int label;
    public final AdminRepository repository;

    public ExportTripStep(AdminRepository adminRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = adminRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE keeps the low bits of label; label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        Object deleteShipmentFile = this.repository.deleteShipmentFile(0, this);
        // Returns the suspension marker untouched, otherwise wraps the returned value in a Result.
        return deleteShipmentFile == CoroutineSingletons.COROUTINE_SUSPENDED ? deleteShipmentFile : new Result(deleteShipmentFile);
    }
}
