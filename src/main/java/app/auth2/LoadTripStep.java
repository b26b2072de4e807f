/*
 * Continuation that resumes by calling deleteAddress on its AddressRepository, handing itself over
 * as continuation.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

public final class LoadTripStep extends ContinuationImpl {
    public Object result;
    public int label;
    public final AddressRepository repository;

    public LoadTripStep(AddressRepository addressRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = addressRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object deleteAddress = this.repository.deleteAddress(0, this);
        // The marker COROUTINE_SUSPENDED is returned bare so the caller suspends too; other values
        // are wrapped in a Result.
        return deleteAddress == CoroutineSingletons.COROUTINE_SUSPENDED ? deleteAddress : new Result(deleteAddress);
    }
}
