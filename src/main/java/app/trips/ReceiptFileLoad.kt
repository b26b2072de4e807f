/*
 * Suspends on action with receipt.id, then writes its return value into result.value.
 */
package app.trips

import androidx.compose.runtime.MutableState
import com.ixvelor.plants.domain.model.TripReceipt

private suspend fun <T> receiptFileLoad(
    result: MutableState<T?>,
    action: suspend (Int) -> T,
    receipt: TripReceipt,
) {
    result.value = action(receipt.id)
}
