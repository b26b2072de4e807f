package app.trips;

import app.functions.Action0;
import app.lang.Unit;
import app.runtime.ObservableState;
import parcel.tracking.Carrier;

/**
 * Applies a chosen carrier: stores its name, clears the error and rebuilds the tracking URL.
 */
public final class ResetAction implements Action0 {
    public final Carrier carrier;

    public final ObservableState carrierName;

    public final ObservableState errorMessage;

    public final ObservableState trackingUrl;

    public final ObservableState trackingNumber;

    public final ObservableState urlTouched;

    public ResetAction(Carrier carrier, ObservableState observableState, ObservableState observableState2, ObservableState observableState3, ObservableState observableState4, ObservableState observableState5) {
        this.carrier = carrier;
        this.carrierName = observableState;
        this.errorMessage = observableState2;
        this.trackingUrl = observableState3;
        this.trackingNumber = observableState4;
        this.urlTouched = observableState5;
    }

    @Override
    public final Object invoke() {
        String str = this.carrier.name;
        this.carrierName.setValue(str);
        this.errorMessage.setValue(null);
        // Runs after carrierName is set, so the URL is rebuilt from the newly chosen carrier and
        // not the previous one.
        ComposeScreensKt.updateTrackingUrl(this.trackingUrl, this.carrierName, this.trackingNumber, this.urlTouched);
        return Unit.INSTANCE;
    }
}
