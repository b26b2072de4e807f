/*
 * Holds the suspended state of the interactor's static receiveSendPushesResult call, including the
 * request, the pushes list, the response and the interactor saved between steps. invokeSuspend
 * records the resume value, flags the resume and calls the method again with this object.
 */
package ru.rustore.sdk.pushclient.incoming;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "ru.rustore.sdk.pushclient.internal.incoming.MessagesIPCInteractorImpl",
    f = "MessagesIPCInteractorImpl.kt",
    l = {162, 79, 91},
    m = "receiveSendPushesResult"
)
public final class ReceiveSendPushesResultContinuation extends ContinuationImpl {

    public ReceiveSendPushesResultContinuation(MessagesIPCInteractorImpl messagesIPCInteractorImpl, Continuation<? super ReceiveSendPushesResultContinuation> continuationCallback) {
        super((Continuation) continuationCallback);
        this.owner = messagesIPCInteractorImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj;
        this.result = result;
        // sign bit tells the suspend function it is resuming
        this.label |= Integer.MIN_VALUE;
        // Re-enters with null for the middle argument, which leaves this object as the only
        // carrier of earlier values.
        obj = MessagesIPCInteractorImpl.receiveSendPushesResult(owner, null, this);
        return obj;
    }

    public Object result;
    public final MessagesIPCInteractorImpl owner;
    public Object request;
    public int label;
    public List pushes;
    public Object response;
    public MessagesIPCInteractorImpl ipcInteractor;
}
