/*
 * Fetches catalog data (categories, home sections, product pages, details, filters and sorts) from
 * the API, maps the DTOs to domain models, and keeps offline copies: home sections as JSON in a
 * key-value cache entry, product pages as ordered rows in a product table. Each network method
 * returns a Result; a non-success HTTP status becomes a failure with a fixed message, and any
 * thrown exception becomes a failure too. Returned product lists pass through
 * applyFavoritesToList, which marks guest favorites from the local guest store only when no user
 * is logged in. Cached home sections are re-marked when read back, but cached product rows keep
 * the favorite flags they had when written.
 */
package app.auth2

import app.cart.GuestCartStore
import app.database.CacheEntry
import app.database.internal.CacheDao
import app.database.internal.ProductDao
import app.auth.SecureTokenStore
import com.ixvelor.plants.core.network.ApiService
import com.ixvelor.plants.core.network.HomeResponse
import com.ixvelor.plants.domain.model.CatalogFilters
import com.ixvelor.plants.domain.model.Category
import com.ixvelor.plants.domain.model.HomeSections
import com.ixvelor.plants.domain.model.Product
import com.ixvelor.plants.domain.model.ProductFilter
import com.ixvelor.plants.domain.model.Sort
import kotlinx.serialization.json.Json

/**
 * tokenManager and guestCartStore are read only by applyFavoritesToList, to decide whether to mark
 * favorites and which ids to mark.
 */
