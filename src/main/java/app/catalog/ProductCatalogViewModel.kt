/*
 * Holds the catalog screen's state in one MutableStateFlow, exposed read-only as state, and drives
 * it from the product, cart and favorite repositories. The helper classes in this package read the
 * internal repositories and write mutableState directly. At start, categories load alongside
 * either the cached products, which are shown at once and then refreshed, or a fresh first page.
 * Category, sort, filter and query changes all end in refresh, which picks the cached first-page
 * load for plain browsing or a search otherwise; both run as loadJob, so a newer list load cancels
 * the older one.
 */
package app.catalog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.CartRepository
import app.auth2.FavoriteRepository
import app.auth2.PlantRepository
import app.cart.CartCountHolder
import app.favorites.FavoriteCountProvider
import com.ixvelor.plants.domain.model.Product
import com.ixvelor.plants.domain.model.ProductFilter
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ProductCatalogViewModel(
    internal val productRepository: PlantRepository,
    internal val cartRepository: CartRepository,
    internal val favoriteRepository: FavoriteRepository,
    internal val cartCountProvider: CartCountHolder,
    internal val favoriteCountProvider: FavoriteCountProvider,
) : ViewModel() {

    internal val mutableState = MutableStateFlow(
        CatalogUiState(
            isLoading = true,
            isLoadingMore = false,
            products = listOf(),
            categories = listOf(),
            sorts = listOf(),
            selectedCategory = null,
            selectedSort = null,
            searchQuery = "",
            totalCount = 0,
            currentPage = 1,
            hasMore = true,
            error = null,
            filter = ProductFilter(),
            showError = false,
            filterOptions = null,
            isRefreshing = false,
            refreshError = null,
            isFiltersOpen = false,
            isFilterOptionsLoading = false,
            filterOptionsError = null,
        )
    )
    val state: kotlinx.coroutines.flow.StateFlow<CatalogUiState> = mutableState

    /**
     * Fills categories on success; a failure leaves the previous list untouched.
     */
    private suspend fun loadCategories() {
        val result = productRepository.loadCategories()
        if (result.isSuccess) {
            mutableState.value = mutableState.value.copy(
                categories = result.getOrThrow(),
            )
        }
    }

    /**
     * The two coroutines are independent, so categories may arrive before or after the products.
     */
    init {
        viewModelScope.launch {
            loadCategories()
        }

        viewModelScope.launch {
            val cachedProducts = productRepository.loadCachedProducts()
            if (cachedProducts.isNotEmpty()) {
                // Worked example: 45 cached products give (45 + 19) / 20 = 3, so loadMore next
                // asks for page 4.
                mutableState.value = mutableState.value.copy(
                    products = cachedProducts,
                    isLoading = false,
                    // Номер страницы по размеру кэша, по 20 товаров на страницу.
                    currentPage = (cachedProducts.size + 19) / 20,
                    hasMore = true,
                )
                // Закэшированные товары обновляются актуальными данными.
                loadNextPage()
            } else {
                // With an empty cache the first page loads with the indicator shown, and a failure
                // sets error.
                fetchProducts(showLoading = true)
            }
        }
    }

    /**
     * Loads the first page through the caching page loader and replaces the whole list with it,
     * resetting currentPage to 1 and deriving hasMore from the total; for example, 20 products of
     * 20 give hasMore false.
     */
    internal suspend fun fetchProducts(showLoading: Boolean) {
        if (showLoading) {
            mutableState.value = mutableState.value.copy(isLoading = true, error = null)
        }
        val result = productRepository.loadProductPage(page = 1, cache = true)
        // A load cancelled by a newer one leaves the state to it.
        currentCoroutineContext().ensureActive()
        result.fold(
            onSuccess = { resultPage ->
                val products = resultPage.first
                val totalCount = resultPage.second
                mutableState.value = mutableState.value.copy(
                    products = products,
                    isLoading = false,
                    error = null,
                    currentPage = 1,
                    hasMore = products.size < totalCount,
                    totalCount = totalCount,
                )
            },
            onFailure = { exception ->
                // Без индикатора загрузки ошибка не показывается.
                if (showLoading) {
                    mutableState.value = mutableState.value.copy(
                        isLoading = false,
                        error = exception.message ?: "Ошибка загрузки",
                    )
                }
            },
        )
    }

    /**
     * Reloads the list for the current selection. Plain browsing cancels the running list load and
     * refetches page 1 with the indicator shown; any query, category, sort or active filter goes
     * to loadProducts, which cancels loadJob itself.
     */
    fun refresh() {
        val st = mutableState.value
        val isBrowsing = st.searchQuery.isBlank() &&
            st.selectedCategory == null && st.selectedSort == null && !st.filter.isActive
        if (isBrowsing) {
            loadJob?.cancel()
            loadJob = viewModelScope.launch { fetchProducts(showLoading = true) }
        } else loadProducts()
    }

    fun clearError() {
        mutableState.value = mutableState.value.copy(showError = false)
    }

    /**
     * The requests use st, the state captured when this call was made; writes use the current state.
     */
    fun pullToRefresh() {
        val st = mutableState.value
        mutableState.value = st.copy(isRefreshing = true, refreshError = null)
        // Filter options come first; if they fail, only refreshError is set and neither categories
        // nor products reload.
        viewModelScope.launch {
            val result = productRepository.loadProductFilters(st.selectedCategory, st.selectedSort)

            result.fold(
                onSuccess = { options ->
                    val result = productRepository.loadCategories()
                    mutableState.value = mutableState.value.copy(isRefreshing = false)
                    if (result.isSuccess) {
                        // The fresh filter options are kept with the categories. Products still
                        // reload if categories fail.
                        mutableState.value = mutableState.value.copy(
                            categories = result.getOrThrow(),
                            filterOptions = options,
                        )
                    }
                    
                    loadProducts()
                },
                onFailure = { exception ->
                    mutableState.value = mutableState.value.copy(
                        isRefreshing = false,
                        refreshError = exception.message ?: "Ошибка обновления",
                    )
                },
            )
        }
    }

    /**
     * Refetches page 1 for the captured selection and swaps each loaded product for its fresh copy
     * with the same id, keeping order; ids not already loaded are not added. For example, loaded
     * [1, 2, 3] and a fresh page with 2 and 9 give [1, fresh 2, 3].
     */
    fun loadNextPage() {
        val st = mutableState.value
        // With nothing loaded there is nothing to refresh, so no request is made.
        if (st.products.isEmpty()) return
        viewModelScope.launch {
            val result = productRepository.searchProducts(
                1,
                st.searchQuery.takeIf { it.isNotBlank() },
                st.selectedCategory,
                st.selectedSort,
                st.filter,
            )
            if (result.isSuccess) {
                val resultPage = result.getOrThrow()
                val freshById = resultPage.first.associateBy { it.id }
                mutableState.value = mutableState.value.copy(
                    products = mutableState.value.products.map { product ->
                        freshById[product.id] ?: product
                    },
                )
            }
        }
    }

    /**
     * Switching category also clears the sort and the filter's facets and drops filterOptions, so
     * openFilters loads options for the new pair. Sorts for the category load in their own
     * coroutine, outside loadJob, while refresh starts the list load at once without waiting for
     * them.
     */
    fun selectCategory(categoryId: Int?) {
        mutableState.value = mutableState.value.copy(
            selectedCategory = categoryId,
            selectedSort = null,
            filter = mutableState.value.filter.withoutFacets(),
            filterOptions = null,
        )
        viewModelScope.launch {
            val result = productRepository.loadSorts(categoryId)
            if (result.isSuccess) {
                mutableState.value = mutableState.value.copy(
                    sorts = result.getOrThrow(),
                )
            }
        }
        refresh()
    }

    /**
     * Takes a sort id and sets selectedSort; like selectCategory, it clears facets and
     * filterOptions but keeps the category.
     */
    fun selectBrand(sortId: Int?) {
        mutableState.value = mutableState.value.copy(
            selectedSort = sortId,
            filterOptions = null,
            filter = mutableState.value.filter.withoutFacets(),
        )
        refresh()
    }

    fun setFilter(filter: ProductFilter) {
        // An unchanged filter returns early, so it triggers no reload.
        if (filter == mutableState.value.filter) return
        mutableState.value = mutableState.value.copy(filter = filter)
        refresh()
    }

    fun updateSearchQuery(query: String) {
        // Every call reloads; the previous list load is cancelled through refresh.
        mutableState.value = mutableState.value.copy(searchQuery = query)
        refresh()
    }

    /**
     * The current list load; refresh and loadProducts cancel it before starting the next, so a
     * superseded load stops before writing its result.
     */
    private var loadJob: Job? = null

    /**
     * Searches page 1 with the selection read when the coroutine runs, not when the call was made,
     * and replaces the list; unlike fetchProducts, it always raises isLoading and always reports a
     * failure in error.
     */
    private fun loadProducts() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            mutableState.value = mutableState.value.copy(isLoading = true, error = null)
            val result = productRepository.searchProducts(
                1,
                mutableState.value.searchQuery.takeIf { it.isNotBlank() },
                mutableState.value.selectedCategory,
                mutableState.value.selectedSort,
                mutableState.value.filter,
            )
            // A load cancelled after the request returned stops here instead of overwriting a
            // newer list.
            ensureActive()
            result.fold(
                onSuccess = { resultPage ->
                    val products = resultPage.first
                    val totalCount = resultPage.second
                    mutableState.value = mutableState.value.copy(
                        products = products,
                        isLoading = false,
                        currentPage = 1,
                        hasMore = products.size < totalCount,
                        totalCount = totalCount,
                    )
                },
                onFailure = { exception ->
                    mutableState.value = mutableState.value.copy(
                        isLoading = false,
                        error = exception.message ?: "Ошибка загрузки",
                    )
                },
            )
        }
    }

    /** Действия экрана каталога: выбор категории и сорта (повторное нажатие снимает выбор), корзина, избранное. */
    fun dispatch(action: CatalogAction) {
        // takeIf turns a repeat tap into null: with category 5 selected, tapping 5 calls
        // selectCategory(null). Favorite toggles run in their own coroutine, outside loadJob.
        when (action) {
            is CatalogAction.CategorySelected -> selectCategory(action.id.takeIf { it != mutableState.value.selectedCategory })
            is CatalogAction.SortSelected -> selectBrand(action.id.takeIf { it != mutableState.value.selectedSort })
            is CatalogAction.AddToCart -> addToCart(action.product)
            is CatalogAction.ToggleFavorite -> viewModelScope.launch { FavoriteToggler(this@ProductCatalogViewModel, action.product.id)() }
        }
    }

    /** One more item of the product: a new cart line, or the existing line plus one. */
    fun addToCart(product: Product) {
        viewModelScope.launch {
            // For example, a product not in the cart has quantity 0 and no line id, so the
            // repository adds a line with quantity 1.
            CartQuantityUpdater(product.cartItemId, this@ProductCatalogViewModel, product.cartQuantity + 1, product.id)()
        }
    }

    /** The card's stepper: the product's cart line set to [quantity] (0 removes it). */
    fun setQuantity(product: Product, quantity: Int) {
        viewModelScope.launch {
            CartQuantityUpdater(product.cartItemId, this@ProductCatalogViewModel, quantity, product.id)()
        }
    }

    /** The next page, unless a load is running or everything is loaded. */
    fun loadMore() {
        val st = mutableState.value
        if (st.isLoading || st.isLoadingMore || !st.hasMore) return
        // The snapshot st goes to LoadMoreProducts, which appends to its products and compares its
        // selection with the state when the page returns.
        viewModelScope.launch { LoadMoreProducts(this@ProductCatalogViewModel, st)() }
    }

    /** Filter options for the selected category and sort; loaded once unless forced. */
    fun refreshFilters(force: Boolean) {
        val st = mutableState.value
        // force skips both checks, so a load starts even with options present or one already
        // running.
        if (!force && (st.filterOptions != null || st.isFilterOptionsLoading)) return
        mutableState.value = st.copy(isFilterOptionsLoading = true, filterOptionsError = null)
        // The coroutine gets the state just written, with isFilterOptionsLoading set and the old
        // error cleared.
        viewModelScope.launch(block = LoadFilterOptionsContinuation(this, mutableState.value))
    }

    /** The filter sheet closes; setFilter has already reloaded the list. */
    fun applyFilters() {
        mutableState.value = mutableState.value.copy(isFiltersOpen = false)
    }

    /** The filter button: the sheet opens, and its options load unless they are there already. */
    fun openFilters() {
        mutableState.value = mutableState.value.copy(isFiltersOpen = true)
        // Not forced, so options already held are reused.
        refreshFilters(false)
    }

    /** Cancel or a swipe down: the sheet closes and its draft is dropped. */
    fun closeFilters() {
        mutableState.value = mutableState.value.copy(isFiltersOpen = false)
    }
}
