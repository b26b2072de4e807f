package app.settings2

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.ui.components.BackTopBar

/** The FAQ page (route settings_faq): its bar and the sections of ButtonContentLambda kind 2. */
@Composable
fun FaqScreen(onBack: () -> Unit) {
    Scaffold(
        topBar = {
            BackTopBar("Частые вопросы", onBack)
        },
    ) { padding ->
        ButtonContentLambda.PADDING_CONTENT(padding)
    }
}
