/*
 * Checks, inside a coroutine body, whether a Bundle carries the click marker key. invoke binds a
 * fresh instance to the caller's continuation and runs invokeSuspend once, which finishes without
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
    c = "ru.rustore.sdk.pushclient.internal.analytics.utils.ClickNotificationUtils$isClickSDKNotificationEventHappen$2",
    f = "ClickNotificationUtils.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ClickEventPresenceSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    // Nullable; a null bundle counts as no click.
    public final Bundle bundle;

    public ClickEventPresenceSuspend(Bundle bundle, Continuation<? super ClickEventPresenceSuspend> continuationCallback) {
        super(2, (Continuation) continuationCallback);
        this.bundle = bundle;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuationCallback) {
        return (Continuation) new ClickEventPresenceSuspend(bundle, (Continuation) continuationCallback);
    }

    @Override
    public final Object invoke(Object scope, Object continuationCallback) {
        // create ignores the scope argument and carries over only the continuation.
        return ((ClickEventPresenceSuspend) (Continuation) create(scope, (Continuation) continuationCallback)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Bundle bundle2 = bundle;
        // Only the presence of the key is tested, so a marker stored with any value, even null,
        // gives true; a missing bundle gives false.
        return bundle2 != null ? bundle2.containsKey("vkpns.click_event_marker") : false;
    }
}
