/*
 * Reads a notification's analytics payload from an optional Bundle inside a coroutine body. invoke
 * builds a fresh instance through create and runs invokeSuspend once; that call never suspends and
 * returns either a payload or null. Both keys must be present before a payload is created.
 */
package ru.rustore.sdk.pushclient.click;

import android.os.Bundle;

import com.vk.push.common.messaging.NotificationAnalyticsPayload;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
    c = "ru.rustore.sdk.pushclient.internal.analytics.utils.ClickNotificationUtils$getAnalyticsPayload$2",
    f = "ClickNotificationUtils.kt",
    l = {},
    m = "invokeSuspend"
)
public final class AnalyticsPayloadSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    // May be null; every read in invokeSuspend checks it first.
    public final Bundle bundle;

    public AnalyticsPayloadSuspend(Bundle bundle, Continuation<? super AnalyticsPayloadSuspend> continuationCallback) {
        super(2, (Continuation) continuationCallback);
        this.bundle = bundle;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuationCallback) {
        // Each new instance keeps the same bundle but is bound to the new continuation, so the
        // same lambda can be started more than once.
        return (Continuation) new AnalyticsPayloadSuspend(bundle, (Continuation) continuationCallback);
    }

    @Override
    public final Object invoke(Object scope, Object continuationCallback) {
        return ((AnalyticsPayloadSuspend) (Continuation) create(scope, (Continuation) continuationCallback)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value holds a failure, and does so before the bundle is touched.
        ResultKt.throwOnFailure(result);
        String string = null;
        String string2 = bundle != null ? bundle.getString("vkpns.analytics_payload.push_token_part") : null;
        Bundle bundle2 = bundle;
        if (bundle2 != null) {
            string = bundle2.getString("vkpns.analytics_payload.message_id");
        }
        // If the token part is present but the message id is missing, the result is null;
        // createSafe is reached only when both strings are non-null.
        return (string2 == null || string == null) ? null : NotificationAnalyticsPayload.Companion.createSafe(string2, string);
    }
}