class PlantRepository(
    private val apiService: ApiService,
    private val productDao: ProductDao,
    private val cacheStore: CacheDao,
    private val json: Json,
    private val tokenManager: SecureTokenStore,
    private val guestCartStore: GuestCartStore
) {

    suspend fun loadCategories(): Result<List<Category>> {
        return try {
            val response = apiService.getCategories()
            if (!response.isSuccessful) {
                return Result.failure(Exception("Ошибка загрузки"))
            }
            // A successful response with a null body makes the non-null assertion throw, and the
            // catch below turns that into a failure result.
            val body = response.body()!!
            Result.success(body.map { Category(it.id, it.categoryName) })
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun loadHomeSections(): Result<HomeSections> {
        return try {
            val response = apiService.getHomeSections()
            if (!response.isSuccessful) {
                return Result.failure(Exception("Ошибка загрузки"))
            }
            val dto = response.body()!!
            // Stores the raw DTO under the same key that loadCachedHomeSections reads, replacing
            // the copy with each successful load. If this insert throws, the whole call fails even
            // though the network request succeeded.
            cacheStore.insert(
                CacheEntry(
                    key = "home_sections",
                    value = json.encodeToString(HomeResponse.serializer(), dto)
                )
            )
            // Favorites are applied only after caching, so the stored JSON never carries guest
            // favorite marks and each read re-marks them.
            Result.success(applyFavoritesToSections(DtoMapper.toHomeSections(dto)))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun loadCachedHomeSections(): HomeSections? {
        return try {
            // Both a missing entry and any decoding or mapping error return null, so callers
            // cannot tell the two apart.
            val cached = cacheStore.getEntry("home_sections") ?: return null
            val home = json.decodeFromString(HomeResponse.serializer(), cached.value)
            applyFavoritesToSections(DtoMapper.toHomeSections(home))
        } catch (e: Exception) {
            null
        }
    }

    suspend fun loadCachedProducts(): List<Product> {
        // Favorites are not reapplied here, so isFavorited is whatever applyFavoritesToList
        // produced when the page was cached.
        return productDao.getCachedProducts().map { entity ->
            Product(
                id = entity.id,
                name = entity.name,
                description = entity.description,
                price = entity.price,
                discount = entity.discount,
                finalPrice = entity.finalPrice,
                imageUrl = entity.imageUrl,
                categoryName = entity.categoryName,
                sortName = entity.sortName,
                isFavorited = entity.isFavorited,
                stock = entity.stock
            )
        }
    }

    suspend fun loadProductPage(page: Int, cache: Boolean): Result<Pair<List<Product>, Int>> {
        return try {
            val response = apiService.getProducts(page)
            if (!response.isSuccessful) {
                return Result.failure(Exception("Ошибка загрузки"))
            }
            val body = response.body()!!
            val mapped = applyFavoritesToList(body.results.map { DtoMapper.toProduct(it) })
            if (cache) {
                // Loading the first page (or any page at or below 1) drops the old cached list so
                // it does not mix with the fresh one.
                if (page <= 1) productDao.clearCachedProducts()
                // New rows continue the existing order. For example, with 20 items per page, after
                // pages 1 and 2 the table holds 40 rows, so page 3 gets sortOrder 40 to 59.
                val start = if (page <= 1) 0 else productDao.countCachedProducts()
                productDao.insertCachedProducts(
                    mapped.mapIndexed { index, product ->
                        app.database.CachedProductEntity(
                            id = product.id,
                            name = product.name,
                            description = product.description,
                            price = product.price,
                            discount = product.discount,
                            finalPrice = product.finalPrice,
                            imageUrl = product.imageUrl,
                            categoryName = product.categoryName,
                            sortName = product.sortName,
                            isFavorited = product.isFavorited,
                            stock = product.stock,
                            sortOrder = start + index
                        )
                    }
                )
            }
            // The second value is the server's total count from body.count, not the size of this
            // page.
            Result.success(Pair(mapped, body.count))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun loadProductDetail(productId: Int): Result<Product> {
        return try {
            val response = apiService.getProductDetail(productId)
            if (!response.isSuccessful) {
                return Result.failure(Exception("Товар не найден"))
            }
            val mapped = DtoMapper.toProduct(response.body()!!)
            Result.success(applyFavoriteToProduct(mapped))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun loadProductFilters(category: Int?, sort: Int?): Result<CatalogFilters> {
        return try {
            val response = apiService.getProductFilters(category = category, sort = sort)
            if (!response.isSuccessful) {
                return Result.failure(Exception("Не удалось загрузить фильтры"))
            }
            Result.success(DtoMapper.toProductFilters(response.body()!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun searchProducts(
        page: Int?,
        search: String?,
        pageSize: Int?,
        category: Int?,
        filter: ProductFilter
    ): Result<Pair<List<Product>, Int>> {
        return try {
            // An empty facet query is sent as null, and discountOnly sends only true, with false
            // turned into null, so unset filters pass null instead of an empty or false value.
            val response = apiService.getProducts(
                page,
                search,
                pageSize,
                category,
                filter = filter.facetQuery().ifEmpty { null },
                minPrice = filter.minPrice,
                maxPrice = filter.maxPrice,
                discountOnly = filter.discountOnly.takeIf { it },
                minRating = filter.minRating,
                minReviews = filter.minReviews,
                ordering = filter.sortBy?.query
            )
            if (!response.isSuccessful) {
                return Result.failure(Exception("Ошибка загрузки"))
            }
            val body = response.body()!!
            Result.success(Pair(applyFavoritesToList(body.results.map { DtoMapper.toProduct(it) }), body.count))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun loadSorts(category: Int?): Result<List<Sort>> {
        return try {
            val response = apiService.getSorts(category)
            if (!response.isSuccessful) {
                return Result.failure(Exception("Ошибка загрузки"))
            }
            // Each DTO field is copied one to one into the domain Sort.
            val body = response.body()!!.map {
                Sort(
                    id = it.id,
                    sortsName = it.sortsName,
                    sortsCategory = it.sortsCategory,
                    categoryName = it.categoryName
                )
            }
            Result.success(body)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Only these five lists are re-marked; every other field of sections is kept by copy as it is.
     */
    suspend fun applyFavoritesToSections(sections: HomeSections): HomeSections {
        return sections.copy(
            slider = applyFavoritesToList(sections.slider),
            bestsellers = applyFavoritesToList(sections.bestsellers),
            roses = applyFavoritesToList(sections.roses),
            seedlings = applyFavoritesToList(sections.seedlings),
            shrubs = applyFavoritesToList(sections.shrubs)
        )
    }

    suspend fun applyFavoriteToProduct(product: Product): Product {
        // first() cannot fail here because the helper maps a one-element list to a one-element
        // list.
        return applyFavoritesToList(listOf(product)).first()
    }

    // Only guests get favorites from the local guest store
    suspend fun applyFavoritesToList(products: List<Product>): List<Product> {
        // For a logged-in user the guest store is not read at all and the list is returned
        // unchanged.
        if (tokenManager.isLoggedIn) return products
        val favoriteIds = guestCartStore.getFavoriteIds()
        // With no guest favorites, the same list instance is returned without copying.
        if (favoriteIds.isEmpty()) return products
        return products.map { product ->
            val favoriteId = favoriteIds[product.id]
            if (favoriteId != null) {
                product.copy(isFavorited = true)
            } else {
                product
            }
        }
    }
}
