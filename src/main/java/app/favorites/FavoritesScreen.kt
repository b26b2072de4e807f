/*
 * Draws the favourites tab from FavoritesViewModel's state and shows exactly one of four views: a
 * sign-in prompt, a loading indicator, an error with retry, or a two-column grid of product cards.
 */
package app.favorites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.ErrorMessage
import app.ui.components.LoadingIndicator
import app.trips.ListItemRenderer
import com.ixvelor.plants.domain.model.Product

/**
 * The favourites tab: a guest is asked to sign in; otherwise the favourite products as cards,
 * where the heart removes a product and the stepper sets its cart quantity.
 */
@Composable
fun FavoritesScreen(
    onProductClick: (Product) -> Unit,
    onLogin: () -> Unit,
    viewModel: FavoritesViewModel = hiltViewModel(),
) {
    // Each new value of uiState recomposes the screen.
    val state by viewModel.uiState.collectAsState()
    // The error is read once into a local so that the null check below can smart-cast it.
    val error = state.error
    // The login check comes first, so a guest never sees the loading or error views, whatever else
    // the state holds.
    if (state.requiresLogin) {
        Box(modifier = Modifier.fillMaxSize().padding(32.dp), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    "Избранное доступно после входа в аккаунт",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Spacer(Modifier.height(16.dp))
                // The caller's onLogin handles the navigation, and LoginButtonContent supplies the
                // label.
                Button(onClick = onLogin, content = LoginButtonContent)
            }
        }
    } else if (state.isLoading) {
        // While loading, neither the stale list nor the error is drawn.
        LoadingIndicator()
    } else if (error != null) {
        // Retry calls loadFavorites with silent = false.
        ErrorMessage(error, { viewModel.loadFavorites(silent = false) }, Modifier)
    } else {
        // Two fixed columns, 16dp around the grid and 12dp between cards. Keying items by product
        // id keeps each card's state with its product when a favourite is removed and the others
        // shift.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // One card per favourite, ListItemRenderer kind 5.
            items(state.favorites.size, key = { state.favorites[it].id }) { index ->
                ListItemRenderer(state.favorites, onProductClick, viewModel, 5).renderItem(this, index)
            }
        }
    }
}
