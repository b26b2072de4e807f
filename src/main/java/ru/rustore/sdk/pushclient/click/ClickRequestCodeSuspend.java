/*
 * Reads the click request code from a Bundle inside a coroutine body. invoke binds a fresh
 * instance to the caller's continuation and runs invokeSuspend, which returns at once without
 * suspending.
 */
package ru.rustore.sdk.pushclient.click;

import android.os.Bundle;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
    c = "ru.rustore.sdk.pushclient.internal.analytics.utils.ClickNotificationUtils$getClickEventRequestCode$2",
    f = "ClickNotificationUtils.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ClickRequestCodeSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    // Nullable; a null bundle makes the result null rather than a code.
    public final Bundle bundle;

    public ClickRequestCodeSuspend(Bundle bundle, Continuation<? super ClickRequestCodeSuspend> continuationCallback) {
        super(2, (Continuation) continuationCallback);
        this.bundle = bundle;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuationCallback) {
        return (Continuation) new ClickRequestCodeSuspend(bundle, (Continuation) continuationCallback);
    }

    @Override
    public final Object invoke(Object scope, Object continuationCallback) {
        // Starts the body with Unit as the resume value, so throwOnFailure does not throw on this
        // path.
        return ((ClickRequestCodeSuspend) (Continuation) create(scope, (Continuation) continuationCallback)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Bundle bundle2 = bundle;
        // Bundle.getInt returns 0 when the key is absent, so a bundle without a request code still
        // gives 0, not null. Only a null bundle gives null.
        return bundle2 == null ? null : Integer.valueOf(bundle2.getInt("vkpns.click_event_marker.request_code"));
    }
}
