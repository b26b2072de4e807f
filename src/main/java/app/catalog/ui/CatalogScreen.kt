/*
 * Builds the catalog screen from the state of ProductCatalogViewModel. The state is collected once
 * at the top and passed down as uiState to the top bar and the content. CatalogContent also
 * collects it again as a State object for the chip, header and paging helpers. User input goes
 * back to the view model, either directly or through FilterSheetActions. A product tap leaves the
 * screen through onProductClick, carrying the product id as a string. The filter sheet exists only
 * while isFiltersOpen is set.
 */
package app.catalog.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.catalog.CatalogUiState
import app.catalog.FilterBottomSheet
import app.catalog.FilterChipContent
import app.catalog.FilterSheetActions
import app.catalog.FilterHeaderItem
import app.catalog.SortHeaderItem
import app.catalog.LoadMoreEffect
import app.catalog.ProductCatalogViewModel
import app.catalog.ProductItemContent
import app.ui.components.ErrorMessage
import app.ui.components.LoadingIndicator
import app.ui.components.OnResumeEffect
import app.ui.components.TopBar

/**
 * Hosts the Scaffold and the filter sheet. onBack is accepted here and passed on to the top bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CatalogScreen(
  onBack: () -> Unit, onProductClick: (String) -> Unit,
  viewModel: ProductCatalogViewModel = hiltViewModel()
) {
  // Reading through the delegate ties this composable to the view model's state, so every new
  // state redraws the bar, the content and the sheet.
  val uiState by viewModel.state.collectAsState()
  val context = LocalContext.current
  // Keyed on viewModel, so the same FilterSheetActions object, and with it the same search and
  // apply lambdas, is reused across redraws until the view model instance changes.
  val actions = remember(viewModel) { FilterSheetActions(viewModel) }

  // Reloads the catalog each time the screen resumes.
  OnResumeEffect { viewModel.refresh() }

  // The top bar gets the search callbacks from actions and openFilters straight from the view
  // model. The content gets the Scaffold's padding, so chips and grid start below the bar.
  Scaffold(
      topBar = { CatalogTopBar(uiState, onBack, viewModel::openFilters, actions.onSearchQueryChange, actions.onSearch) },
      content = { padding -> CatalogContent(viewModel, onProductClick, uiState, padding) }
  )

  // The sheet edits a draft that starts from the applied filter each time it opens; facets are
  // offered once a category or sort is chosen.
  if (uiState.isFiltersOpen) {
    // This remember sits inside the if. Closing the sheet drops the draft, so unapplied edits are
    // lost on dismiss.
    val draft = remember { mutableStateOf(uiState.filter) }
    // skipPartiallyExpanded = true opens the sheet at full height, without a half-open stop.
    ModalBottomSheet(
        onDismissRequest = viewModel::closeFilters,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
      // The boolean argument is true as soon as either selectedCategory or selectedSort is
      // non-null. For example, with only a sort chosen it is still true. Retry calls
      // refreshFilters(true); applying goes through actions.onApplyFilters.
      FilterBottomSheet(
          draft, uiState.filterOptions, uiState.isFilterOptionsLoading,
          uiState.selectedCategory != null || uiState.selectedSort != null, uiState.filterOptionsError,
          { viewModel.refreshFilters(true) }, viewModel::closeFilters, actions.onApplyFilters
      )
    }
  }
}

/** The catalog's bar: its title and the filter button, with the search field under them. */
@Composable
fun CatalogTopBar(
  uiState: CatalogUiState, onBack: () -> Unit, onOpenFilters: () -> Unit = {},
  onSearchQueryChange: (String) -> Unit = {}, onSearch: (String) -> Unit = {}
) {
  // The search field sits below the TopBar in the same column, so it stays pinned with the bar
  // rather than scrolling with the grid.
  Column {
    TopBar(
        title = { Text("Каталог", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge) },
        navigationIcon = null,
        actions = {
          IconButton(onClick = onOpenFilters) {
            Icon(Icons.Default.FilterList, contentDescription = "Фильтры")
          }
        }
    )
    // The field shows uiState.searchQuery and reports each edit through onSearchQueryChange. The
    // text only changes once the caller feeds a new query back in the state.
    OutlinedTextField(
        value = uiState.searchQuery,
        onValueChange = onSearchQueryChange,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        placeholder = { Text("Поиск растений") },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch(uiState.searchQuery) })
    )
  }
}

/**
 * Category and sort chips above a two-column grid of product cards; the next page loads when the
 * last card shows. Loading and an error with retry take the grid's place while there are no
 * products yet. Pulling the grid down refreshes filter options, categories and products.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CatalogContent(
  viewModel: ProductCatalogViewModel,
  onProductClick: (String) -> Unit,
  uiState: CatalogUiState,
  padding: PaddingValues
) {
  // A second collection of the same flow. It is kept as a State object because the chip, header
  // and paging helpers below take the State itself rather than a snapshot.
  val state = viewModel.state.collectAsState()
  Column(modifier = Modifier.fillMaxSize().padding(padding)) {
    // A chip row is left out entirely while its list is empty, so the grid moves up instead of
    // showing a blank strip.
    if (uiState.categories.isNotEmpty()) {
      LazyRow(
          contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
          horizontalArrangement = Arrangement.spacedBy(8.dp)
      ) {
        // The helper is built once per row content with 0 for categories, and 1 in the sort row.
        // It is then called for each index with the row's item scope, after one header item.
        val chip = FilterChipContent(0, uiState.categories, viewModel, state)
        item { FilterHeaderItem(state, viewModel) }
        items(uiState.categories.size) { chip(this, it) }
      }
    }
    if (uiState.sorts.isNotEmpty()) {
      LazyRow(
          contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
          horizontalArrangement = Arrangement.spacedBy(8.dp)
      ) {
        val chip = FilterChipContent(1, uiState.sorts, viewModel, state)
        item { SortHeaderItem(state, viewModel) }
        items(uiState.sorts.size) { chip(this, it) }
      }
    }
    val error = uiState.error
    // The loader and the error only replace the grid while there are no products. For example, a
    // failed next-page load with 20 products shown leaves the grid in place and sets no
    // full-screen error. An error takes effect only when isLoading is false.
    if (uiState.products.isEmpty() && uiState.isLoading) {
      LoadingIndicator()
    } else if (uiState.products.isEmpty() && error != null) {
      ErrorMessage(error, { viewModel.refresh() }, Modifier)
    } else {
      // The grid state is remembered here so the paging effect and the grid watch the same scroll
      // position.
      val gridState = rememberLazyGridState()
      LoadMoreEffect(gridState, viewModel, state)
      // The refresh spinner follows uiState.isRefreshing, not isLoading, so a first load or a page
      // load does not show it.
      PullToRefreshBox(uiState.isRefreshing, viewModel::pullToRefresh) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            state = gridState,
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
          val cell = ProductItemContent(0, uiState.products, { onProductClick(it.id.toString()) }, viewModel)
          // Cells are keyed by product id, so a list with two products of the same id would make
          // the grid throw. The same ProductItemContent helper is called for every index.
          items(uiState.products.size, key = { uiState.products[it].id }) { cell(this, it) }
        }
      }
    }
  }
}
