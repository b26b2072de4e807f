/*
 * Composable content blocks for trip screens, chosen by variant. Variant 0 draws an icon button
 * whose click handler is remembered across recompositions, while 1 and any other value each draw a
 * section container whose two slots are built from the stored state and action. Every variant
 * first checks whether the composer may skip the whole group. The two-argument constructor is the
 * shortcut for variant 0.
 */
package app.trips;

import app.address.ContentLambda;
import app.lambdas.ComposableLambda;
import app.material.TopAppBarKt;
import app.runtime.ComposerCompanion;
import app.ui.actions.TripActionRunnable;
import app.ui.components.ProductComponents;
import app.ui.components.ScreenContent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent2 implements Function2<Object, Object, Object> {
    public final State state;

    public final Function0 action;

    public final int variant;

    public ScreenContent2(State observableState, Function0 action0, int i) {
        this.variant = i;
        this.state = observableState;
        this.action = action0;
    }

    /**
     * Same as variant 0 from the three-argument constructor, with the arguments in the other
     * order.
     */
    public ScreenContent2(Function0 action0, State observableState) {
        this.variant = 0;
        this.action = action0;
        this.state = observableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The group is skipped only when the low two bits of the flags equal 2 and the
                // composer reports it may skip. For example, flags 6 give 6 & 3 = 2, while flags 7
                // give 3 and always draw.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                // Every start of this group must be closed by endReplaceGroup before the method leaves
                // it, so no return may sit between the two calls.
                composerImpl2.startReplaceGroup(2068827898);
                Function0 action0 = this.action;
                boolean changed = composerImpl2.changed(action0);
                Object remembered = composerImpl2.rememberedValue();
                // Recreate the click handler only when the action changed
                if (changed || remembered == ComposerCompanion.EMPTY) {
                    remembered = new TripActionRunnable(action0, 12, this.state);
                    composerImpl2.updateRememberedValue(remembered);
                }
                composerImpl2.endReplaceGroup();
                // The remembered handler is passed each time, so the button keeps the same
                // callback object between recompositions while the action is unchanged.
                TopAppBarKt.iconButton((Function0) remembered, null, false, null, null, null, null, null, null, FavoriteOrErrorContinuation.ICON, composerImpl2, 805306368, 510);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The first slot is built from the state and the third from the action, each
                // wrapped in a composable lambda with its own fixed key.
                ProductComponents.SectionContainer(ComposableLambda.composableLambda(1723248148, new ScreenContent(this.state, 10), composer2), null, ComposableLambda.composableLambda(-357335530, new ContentLambda(this.action, 17), composer2), null, 0.0f, composer2, 390, 26);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer3;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Differs from variant 1 in the lambda keys, the content variants (11 and 20), the
                // 0.75 float and the flag values passed to SectionContainer.
                ProductComponents.SectionContainer(ComposableLambda.composableLambda(344526503, new ScreenContent(this.state, 11), composer3), null, ComposableLambda.composableLambda(-789297563, new ContentLambda(this.action, 20), composer3), null, 0.75f, composer3, 24966, 10);
                return Unit.INSTANCE;
        }
    }
}
