/*
 * Continuation over an AddressRepository whose resume calls getAddresses with itself as
 * continuation and forwards the outcome.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

import java.io.Serializable;

public final class ReadCacheStep extends ContinuationImpl {
    public Object result;
    public int label;
    public final AddressRepository repository;

    public ReadCacheStep(AddressRepository addressRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = addressRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Serializable addresses = this.repository.getAddresses(this);
        // getAddresses is typed Serializable; the suspension marker passes through bare, any other
        // value v is returned as new Result(v).
        return addresses == CoroutineSingletons.COROUTINE_SUSPENDED ? addresses : new Result(addresses);
    }
}
