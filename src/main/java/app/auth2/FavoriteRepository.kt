/*
 * Keeps the user's favorites in step between the server and a local cache. refreshFavorites
 * downloads the list, replaces the whole cache with it, and falls back to the cache when the
 * request fails. toggleFavorite changes one product on the server. Without an access token,
 * refreshing returns an empty list and toggling sends a prompt through LoginPromptBus.
 */
package app.auth2

import app.auth.SecureTokenStore
import app.bridge.LoginPromptBus
import app.database.entity.CachedFavoriteEntity
import app.database.internal.FavoriteDaoHolder
import com.ixvelor.plants.core.network.ApiService
import com.ixvelor.plants.core.network.ToggleFavoriteRequest
import com.ixvelor.plants.domain.model.Favorite
import com.ixvelor.plants.domain.model.Product
import kotlin.coroutines.cancellation.CancellationException

class FavoriteRepository(
    private val apiService: ApiService,
    private val favoriteDao: FavoriteDaoHolder,
    private val tokenManager: SecureTokenStore,
    private val loginPromptBus: LoginPromptBus
) {
    /**
     * The cache stores only product fields, so the product id is reused as the favorite id and the
     * description is left empty.
     */
    suspend fun loadCachedFavorites(): List<Favorite> =
        favoriteDao.getAllFavorites().map { cached ->
            Favorite(
                cached.id,
                Product(
                    cached.id, cached.name, "", cached.price, cached.discount,
                    finalPrice = cached.finalPrice,
                    imageUrl = cached.imageUrl,
                    categoryName = cached.categoryName,
                    sortName = cached.sortName
                )
            )
        }

    suspend fun refreshFavorites(): Result<List<Favorite>> {
        // With no token, the call returns early and the cache is neither read nor changed.
        if (!tokenManager.hasAccessToken()) return Result.success(emptyList())
        return try {
            val response = apiService.getFavorites()
            if (!response.isSuccessful) return getFavoritesOrError()
            val favorites = response.body()!!.results.map { Favorite(it.id, it.product.toProduct()) }
            // Clearing before inserting makes the cache mirror the server list, so favorites
            // removed elsewhere also disappear locally.
            favoriteDao.clearAll()
            favoriteDao.insertAll(favorites.map {
                CachedFavoriteEntity(
                    it.product.id, it.product.name, it.product.price, it.product.discount,
                    it.product.finalPrice, it.product.imageUrl, it.product.categoryName, it.product.sortName
                )
            })
            Result.success(favorites)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            getFavoritesOrError()
        }
    }

    suspend fun getFavoritesOrError(): Result<List<Favorite>> {
        val cached = loadCachedFavorites()
        // An empty cache is reported as a failure, so a user with no favorites and no connection
        // gets an error rather than an empty list.
        return if (cached.isNotEmpty()) Result.success(cached) else Result.failure(Exception("Нет сохранённых избранных"))
    }

    suspend fun toggleFavorite(productId: Int): Result<Boolean> {
        if (!tokenManager.hasAccessToken()) {
            loginPromptBus.emit("Избранное доступно после входа в аккаунт")
            return Result.failure(Exception("Войдите в аккаунт, чтобы добавлять товары в избранное"))
        }
        return try {
            val response = apiService.toggleFavorite(ToggleFavoriteRequest(productId))
            if (!response.isSuccessful) return Result.failure(Exception("Ошибка"))
            // A 201 response always gives true. Any other success code gives true only when the
            // body or its status is null, so a 200 with a non-null status gives false.
            Result.success(response.code() == 201 || response.body()?.status == null)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
