/*
 * Zero-argument action that boxes its stored character and passes it to the callback, so one
 * shared callback can serve many keys that each hold their own character.
 */
package app.auth3;

import a6.z_2;

public final class CharKeyAction implements kotlin.jvm.functions.Function0<Object> {
    public final kotlin.jvm.functions.Function1<Object, Object> $callback;
    public final char $digit;

    public CharKeyAction(kotlin.jvm.functions.Function1<Object, Object> callback, char digit) {
        this.$callback = callback;
        this.$digit = digit;
    }

    @Override
    public final Object invoke() {
        Character valueOf = Character.valueOf(this.$digit);
        this.$callback.invoke(valueOf);
        return z_2.a;
    }
}
