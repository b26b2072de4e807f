/*
 * Renders one settings switch row inside a Compose lambda. It uses the email icon and shows the
 * boolean given at construction as the switch state. It also keeps a toggle callback of kind 6
 * across recompositions. The icon is built from path data the first time it is needed and stored
 * in a static field, so later compositions reuse it. The callback is rebuilt only when the view
 * model instance changes.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.settingsui.SettingsComponentsKt;

public final class EmailNewsletterRow implements Function2<Object, Object, Object> {
    /**
     * Checked state shown by the switch. It is fixed for this instance, so a different value needs
     * a new EmailNewsletterRow.
     */
    public final boolean i;
    public final SettingsViewModel viewModel;

    public EmailNewsletterRow(boolean z, SettingsViewModel viewModel) {
        this.i = z;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Composer skippingComposer;
        // Compose passes change flags in the second argument. When the low two bits equal 2 and
        // the composer reports skipping, no input has changed, so the whole row is skipped.
        if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            // Icon vector is built once and cached
            ImageVector emailIcon = Z6.d_2.f;
            // The static field is null until a build below stores the vector. After that, this
            // block is passed over and the cached icon is reused.
            if (emailIcon == null) {
                ImageVector.Builder builder = w0.e_2.INSTANCE.invoke("Filled.Email", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = w0.G_2.a;
                SolidColor fill = q0.NamesKt.T_2(q0.t_2.b);
                R6.q_2 path = new R6.q_2(4, false);
                path.p(20.0F, 4.0F);
                path.n(4.0F, 4.0F);
                path.k(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                path.n(2.0F, 18.0F);
                path.k(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.m(16.0F);
                path.k(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.n(22.0F, 6.0F);
                path.k(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.i();
                path.p(20.0F, 8.0F);
                path.o(-8.0F, 5.0F);
                path.o(-8.0F, -5.0F);
                path.n(4.0F, 6.0F);
                path.o(8.0F, 5.0F);
                path.o(8.0F, -5.0F);
                path.u(2.0F);
                path.i();
                w0.e_2.a(builder, path.a, fill);
                emailIcon = builder.build();
                Z6.d_2.f = emailIcon;
            }
            Composer composerImpl = composer;
            // The replace group gives the remembered callback slot a stable key. The start and end
            // calls must stay paired around the remember logic.
            composerImpl.startReplaceGroup(679261624);
            SettingsViewModel viewModel = this.viewModel;
            boolean viewModelChanged = composerImpl.changed(viewModel);
            Object callback = composerImpl.rememberedValue();
            // A new callback is created when the view model differs from the last composition or
            // the slot still holds X.l.a. Otherwise the earlier instance is reused, so the switch
            // receives the same lambda each time.
            if (viewModelChanged || callback == X.l.a) {
                callback = new SettingsToggleCallback(viewModel, 6);
                composerImpl.updateRememberedValue(callback);
            }
            Function1 onToggle = (Function1) callback;
            composerImpl.endReplaceGroup();
            // Kind 6 in SettingsToggleCallback starts ProfileEmailPushSaveJob with the new value.
            // Flipping this switch therefore goes through the view model and never changes i here.
            SettingsComponentsKt.SettingsSwitchRow(emailIcon,
                    "\u0420\u0435\u043a\u043b\u0430\u043c\u043d\u044b\u0435 \u0438 \u043f\u0435\u0440\u0441\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0435 \u0440\u0430\u0441\u0441\u044b\u043b\u043a\u0438 \u043f\u043e email",
                    this.i, onToggle, composerImpl, 48);
        }
        return a6.z_2.a;
    }
}
