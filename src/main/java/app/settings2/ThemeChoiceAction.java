/*
 * Turns a fixed id into one settings change on a SettingsViewModel, so a single no-argument
 * function type can act as the click handler for each theme or text-size choice.
 */
package app.settings2;

import app.settings.TextSize;
import app.settings.ThemeMode;

import kotlin.jvm.functions.Function0;

public final class ThemeChoiceAction implements Function0<Object> {
    /**
     * Ids 0 to 2 set the SYSTEM, LIGHT and DARK theme, and 3 and 4 set SMALL and MEDIUM text.
     */
    public final int id;
    public final SettingsViewModel settingsStore;

    public ThemeChoiceAction(SettingsViewModel settingsViewModel, int i7) {
        this.id = i7;
        this.settingsStore = settingsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.settingsStore.setThemeMode(ThemeMode.SYSTEM);
                return a6.z_2.a;
            case 1:
                this.settingsStore.setThemeMode(ThemeMode.LIGHT);
                return a6.z_2.a;
            case 2:
                this.settingsStore.setThemeMode(ThemeMode.DARK);
                return a6.z_2.a;
            case 3:
                this.settingsStore.setTextSize(TextSize.SMALL);
                return a6.z_2.a;
            case 4:
                this.settingsStore.setTextSize(TextSize.MEDIUM);
                return a6.z_2.a;
            // Every other id, including negatives and values above 5, sets LARGE text, so an
            // unexpected id still changes the text size.
            default:
                this.settingsStore.setTextSize(TextSize.LARGE);
                return a6.z_2.a;
        }
    }
}
