/*
 * Calls action with the receipt id and stores its returned value in result.
 */
package app.trips

import androidx.compose.runtime.MutableState
import com.ixvelor.plants.domain.model.TripReceipt

private suspend fun <T> receiptFileFetch(
    result: MutableState<T?>,
    action: suspend (Int) -> T,
    receipt: TripReceipt,
) {
    result.value = action(receipt.id)
}
