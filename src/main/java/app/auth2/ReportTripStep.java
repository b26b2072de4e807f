/*
 * Continuation over an AdminRepository: each resume stores the incoming value, sets the top bit of
 * label and calls deleteShipment with this object as continuation.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

public final class ReportTripStep extends ContinuationImpl {
    public Object result;
    public int label;
    public final AdminRepository repository;

    public ReportTripStep(AdminRepository adminRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = adminRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object deleteShipment = this.repository.deleteShipment(0, this);
        // Returns the suspension marker as is, otherwise the value wrapped in a new Result.
        return deleteShipment == CoroutineSingletons.COROUTINE_SUSPENDED ? deleteShipment : new Result(deleteShipment);
    }
}
