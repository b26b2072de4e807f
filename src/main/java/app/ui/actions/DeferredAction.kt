/*
 * Wraps one of several UI follow-up actions as a parameterless function, so it can be stored and
 * run later. The integer kind picks the branch in invoke. The untyped slots first, second and
 * third are cast to whatever that branch expects, so a caller must pair each kind with matching
 * slot types or invoke fails with a ClassCastException. Most branches also write false or null
 * into a Y_2 holder taken from a slot, either before or after calling their target.
 */
package app.ui.actions

import A6.G_2
import U.h1_2
import X.Y_2
import U.b
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.checkout.CheckoutViewModel
import app.ota.releaseItems
import app.settings2.ProfileLoadJob
import app.settings2.SettingsViewModel
import app.trips.TripDetailUiState
import app.trips.TripDetailViewModel
import app.ui.components.dateFormatter
import com.ixvelor.plants.domain.model.AppRelease
import com.ixvelor.plants.domain.model.DeliveryAddress
import com.ixvelor.plants.domain.model.DeliveryWindow
import com.ixvelor.plants.domain.model.FilterOption
import com.ixvelor.plants.domain.model.ShipmentFile
import com.vk.id.OAuth
import com.vk.id.multibranding.OAuthListWidgetAnalytics
import java.time.Instant
import java.time.ZoneOffset

class DeferredAction : () -> Unit {

    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    @JvmField
    val second: Any?

    constructor(viewModel: TripDetailViewModel, value: String, dialogVisible: Y_2<Boolean>) {
        // This constructor fixes kind 4 and places value in third and the Y_2 holder in second,
        // which is where branch 4 reads them.
        kind = 4
        first = viewModel
        third = value
        second = dialogVisible
    }

    /**
     * The parameters come in the order first, second, third, kind; each value must sit in the slot
     * its kind's branch casts.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    override fun invoke() { when (kind) {
        0 -> OAuthListWidgetAnalytics.e(
            first as OAuthListWidgetAnalytics,
            second as OAuth,
            third as String,
        )
        1 -> {
            val millis: Long? = (first as h1_2).b()
            // When b() yields null nothing is forwarded, but the holder in third is still set to
            // false.
            if (millis != null) {
                // The millis are read in UTC, so 86_400_000 becomes the ISO date "1970-01-02"
                // whatever the device time zone is.
                val date = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate().toString()
                (second as (String) -> Any?).invoke(date)
            }
            dateFormatter
            (third as Y_2<Boolean>).value = false
            Unit
        }
        2 -> {
            val firstValue = (second as Y_2<String>).value as String
            val secondValue = (third as Y_2<String>).value as String
            (first as (String, String) -> Any?).invoke(firstValue, secondValue)
            Unit
        }
        // The holder in third is cleared before the callback runs, so the callback already sees
        // null there.
        3 -> {
            (third as Y_2<Any?>).value = null
            (first as (ShipmentFile) -> Any?).invoke(second as ShipmentFile)
            Unit
        }
        4 -> {
            val viewModel = first as TripDetailViewModel
            val value = third as String
            val stateFlow = viewModel.mutableState
            // copy keeps every other field of the current state and replaces only
            // newExpenseCategory, and the whole new state is written back to mutableState.
            stateFlow.value = (stateFlow.value as TripDetailUiState).copy(newExpenseCategory = value)
            (second as Y_2<Boolean>).value = false
            Unit
        }
        5 -> {
            val option = second as FilterOption
            val value = option.value
            // This toggles membership: if third is {"a"} and option.value is "a", selected is
            // false, while for "b" it is true.
            val selected = !(third as Set<*>).contains(option.value)
            (first as (String, Boolean) -> Any?).invoke(value, selected)
            Unit
        }
        6 -> {
            (first as CheckoutViewModel).selectAddress(
                (second as DeliveryAddress).text,
            )
            (third as Y_2<Boolean>).value = false
            Unit
        }
        7 -> {
            (first as CheckoutViewModel).setLabel(
                (second as DeliveryWindow).label,
            )
            (third as Y_2<Boolean>).value = false
            Unit
        }
        // The holder is reset first, then G_2.v receives a ProfileLoadJob for this view model
        // together with its viewModelScope, and the callback in second runs last.
        8 -> {
            (third as Y_2<Boolean>).value = false
            val viewModel = first as SettingsViewModel
            G_2.v(viewModel.viewModelScope, null, null, ProfileLoadJob(viewModel), 3)
            (second as () -> Any?).invoke()
            Unit
        }
        else -> {
            // Any kind outside 0 to 8 lands here and opens the release's apkUrl with an
            // ACTION_VIEW intent started from the Context in first.
            val intent = Intent("android.intent.action.VIEW", Uri.parse((second as AppRelease).apkUrl))
            (first as Context).startActivity(intent)
            releaseItems
            (third as Y_2<Any?>).value = null
            Unit
        }
    }
}
}
