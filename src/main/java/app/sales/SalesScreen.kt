/*
 * Shows a branded splash screen with rotating background photos from the server, then checks for
 * an app update and leaves the screen. The server root is resolved off the main thread, and that
 * root turns the relative image paths into URLs. Those URLs drive two effects: one advances the
 * shown index and one replays a fade-in. After a fixed delay the view model is asked for a
 * release. With no release the screen navigates at once to home or unlock, depending on
 * `vm.isUnlocked()`. With a release, a dialog is shown, and closing it in any way clears
 * `pendingRelease`, which also triggers navigation.
 */
package app.sales

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.theme.ColorPalette
import coil.compose.AsyncImage
import com.ixvelor.plants.R
import com.ixvelor.plants.domain.model.AppRelease
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Paths relative to the resolved server root.
val BACKGROUND_IMAGES = listOf(
    "static/sales/image/plant-background-image.jpg",
    "static/sales/image/plant-background-image-5.jpg",
    "static/sales/image/plant-background-image-6.jpg",
    "static/sales/image/plant-background-image-4.jpg",
)

/**
 * Each image stays 4 s, and the fade-in takes 3 s, so the image is fully opaque for about 1 s
 * before the next one replaces it.
 */
private const val BACKGROUND_ROTATION_MS = 4000L
private const val RELEASE_CHECK_DELAY_MS = 3000L

@Composable
fun SalesScreen(
    onNavigateToUnlock: () -> Unit,
    onNavigateToHome: () -> Unit,
    vm: SalesViewModel = hiltViewModel(),
) {
    // Kept in range by the modulo in the rotation loop below.
    var currentImageIndex by remember { mutableIntStateOf(0) }
    // Stays null until the resolver returns, and until then `backgroundImages` is empty, so no
    // photo is drawn.
    var serverRoot by remember { mutableStateOf<String?>(null) }
    var pendingRelease by remember { mutableStateOf<AppRelease?>(null) }
    // Needed because `pendingRelease` is null both before the fetch and after a fetch that offers
    // nothing, and only this flag tells the two apart.
    var releaseLoaded by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Ramps alpha from 0 to 1 over 3 s each time the shown image changes, then holds it at 1.
    val fadeAlpha = remember { Animatable(0f) }
    // The root is joined to each path with no separator added, so it must already end with one.
    // Recomputed only when `serverRoot` changes.
    val backgroundImages = remember(serverRoot) {
        serverRoot?.let { root -> BACKGROUND_IMAGES.map { asset -> "$root$asset" } }.orEmpty()
    }

    // Keyed on the list too, so the first image also fades in once the URLs arrive, not only on
    // later index changes.
    LaunchedEffect(currentImageIndex, backgroundImages) {
        fadeAlpha.snapTo(0f)
        fadeAlpha.animateTo(1f, tween(durationMillis = 3000, easing = LinearEasing))
    }

    LaunchedEffect(Unit) {
        serverRoot = withContext(Dispatchers.IO) { vm.serverUrlResolver.resolveServerRoot() }
    }

    // Restarted whenever the list changes. An empty list skips the loop, which avoids a modulo by
    // zero. Example: with 4 images, index 3 becomes (3 + 1) % 4 = 0.
    LaunchedEffect(backgroundImages) {
        if (backgroundImages.isNotEmpty()) {
            while (true) {
                delay(BACKGROUND_ROTATION_MS)
                currentImageIndex = (currentImageIndex + 1) % backgroundImages.size
            }
        }
    }

    // Runs once, 3 s after entry. `pendingRelease` is written before `releaseLoaded`, so the
    // release is already set when the flag turns true.
    LaunchedEffect(Unit) {
        delay(RELEASE_CHECK_DELAY_MS)
        pendingRelease = vm.fetchRelease()
        releaseLoaded = true
    }

    // Leaves the screen once the release check is done and no update is offered.
    LaunchedEffect(releaseLoaded, pendingRelease) {
        // Also re-runs when the dialog clears `pendingRelease`, so the user is navigated away
        // after choosing either button or dismissing the dialog.
        if (releaseLoaded && pendingRelease == null) {
            if (vm.isUnlocked()) onNavigateToHome() else onNavigateToUnlock()
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Every image is composed and stacked, but only the current one gets a nonzero alpha.
            // The old image vanishes at once and the new one fades in over the scrim's background,
            // so there is no cross-fade between photos.
            backgroundImages.forEachIndexed { index, imageUrl ->
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer { alpha = if (index == currentImageIndex) fadeAlpha.value else 0f },
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // Drawn above the photos, this darkens them more toward the bottom, where it blends into
        // the palette background colour, so the white text stays legible.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Black.copy(alpha = 0.5f),
                            Color.Black.copy(alpha = 0.7f),
                            Color(ColorPalette.backgroundColor.toULong()).copy(alpha = 0.9f),
                        ),
                    ),
                ),
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_logo_mark),
                contentDescription = "Логотип «Садовая ферма»",
                modifier = Modifier.size(96.dp),
            )
            Spacer(Modifier.height(16.dp))
            Text(
                "Растения",
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineLarge,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                "Садовая ферма",
                color = Color.White.copy(alpha = 0.85f),
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                "Декоративные растения с доставкой по России",
                color = Color.White.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // Aligned to the bottom of the outer box and drawn independently of the centred column.
        Text(
            "Версия ${vm.version}",
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 24.dp)
                .fillMaxWidth(),
            color = Color.White.copy(alpha = 0.6f),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall,
        )
    }
    // Shown only while a release is pending. "Обновить" opens `apkUrl` with an `ACTION_VIEW`
    // intent. Every exit sets `pendingRelease` to null, which hands control to the navigation
    // effect above.
    pendingRelease?.let { release ->
        AlertDialog(
            onDismissRequest = { pendingRelease = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(release.apkUrl)))
                        pendingRelease = null
                    },
                ) {
                    Text("Обновить")
                }
            },
            dismissButton = {
                TextButton(onClick = { pendingRelease = null }) {
                    Text("Позже")
                }
            },
            title = { Text(release.versionName) },
            text = { Text(release.releaseNotes) },
        )
    }
}
