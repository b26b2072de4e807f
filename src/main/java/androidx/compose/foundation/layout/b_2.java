package androidx.compose.foundation.layout;

/** BoxScopeInstance, internal in Kotlin, so Java names it. */
public final class b_2 {
    private b_2() {
    }

    public static final BoxScope a = BoxScopeInstance.INSTANCE;
}
