package app.trips;

import app.functions.Action0;
import app.functions.SubmitCallback;
import app.lang.Unit;
import app.runtime.ObservableState;
import app.snapshots.Cart;
import app.snapshots.QuantityIterator;
import app.snapshots.QuantityList;
import app.text.IntsKt;
import app.text.StringsKt;
import com.ixvelor.plants.domain.model.Shipment;

import java.util.Iterator;

/**
 * Validates the shipment form and passes its fields to onSubmit; the first failed check sets
 * errorMessage and returns without submitting.
 */
public final class ShipmentSubmitAction implements Action0 {
    public final Shipment shipment;

    public final Cart cart;

    public final SubmitCallback onSubmit;

    public final ObservableState trackingLink;

    public final ObservableState carrierName;

    public final ObservableState errorMessage;
    public final ObservableState sendWithoutItems;
    public final ObservableState trackingNumber;
    public final ObservableState comment;

    public ShipmentSubmitAction(Shipment shipment, Cart cart, SubmitCallback submitCallback, ObservableState observableState, ObservableState observableState2, ObservableState observableState3, ObservableState observableState4, ObservableState observableState5, ObservableState observableState6) {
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
        // Only the link is trimmed, and the trimmed link is what gets submitted; carrier, tracking
        // number and comment go through as entered.
        String link = StringsKt.trim((String) this.trackingLink.getValue()).toString();
        ObservableState observableState = this.carrierName;
        boolean blank = StringsKt.isBlank((String) observableState.getValue());
        ObservableState observableState2 = this.errorMessage;
        // The carrier is checked first, so a blank carrier is reported even when the link is also
        // bad.
        if (blank) {
            observableState2.setValue("Укажите службу доставки");
            return Unit.INSTANCE;
        }
        // An empty link is accepted; a non-empty one must start with one of the two prefixes.
        if (link.length() > 0 && !IntsKt.startsWith(link, "http://", false) && !IntsKt.startsWith(link, "https://", false)) {
            observableState2.setValue("Ссылка должна начинаться с http:// или https://");
            return Unit.INSTANCE;
        }
        Shipment shipment = this.shipment;
        Cart cart = this.cart;
        ObservableState observableState3 = this.sendWithoutItems;
        // A new shipment needs at least one item with a positive quantity
        if (shipment == null && !((Boolean) observableState3.getValue()).booleanValue()) {
            // Reached only for a new shipment with sending without items unchecked; an existing
            // shipment skips the item check.
            QuantityList quantityList = cart.quantities;
            // An empty list fails here; a list holding only zeros fails in the loop below.
            if (quantityList != null && quantityList.source.isEmpty()) {
                observableState2.setValue("Выберите, что отправляем");
                return Unit.INSTANCE;
            }
            Iterator it = quantityList.iterator();
            while (true) {
                if (!((QuantityIterator) it).hasNext()) {
                    hasItems = false;
                    break;
                }
                if (((Number) ((QuantityIterator) it).next()).intValue() > 0) {
                    hasItems = true;
                    break;
                }
            }
            if (!hasItems) {
                observableState2.setValue("Выберите, что отправляем");
                return Unit.INSTANCE;
            }
        }
        // The whole cart map is submitted, including entries that were lowered to 0.
        this.onSubmit.invoke((String) observableState.getValue(), (String) this.trackingNumber.getValue(), link, (String) this.comment.getValue(), (Boolean) observableState3.getValue(), cart.getSnapshot().map);
        return Unit.INSTANCE;
    }
}
