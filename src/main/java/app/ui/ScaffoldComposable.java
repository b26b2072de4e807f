package app.ui;

import U.g2_2;
import U.g4_2;

import a6.z_2;

/**
 * Every variant, including values outside 0 to 2, renders the same thing. The scaffold state goes
 * to g2_2.i unless the bypass check holds.
 */
public final class ScaffoldComposable implements o6.e_2 {
    public final int variant;
    public final g4_2 scaffoldState;

    /**
     * The argument order is state first, then variant, which differs from the field order.
     */
    public ScaffoldComposable(g4_2 scaffoldState, int variant) {
        this.variant = variant;
        this.scaffoldState = scaffoldState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The branches are duplicates. Changing one variant's output means editing only its own
        // case.
        switch (variant) {
            case 0:
                {
                    X.m_2 composerValue = (X.m_2) composer;
                    X.r_2 composerImpl;
                    // The body is bypassed only when the low two bits of changed equal 2 and y()
                    // passes.
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (X.r_2) composerValue).y()) {
                        composerImpl.L();
                    } else {
                        g2_2.i(scaffoldState, null, null, composerValue, 6);
                    }
                    return z_2.a;
                }
            case 1:
                {
                    X.m_2 composerValue = (X.m_2) composer;
                    X.r_2 composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (X.r_2) composerValue).y()) {
                        composerImpl.L();
                    } else {
                        g2_2.i(scaffoldState, null, null, composerValue, 6);
                    }
                    return z_2.a;
                }
            case 2:
                {
                    X.m_2 composerValue = (X.m_2) composer;
                    X.r_2 composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (X.r_2) composerValue).y()) {
                        composerImpl.L();
                    } else {
                        g2_2.i(scaffoldState, null, null, composerValue, 6);
                    }
                    return z_2.a;
                }
            default:
                {
                    X.m_2 composerValue = (X.m_2) composer;
                    X.r_2 composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (X.r_2) composerValue).y()) {
                        composerImpl.L();
                    } else {
                        g2_2.i(scaffoldState, null, null, composerValue, 6);
                    }
                    return z_2.a;
                }
        }
    }
}
