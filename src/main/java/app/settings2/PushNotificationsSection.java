/*
 * Renders one of two settings switch rows inside a Compose lambda, chosen by i. When i is 0, the
 * row is wired to toggle callback kind 0; any other value gives a row wired to kind 7. Both rows
 * read their checked state from the same State<Boolean> on every composition, and each remembers
 * its callback per view model instance. Kind 0 starts ProfileEmailPushUpdateJob, while kind 7
 * writes the biometric_enabled preference and sets biometricEnabled directly.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.settingsui.SettingsComponentsKt;

/**
 * Switch row content; {@link #i} selects the push notifications row (0) or the biometric row.
 */
public final class PushNotificationsSection implements Function2<Object, Object, Object> {
    public final int i;
    public final SettingsViewModel viewModel;
    /**
     * Both branches read this one field. The caller therefore decides which flag it holds when
     * choosing i.
     */
    public final State<Boolean> notificationsEnabled$delegate;

    public PushNotificationsSection(SettingsViewModel viewModel, State<Boolean> state, int i) {
        this.i = i;
        this.viewModel = viewModel;
        this.notificationsEnabled$delegate = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any value of i other than 0, including negatives, falls to the default branch. There is
        // no separate check for 1.
        switch (i) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    Composer skippingComposer;
                    // This uses the same skip rule as the other rows: low bits equal to 2 plus a
                    // skipping composer means no input changed.
                    if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        ImageVector icon = Z6.l.x();
                        // Reading getValue during composition registers the read, so a new state
                        // value recomposes this row. Unboxing throws if the state holds null.
                        boolean zBooleanValue = notificationsEnabled$delegate.getValue();
                        Composer composerImpl = composer;
                        // Each branch has its own group key, so the two variants keep separate
                        // remembered callbacks.
                        composerImpl.startReplaceGroup(-633754470);
                        SettingsViewModel viewModel = this.viewModel;
                        boolean viewModelChanged = composerImpl.changed(viewModel);
                        Object callback = composerImpl.rememberedValue();
                        if (viewModelChanged || callback == X.l.a) {
                            // In SettingsToggleCallback, kind 0 starts ProfileEmailPushUpdateJob
                            // with the switch's new value.
                            callback = new SettingsToggleCallback(viewModel, 0);
                            composerImpl.updateRememberedValue(callback);
                        }
                        Function1 onToggle = (Function1) callback;
                        composerImpl.endReplaceGroup();
                        SettingsComponentsKt.SettingsSwitchRow(icon, "Push-\u0443\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f",
                                zBooleanValue, onToggle, composerImpl, 48);
                    }
                    return a6.z_2.a;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    Composer skippingComposer;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        ImageVector icon = Z6.d_2.a0();
                        boolean zBooleanValue = notificationsEnabled$delegate.getValue();
                        Composer composerImpl = composer;
                        composerImpl.startReplaceGroup(-297877549);
                        SettingsViewModel viewModel = this.viewModel;
                        boolean viewModelChanged = composerImpl.changed(viewModel);
                        Object callback = composerImpl.rememberedValue();
                        if (viewModelChanged || callback == X.l.a) {
                            // Kind 7 starts no job. It writes the value to shared preferences and
                            // sets biometricEnabled within the same call.
                            callback = new SettingsToggleCallback(viewModel, 7);
                            composerImpl.updateRememberedValue(callback);
                        }
                        Function1 onToggle = (Function1) callback;
                        composerImpl.endReplaceGroup();
                        SettingsComponentsKt.SettingsSwitchRow(icon,
                                "\u0411\u0438\u043e\u043c\u0435\u0442\u0440\u0438\u0447\u0435\u0441\u043a\u0430\u044f \u0430\u0432\u0442\u043e\u0440\u0438\u0437\u0430\u0446\u0438\u044f",
                                zBooleanValue, onToggle, composerImpl, 48);
                    }
                    return a6.z_2.a;
                }
        }
    }
}
