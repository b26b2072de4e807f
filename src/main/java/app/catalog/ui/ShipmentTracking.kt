package app.catalog.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import parcel.tracking.Carrier
import parcel.tracking.Carriers

/** The carrier's logo, [size] dp high; nothing for a carrier without one. */
@Composable
fun Carrier.carrierLogo(size: Int) {
    val res = logo ?: return
    Image(painterResource(res), name, Modifier.height(size.dp))
}

/**
 * The shipment's tracking: the given link, else the one the carrier builds from the track number,
 * else the note that only the carrier's app tracks it. [onUpdate] is not used by the read-only callers.
 */
@Composable
fun shipmentTrackingInfo(carrierName: String, trackingNumber: String, trackingUrl: String, onUpdate: (() -> Unit)?) {
    val tracking = Carriers.findByName(carrierName)?.buildTracking(trackingNumber)
    val url = trackingUrl.ifEmpty { tracking?.url.orEmpty() }
    val uriHandler = LocalUriHandler.current
    if (url.isNotEmpty()) {
        TextButton(onClick = { uriHandler.openUri(url) }) { Text("Отследить посылку") }
    } else if (tracking?.appName != null) {
        Text("Отслеживание — в приложении «${tracking.appName}»", style = MaterialTheme.typography.bodySmall)
    }
}
