/*
 * Gives app.text access to members of TextFieldKeyInput and its parts, for members that have no
 * public Java getter. Some values are read through their Java getters. Private fields, the private
 * apply method and the process lambda's class are found by name through reflection on every call,
 * with nothing cached. Any failed lookup or call is rethrown as an IllegalStateException that
 * wraps the cause. Values come back as the live objects, so a combiner or undo manager taken here
 * and then changed through a setter changes the input's own state.
 */
package app.text;

import androidx.compose.foundation.text.DeadKeyCombiner;
import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.foundation.text.KeyMapping;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.UndoManager;
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection;
import androidx.compose.foundation.text.selection.TextPreparedSelectionState;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Forwards for the members of TextFieldKeyInput and its parts (foundation 1.7, internal in Kotlin)
 * that app.text's names call. Private members, and the lambda class of process, are reached by
 * their names.
 */
public final class TextInputNames {
    /**
     * Only static forwards, so no instance is made.
     */
    private TextInputNames() {}

    public static DeadKeyCombiner keyCombiner(TextFieldKeyInput input) {
        // Reads the private field on the given input, so later dead-key changes on the result act
        // on that input's combiner.
        return (DeadKeyCombiner) get(TextFieldKeyInput.class, input, "keyCombiner");
    }

    public static KeyMapping keyMapping(TextFieldKeyInput input) {
        return (KeyMapping) get(TextFieldKeyInput.class, input, "keyMapping");
    }

    @SuppressWarnings("unchecked")
    public static Function1<TextFieldValue, Unit> onValueChange(TextFieldKeyInput input) {
        // Generic types are erased, so this cast checks nothing at run time; a wrong argument type
        // only fails when the function is called.
        return (Function1<TextFieldValue, Unit>) get(TextFieldKeyInput.class, input, "onValueChange");
    }

    public static TextPreparedSelectionState preparedSelectionState(TextFieldKeyInput input) {
        return input.getPreparedSelectionState();
    }

    public static boolean editable(TextFieldKeyInput input) {
        return input.getEditable();
    }

    public static LegacyTextFieldState state(TextFieldKeyInput input) {
        return input.getState();
    }

    public static TextFieldValue value(TextFieldKeyInput input) {
        return input.getValue();
    }

    public static OffsetMapping offsetMapping(TextFieldKeyInput input) {
        return input.getOffsetMapping();
    }

    public static UndoManager undoManager(TextFieldKeyInput input) {
        return input.getUndoManager();
    }

    /** the private apply(List) */
    public static void apply(TextFieldKeyInput input, List<? extends EditCommand> commands) {
        try {
            // Erasure leaves apply with a plain List parameter, which is why List.class finds it.
            Method method = TextFieldKeyInput.class.getDeclaredMethod("apply", List.class);
            method.setAccessible(true);
            // An exception thrown inside apply comes back as InvocationTargetException, a
            // ReflectiveOperationException, so it also surfaces as IllegalStateException.
            method.invoke(input, commands);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Integer deadKeyCode(DeadKeyCombiner combiner) {
        // The field is a nullable Integer, and a null field comes back as null.
        return (Integer) get(DeadKeyCombiner.class, combiner, "deadKeyCode");
    }

    public static void setDeadKeyCode(DeadKeyCombiner combiner, Integer code) {
        set(DeadKeyCombiner.class, combiner, "deadKeyCode", code);
    }

    /**
     * Read through the state's own getter, with no reflection.
     */
    public static Float cachedX(TextPreparedSelectionState state) {
        return state.getCachedX();
    }

    public static void setCachedX(TextPreparedSelectionState state, Float x) {
        state.setCachedX(x);
    }

    public static boolean forceNextSnapshot(UndoManager undoManager) {
        // Field.get boxes the primitive field, and the cast unboxes it again.
        return (Boolean) get(UndoManager.class, undoManager, "forceNextSnapshot");
    }

    /**
     * The boolean is boxed for Field.set, which unboxes it into the primitive field.
     */
    public static void setForceNextSnapshot(UndoManager undoManager, boolean pending) {
        set(UndoManager.class, undoManager, "forceNextSnapshot", pending);
    }

    /** new TextFieldKeyInput$process$2(KeyCommand.values()[command - 1], input, consumed) */
    @SuppressWarnings("unchecked")
    public static Function1<TextFieldPreparedSelection, Unit> commandAction(
            int command, TextFieldKeyInput input, Ref.BooleanRef consumed) {
        try {
            // The class is looked up again on every call, and its constructor is found by the
            // exact types (KeyCommand, TextFieldKeyInput, BooleanRef).
            Constructor<?> constructor = Class.forName("androidx.compose.foundation.text.TextFieldKeyInput$process$2")
                    .getDeclaredConstructor(KeyCommand.class, TextFieldKeyInput.class, Ref.BooleanRef.class);
            constructor.setAccessible(true);
            // command counts from 1, so 1 picks KeyCommand.values()[0]. Zero or a value past the
            // last constant throws ArrayIndexOutOfBoundsException, which the catch below does not
            // turn into an IllegalStateException. The caller's BooleanRef is passed as is, so the
            // caller sees whatever the action writes to it.
            return (Function1<TextFieldPreparedSelection, Unit>) constructor.newInstance(
                    KeyCommand.values()[command - 1], input, consumed);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * getDeclaredField searches only owner itself, not its superclasses, so owner must be the
     * class that declares the field.
     */
    private static Object get(Class<?> owner, Object target, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Same lookup rules as get. The value must match the field's type, or Field.set throws
     * IllegalArgumentException.
     */
    private static void set(Class<?> owner, Object target, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
