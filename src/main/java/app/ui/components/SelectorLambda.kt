/*
 * Runs one of several fixed single-argument bodies, chosen by the integer kind set at
 * construction. Most kinds cast the argument to a domain model and return its id. Others return
 * Unit, the argument itself, its negation, a full-line grid span, or the result of a helper call.
 * Every call relies on the caller passing the type that kind expects; any other type throws
 * ClassCastException.
 */
package app.ui.components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.ixvelor.plants.domain.model.CartItem
import com.ixvelor.plants.domain.model.Category
import com.ixvelor.plants.domain.model.DeliveryAddress
import com.ixvelor.plants.domain.model.Favorite
import com.ixvelor.plants.domain.model.Order
import com.ixvelor.plants.domain.model.OrderItem
import com.ixvelor.plants.domain.model.Product
import com.ixvelor.plants.domain.model.Sort
import com.ixvelor.plants.domain.model.Trip
import com.ixvelor.plants.domain.model.TripReceipt
import com.vk.id.VKID
import com.vk.id.internal.api.VKIDApiService
import com.vk.id.internal.auth.AuthActivity
import com.vk.id.network.http.HttpResponse

// Several single-argument lambdas sharing one class; kind selects the body
class SelectorLambda(val kind : Int) : (Any) -> Any? {
    override fun invoke(item : Any) : Any? {
        return when (kind) {
            // Negates an Int argument, so 5 returns -5.
            0 -> -(item as Int)
            1 -> Unit
            2 -> item
            3 -> (item as DeliveryAddress).id
            4 -> (item as Order).id
            5 -> (item as Order).id
            6 -> Unit
            7 -> (item as TripReceipt).id
            8 -> (item as Trip).id
            9 -> (item as Order).id
            10 -> (item as CartItem).id
            11 -> (item as Category).id
            12 -> (item as Product).id
            // A span equal to maxLineSpan makes the grid item take up a whole row.
            13 -> GridItemSpan((item as LazyGridItemSpanScope).maxLineSpan)
            14 -> (item as Sort).id
            15 -> Unit
            16 -> Unit
            17 -> (item as Favorite).id
            18 -> (item as Product).id
            19 -> (item as OrderItem).id
            20 -> (item as Order).id
            // Writes a fixed accessibility description onto the semantics receiver and returns
            // Unit.
            21 -> {
                (item as SemanticsPropertyReceiver).contentDescription =
                    "Карта России с отмеченной зоной морозостойкости"
                Unit
            }
            22 -> Unit
            23 -> Unit
            24 -> (item as Product).id
            25 -> Unit
            // From kind 26 on, the argument is cast and forwarded. Any kind not listed, including
            // a negative one, falls to the final branch and must be a Throwable.
            26 -> VKID.a(item as Throwable)
            27 -> VKIDApiService.c(item as HttpResponse)
            28 -> VKIDApiService.d(item as HttpResponse)
            else -> AuthActivity.l(item as Throwable)
        }
    }
}
