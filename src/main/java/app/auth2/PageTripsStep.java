/*
 * Continuation over an AdminRepository: resuming it stores the incoming value, sets the top bit of
 * label and calls uploadShipmentFileFromUri with this object as continuation.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

public final class PageTripsStep extends ContinuationImpl {
    public Object result;
    public int label;
    public final AdminRepository repository;

    public PageTripsStep(AdminRepository adminRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = adminRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object uploadShipmentFileFromUri = this.repository.uploadShipmentFileFromUri(0, null, this);
        // Returns the suspension marker bare so the caller suspends as well; any other value comes
        // back inside a new Result.
        return uploadShipmentFileFromUri == CoroutineSingletons.COROUTINE_SUSPENDED ? uploadShipmentFileFromUri : new Result(uploadShipmentFileFromUri);
    }
}
