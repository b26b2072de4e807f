/*
 * Java-callable static helpers that pass straight through to the Compose runtime: setting a value
 * through an updater, converting changed flags, collecting flows into State, creating a
 * MutableState with a policy, and launching a keyed effect. No state is held here, and any
 * Composer a method receives goes on to the library call unchanged.
 */
package X;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/** Merged runtime helpers (SnapshotStateKt, Updater, RecomposeScopeImplKt). */
public final class d_2 {
    private d_2() {
    }

    /** Updater.set */
    public static <N, V> void T(Composer composer, V value, Function2<? super N, ? super V, kotlin.Unit> block) {
        // Passes the composer, value and block unchanged to NamesKt.updaterSet.
        NamesKt.updaterSet(composer, value, block);
    }

    /** updateChangedFlags */
    public static int X(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** StateFlow.collectAsState() */
    public static <T> State<T> v(StateFlow<? extends T> flow, Composer composer) {
        // The context argument is null, but the mask 1 sets its default bit, so the library uses
        // its own default context; 0 passes no changed flags.
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    /** Flow.collectAsState(initial, context) */
    public static <T extends R, R> State<R> u(Flow<? extends T> flow, R initial, CoroutineContext context, Composer composer, int changed, int mask) {
        // Unlike v, the caller supplies the initial value, context, changed flags and default
        // mask, and they are all passed on as given.
        return SnapshotStateKt.collectAsState(flow, initial, context, composer, changed, mask);
    }

    // checkout
    /** mutableStateOf(value, policy) */
    public static <T> androidx.compose.runtime.MutableState<T> L(T value, androidx.compose.runtime.SnapshotMutationPolicy<T> policy) {
        // The policy decides whether a write counts as a change that notifies readers.
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    // sign-in and checkout
    /** LaunchedEffect(key1, block) */
    public static void e(Composer composer, Object key, Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block) {
        // The changed flags are 0; LaunchedEffect cancels and relaunches the block whenever the
        // key differs from the previous composition.
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}
