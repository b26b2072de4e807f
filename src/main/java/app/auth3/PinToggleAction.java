/*
 * Zero-argument action that sets biometric use on the setup view model: id 0 enables it and every
 * other id disables it, so an unexpected id means off.
 */
package app.auth3;

import a6.z_2;

public final class PinToggleAction implements kotlin.jvm.functions.Function0<Object> {
    public final int $r8$classId;
    public final PinSetupViewModel $pinModel;

    public PinToggleAction(PinSetupViewModel pinModel, int classId) {
        this.$r8$classId = classId;
        this.$pinModel = pinModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.$pinModel.setBiometricEnabled(true);
                return z_2.a;
            default:
                this.$pinModel.setBiometricEnabled(false);
                return z_2.a;
        }
    }
}
