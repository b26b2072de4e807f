package app.catalog.ui;

import java.lang.reflect.Method;

/**
 * TextUnit helpers of ui-unit's TextUnitKt on packed values: the Int.sp getter, pack (@PublishedApi
 * internal, public on the JVM; unit type first there) and checkArithmetic, whose JVM name carries a '-'
 * and is reached by reflection on that name.
 */
public final class CoroutineUtils {
    private static final Method checkArithmetic;

    static {
        try {
            checkArithmetic = androidx.compose.ui.unit.TextUnitKt.class.getMethod("checkArithmetic--R2X_6o", long.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private CoroutineUtils() {
    }

    public static long sp(int value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }

    public static void checkUnit(long textUnit) {
        try {
            checkArithmetic.invoke(null, textUnit);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw (RuntimeException) e.getCause();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static long pack(float value, long unitType) {
        return androidx.compose.ui.unit.TextUnitKt.pack(unitType, value);
    }
}
