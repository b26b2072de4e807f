package app.favorites

import app.auth2.FavoriteRepository
import kotlinx.coroutines.flow.MutableStateFlow

/** Число избранных товаров для значка на нижней панели. */
class FavoriteCountProvider(
    val favoriteRepository: FavoriteRepository
) {
    val count = MutableStateFlow(0)

    /** Adds a change of +1 or -1; the count never goes below zero. */
    fun changeCount(delta: Int) {
        count.value = (count.value + delta).coerceAtLeast(0)
    }
}
