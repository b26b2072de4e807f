package app.catalog

import com.ixvelor.plants.domain.model.Order
import com.ixvelor.plants.domain.model.Trip

/** A row's tap: [onClick] gets the id of the row's trip (kind 6) or order (kind 13). */
class CategoryClickAction(private val onClick: (Int) -> Unit, private val kind: Int, private val item: Any) : (Any?) -> Unit {
    override fun invoke(row: Any?) {
        onClick(if (kind == 6) (item as Trip).id else (item as Order).id)
    }
}
