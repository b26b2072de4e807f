/*
 * Submit button of the shipment form: it checks the form fields in a fixed order and, only when
 * all checks pass, hands them with a copy of the cart to the submit callback. The first failing
 * check writes its message into the error state and returns, so one message shows at a time and
 * the callback is not called.
 */
package app.trips;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function6;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import java.util.Collection;
import kotlin.text.StringsKt;
import com.ixvelor.plants.domain.model.Shipment;

import java.util.Iterator;

public final class ShipmentSubmitAction implements Function0<Object> {
    public final Shipment shipment;

    public final SnapshotStateMap cart;

    public final Function6 onSubmit;

    public final MutableState trackingLink;

    public final MutableState carrierName;

    public final MutableState errorMessage;
    public final MutableState sendWithoutItems;
    public final MutableState trackingNumber;
    public final MutableState comment;

    public ShipmentSubmitAction(Shipment shipment, SnapshotStateMap cart, Function6 submitCallback, MutableState observableState, MutableState observableState2, MutableState observableState3, MutableState observableState4, MutableState observableState5, MutableState observableState6) {
        this.shipment = shipment;
        this.cart = cart;
        this.onSubmit = submitCallback;
        this.trackingLink = observableState;
        this.carrierName = observableState2;
        this.errorMessage = observableState3;
        this.sendWithoutItems = observableState4;
        this.trackingNumber = observableState5;
        this.comment = observableState6;
    }

    @Override
    public final Object invoke() {
        boolean hasItems;
        String link = StringsKt.trim((CharSequence) (String) this.trackingLink.getValue()).toString();
        MutableState observableState = this.carrierName;
        // A carrier name made only of spaces counts as blank and is rejected.
        boolean blank = StringsKt.isBlank((CharSequence) (String) observableState.getValue());
        MutableState observableState2 = this.errorMessage;
        if (blank) {
            observableState2.setValue("Укажите службу доставки");
            return Unit.INSTANCE;
        }
        if (link.length() > 0 && !StringsKt.startsWith(link, "http://", false) && !StringsKt.startsWith(link, "https://", false)) {
            observableState2.setValue("Ссылка должна начинаться с http:// или https://");
            return Unit.INSTANCE;
        }
        Shipment shipment = this.shipment;
        SnapshotStateMap cart = this.cart;
        MutableState observableState3 = this.sendWithoutItems;
        // A new shipment needs at least one item with a positive quantity
        if (shipment == null && !((Boolean) observableState3.getValue()).booleanValue()) {
            Collection quantityList = cart.getValues();
            // An empty cart fails at once, without walking the values.
            if (quantityList != null && cart.isEmpty()) {
                observableState2.setValue("Выберите, что отправляем");
                return Unit.INSTANCE;
            }
            // Looks for any positive count: {4: 0, 9: 0} fails, while {4: 0, 9: 2} passes.
            Iterator it = quantityList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    hasItems = false;
                    break;
                }
                if (((Number) it.next()).intValue() > 0) {
                    hasItems = true;
                    break;
                }
            }
            if (!hasItems) {
                observableState2.setValue("Выберите, что отправляем");
                return Unit.INSTANCE;
            }
        }
        // toMap hands the callback a separate map, so later changes to the cart state do not reach
        // what was submitted.
        this.onSubmit.invoke((String) observableState.getValue(), (String) this.trackingNumber.getValue(), link, (String) this.comment.getValue(), (Boolean) observableState3.getValue(), kotlin.collections.MapsKt.toMap(cart));
        return Unit.INSTANCE;
    }
}
