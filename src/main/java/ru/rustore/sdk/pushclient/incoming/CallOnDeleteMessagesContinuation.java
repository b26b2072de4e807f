/*
 * Stores the suspended state of the interactor's static callOnDeleteMessages call: the owner, the
 * latest resume value and a step label. invokeSuspend hands this object back to that method so it
 * can continue.
 */
package ru.rustore.sdk.pushclient.incoming;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "ru.rustore.sdk.pushclient.internal.incoming.ClientServiceInteractorImpl",
        f = "ClientServiceInteractorImpl.kt",
        l = {125},
        m = "callOnDeleteMessages"
)
public final class CallOnDeleteMessagesContinuation extends ContinuationImpl {

    public CallOnDeleteMessagesContinuation(ClientServiceInteractorImpl clientServiceInteractorImpl, Continuation<? super CallOnDeleteMessagesContinuation> continuationCallback) {
        super((Continuation) continuationCallback);
        this.owner = clientServiceInteractorImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj;
        this.result = result;
        // sign bit tells the suspend function it is resuming
        this.label |= Integer.MIN_VALUE;
        // The method's return value is passed straight up; it can be the suspension marker if the
        // method suspends again.
        obj = ClientServiceInteractorImpl.callOnDeleteMessages(owner, this);
        return obj;
    }

    public Object result;
    public final ClientServiceInteractorImpl owner;
    public int label;
}
