/*
 * Continuation holding an AddressRepository; each resume calls createAddress with this object as
 * the continuation and returns either the suspension marker or the value wrapped in a Result.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

public final class FetchHomeStep extends ContinuationImpl {
    public Object result;
    public AddressRepository savedRepository;
    public int label;
    public final AddressRepository repository;

    public FetchHomeStep(AddressRepository addressRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = addressRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE keeps the low bits of label; label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        Object createAddress = this.repository.createAddress(null, null, this);
        return createAddress == CoroutineSingletons.COROUTINE_SUSPENDED ? createAddress : new Result(createAddress);
    }
}
