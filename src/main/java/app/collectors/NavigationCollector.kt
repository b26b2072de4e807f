package app.collectors

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector

/** Login prompts ([kind] 5): opens the login screen and shows the prompt's message in [host]. */
class NavigationCollector(
    val host: SnackbarHostState,
    val kind: Int,
    val navigator: NavController,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        navigator.navigate("login")
        host.showSnackbar(value)
    }
}
