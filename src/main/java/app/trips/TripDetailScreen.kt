package app.trips

import android.app.Activity
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.ScreenSectionLambda
import app.ui.components.BackTopBar
import app.ui.components.ScreenContent
import com.ixvelor.plants.domain.model.TripReceipt
import java.io.File

/**
 * A trip (route admin_trip/{tripId}): its bar and the body of ScreenSectionLambda kind 3 (the
 * trip's sections, or loading, or the error with retry). A deleted trip leaves the screen.
 */
@Composable
fun TripDetailScreen(onBack: () -> Unit, viewModel: TripDetailViewModel = hiltViewModel()) {
    val state = viewModel.state.collectAsState()
    LaunchedEffect(state.value.deleted) { if (state.value.deleted) onBack() }
    val activity = LocalContext.current as Activity
    // The receipt the user opened, as kind 3 hands it to its receipt list.
    val openedReceipt: MutableState<Any?> = remember { mutableStateOf(null) }
    Scaffold(
        topBar = {
            BackTopBar({ ScreenContent(state, 5)() }, onBack)
        },
    ) { padding ->
        @Suppress("UNCHECKED_CAST")
        ScreenSectionLambda(viewModel, state as State<Any?>, activity, openedReceipt as Any?, 3).invoke(padding)
    }
    // An opened receipt shows in a sheet, ScreenSectionLambda kind 2, with its photo once loaded.
    val receipt = openedReceipt.value as TripReceipt? ?: return
    val photo = remember(receipt) { mutableStateOf<File?>(null) }
    LaunchedEffect(receipt) { photo.value = viewModel.receiptFile(receipt.id) }
    // Read here and keyed on, so the sheet draws again once the photo arrives.
    val file = photo.value
    ModalBottomSheet(onDismissRequest = { openedReceipt.value = null }) {
        key(file) {
            @Suppress("UNCHECKED_CAST")
            ScreenSectionLambda(receipt, photo as State<Any?>, activity, { openedReceipt.value = null }, 2).invoke(null)
        }
    }
}
