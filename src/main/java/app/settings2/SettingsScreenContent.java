/*
 * Calls SettingsComponentsKt.SettingsScreen again with exactly the values captured at
 * construction, acting as the lambda Compose invokes to recompose that screen on its own. It holds
 * eleven o6.a_2 values, one o6.c_2, the view model and the two flag words from the first call.
 */
package app.settings2;

import app.settingsui.SettingsComponentsKt;

public final class SettingsScreenContent implements o6.e_2 {
    public final o6.a_2 name;
    public final o6.a_2 offset;
    public final o6.a_2 length;
    public final o6.a_2 index;
    public final o6.a_2 position;
    public final o6.a_2 url;
    public final o6.a_2 status;
    public final o6.a_2 type;
    public final o6.a_2 label;
    public final o6.c_2 features;
    public final o6.a_2 source;
    public final o6.a_2 target;
    public final SettingsViewModel state;
    /**
     * $changed is ORed with 1 before being passed through X.d_2.X, while $$default goes through
     * X.d_2.X unchanged.
     */
    public final int $changed;
    public final int $$default;

    public SettingsScreenContent(o6.a_2 action0, o6.a_2 action02, o6.a_2 action03, o6.a_2 action04, o6.a_2 action05, o6.a_2 action06, o6.a_2 action07, o6.a_2 action08, o6.a_2 action09, o6.c_2 activityConsumer,
            o6.a_2 action010, o6.a_2 action011, SettingsViewModel settingsViewModel, int i, int i_3) {
        this.name = action0;
        this.offset = action02;
        this.length = action03;
        this.index = action04;
        this.position = action05;
        this.url = action06;
        this.status = action07;
        this.type = action08;
        this.label = action09;
        this.features = activityConsumer;
        this.source = action010;
        this.target = action011;
        this.state = settingsViewModel;
        this.$changed = i;
        this.$$default = i_3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        X.m_2 composer = (X.m_2) composerArg;
        int changedFlags = X.d_2.X($changed | 1);
        int defaultFlags = X.d_2.X($$default);
        o6.a_2 target = this.target;
        SettingsViewModel state = this.state;
        // Values are passed in constructor order, so each one reaches SettingsScreen at the
        // position it was captured from.
        SettingsComponentsKt.SettingsScreen(name, offset, length, index, position, url, status, type, this.label, features, source, target, state, composer, changedFlags, defaultFlags);
        return a6.z_2.a;
    }
}
