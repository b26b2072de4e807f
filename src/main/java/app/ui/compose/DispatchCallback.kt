/*
 * Packs several one-argument callbacks into one class. The kind picks the behavior, and first,
 * second and the incoming arg are cast to the types that branch needs. Branches 3, 5 and 6 take
 * the same route: they read a list from state, then hand its size, a key binder, a
 * ListItemAccessor and wrapped row content to the receiver's n0. Most branches return Unit. Branch
 * 2 returns the B0_2 it builds, and branch 9 and the fallback return whatever their delegated
 * static call returns.
 */
package app.ui.compose

import A6.G_2
import A6.z0_2
import D.B0_2
import E.j_2
import P0.v_2
import P0.y_2
import U.g4_2
import U.t3_2
import V.a_2
import X.Y_2
import android.content.pm.ResolveInfo
import androidx.lifecycle.LifecycleOwner
import app.address.AddressBookUiState
import app.address.AddressViewModel
import app.address.ListItemAccessor
import app.trips.LazyItemContent
import app.trips.ListItemRenderer
import app.trips.TripDetailUiState
import app.trips.TripDetailViewModel
import app.trips.TripsListUiState
import app.trips.TripsViewModel
import app.ui.characteristics.ShowSnackbarMessage
import app.ui.components.ItemKeySelector
import com.ixvelor.plants.domain.model.CharacteristicSection
import com.vk.id.AuthResultHandler
import com.vk.id.internal.auth.app.SilentAuthServicesProvider

class DispatchCallback(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            (first as HandlerWrapper).handler.removeCallbacks(second as z0_2)
            Unit
        }
        1 -> {
            val owner = (second as I6.b_2).b
            (first as I6.c_2).g(owner)
            Unit
        }
        2 -> {
            // The observer wraps the holder in second and is registered on the owner's lifecycle,
            // and the returned B0_2 is built from both the owner and that observer.
            val observer = a_2(1, second as Y_2<*>)
            val lifecycleOwner = first as LifecycleOwner
            lifecycleOwner.lifecycle.addObserver(observer)
            B0_2(lifecycleOwner, 5, observer)
        }
        3 -> {
            val scope = arg as j_2
            // The addresses are read from the AddressBookUiState held at the moment this runs.
            val addresses = ((first as Y_2<*>).value as AddressBookUiState).addresses
            val keys = ItemKeySelector(3)
            val size = addresses.size
            val keyBinder = t3_2(keys, 11, addresses)
            val contentType = ListItemAccessor(0, addresses)
            val content = LazyItemContent(addresses, second as AddressViewModel, 2)
            // An empty list passes a size of 0 alongside binders built over that same empty list.
            scope.n0(size, keyBinder, contentType, f0.b_2(-632812321, content, true))
            Unit
        }
        4 -> {
            val checked = arg as Boolean
            (first as Y_2<Boolean>).value = checked
            (second as Y_2<Any?>).value = null
            Unit
        }
        5 -> {
            val scope = arg as j_2
            val state = first as TripDetailUiState
            val orders = state.unassignedOrders
            val keys = ItemKeySelector(5)
            val size = orders.size
            val keyBinder = t3_2(keys, 13, orders)
            val contentType = ListItemAccessor(3, orders)
            // The renderer receives the unassigned orders, the view model and the state that the
            // orders came from.
            val content = ListItemRenderer(orders, second as TripDetailViewModel, state, 1)
            scope.n0(size, keyBinder, contentType, f0.b_2(-632812321, content, true))
            Unit
        }
        6 -> {
            val scope = arg as j_2
            val state = first as TripsListUiState
            val orders = state.unassignedOrders
            val keys = ItemKeySelector(9)
            val size = orders.size
            val keyBinder = t3_2(keys, 15, orders)
            val contentType = ListItemAccessor(5, orders)
            val content = ListItemRenderer(orders, state, second as TripsViewModel, 2)
            scope.n0(size, keyBinder, contentType, f0.b_2(-632812321, content, true))
            Unit
        }
        7 -> {
            val receiver = arg as y_2
            v_2.d(
                receiver,
                (first as CharacteristicSection).title + if ((second as Y_2<Boolean>).value) {
                    ", свернуть"
                } else {
                    ", развернуть"
                },
            )
            Unit
        }
        8 -> {
            val message = arg as String
            // The message arrives as arg. The job pairs it with the g4_2 in second and is passed
            // to G_2.v together with first.
            val job = ShowSnackbarMessage(second as g4_2, message, null)
            G_2.v(first as F6.c_2, null, null, job, 3)
            Unit
        }
        // Branch 9 and the fallback forward to static helpers and return their result; arg may be
        // null in both, since it is cast to a nullable type.
        9 -> AuthResultHandler.a(
            first as AuthResultHandler,
            second as () -> Unit,
            arg as Throwable?,
        )
        else -> SilentAuthServicesProvider.c(
            first as SilentAuthServicesProvider,
            second as List<*>,
            arg as ResolveInfo?,
        )
    }
}
