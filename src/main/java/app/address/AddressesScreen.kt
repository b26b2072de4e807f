package app.address

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel

/** Адреса доставки: список, основной адрес, удаление и добавление в нижнем листе. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddressesScreen(
    onBack: () -> Unit,
    viewModel: AddressViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    val showForm = remember { mutableStateOf(false) }
    val nameState = remember { mutableStateOf("") }
    val addressState = remember { mutableStateOf("") }
    Scaffold(
        topBar = {
            ContentLambda(onBack, 1).invoke(currentComposer, 0)
        },
        floatingActionButton = {
            FloatingActionButton(onClick = { showForm.value = true }) { AddressLabels.addAddressLabel.invoke(currentComposer, 0) }
        },
    ) { padding ->
        // Loading, the error with its retry, the empty notice or the cards: ComposableLambda's addresses kind.
        remember(uiState, viewModel) { ComposableLambda(uiState, viewModel, 0) }(padding)
    }
    if (showForm.value) {
        val close = {
            showForm.value = false
            nameState.value = ""
            addressState.value = ""
        }
        ModalBottomSheet(onDismissRequest = close) {
            AddressFormSheet(
                uiState.value.saveError, nameState, addressState, close,
                { name, text -> viewModel.addAddress(name, text, close) },
                uiState.value.isSaving,
            ).invoke()
        }
    }
}
