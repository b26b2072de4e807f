/*
 * Continuation that, on resume, calls uploadShipmentFile on its AdminRepository, handing itself
 * over as continuation, and forwards the outcome.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

public final class ResetTripStep extends ContinuationImpl {
    public Object result;
    public int label;
    public final AdminRepository repository;

    public ResetTripStep(AdminRepository adminRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = adminRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low bits of label: label 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        Object uploadShipmentFile = this.repository.uploadShipmentFile(null, this);
        return uploadShipmentFile == CoroutineSingletons.COROUTINE_SUSPENDED ? uploadShipmentFile : new Result(uploadShipmentFile);
    }
}
