/*
 * Turns a switch's new boolean into a settings update, with i choosing which setting. Kinds 0 to
 * 6, 8 and 9 build a job object from the view model and the value, and hand it to A6.G_2.v. Kind 7
 * and the default case write biometric_enabled to shared preferences and then set
 * biometricEnabled. Kinds 0 and 8 build the same ProfileEmailPushUpdateJob, while kind 6 builds
 * ProfileEmailPushSaveJob.
 */
package app.settings2;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Toggle callback for a settings switch; {@link #i} selects which setting is updated.
 */
public final class SettingsToggleCallback implements Function1<Object, Object> {
    /**
     * The rows use these kinds: 0 and 7 in PushNotificationsSection, 1 to 5 in
     * SettingsListSection, and 6 in EmailNewsletterRow.
     */
    public final int i;
    public final SettingsViewModel viewModel;

    public SettingsToggleCallback(SettingsViewModel viewModel, int i) {
        this.i = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.i;
        // The cast throws ClassCastException for a non-Boolean argument, and unboxing in each
        // branch throws on null.
        Boolean enabled = (Boolean) value;
        switch (kind) {
            case 0:
                {
                    boolean isPush = enabled;
                    SettingsViewModel viewModel = this.viewModel;
                    // Kind 8 builds the same job class, so the two kinds have the same effect
                    // here.
                    A6.G_2.v(androidx.lifecycle.S.i(viewModel), null, null, new ProfileEmailPushUpdateJob(viewModel, isPush), 3);
                    return a6.z_2.a;
                }
            case 1:
                {
                    boolean isPush = enabled;
                    SettingsViewModel viewModel = this.viewModel;
                    A6.G_2.v(androidx.lifecycle.S.i(viewModel), null, null, new OrderStatusToggleJob(viewModel, isPush), 3);
                    return a6.z_2.a;
                }
            case 2:
                {
                    boolean isPush = enabled;
                    SettingsViewModel viewModel = this.viewModel;
                    A6.G_2.v(androidx.lifecycle.S.i(viewModel), null, null, new DeliveryStatusToggleJob(viewModel, isPush), 3);
                    return a6.z_2.a;
                }
            case 3:
                {
                    boolean isPush = enabled;
                    SettingsViewModel viewModel = this.viewModel;
                    A6.G_2.v(androidx.lifecycle.S.i(viewModel), null, null, new DiscountsToggleJob(viewModel, isPush), 3);
                    return a6.z_2.a;
                }
            case 4:
                {
                    boolean isPush = enabled;
                    SettingsViewModel viewModel = this.viewModel;
                    A6.G_2.v(androidx.lifecycle.S.i(viewModel), null, null, new NewArrivalsToggleJob(viewModel, isPush), 3);
                    return a6.z_2.a;
                }
            case 5:
                {
                    boolean isPush = enabled;
                    SettingsViewModel viewModel = this.viewModel;
                    A6.G_2.v(androidx.lifecycle.S.i(viewModel), null, null, new RecommendationsToggleJob(viewModel, isPush), 3);
                    return a6.z_2.a;
                }
            case 6:
                {
                    boolean isPush = enabled;
                    SettingsViewModel viewModel = this.viewModel;
                    // Kind 6 uses ProfileEmailPushSaveJob rather than the update job used by kinds
                    // 0 and 8.
                    A6.G_2.v(androidx.lifecycle.S.i(viewModel), null, null, new ProfileEmailPushSaveJob(viewModel, isPush), 3);
                    return a6.z_2.a;
                }
            case 7:
                {
                    boolean isPush = enabled;
                    SettingsViewModel viewModel = this.viewModel;
                    // Kind 7 starts no job. It writes the flag under "biometric_enabled" and
                    // applies it before updating biometricEnabled, so the stored value is set
                    // first. biometricAvailability, whether the row shows at all, is left alone.
                    SharedPreferences.Editor editor = viewModel.getBiometricAuthManager().getTokenManager().getPrefs().edit();
                    editor.putBoolean("biometric_enabled", isPush);
                    editor.apply();
                    MutableStateFlow<Boolean> biometricEnabled = viewModel.getBiometricEnabled();
                    biometricEnabled.setValue(enabled);
                    return a6.z_2.a;
                }
            case 8:
                {
                    boolean isPush = enabled;
                    SettingsViewModel viewModel = this.viewModel;
                    A6.G_2.v(androidx.lifecycle.S.i(viewModel), null, null, new ProfileEmailPushUpdateJob(viewModel, isPush), 3);
                    return a6.z_2.a;
                }
            case 9:
                {
                    boolean isPush = enabled;
                    SettingsViewModel viewModel = this.viewModel;
                    // No other kind here uses SetBooleanSettingCoroutine.
                    A6.G_2.v(androidx.lifecycle.S.i(viewModel), null, null, new SetBooleanSettingCoroutine(viewModel, isPush), 3);
                    return a6.z_2.a;
                }
            default:
                {
                    boolean isPush = enabled;
                    SettingsViewModel viewModel = this.viewModel;
                    SharedPreferences.Editor editor = viewModel.getBiometricAuthManager().getTokenManager().getPrefs().edit();
                    editor.putBoolean("biometric_enabled", isPush);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background. The flow update below therefore does not wait for the file
                    // write.
                    editor.apply();
                    MutableStateFlow<Boolean> biometricEnabled = viewModel.getBiometricEnabled();
                    biometricEnabled.setValue(enabled);
                    return a6.z_2.a;
                }
        }
    }
}
