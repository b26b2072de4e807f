/*
 * Acts as one Compose content lambda whose id picks one of many small settings-screen pieces; each
 * piece gets the Composer and change flags as its two arguments and returns Unit. Ids 0, 2, 6, 8,
 * 11, 13, 15, 17 and the default branch build a SectionContainer from a slot holder's title, with
 * another lambda as content: id 0 nests a ContentLambda, id 2 nests id 1, and the default nests id
 * 19. The one stored callback therefore passes from the outer section into the inner call that
 * receives it. Ids 3 and 4 draw settings rows whose click handler is kept across recompositions.
 * Every branch first checks whether it may skip.
 */
package app.settings2;

import U.g2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.address.ContentLambda;
import app.ui.components.ActionLambda;
import app.ui.components.ProductComponents;
import widgets.CloseableHelper;

/**
 * Implements the two-argument function type, so the composer and change flags arrive as plain
 * Objects; each branch casts the first to Composer and the second to Number before use.
 */
public final class SettingsScreenLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Selects the branch in invoke: 0 to 19 each have their own case, and any other value,
     * negatives included, falls to the default AddressRepositoryHolder section.
     */
    public final int id;
    /**
     * Shared by every branch: it is handed unchanged to nested instances and to each call that
     * takes it, while ids 3 and 4 wrap it in an ActionLambda first.
     */
    public final kotlin.jvm.functions.Function0 callback;

    /**
     * The callback comes before the id, the same order used when invoke builds the nested
     * instances.
     */
    public SettingsScreenLambda(kotlin.jvm.functions.Function0 action0, int i7) {
        this.id = i7;
        this.callback = action0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer returns this empty marker from rememberedValue when nothing has been stored
        // in the slot yet; ids 3 and 4 compare against it to decide whether to create their click
        // lambda.
        Object asImmutableList = Composer.Companion.getEmpty();
        kotlin.jvm.functions.Function0 action0 = this.callback;
        // Returned by every branch, including the early returns taken when composition is skipped.
        kotlin.Unit unit = a6.z_2.a;
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                // When the lowest two bits of the flags equal 2, no argument changed. If the
                // composer also allows skipping, skipToGroupEnd reuses the earlier output and
                // keeps the slot table in step with the group. Every later case repeats this check
                // in the same form.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Unlike the other sections, id 0 uses a ContentLambda built with 29 and the same
                // callback as its content, rather than a nested instance of this class.
                ProductComponents.SectionContainer(HeaderSlots.title, null, f0.g_2.b(972815243, new ContentLambda(action0, 29), composer), null, 0.0f, composer, 390, 26);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                // Pairs the callback with SecurityBarSlots.navigationIcon; case 2 nests this
                // branch inside its section.
                g2_2.f(action0, null, false, null, null, SecurityBarSlots.navigationIcon, composer2, 196608, 30);
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return unit;
                }
                // Nests id 1, so the SecurityBarSlots title and its navigation icon share one
                // callback.
                ProductComponents.SectionContainer(SecurityBarSlots.title, null, f0.g_2.b(776826766, new SettingsScreenLambda(action0, 1), composer3), null, 0.0f, composer3, 390, 26);
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    return unit;
                }
                ImageVector iconKeyVariantByCategory = Z6.d_2.Z();
                Composer composer5 = composer4;
                // The replace group fixes where the remembered click lambda lives, so each
                // recomposition reads it back from the same slot.
                composer5.startReplaceGroup(-1262420371);
                boolean changed = composer5.changedInstance(action0);
                Object remembered = composer5.rememberedValue();
                // A new ActionLambda is built only when the callback instance differs from the
                // last composition or the slot is still empty; otherwise the stored one is reused
                // and settingsRow gets the same handler object each time.
                if (changed || remembered == asImmutableList) {
                    remembered = new ActionLambda(action0, 3);
                    composer5.updateRememberedValue(remembered);
                }
                kotlin.jvm.functions.Function0 action02 = (kotlin.jvm.functions.Function0) remembered;
                composer5.endReplaceGroup();
                // Title and subtitle are fixed literals passed directly, not looked up at run
                // time.
                CloseableHelper.settingsRow(iconKeyVariantByCategory, "Сменить PIN-код", "Подтверждается текущим PIN-кодом", false, action02, composer5, 432);
                return unit;
            case 4:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                    return unit;
                }
                // The field is static, so the icon built by the first instance that reaches id 4
                // serves all later instances and compositions.
                iconKeyVariantByCategory = A0.d_2.i;
                // Builds the "Filled.Password" icon once and caches it
                if (iconKeyVariantByCategory == null) {
                    ImageVector.Builder builder = w0.e_2.INSTANCE.invoke("Filled.Password", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = w0.G_2.a;
                    SolidColor fill = q0.NamesKt.T_2(q0.t_2.b);
                    R6.q_2 path = new R6.q_2(4, false);
                    path.p(2.0f, 17.0f);
                    path.m(20.0f);
                    path.u(2.0f);
                    path.l(2.0f);
                    path.t(17.0f);
                    path.i();
                    path.p(3.15f, 12.95f);
                    path.n(4.0f, 11.47f);
                    path.o(0.85f, 1.48f);
                    path.o(1.3f, -0.75f);
                    path.n(5.3f, 10.72f);
                    path.l(7.0f);
                    path.u(-1.5f);
                    path.l(5.3f);
                    path.o(0.85f, -1.47f);
                    path.n(4.85f, 7.0f);
                    path.n(4.0f, 8.47f);
                    path.n(3.15f, 7.0f);
                    path.o(-1.3f, 0.75f);
                    path.n(2.7f, 9.22f);
                    path.l(1.0f);
                    path.u(1.5f);
                    path.m(1.7f);
                    path.n(1.85f, 12.2f);
                    path.n(3.15f, 12.95f);
                    path.i();
                    path.p(9.85f, 12.2f);
                    path.o(1.3f, 0.75f);
                    path.n(12.0f, 11.47f);
                    path.o(0.85f, 1.48f);
                    path.o(1.3f, -0.75f);
                    path.o(-0.85f, -1.48f);
                    path.l(15.0f);
                    path.u(-1.5f);
                    path.m(-1.7f);
                    path.o(0.85f, -1.47f);
                    path.n(12.85f, 7.0f);
                    path.n(12.0f, 8.47f);
                    path.n(11.15f, 7.0f);
                    path.o(-1.3f, 0.75f);
                    path.o(0.85f, 1.47f);
                    path.l(9.0f);
                    path.u(1.5f);
                    path.m(1.7f);
                    path.n(9.85f, 12.2f);
                    path.i();
                    path.p(23.0f, 9.22f);
                    path.m(-1.7f);
                    path.o(0.85f, -1.47f);
                    path.n(20.85f, 7.0f);
                    path.n(20.0f, 8.47f);
                    path.n(19.15f, 7.0f);
                    path.o(-1.3f, 0.75f);
                    path.o(0.85f, 1.47f);
                    path.l(17.0f);
                    path.u(1.5f);
                    path.m(1.7f);
                    path.o(-0.85f, 1.48f);
                    path.o(1.3f, 0.75f);
                    path.n(20.0f, 11.47f);
                    path.o(0.85f, 1.48f);
                    path.o(1.3f, -0.75f);
                    path.o(-0.85f, -1.48f);
                    path.l(23.0f);
                    path.t(9.22f);
                    path.i();
                    // The field is assigned only after build returns, so readers in the same
                    // thread never see a half-built icon.
                    w0.e_2.a(builder, path.a, fill);
                    iconKeyVariantByCategory = builder.build();
                    A0.d_2.i = iconKeyVariantByCategory;
                }
                Composer composer7 = composer6;
                // Follows the same remember steps as id 3, but under its own group key and with
                // ActionLambda id 4.
                composer7.startReplaceGroup(-1262410697);
                boolean changed2 = composer7.changedInstance(action0);
                Object remembered2 = composer7.rememberedValue();
                if (changed2 || remembered2 == asImmutableList) {
                    remembered2 = new ActionLambda(action0, 4);
                    composer7.updateRememberedValue(remembered2);
                }
                kotlin.jvm.functions.Function0 action03 = (kotlin.jvm.functions.Function0) remembered2;
                composer7.endReplaceGroup();
                // Uses the same row layout and flags as id 3; only the icon, texts and handler
                // differ.
                CloseableHelper.settingsRow(iconKeyVariantByCategory, "Сменить пароль", "Подтверждается кодом из письма", false, action03, composer7, 432);
                return unit;
            case 5:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                    return unit;
                }
                // Navigation-icon content for the PinBarSlots section that case 6 builds.
                g2_2.f(action0, null, false, null, null, PinBarSlots.navigationIcon, composer8, 196608, 30);
                return unit;
            case 6:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                    return unit;
                }
                // Nests id 5, so the PinBarSlots title and icon share one callback.
                ProductComponents.SectionContainer(PinBarSlots.title, null, f0.g_2.b(1354038262, new SettingsScreenLambda(action0, 5), composer9), null, 0.0f, composer9, 390, 26);
                return unit;
            case 7:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                    return unit;
                }
                // Navigation-icon content for the PasswordBarSlots section in case 8.
                g2_2.f(action0, null, false, null, null, PasswordBarSlots.navigationIcon, composer10, 196608, 30);
                return unit;
            case 8:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                    return unit;
                }
                // Nests id 7 as the content of the PasswordBarSlots section.
                ProductComponents.SectionContainer(PasswordBarSlots.title, null, f0.g_2.b(436048428, new SettingsScreenLambda(action0, 7), composer11), null, 0.0f, composer11, 390, 26);
                return unit;
            case 9:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                    return unit;
                }
                // No case in this class wraps id 9 in a section; it is only the IconSlots
                // navigation-icon call.
                g2_2.f(action0, null, false, null, null, IconSlots.navigationIcon, composer12, 196608, 30);
                return unit;
            case 10:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                    return unit;
                }
                // Navigation-icon content for the ThemeBarSlots section in case 11.
                g2_2.f(action0, null, false, null, null, ThemeBarSlots.navigationIcon, composer13, 196608, 30);
                return unit;
            case 11:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                    return unit;
                }
                // Nests id 10 under the ThemeBarSlots title.
                ProductComponents.SectionContainer(ThemeBarSlots.title, null, f0.g_2.b(1109021296, new SettingsScreenLambda(action0, 10), composer14), null, 0.0f, composer14, 390, 26);
                return unit;
            case 12:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                    return unit;
                }
                // Navigation-icon content for the NotificationsBarSlots section in case 13.
                g2_2.f(action0, null, false, null, null, NotificationsBarSlots.navigationIcon, composer15, 196608, 30);
                return unit;
            case 13:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                    return unit;
                }
                // Nests id 12 under the NotificationsBarSlots title.
                ProductComponents.SectionContainer(NotificationsBarSlots.title, null, f0.g_2.b(643986129, new SettingsScreenLambda(action0, 12), composer16), null, 0.0f, composer16, 390, 26);
                return unit;
            case 14:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                    return unit;
                }
                // Navigation-icon content for the TextSizeBarSlots section in case 15.
                g2_2.f(action0, null, false, null, null, TextSizeBarSlots.navigationIcon, composer17, 196608, 30);
                return unit;
            case 15:
                Composer composer18 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                    return unit;
                }
                // Nests id 14 under the TextSizeBarSlots title.
                ProductComponents.SectionContainer(TextSizeBarSlots.title, null, f0.g_2.b(-514162631, new SettingsScreenLambda(action0, 14), composer18), null, 0.0f, composer18, 390, 26);
                return unit;
            case 16:
                Composer composer19 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                    return unit;
                }
                // Navigation-icon content for the AboutBarSlots section in case 17.
                g2_2.f(action0, null, false, null, null, AboutBarSlots.navigationIcon, composer19, 196608, 30);
                return unit;
            case 17:
                Composer composer20 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                    return unit;
                }
                // Nests id 16 under the AboutBarSlots title.
                ProductComponents.SectionContainer(AboutBarSlots.title, null, f0.g_2.b(2063451723, new SettingsScreenLambda(action0, 16), composer20), null, 0.0f, composer20, 390, 26);
                return unit;
            case 18:
                Composer composer21 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer21.getSkipping()) {
                    composer21.skipToGroupEnd();
                    return unit;
                }
                // Id 18 calls g2_2.j instead of g2_2.f, passing
                // AddressRepositoryHolder.actionContent with the callback first and nulls for the
                // optional arguments in between.
                g2_2.j(action0, null, false, null, null, null, null, null, null, AddressRepositoryHolder.actionContent, composer21, 805306368, 510);
                return unit;
            case 19:
                Composer composer22 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer22.getSkipping()) {
                    composer22.skipToGroupEnd();
                    return unit;
                }
                // Navigation-icon content that the default branch nests through id 19.
                g2_2.f(action0, null, false, null, null, AddressRepositoryHolder.navigationIcon, composer22, 196608, 30);
                return unit;
            default:
                Composer composer23 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer23.getSkipping()) {
                    composer23.skipToGroupEnd();
                    return unit;
                }
                // Any id not matched above ends up here and nests id 19, pairing the
                // AddressRepositoryHolder title with its navigation icon.
                ProductComponents.SectionContainer(AddressRepositoryHolder.title, null, f0.g_2.b(-273215856, new SettingsScreenLambda(action0, 19), composer23), null, 0.0f, composer23, 390, 26);
                return unit;
        }
    }
}
