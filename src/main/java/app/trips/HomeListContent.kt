/*
 * Adds the home screen's product rows to a lazy list: one item for each non-empty list
 * (bestsellers, roses, seedlings), each built from a HomeSectionItems with the same callbacks and
 * an index of 0, 1 or 2, and six blank items after the first.
 */
package app.trips

import androidx.compose.foundation.lazy.LazyListScope
import app.home.HomeSectionItems
import app.home.HomeViewModel
import com.ixvelor.plants.domain.model.HomeSections
import com.ixvelor.plants.domain.model.Product

fun LazyListScope.homeListContent(
    sections: HomeSections,
    onAction: () -> Unit,
    onSelect: (Product) -> Unit,
    callbacks: HomeViewModel,
) {
    if (sections.bestsellers.isNotEmpty()) {
        // An empty list adds no item at all, so the later rows move up in the list.
        item { with(HomeSectionItems(onAction, sections, onSelect, callbacks, 0)) { invoke() } }
    }

    item { }
    item { }
    item { }
    item { }
    item { }
    item { }

    if (sections.roses.isNotEmpty()) {
        item { with(HomeSectionItems(onAction, sections, onSelect, callbacks, 1)) { invoke() } }
    }

    if (sections.seedlings.isNotEmpty()) {
        item { with(HomeSectionItems(onAction, sections, onSelect, callbacks, 2)) { invoke() } }
    }
}
