package app.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import app.trips.LazyItemContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.ErrorMessage
import app.ui.components.LoadingIndicator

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
        val state = uiState.value
        when {
            state.isLoading -> LoadingIndicator(Modifier.padding(padding).fillMaxSize())
            state.error != null -> ErrorMessage(state.error, { viewModel.load() }, Modifier.padding(padding).fillMaxSize())
            state.addresses.isEmpty() -> Text(
                "Нет сохранённых адресов — добавьте первый кнопкой ниже",
                Modifier.padding(padding).padding(24.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            else -> Column(Modifier.padding(padding).fillMaxSize()) {
                // An action error is shown above the list without replacing it.
                if (state.actionError != null) {
                    Text(
                        state.actionError,
                        Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                LazyColumn(
                    Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // One card per address, LazyItemContent's address kind.
                    items(state.addresses.size, key = { state.addresses[it].id }) { index ->
                        LazyItemContent(state.addresses, viewModel, 2).invoke(this, index)
                    }
                }
            }
        }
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
