/*
 * Holds the suspended state of the owner's sendTestNotification call. The fields keep the step
 * label and the saved locals across suspension, and invokeSuspend re-enters that method with this
 * object so it can continue from the saved label.
 */
package ru.rustore.sdk.pushclient.component;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import ru.rustore.sdk.core.tasks.Task;

import ru.rustore.sdk.pushclient.testing.TestNotification;

@DebugMetadata(
    c = "ru.rustore.sdk.pushclient.internal.domain.component.PushTestComponentImpl",
    f = "PushTestComponentImpl.kt",
    l = {21, 22},
    m = "sendTestNotification"
)
public final class SendTestNotificationContinuation extends ContinuationImpl {

    public SendTestNotificationContinuation(PushTestComponentImpl pushTestComponentImpl, Continuation<? super SendTestNotificationContinuation> continuationCallback) {
        super((Continuation) continuationCallback);
        this.owner = pushTestComponentImpl;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.data = data;
        // sign bit tells the suspend function it is resuming
        this.label |= Integer.MIN_VALUE;
        // Only this object carries state into the re-entry; the other two arguments are passed as
        // null.
        return owner.sendTestNotification(this, null, null);
    }

    public Object result;
    public final PushTestComponentImpl owner;
    public Object data;
    public TestNotification notification;
    public Task.TaskResultProvider resultProvider;
    // Step counter. invokeSuspend sets its high bit to mark the call as a resume, and the lower
    // bits hold the step.
    public int label;
}
