/*
 * Supplies the fixed text elements of the delivery-address screen as six composable bodies that
 * share one class. The constructor's kind chooses which body an instance runs. The static
 * initializer creates one instance for each kind from 0 to 5, and AddressComposables wraps each
 * one in a composable lambda. When Compose invokes an instance with the composer and the change
 * flags, it either skips its group or emits one element. Kinds 0, 3, 4 and 5 pass a string to
 * P4_2.b. Kinds 1 and 2 pass a value from another class plus a string to U1_2.b.
 */
package app.address;

import U.P4_2;
import U.U1_2;

import W0.z_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class AddressLabels implements Function2<Object, Object, Object> {
    public static final AddressLabels addAddressLabel;
    public static final AddressLabels addressRequiredLabel;
    public static final AddressLabels backLabel;
    public static final AddressLabels deliveryAddressTitle;
    public static final AddressLabels homeWorkLabel;
    public static final AddressLabels nameOptionalLabel;
    /**
     * Chooses the branch in invoke. Only 0 through 5 are assigned in this file, and any value
     * outside 0 to 4 falls to the default branch.
     */
    public final int kind;
    
    static {
        deliveryAddressTitle = new AddressLabels(0);
        backLabel = new AddressLabels(1);
        addAddressLabel = new AddressLabels(2);
        nameOptionalLabel = new AddressLabels(3);
        homeWorkLabel = new AddressLabels(4);
        addressRequiredLabel = new AddressLabels(5);
    }
    
    public AddressLabels(int kind) {
        super();
        this.kind = kind;
    }
    
    // In every case, (changed & 3) == 2 with a skipping composer means nothing has to be recomposed.
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each branch casts its arguments and makes the same skip check; the branches differ only
        // in the call they make and its text.
        switch(this.kind) {
            case 0: {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // Unlike kinds 3 to 5, the title passes z_2.h rather than null as the sixth
                    // argument, and its trailing integers also differ from theirs.
                    P4_2.b("Адреса доставки", null, 0L, 0L, null, z_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // q6.a_2.n() is evaluated only on this branch, so it is not called at all when
                    // the group is skipped.
                    U1_2.b(q6.a_2.n(), "Назад", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // Same shape as kind 1, with h3.g_2.q() as the first argument and its own
                    // text.
                    U1_2.b(h3.g_2.q(), "Добавить адрес", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // Kinds 3, 4 and 5 make an identical P4_2.b call in which only the string
                    // changes.
                    P4_2.b("Название (необязательно)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    P4_2.b("Дом, работа...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Handles kind 5 and any other unlisted kind alike, so a new kind needs its own case
            // placed before this one.
            default: {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    P4_2.b("Адрес *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
