/*
 * Implements one callback whose behaviour is fixed by the kind given at construction. invoke casts
 * both the argument and the stored payload to the types that branch expects, so a kind paired with
 * the wrong payload or value fails with a ClassCastException. Branches fill builders with named
 * entries, format indexed element text, copy view-model UI state with changed fields, or forward
 * filtered input to another callback. Any kind outside 0 to 11 takes the final branch.
 */
package app.dispatch

import A6.G_2
import app.reviews.WriteReviewViewModel
import app.reviews.WriteReviewUiState
import app.trips.AdminOrdersUiState
import app.trips.AdminViewModel
import app.ui.characteristics.ProductDetailUiState
import app.ui.characteristics.ProductDetailViewModel
import app.ui.characteristics.UpdateCartQuantity
import androidx.lifecycle.S
import com.ixvelor.plants.domain.model.FilterOption
import com.vk.id.onetap.compose.progress.a
import L6.a_2
import L6.g_2
import L6.h_2
import L6.k_2
import N6.T_2
import N6.i0_2
import N6.j0_2
import P0.y_2
import o6.c_2
import q0.B_2
import x.H_2
import x6.L
import x6.u0
import java.io.IOException

class CallbackDispatcher(
    val kind: Int,
    val payload: Any?
) : c_2 {
    /**
     * Kinds 1 and 4 return the formatted string and kind 2 returns whatever a gives back; every
     * other kind returns Unit.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val builder = value as a_2
            a_2.a(builder, "type", i0_2.b)
            val factory = payload as NotificationFactory
            // The registered name is the factory type's d() text wrapped in
            // kotlinx.serialization.Polymorphic<...>, so a type text of Foo gives
            // kotlinx.serialization.Polymorphic<Foo>.
            a_2.a(builder, "value", h3.g_2.k("kotlinx.serialization.Polymorphic<" + factory.type.d() + ">", k_2.n, arrayOf<g_2>()))
            Unit
        }
        1 -> {
            val index = value as Int
            // The name at index in e is paired with f at the same index, giving text such as
            // "<e[2]>: <f[2].b()>" for index 2.
            val descriptor = payload as h_2
            "${descriptor.e[index]}: ${descriptor.f[index].b()}"
        }
        2 -> {
            a(payload as H_2, value as B_2)
        }
        3 -> {
            // These casts only check the types and their results are discarded, so a mismatch
            // throws and otherwise nothing changes.
            value as a_2
            payload as T_2
            Unit
        }
        4 -> {
            val index = value as Int
            val descriptor = payload as N6.W_2
            "${descriptor.e[index]}: ${descriptor.i(index).b()}"
        }
        5 -> {
            val builder = value as a_2
            val serializer = payload as j0_2
            // Entries are added in the fixed order first, second, third, taken from the payload's
            // a, b and c.
            a_2.a(builder, "first", serializer.a.getDescriptor())
            a_2.a(builder, "second", serializer.b.getDescriptor())
            a_2.a(builder, "third", serializer.c.getDescriptor())
            Unit
        }
        6 -> {
            // The same value goes to both calls, with the payload text first and then 5.
            P0.d(value as y_2, payload as String)
            P0.f(value, 5)
            Unit
        }
        7 -> {
            // The exception's contents are not read; receiving it only sets the payload's l_2
            // flag.
            value as IOException
            (payload as b3.e_2).l_2 = true
            Unit
        }
        8 -> {
            value as String
            // The string is ignored, and the current orders state is copied with awaitingPin set
            // while its other fields are kept.
            val state = (payload as AdminViewModel).uiState
            state.k(null, (state.getValue() as AdminOrdersUiState).copy(
                awaitingPin = true
            ))
            Unit
        }
        9 -> {
            val text = value as String
            // Only digit characters are kept before wrapping, so "+1 (23) 4-5" becomes "12345".
            val number = L(
                u0(7, text.filter { it.isDigit() })
            )
            (payload as c_2).invoke(number)
            Unit
        }
        10 -> {
            P0.d(value as y_2, (payload as FilterOption).label)
            Unit
        }
        11 -> {
            val index = value as Int
            val viewModel = payload as ProductDetailViewModel
            val selectedProduct = (viewModel.mutableUiState.getValue() as ProductDetailUiState).product
            // When the current state has no product, nothing happens; otherwise an
            // UpdateCartQuantity built from the product, the view model and the received index is
            // passed to G_2.v.
            if (selectedProduct != null) {
                G_2.v(S.i(viewModel), null, null, UpdateCartQuantity(selectedProduct, viewModel, index, null), 3)
            }
            Unit
        }
        else -> {
            val uris = value as List<Any?>
            val uiState = (payload as WriteReviewViewModel).uiState
            // Appends the picked photos, drops duplicates and keeps at most five.
            val limitedPhotos = b6.l.Q0(
                b6.l.T0(
                    b6.l.W0(
                        b6.l.K0((uiState.getValue() as WriteReviewUiState).photos, uris)
                    )
                ),
                5
            )
            // Photos are replaced and any error is cleared in a single copy, so a stale error
            // disappears as soon as photos are picked.
            uiState.k(null, (uiState.getValue() as WriteReviewUiState).copy(
                photos = limitedPhotos,
                error = null
            ))
            Unit
        }
    }
}
