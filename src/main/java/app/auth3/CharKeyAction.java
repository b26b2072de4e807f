package app.auth3;

import a6.z_2;

/**
 * One instance per key: it always hands the same captured character to $callback.
 */
public final class CharKeyAction implements o6.a_2 {
    public final o6.c_2 $callback;
    public final char $digit;

    public CharKeyAction(o6.c_2 callback, char digit) {
        this.$callback = callback;
        this.$digit = digit;
    }

    @Override
    public final Object invoke() {
        // The digit is boxed because $callback takes an object argument.
        Character valueOf = Character.valueOf(this.$digit);
        this.$callback.invoke(valueOf);
        return z_2.a;
    }
}
