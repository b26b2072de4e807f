package shipping

import X.invokeComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.catalog.ui.carrierLogo
import app.catalog.ui.shipmentTrackingInfo
import parcel.tracking.Carrier

/** The carrier's logo, [size] dp high, as the order detail's shipment row calls it. */
fun CarrierLogo(carrier: Carrier, modifier: Modifier?, size: Int, composer: Composer, changed: Int) =
    composer.invokeComposable { carrier.carrierLogo(size) }

/** The shipment's tracking link or the carrier app's note, as the order detail's shipment row calls it. */
fun TrackingLink(carrier: String, trackingNumber: String, trackingUrl: String, modifier: Modifier?, composer: Composer, changed: Int) =
    composer.invokeComposable { shipmentTrackingInfo(carrier, trackingNumber, trackingUrl, null) }
