package D;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

/** RowScopeInstance, internal in Kotlin, so Java names it. */
public final class v0_2 {
    private v0_2() {
    }

    public static final RowScope a = RowScopeInstance.INSTANCE;
}
