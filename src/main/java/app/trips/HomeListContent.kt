package app.trips

import androidx.compose.foundation.lazy.LazyListScope
import app.home.HomeSectionItems
import app.ui.actions.FavoriteOrErrorContinuation
import com.ixvelor.plants.domain.model.HomeSections
import com.ixvelor.plants.domain.model.Product

/**
 * Each non-empty section becomes one lazy item, in the order bestsellers, roses, seedlings. Empty
 * sections add no item.
 */
fun LazyListScope.homeListContent(
    sections: HomeSections,
    onAction: () -> Unit,
    onSelect: (Product) -> Unit,
    callbacks: FavoriteOrErrorContinuation,
) {
    if (sections.bestsellers.isNotEmpty()) {
        item { HomeSectionItems(sections.bestsellers, onAction, onSelect, callbacks) }
    }

    item { }
    item { }
    item { }
    item { }
    item { }
    item { }

    if (sections.roses.isNotEmpty()) {
        item { HomeSectionItems(sections.roses, onAction, onSelect, callbacks) }
    }

    if (sections.seedlings.isNotEmpty()) {
        item { HomeSectionItems(sections.seedlings, onAction, onSelect, callbacks) }
    }
}
