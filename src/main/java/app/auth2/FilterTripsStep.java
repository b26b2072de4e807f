/*
 * Continuation over an AdminRepository: on resume it saves the incoming value and calls
 * updateShipment, passing itself as the continuation, then forwards the outcome.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

public final class FilterTripsStep extends ContinuationImpl {
    public Object result;
    public int label;
    public final AdminRepository repository;

    public FilterTripsStep(AdminRepository adminRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = adminRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object updateShipment = this.repository.updateShipment(0, null, null, null, null, this);
        // The suspension marker is returned bare so the caller suspends as well; any other value
        // is wrapped in a new Result.
        return updateShipment == CoroutineSingletons.COROUTINE_SUSPENDED ? updateShipment : new Result(updateShipment);
    }
}
