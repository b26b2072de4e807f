package app.ui.composition;

/** updateChangedFlags, @PublishedApi internal to the Compose runtime and public on the JVM. */
public final class ComposerUpdates {
    private ComposerUpdates() {
    }

    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
