/*
 * A zero-argument callback that writes one fixed value into a MutableState, chosen by kind. Kinds
 * 0 and 6 write TRUE; kinds 1, 3 and 7 write FALSE. Kinds 4 and 5 write one of two fixed strings,
 * and kinds 2, 8 and 9 plus any other value write null. Kinds that share a value behave
 * identically here.
 */
package app.settings2;

/**
 * Sets a fixed value on a state holder; {@link #kind} selects the value.
 */
public final class StateSetterCallback implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    /**
     * The state is raw, so the setter accepts Boolean, String or null. Whoever reads it must
     * handle the type the chosen kind writes.
     */
    public final androidx.compose.runtime.MutableState state;

    public StateSetterCallback(androidx.compose.runtime.MutableState observableState, int i) {
        this.kind = i;
        this.state = observableState;
    }

    @Override
    public final Object invoke() {
        Object unit = a6.z_2.a;
        // Every branch makes exactly one setValue call and then returns this same unit value.
        androidx.compose.runtime.MutableState state = this.state;
        switch (this.kind) {
            case 0:
                state.setValue(Boolean.TRUE);
                return unit;
            case 1:
                state.setValue(Boolean.FALSE);
                return unit;
            case 2:
                state.setValue(null);
                return unit;
            case 3:
                state.setValue(Boolean.FALSE);
                return unit;
            case 4:
                // Kinds 4 and 5 store a string instead of a flag, so this state slot carries text
                // when created with these kinds.
                state.setValue("\u0421 \u0432\u0430\u043c\u0438 \u0441\u0432\u044f\u0436\u0443\u0442\u0441\u044f \u043f\u043e \u043e\u0441\u0442\u0430\u0432\u043b\u0435\u043d\u043d\u044b\u043c \u0432\u0430\u043c\u0438 \u0440\u0435\u043a\u0432\u0438\u0437\u0438\u0442\u0430\u043c \u0434\u043b\u044f \u0434\u0430\u043b\u044c\u043d\u0435\u0439\u0448\u0435\u0439 \u043e\u043f\u043b\u0430\u0442\u044b.");
                return unit;
            case 5:
                state.setValue("\u0421\u0442\u0440\u0430\u043d\u0438\u0446\u0430 \u043d\u0430\u0445\u043e\u0434\u0438\u0442\u0441\u044f \u0432 \u0440\u0430\u0437\u0440\u0430\u0431\u043e\u0442\u043a\u0435.");
                return unit;
            case 6:
                state.setValue(Boolean.TRUE);
                return unit;
            case 7:
                state.setValue(Boolean.FALSE);
                return unit;
            case 8:
                state.setValue(null);
                return unit;
            case 9:
                state.setValue(null);
                return unit;
            // This branch covers negative kinds and kinds above 9, and matches the null written by
            // kinds 2, 8 and 9.
            default:
                state.setValue(null);
                return unit;
        }
    }
}
