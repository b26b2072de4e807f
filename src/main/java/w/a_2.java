package w;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The inlined step of a layout node that remembers the key hash, then applies it with the setter. */
public final class a_2 {
    private a_2() {
    }

    public static void i(int hash, Composer composer, int value, Function2<ComposeUiNode, Integer, Unit> setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }
}
