/*
 * Continuation that, on resume, calls createShipment on its AdminRepository with itself as
 * continuation and returns the marker or a wrapped result.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

public final class QueryTripsPageStep extends ContinuationImpl {
    public Object result;
    public int label;
    public final AdminRepository repository;

    public QueryTripsPageStep(AdminRepository adminRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = adminRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low bits of label: label 0 becomes Integer.MIN_VALUE,
        // label 3 becomes Integer.MIN_VALUE + 3.
        this.label |= Integer.MIN_VALUE;
        Object createShipment = this.repository.createShipment(0, null, null, null, null, false, null, this);
        return createShipment == CoroutineSingletons.COROUTINE_SUSPENDED ? createShipment : new Result(createShipment);
    }
}
