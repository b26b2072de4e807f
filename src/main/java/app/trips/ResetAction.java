/*
 * Picks a carrier in the shipment form: it writes the carrier's name into the form, clears any
 * error and has the tracking link brought up to date for it.
 */
package app.trips;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import parcel.tracking.Carrier;

public final class ResetAction implements Function0<Object> {
    public final Carrier carrier;

    public final MutableState carrierName;

    public final MutableState errorMessage;

    public final MutableState trackingUrl;

    public final MutableState trackingNumber;

    public final MutableState urlTouched;

    public ResetAction(Carrier carrier, MutableState observableState, MutableState observableState2, MutableState observableState3, MutableState observableState4, MutableState observableState5) {
        this.carrier = carrier;
        this.carrierName = observableState;
        this.errorMessage = observableState2;
        this.trackingUrl = observableState3;
        this.trackingNumber = observableState4;
        this.urlTouched = observableState5;
    }

    @Override
    public final Object invoke() {
        String str = this.carrier.getName();
        // The name is stored before updateTrackingUrl is called, so that call gets the carrierName
        // state already holding the new carrier.
        this.carrierName.setValue(str);
        // Any earlier error message is dropped on choosing a carrier.
        this.errorMessage.setValue(null);
        TripScreens.updateTrackingUrl(this.trackingUrl, this.carrierName, this.trackingNumber, this.urlTouched);
        return Unit.INSTANCE;
    }
}
