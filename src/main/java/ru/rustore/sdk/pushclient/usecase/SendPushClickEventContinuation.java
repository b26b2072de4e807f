/*
 * Keeps the suspended state of the use case's static sendPushClickEvent call. The analytics
 * payload, push token and use case are saved here between steps, and invokeSuspend stores the
 * resume value, sets the resume flag and re-enters the method with this object.
 */
package ru.rustore.sdk.pushclient.usecase;

import com.vk.push.common.messaging.NotificationAnalyticsPayload;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "ru.rustore.sdk.pushclient.internal.domain.usecase.RegisterPushClickActivityCallbackUseCase",
        f = "RegisterPushClickActivityCallbackUseCase.kt",
        l = {58, 60},
        m = "sendPushClickEvent"
)
public final class SendPushClickEventContinuation extends ContinuationImpl {

    public SendPushClickEventContinuation(RegisterPushClickActivityCallbackUseCase registerPushClickActivityCallbackUseCase, Continuation<? super SendPushClickEventContinuation> continuationCallback) {
        super((Continuation) continuationCallback);
        this.owner = registerPushClickActivityCallbackUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj;
        this.result = result;
        // sign bit tells the suspend function it is resuming
        this.label |= Integer.MIN_VALUE;
        // Both value arguments are null on re-entry, so only this object links the resumed call to
        // its earlier payload and token.
        obj = RegisterPushClickActivityCallbackUseCase.sendPushClickEvent(owner, null, null, this);
        return obj;
    }

    public Object result;
    public final RegisterPushClickActivityCallbackUseCase owner;
    public int label;
    public NotificationAnalyticsPayload payload;
    public String pushToken;
    public RegisterPushClickActivityCallbackUseCase useCase;
}
