package app.settings2;

import U.g2_2;
import app.address.ContentLambda;
import app.ui.components.ActionLambda;
import app.ui.components.ProductComponents;
import widgets.CloseableHelper;

/**
 * Each instance is bound to one action0 and one id. invoke draws the single screen piece that id
 * selects, and always returns a6.z_2.a.
 */
public final class SettingsScreenLambda implements o6.e_2 {
    public final int id;
    public final o6.a_2 callback;

    public SettingsScreenLambda(o6.a_2 action0, int i7) {
        this.id = i7;
        this.callback = action0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This is only compared by identity (==) with the value composer.H() returns, in cases 3
        // and 4.
        X.S asImmutableList = X.l.a;
        o6.a_2 action0 = this.callback;
        a6.z_2 unit = a6.z_2.a;
        // The id is fixed at construction, so an instance always takes the same branch. Id 20, and
        // any id without its own case, falls to default.
        switch (this.id) {
            case 0:
                X.m_2 composer = (X.m_2) obj;
                // Every case starts with this guard. When the low two bits of obj2 equal 2 (e.g. 6
                // & 3 = 2) and y() returns true, the case calls L() and returns at once, drawing
                // nothing.
                if ((((Number) obj2).intValue() & 3) == 2 && ((X.r_2) composer).y()) {
                    ((X.r_2) composer).L();
                    return unit;
                }
                // Case 0 passes action0 on through a ContentLambda with id 29, not through another
                // case of this class.
                ProductComponents.SectionContainer(HeaderSlots.title, null, f0.g_2.b(972815243, new ContentLambda(action0, 29), composer), null, 0.0f, composer, 390, 26);
                return unit;
            case 1:
                X.m_2 composer2 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((X.r_2) composer2).y()) {
                    ((X.r_2) composer2).L();
                    return unit;
                }
                g2_2.f(action0, null, false, null, null, SecurityBarSlots.navigationIcon, composer2, 196608, 30);
                return unit;
            case 2:
                X.m_2 composer3 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((X.r_2) composer3).y()) {
                    ((X.r_2) composer3).L();
                    return unit;
                }
                // Case 2 builds case 1 with the same action0 as its content. Cases 6, 8, 11, 13,
                // 15, 17 and default do the same with ids 5, 7, 10, 12, 14, 16 and 19. Renumbering
                // an inner case means updating the id passed by its outer case.
                ProductComponents.SectionContainer(SecurityBarSlots.title, null, f0.g_2.b(776826766, new SettingsScreenLambda(action0, 1), composer3), null, 0.0f, composer3, 390, 26);
                return unit;
            case 3:
                X.m_2 composer4 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((X.r_2) composer4).y()) {
                    ((X.r_2) composer4).L();
                    return unit;
                }
                w0.f_2 iconKeyVariantByCategory = Z6.d_2.Z();
                X.r_2 composer5 = (X.r_2) composer4;
                // This R call and the q(false) after the cached-value block form a pair around
                // that block. Keep them together with the same key.
                composer5.R(-1262420371);
                boolean changed = composer5.g(action0);
                Object remembered = composer5.H();
                // A new ActionLambda is built and stored with b0 only when g reports action0 as
                // changed or H returns the marker. Otherwise the object H returned is reused, so
                // repeated calls with the same action0 keep the same wrapper.
                if (changed || remembered == asImmutableList) {
                    remembered = new ActionLambda(action0, 3);
                    composer5.b0(remembered);
                }
                o6.a_2 action02 = (o6.a_2) remembered;
                composer5.q(false);
                // The row gets the ActionLambda with id 3 that wraps action0, not action0 itself.
                CloseableHelper.settingsRow(iconKeyVariantByCategory, "Сменить PIN-код", "Подтверждается текущим PIN-кодом", false, action02, composer5, 432);
                return unit;
            case 4:
                X.m_2 composer6 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((X.r_2) composer6).y()) {
                    ((X.r_2) composer6).L();
                    return unit;
                }
                // A0.d_2.i is static, so the icon built below is shared by every instance and
                // every later call of case 4.
                iconKeyVariantByCategory = A0.d_2.i;
                // Builds the "Filled.Password" icon once and caches it
                if (iconKeyVariantByCategory == null) {
                    w0.e_2 builder = new w0.e_2("Filled.Password", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = w0.G_2.a;
                    q0.T_2 fill = new q0.T_2(q0.t_2.b);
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
                    w0.e_2.a(builder, path.a, fill);
                    iconKeyVariantByCategory = builder.b();
                    A0.d_2.i = iconKeyVariantByCategory;
                }
                X.r_2 composer7 = (X.r_2) composer6;
                // This uses its own R key, distinct from case 3. It wraps action0 in an
                // ActionLambda with id 4 under the same change-or-marker rule.
                composer7.R(-1262410697);
                boolean changed2 = composer7.g(action0);
                Object remembered2 = composer7.H();
                if (changed2 || remembered2 == asImmutableList) {
                    remembered2 = new ActionLambda(action0, 4);
                    composer7.b0(remembered2);
                }
                o6.a_2 action03 = (o6.a_2) remembered2;
                composer7.q(false);
                // Unlike case 3, this row's icon comes from the shared static field rather than
                // Z6.d_2.Z().
                CloseableHelper.settingsRow(iconKeyVariantByCategory, "Сменить пароль", "Подтверждается кодом из письма", false, action03, composer7, 432);
                return unit;
            case 5:
                X.m_2 composer8 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((X.r_2) composer8).y()) {
                    ((X.r_2) composer8).L();
                    return unit;
                }
                g2_2.f(action0, null, false, null, null, PinBarSlots.navigationIcon, composer8, 196608, 30);
                return unit;
            case 6:
                X.m_2 composer9 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((X.r_2) composer9).y()) {
                    ((X.r_2) composer9).L();
                    return unit;
                }
                ProductComponents.SectionContainer(PinBarSlots.title, null, f0.g_2.b(1354038262, new SettingsScreenLambda(action0, 5), composer9), null, 0.0f, composer9, 390, 26);
                return unit;
            case 7:
                X.m_2 composer10 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((X.r_2) composer10).y()) {
                    ((X.r_2) composer10).L();
                    return unit;
                }
                g2_2.f(action0, null, false, null, null, PasswordBarSlots.navigationIcon, composer10, 196608, 30);
                return unit;
            case 8:
                X.m_2 composer11 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((X.r_2) composer11).y()) {
                    ((X.r_2) composer11).L();
                    return unit;
                }
                ProductComponents.SectionContainer(PasswordBarSlots.title, null, f0.g_2.b(436048428, new SettingsScreenLambda(action0, 7), composer11), null, 0.0f, composer11, 390, 26);
                return unit;
            case 9:
                X.m_2 composer12 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((X.r_2) composer12).y()) {
                    ((X.r_2) composer12).L();
                    return unit;
                }
                g2_2.f(action0, null, false, null, null, IconSlots.navigationIcon, composer12, 196608, 30);
                return unit;
            case 10:
                X.m_2 composer13 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((X.r_2) composer13).y()) {
                    ((X.r_2) composer13).L();
                    return unit;
                }
                g2_2.f(action0, null, false, null, null, ThemeBarSlots.navigationIcon, composer13, 196608, 30);
                return unit;
            case 11:
                X.m_2 composer14 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((X.r_2) composer14).y()) {
                    ((X.r_2) composer14).L();
                    return unit;
                }
                ProductComponents.SectionContainer(ThemeBarSlots.title, null, f0.g_2.b(1109021296, new SettingsScreenLambda(action0, 10), composer14), null, 0.0f, composer14, 390, 26);
                return unit;
            case 12:
                X.m_2 composer15 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((X.r_2) composer15).y()) {
                    ((X.r_2) composer15).L();
                    return unit;
                }
                g2_2.f(action0, null, false, null, null, HomeViewModel.navigationIcon, composer15, 196608, 30);
                return unit;
            case 13:
                X.m_2 composer16 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((X.r_2) composer16).y()) {
                    ((X.r_2) composer16).L();
                    return unit;
                }
                ProductComponents.SectionContainer(HomeViewModel.title, null, f0.g_2.b(643986129, new SettingsScreenLambda(action0, 12), composer16), null, 0.0f, composer16, 390, 26);
                return unit;
            case 14:
                X.m_2 composer17 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((X.r_2) composer17).y()) {
                    ((X.r_2) composer17).L();
                    return unit;
                }
                g2_2.f(action0, null, false, null, null, TextSizeBarSlots.navigationIcon, composer17, 196608, 30);
                return unit;
            case 15:
                X.m_2 composer18 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((X.r_2) composer18).y()) {
                    ((X.r_2) composer18).L();
                    return unit;
                }
                ProductComponents.SectionContainer(TextSizeBarSlots.title, null, f0.g_2.b(-514162631, new SettingsScreenLambda(action0, 14), composer18), null, 0.0f, composer18, 390, 26);
                return unit;
            case 16:
                X.m_2 composer19 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((X.r_2) composer19).y()) {
                    ((X.r_2) composer19).L();
                    return unit;
                }
                g2_2.f(action0, null, false, null, null, AboutBarSlots.navigationIcon, composer19, 196608, 30);
                return unit;
            case 17:
                X.m_2 composer20 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((X.r_2) composer20).y()) {
                    ((X.r_2) composer20).L();
                    return unit;
                }
                ProductComponents.SectionContainer(AboutBarSlots.title, null, f0.g_2.b(2063451723, new SettingsScreenLambda(action0, 16), composer20), null, 0.0f, composer20, 390, 26);
                return unit;
            case 18:
                X.m_2 composer21 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((X.r_2) composer21).y()) {
                    ((X.r_2) composer21).L();
                    return unit;
                }
                // Case 18 is the only one that calls g2_2.j, passing
                // AddressRepositoryHolder.actionContent. The others call g2_2.f with a
                // navigationIcon or SectionContainer.
                g2_2.j(action0, null, false, null, null, null, null, null, null, AddressRepositoryHolder.actionContent, composer21, 805306368, 510);
                return unit;
            case 19:
                X.m_2 composer22 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((X.r_2) composer22).y()) {
                    ((X.r_2) composer22).L();
                    return unit;
                }
                g2_2.f(action0, null, false, null, null, AddressRepositoryHolder.navigationIcon, composer22, 196608, 30);
                return unit;
            default:
                X.m_2 composer23 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((X.r_2) composer23).y()) {
                    ((X.r_2) composer23).L();
                    return unit;
                }
                // Default nests case 19 with the same action0, like the other titled cases.
                ProductComponents.SectionContainer(AddressRepositoryHolder.title, null, f0.g_2.b(-273215856, new SettingsScreenLambda(action0, 19), composer23), null, 0.0f, composer23, 390, 26);
                return unit;
        }
    }
}
