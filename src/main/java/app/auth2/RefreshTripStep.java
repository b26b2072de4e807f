/*
 * Continuation that resumes by calling setDefaultAddress on its AddressRepository with itself as
 * continuation and forwards the outcome.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

public final class RefreshTripStep extends ContinuationImpl {
    public Object result;
    public int label;
    public final AddressRepository repository;

    public RefreshTripStep(AddressRepository addressRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = addressRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object defaultAddress = this.repository.setDefaultAddress(0, this);
        // The marker is returned bare so the caller suspends as well; anything else comes back
        // inside a Result.
        return defaultAddress == CoroutineSingletons.COROUTINE_SUSPENDED ? defaultAddress : new Result(defaultAddress);
    }
}
