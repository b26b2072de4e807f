/*
 * Shows a bundled text document, chosen by key, on a scrollable screen with a back arrow. The key
 * picks a title and asset path from DOCUMENTS, and the text is read from assets. Fixed messages
 * replace the text when the key is unknown or the asset cannot be read.
 */
package app.settings2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DocumentScreen(
    documentKey: String,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // An unknown key gives a generic title and a null path, which leads to the not-found text
    // below.
    val (title, assetName) = DOCUMENTS[documentKey] ?: ("Документ" to null)

    // The document text is read from the app assets once per asset name
    val documentText = remember(assetName) {
        if (assetName == null) {
            "Документ не найден."
        } else {
            // Any exception from opening or reading the asset is caught and replaced with an
            // unavailable message; use closes the reader either way.
            runCatching {
                context.assets.open(assetName).bufferedReader().use { it.readText() }
            }.getOrDefault("Текст документа недоступен.")
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        }
    ) { padding ->
        Text(
            text = documentText,
            modifier = Modifier.padding(padding).verticalScroll(rememberScrollState())
        )
    }
}

/**
 * Keys map to (title, asset path) pairs, with paths relative to the assets folder.
 */
private val DOCUMENTS = mapOf(
    "privacy_policy" to ("Политика конфиденциальности" to "documents/privacy_policy.txt"),
    "user_agreement" to ("Условия использования" to "documents/user_agreement.txt")
)
