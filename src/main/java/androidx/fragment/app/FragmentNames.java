package androidx.fragment.app;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Forwards for the package members of androidx.fragment 1.8.5 that the shortened names in T1 call;
 * they sit in the library's package because only it can reach them. Private members are reached
 * by their names.
 */
public final class FragmentNames {
    private FragmentNames() {}

    /** FragmentActivity.mFragments */
    public static FragmentController fragments(FragmentActivity activity) {
        return activity.mFragments;
    }

    /** FragmentController.mHost (private) */
    public static FragmentHostCallback<?> host(FragmentController controller) {
        try {
            Field field = FragmentController.class.getDeclaredField("mHost");
            field.setAccessible(true);
            return (FragmentHostCallback<?>) field.get(controller);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** new BackStackRecord(manager) */
    public static FragmentTransaction backStackRecord(FragmentManager manager) {
        return new BackStackRecord(manager);
    }

    /** BackStackRecord.doAddOp */
    public static void doAddOp(FragmentTransaction record, int containerViewId, Fragment fragment, String tag, int opcmd) {
        ((BackStackRecord) record).doAddOp(containerViewId, fragment, tag, opcmd);
    }

    /** BackStackRecord.commitInternal; commit() passes (false, true) */
    public static int commitInternal(FragmentTransaction record, boolean allowStateLoss, boolean flag) {
        return ((BackStackRecord) record).commitInternal(allowStateLoss, flag);
    }

    public static boolean execPendingActions(FragmentManager manager, boolean allowStateLoss) {
        return manager.execPendingActions(allowStateLoss);
    }

    /** FragmentManager.forcePostponedTransactions (private) */
    public static void forcePostponedTransactions(FragmentManager manager) {
        try {
            Method method = FragmentManager.class.getDeclaredMethod("forcePostponedTransactions");
            method.setAccessible(true);
            method.invoke(manager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
