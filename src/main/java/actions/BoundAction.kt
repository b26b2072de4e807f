package actions

import androidx.compose.runtime.MutableState
import app.auth.BiometricAuthenticator
import app.auth3.StateUpdateAction
import app.auth3.UnlockViewModel
import app.checkout.CheckoutViewModel
import app.reviews.WriteReviewViewModel
import app.trips.TripsViewModel
import com.ixvelor.plants.MainActivity
import com.ixvelor.plants.domain.model.DeliveryAddress
import com.ixvelor.plants.domain.model.FilterOption

/**
 * A click bound to two values by [kind]: 19 creates the trip and hands its id to the second, 22 passes
 * the second to the first, 28 removes the photo (second) from the review, 29 opens the biometric prompt
 * on the activity (first) that unlocks through the view model (second), as the unlock screen does.
 */
class BoundAction(private val first: Any?, private val kind: Int, private val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            19 -> (first as TripsViewModel).createTrip { (second as (Any?) -> Unit)(it) }
            22 -> (first as (Any?) -> Unit)(second)
            28 -> (first as WriteReviewViewModel).removePhoto(second as String)
            else -> BiometricAuthenticator.authenticate(first as MainActivity, StateUpdateAction(second as UnlockViewModel, 1)::invoke, {}, {})
        }
    }
}

/**
 * A click bound to three values by [kind]: 5 toggles the filter option (second) in the selection
 * (third) through the first, as the filter sheet does; 6 picks the saved address (second) at checkout
 * and closes its menu (third).
 */
class BoundTripleAction(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            5 -> {
                val value = (second as FilterOption).value
                (first as (Any?, Any?) -> Unit)(value, !(third as Set<*>).contains(value))
            }
            else -> {
                (first as CheckoutViewModel).selectAddress((second as DeliveryAddress).text)
                (third as MutableState<Any?>).value = false
            }
        }
    }
}
