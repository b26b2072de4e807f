/*
 * Draws many different pieces of the app's Compose UI from one function object: full screens
 * (saved addresses, admin statistics, profile editing, PIN change and setup, settings, checkout
 * contacts, delivery windows) and small fragments (a filter chip, period buttons, a file row, a
 * bottom-sheet body, dropdown items, a titled card body, top-bar actions, add-to-cart button
 * content). Each instance stores an integer `kind` plus two untyped values, `state` and
 * `captured`, and `invoke` switches on `kind` and casts those values to whatever that branch
 * expects. Screen branches read a Compose `State` of a UI-state object and send user actions to a
 * view model, so recomposition follows the state and input goes back through view-model methods. A
 * `kind` that does not match its stored values fails at runtime, not at compile time.
 */
package app.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.trips.AdminOrdersUiState
import app.trips.AdminStatsUiState
import app.trips.AdminStatsViewModel
import app.trips.AdminViewModel
import app.trips.periodStats as StatsContent
import app.trips.TripDetailUiState
import app.trips.TripDetailViewModel
import app.trips.periodOptions
import app.admin.unassignedOrderItems
import app.biometric.BiometricOffer
import app.checkout.CheckoutUiState
import app.checkout.CheckoutViewModel
import app.checkout.sections.AddressSection
import app.checkout.sections.DeliveryDateSection
import app.checkout.sections.DeliveryWindowSection
import app.checkout.sections.OrderNotice
import app.checkout.sections.PaymentSection
import app.ui.components.cardSurface as surfaceCard
import app.format.formatPrice
import app.auth3.PinChangeStep as ChangePinStep
import app.auth3.ChangePinUiState
import app.auth3.ChangePinViewModel
import app.auth3.PinSetupStep
import app.auth3.PinSetupUiState
import app.auth3.PinSetupViewModel
import app.ui.characteristics.ProductDetailUiState
import app.profile.ProfileEditUiState
import app.profile.ProfileViewModel
import app.settings2.DeliveryInfoUiState
import app.settings2.DeliveryViewModel
import app.settings.DeliveryWindowRow
import app.settings2.SettingsRow as SettingsItem
import app.fuel.fuelTypes
import app.ui.components.SearchEmptyState as EmptyMessage
import app.ui.components.ErrorMessage
import app.ui.components.LoadingIndicator
import app.ui.components.NumericKeypad
import app.ui.components.PinDotsRow
import app.settings2.SettingsCard as SectionContainer
import app.settings2.SettingsSectionHeader as SectionHeader
import app.ui.theme.Accent
import app.ui.theme.CornerRadius as Radius
import app.ui.theme.Spacing
import com.ixvelor.plants.domain.model.DeliveryWindow
import com.ixvelor.plants.domain.model.Product
import com.ixvelor.plants.domain.model.ShipmentFile

@OptIn(ExperimentalMaterial3Api::class)
class ComposableLambda : @Composable (Any?) -> Unit {
    /**
     * Branch selector read by `invoke`: 0 to 14 pick specific content, and any other value,
     * negative ones included, falls through to the delivery windows screen.
     */
    private val kind: Int
    /**
     * Usually a Compose `State` holding a UI-state object, but in kinds 3, 4, 5, 7 and 14 it holds
     * a callback, a nullable id, a view model, composable content or a second callback.
     */
    private val state: Any?
    private val captured: Any?

    constructor(state: State<*>, captured: Any?, kind: Int) {
        // Both constructors fill the same three fields. Their parameter orders differ, (State,
        // Any?, Int) here and (Any?, Int, Any?) below, so the position of the Int argument decides
        // which overload a call site uses. Neither checks that `kind` matches the stored values.
        this.kind = kind
        this.state = state
        this.captured = captured
    }

    /**
     * The overload for callers whose first value is not a `State`. Field values end up the same as
     * with the other constructor.
     */
    constructor(captured: Any?, kind: Int, state: Any?) {
        this.kind = kind
        this.captured = captured
        this.state = state
    }

    /**
     * Unchecked casts to generic types such as `State<AddressBookUiState>` succeed for any
     * `State`. A wrong type parameter therefore surfaces later, as a ClassCastException when
     * `.value` is read, rather than at the cast itself.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(arg: Any?) {
        // Each branch casts `arg`, `state` and `captured` on its own. Changing what a kind expects
        // means changing every place that builds an instance with that kind.
        when (kind) {
            0 -> {
                // Saved addresses screen content
                val padding = arg as PaddingValues
                val uiState = state as State<AddressBookUiState>
                val viewModel = captured as AddressViewModel
                // The checks run in order: loading wins over an error, and an error wins over an
                // empty list. A failed load that is still flagged as loading therefore shows only
                // the spinner.
                if (uiState.value.isLoading) {
                    LoadingIndicator(modifier = Modifier.padding(padding).fillMaxSize())
                } else if (uiState.value.error != null) {
                    ErrorMessage(
                        message = uiState.value.error!!,
                        onRetry = { viewModel.load() },
                        modifier = Modifier.padding(padding).fillMaxSize(),
                    )
                } else if (uiState.value.addresses.isEmpty()) {
                    EmptyMessage(
                        title = "Нет сохранённых адресов — добавьте первый кнопкой ниже",
                        modifier = Modifier.padding(padding).fillMaxSize(),
                    )
                } else {
                    Column(Modifier.padding(padding).fillMaxSize()) {
                        // `actionError` sits above the list without replacing it, so a failed
                        // per-address action leaves the addresses visible. `error` above, by
                        // contrast, replaces the whole screen.
                        if (uiState.value.actionError != null) {
                            Text(
                                text = uiState.value.actionError!!,
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                                color = MaterialTheme.colorScheme.error,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            // List rows and their actions come from `addressItems`, which gets
                            // both the state and the view model.
                            addressItems(uiState, viewModel)
                        }
                    }
                }
            }
            1 -> {
                // "All" status filter chip of the admin orders list
                val uiState = state as State<AdminOrdersUiState>
                val viewModel = captured as AdminViewModel
                // A null `statusFilter` means no status filter is applied. This chip is selected
                // only in that case, and clicking it clears any filter.
                FilterChip(
                    selected = uiState.value.statusFilter == null,
                    onClick = { viewModel.setStatusFilter(null) },
                    label = { Text("Все") },
                )
            }
            2 -> {
                // StatsScreen
                val padding = arg as PaddingValues
                val uiState = state as State<AdminStatsUiState>
                val viewModel = captured as AdminStatsViewModel
                // This `when` has no else, so if the state is not loading, carries no error and
                // has no stats, the screen draws nothing.
                when {
                    uiState.value.isLoading -> {
                        LoadingIndicator(
                            modifier = Modifier.padding(padding).fillMaxSize(),
                        )
                    }
                    uiState.value.error != null -> {
                        ErrorMessage(
                            message = uiState.value.error!!,
                            onRetry = { viewModel.load() },
                            modifier = Modifier.padding(padding).fillMaxSize(),
                        )
                    }
                    uiState.value.stats != null -> {
                        val stats = uiState.value.stats!!
                        // `stats.period` picks that period's figures from the loaded stats.
                        // Switching periods only changes `selectedPeriod` through `selectPeriod`
                        // and does not reload.
                        val period = stats.period(uiState.value.selectedPeriod)
                        val selectedPeriod = uiState.value.selectedPeriod
                        StatsContent(
                            period = period,
                            selectedPeriod = selectedPeriod,
                            onPeriodSelected = viewModel::selectPeriod,
                            modifier = Modifier.padding(padding),
                        )
                    }
                }
            }
            3 -> {
                // Period selector buttons inside SingleChoiceSegmentedButtonRow
                val selectedPeriod = captured as String
                val onPeriodSelected = state as (String) -> Unit
                with(arg as SingleChoiceSegmentedButtonRowScope) {
                    // `periodOptions` is read as (period, label) pairs. Passing each index with
                    // the total count to `itemShape` rounds only the outer corners of the first
                    // and last buttons. A button is selected when its period equals the captured
                    // `selectedPeriod`.
                    periodOptions.forEachIndexed { index, (period, label) ->
                        SegmentedButton(
                            selected = selectedPeriod == period,
                            onClick = { onPeriodSelected(period) },
                            shape = SegmentedButtonDefaults.itemShape(index = index, count = periodOptions.size),
                            label = { Text(label) },
                        )
                    }
                }
            }
            4 -> {
                // Shipment file TextButton content
                val file = captured as ShipmentFile
                // Id of the file whose download is in progress, or null when nothing is
                // downloading.
                val downloadingId = state as Int?
                with(arg as RowScope) {
                    Icon(
                        Icons.Default.Description,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                    )
                    Spacer(Modifier.width(6.dp))
                    // `weight(1f, fill = false)` lets a long name shrink and be cut to one line,
                    // so the size text or spinner after it keeps its space. With fill = false a
                    // short name does not stretch.
                    Text(
                        text = file.name,
                        modifier = Modifier.weight(1f, fill = false),
                        maxLines = 1,
                    )
                    Spacer(Modifier.width(6.dp))
                    // The size label shows unless this exact file is the one downloading. In that
                    // case a small spinner takes its place.
                    if (downloadingId == null || downloadingId != file.id) {
                        val size = file.size
                        // Sizes of 1 MiB (1_048_576 bytes) and up use one decimal, so 1_500_000
                        // gives 1.4 МБ (the default locale decides the decimal separator). Sizes
                        // from 1024 up use integer division, so 5_000 gives 4 КБ and 1_048_575
                        // gives 1023 КБ. Anything smaller, such as 512, is shown in bytes.
                        Text(
                            text = if (size >= 1_048_576L) "%.1f МБ".format(size / 1_048_576.0)
                            else if (size >= 1024L) "${size / 1024} КБ"
                            else "$size Б",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    } else {
                        // The spinner is 14dp, a little smaller than the 16dp icon, so the row
                        // keeps its height.
                        CircularProgressIndicator(
                            modifier = Modifier.size(14.dp),
                            strokeWidth = 2.dp,
                        )
                    }
                }
            }
            5 -> {
                // Add orders ModalBottomSheet content
                val unassigned = captured as TripDetailUiState
                val vm = state as TripDetailViewModel
                Column(modifier = Modifier.padding(24.dp)) {
                    Text(
                        text = "Добавить заказы \"Передан в доставку\"",
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleLarge,
                    )
                    Spacer(Modifier.height(12.dp))
                    if (unassigned.unassignedOrders.isEmpty()) {
                        Text(
                            text = "Нет свободных заказов в статусе \"Передан в доставку\"",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    } else {
                        // Capping the height at 320dp keeps a long list of free orders scrolling
                        // inside the sheet, so the confirm button stays on screen.
                        LazyColumn(modifier = Modifier.heightIn(max = 320.dp)) {
                            unassignedOrderItems(unassigned, vm)
                        }
                    }
                    Spacer(Modifier.height(16.dp))
                    // The button is disabled while `isMutating` is set, which blocks a second
                    // confirm while one is still running.
                    Button(
                        onClick = vm::confirmAddOrders,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !unassigned.isMutating,
                    ) {
                        Text("Добавить")
                    }
                    Spacer(Modifier.height(16.dp))
                }
            }
            6 -> {
                // Fuel type ExposedDropdownMenu items of the trip
                val vm = captured as TripDetailViewModel
                val expanded = state as MutableState<Boolean>
                // `fuelTypes` is read as (value, label) pairs, and each pair becomes one menu
                // item.
                for ((fuelType, label) in fuelTypes) {
                    // The click first sends the chosen fuel type to the view model and then sets
                    // the caller's `expanded` flag to false, which closes the menu.
                    DropdownMenuItem(
                        text = { Text(label) },
                        onClick = {
                            vm.updateNewFuelType(fuelType)
                            expanded.value = false
                        },
                    )
                }
            }
            7 -> {
                // Titled Card content
                val title = captured as String
                Column(Modifier.padding(16.dp)) {
                    Text(
                        text = title,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Spacer(Modifier.height(8.dp))
                    // The caller's content goes into the same padded Column under the title, so it
                    // stacks vertically 8dp below it.
                    val content = state as @Composable () -> Unit
                    content()
                }
            }
            8 -> {
                // Trip detail top bar actions
                val trip = (state as State<TripDetailUiState>).value.trip
                // The add button shows while the trip is not loaded yet or is not completed.
                // Clicking it only sets the caller-owned `showAddOrders` flag to true.
                if (trip == null || !trip.isCompleted) {
                    val showAddOrders = captured as MutableState<Boolean>
                    IconButton(onClick = { showAddOrders.value = true }) {
                        Icon(Icons.Default.Add, contentDescription = null)
                    }
                }
            }
            9 -> {
                // Checkout contact section
                val padding = arg as PaddingValues
                renderContactSection(padding)
            }
            10 -> {
                // Add-to-cart Button content
                val product = captured as Product
                val uiState = state as State<ProductDetailUiState>
                // `arg` is not used here: the icon, spacer and text are emitted straight into
                // whatever layout the calling button provides.
                Icon(Icons.Default.ShoppingCart, contentDescription = null, tint = Color.White)
                Spacer(Modifier.width(8.dp))
                // The label shows the total for the chosen quantity, for example a finalPrice of
                // 450 and a quantity of 3 passes 1350 to `formatPrice` with the given prefix and
                // suffix. It recomposes whenever the quantity in the state changes.
                Text(
                    text = formatPrice(product.finalPrice * uiState.value.quantity, "В корзину · ", " ₽"),
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            11 -> {
                // Profile edit screen
                val padding = arg as PaddingValues
                renderProfileEdit(padding)
            }
            12 -> {
                // Change PIN wizard
                val padding = arg as PaddingValues
                renderPinEntry(padding)
            }
            13 -> {
                // PIN setup wizard
                val padding = arg as PaddingValues
                renderPinSetup(padding)
            }
            14 -> {
                // Settings screen sections
                val padding = arg as PaddingValues
                renderSecuritySettings(padding)
            }
            else -> {
                // Delivery windows info screen
                val padding = arg as PaddingValues
                // Reached by every kind not listed above, so a mistyped kind ends up here and
                // fails on these casts.
                val uiState = state as State<DeliveryInfoUiState>
                val viewModel = captured as DeliveryViewModel
                // Unlike the stats screen, the last case is a plain else, so an empty window list
                // still draws both explanatory texts with no season groups between them.
                when {
                    uiState.value.isLoading -> {
                        LoadingIndicator(modifier = Modifier.padding(padding).fillMaxSize())
                    }
                    uiState.value.error != null -> {
                        ErrorMessage(
                            message = uiState.value.error!!,
                            onRetry = { viewModel.load() },
                            modifier = Modifier.padding(padding).fillMaxSize(),
                        )
                    }
                    else -> {
                        Column(
                            Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()),
                        ) {
                            Text(
                                text = "Отправка саженцев привязана к сезону посадки — весной и осенью, несколькими периодами внутри сезона. Желаемый период выбирается прямо при оформлении заказа.",
                                modifier = Modifier.padding(16.dp),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            // Windows grouped by season, in list order
                            val seasonGroups = LinkedHashMap<String, MutableList<DeliveryWindow>>().apply {
                                for (window in uiState.value.windows) {
                                    getOrPut(window.seasonLabel) { ArrayList() }.add(window)
                                }
                            }
                            // A LinkedHashMap keeps keys in first-seen order. Windows [A spring, B
                            // autumn, C spring] therefore become spring: [A, C] followed by
                            // autumn: [B], with one header and one card per season.
                            for ((season, windows) in seasonGroups) {
                                SectionHeader(title = season)
                                SectionContainer {
                                    for (window in windows) {
                                        DeliveryWindowRow(window)
                                    }
                                }
                            }
                            Spacer(Modifier.height(8.dp))
                            Text(
                                text = "Если желаете выбрать другие даты, напишите об этом в примечании при оформлении заказа. Итоговая дата доставки может быть уточнена Продавцом отдельно.",
                                modifier = Modifier.padding(16.dp),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall,
                            )
                            Spacer(Modifier.height(16.dp))
                        }
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderSecuritySettings(padding: PaddingValues) {
        // In this kind both fields hold plain callbacks, not a State and a view model: `captured`
        // opens the PIN change and `state` signs out. Navigation itself happens in the caller.
        val onSecurityClick = captured as () -> Unit
        val onAccountClick = state as () -> Unit
        Column(Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState())) {
            SectionHeader(title = "Безопасность приложения")
            SectionContainer {
                SettingsItem(title = "Сменить PIN-код", onClick = onSecurityClick)
            }
            SectionHeader(title = "Аккаунт")
            SectionContainer {
                SettingsItem(title = "Выйти из аккаунта", onClick = onAccountClick)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderProfileEdit(padding: PaddingValues) {
        // Only the loading flag replaces the form. An error appears inside the form, under the
        // fields, so input already typed stays visible.
        val uiState = state as State<ProfileEditUiState>
        val viewModel = captured as ProfileViewModel
        if (uiState.value.isLoading) {
            LoadingIndicator(modifier = Modifier.padding(padding).fillMaxSize())
        } else {
            Column(
                Modifier.padding(padding).fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
            ) {
                // Read-only fields use the muted onSurfaceVariant text colour whether or not they
                // have focus, which sets them apart from the editable ones.
                val readOnlyColors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    unfocusedTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // A read-only field with a no-op `onValueChange` can be focused and selected but
                // never edited. The username therefore always mirrors the state.
                OutlinedTextField(
                    value = uiState.value.username,
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth(),
                    readOnly = true,
                    label = { Text("Имя пользователя") },
                    supportingText = { Text("Нельзя изменить") },
                    singleLine = true,
                    colors = readOnlyColors,
                )
                Spacer(Modifier.height(12.dp))
                OutlinedTextField(
                    value = uiState.value.email,
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth(),
                    readOnly = true,
                    label = { Text("Email") },
                    singleLine = true,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        unfocusedTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    ),
                )
                Spacer(Modifier.height(12.dp))
                // Phone and address edits go to the view model on every keystroke, and the field
                // shows whatever the state then holds.
                OutlinedTextField(
                    value = uiState.value.phone,
                    onValueChange = { viewModel.setPhone(it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Телефон") },
                    singleLine = true,
                )
                Spacer(Modifier.height(12.dp))
                // Not single-line, so a long address wraps onto more lines.
                OutlinedTextField(
                    value = uiState.value.geo,
                    onValueChange = { viewModel.setGeo(it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Адрес") },
                )
                val error = uiState.value.error
                // The error is shown under the address field and above the save button, with a
                // spacer only when there is an error.
                if (error != null) {
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = error,
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                Spacer(Modifier.height(24.dp))
                // Disabled while `isSaving` is set, so repeated taps do not start another save
                // before the current one ends.
                Button(
                    onClick = { viewModel.save() },
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                    enabled = !uiState.value.isSaving,
                    shape = RoundedCornerShape(12.dp),
                ) {
                    Text("Сохранить")
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderPinEntry(padding: PaddingValues) {
        // All digit handling and step changes live in `ChangePinViewModel`. This function only
        // shows the current step, input length and error.
        val uiState = state as State<ChangePinUiState>
        val pinVm = captured as ChangePinViewModel
        Column(
            modifier = Modifier.padding(padding).fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                Icons.Default.Lock,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = Accent,
            )
            Spacer(Modifier.height(16.dp))
            // This `when` is used as a value and has no else, so adding a value to the step enum
            // needs a new title branch here.
            val title = when (uiState.value.step) {
                ChangePinStep.OLD -> "Введите текущий PIN-код"
                ChangePinStep.NEW_ENTER -> "Придумайте новый PIN-код"
                ChangePinStep.NEW_CONFIRM -> "Повторите новый PIN-код"
            }
            Text(
                text = title,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(Modifier.height(32.dp))
            // The PIN length is 4. The dots fill as `input` grows, and the limit itself is
            // enforced by the view model.
            PinDotsRow(uiState.value.input.length, 4)
            // The error appears between the dots and the keypad, so the keypad keeps working while
            // it is shown.
            val error = uiState.value.error
            if (error != null) {
                Spacer(Modifier.height(16.dp))
                Text(
                    text = error,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Spacer(Modifier.height(40.dp))
            // Every keypad press goes to the view model, which decides when the PIN is complete
            // and which step comes next.
            NumericKeypad(
                onDigit = { digit -> pinVm.onDigit(digit) },
                onBackspace = { pinVm.onBackspace() }
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderPinSetup(padding: PaddingValues) {
        Column(
            Modifier.padding(padding).fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The casts run inside the Column, so the outer layout is created before the state is
            // read.
            val pinVm = captured as PinSetupViewModel
            val uiState = state as State<PinSetupUiState>
            // In the BIOMETRIC step the biometric offer replaces the icon, titles, dots and keypad
            // completely.
            if (uiState.value.step == PinSetupStep.BIOMETRIC) {
                BiometricOffer(
                    onEnable = { pinVm.enableBiometric() },
                    onSkip = { pinVm.skipBiometric() },
                )
            } else {
                Icon(
                    Icons.Default.Lock,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = Accent,
                )
                Spacer(Modifier.height(16.dp))
                // Only ENTER gets the "create" title. Every other non-biometric step is shown as
                // the repeat step.
                val title = if (uiState.value.step == PinSetupStep.ENTER)
                    "Создайте PIN-код"
                else
                    "Повторите PIN-код"
                Text(
                    text = title,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge,
                )
                Text(
                    text = "Он понадобится для входа в приложение",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(32.dp))
                // The dots show a length of 4, the same as the change-PIN screen.
                PinDotsRow(uiState.value.input.length, 4)
                val error = uiState.value.error
                if (error != null) {
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = error,
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                Spacer(Modifier.height(40.dp))
                NumericKeypad(
                    onDigit = { pinVm.onDigit(it) },
                    onBackspace = { pinVm.onBackspace() }
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderContactSection(padding: PaddingValues) {
        val uiState = state as State<CheckoutUiState>
        val vm = captured as CheckoutViewModel
        Column(
            Modifier.padding(padding).fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        ) {
            Column(
                Modifier.fillMaxWidth()
                    .surfaceCard(shape = RoundedCornerShape(Radius.Large))
                    .padding(20.dp),
            ) {
                Text(
                    text = "Контактная информация",
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
                Spacer(Modifier.height(Spacing.Medium))
                OutlinedTextField(
                    value = uiState.value.name,
                    onValueChange = { vm.setName(it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Имя") },
                    singleLine = true,
                )
                Spacer(Modifier.height(Spacing.Medium))
                OutlinedTextField(
                    value = uiState.value.phone,
                    onValueChange = { vm.setPhone(it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Телефон") },
                    singleLine = true,
                )
                Spacer(Modifier.height(Spacing.Medium))
                if (uiState.value.isLoggedIn) {
                    // Email of a signed-in user is shown read-only
                    OutlinedTextField(
                        value = uiState.value.email,
                        onValueChange = {},
                        modifier = Modifier.fillMaxWidth(),
                        readOnly = true,
                        label = { Text("Email") },
                        trailingIcon = { Icon(Icons.Default.Lock, contentDescription = null) },
                        supportingText = { Text("Email аккаунта") },
                        singleLine = true,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                            unfocusedTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        ),
                    )
                } else {
                    // Guests type their email with an email keyboard. The field turns red whenever
                    // the checkout error text contains "email" in any letter case; an error
                    // reading "Неверный email", for example, marks this field and also the extra
                    // contact field below.
                    OutlinedTextField(
                        value = uiState.value.email,
                        onValueChange = { vm.setEmail(it) },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Email") },
                        supportingText = { Text("Для уведомлений о заказе") },
                        isError = uiState.value.error?.contains("email", ignoreCase = true) == true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                        singleLine = true,
                    )
                }
                Spacer(Modifier.height(Spacing.Medium))
                // An optional free-form contact. It uses the same "email" substring test for its
                // error colour, so both fields turn red together.
                OutlinedTextField(
                    value = uiState.value.extraEmail,
                    onValueChange = { vm.setExtraEmail(it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Дополнительный контакт") },
                    placeholder = { Text("Необязательно") },
                    supportingText = { Text("Как ещё с вами связаться") },
                    isError = uiState.value.error?.contains("email", ignoreCase = true) == true,
                    singleLine = true,
                )
                Spacer(Modifier.height(Spacing.Medium))
                // The address, delivery window, date and payment sections read the same state
                // snapshot. Only the address and date sections get the view model, so only they
                // can change the state.
                AddressSection(uiState.value, vm)
                DeliveryWindowSection(uiState.value)
                Spacer(Modifier.height(Spacing.Medium))
                DeliveryDateSection(uiState.value, vm)
                Spacer(Modifier.height(Spacing.Medium))
                PaymentSection()
                Spacer(Modifier.height(Spacing.Medium))
                OutlinedTextField(
                    value = uiState.value.comment,
                    onValueChange = { vm.setComment(it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Комментарий к заказу") },
                    maxLines = 3,
                )
            }
            // The checkout error is shown once, under the card and above the notice, in addition
            // to any red fields.
            val error = uiState.value.error
            if (error != null) {
                Spacer(Modifier.height(Spacing.Medium))
                Text(
                    text = error,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Spacer(Modifier.height(Spacing.Medium))
            OrderNotice()
            Spacer(Modifier.height(Spacing.Large))
            // Disabled while `isLoading` so an order cannot be placed twice. The spinner
            // replaces the label for the same period.
            Button(
                onClick = { vm.submit() },
                modifier = Modifier.fillMaxWidth().height(56.dp),
                enabled = !uiState.value.isLoading,
                shape = RoundedCornerShape(16.dp),
            ) {
                if (uiState.value.isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp))
                } else {
                    Text("Оформить заказ")
                }
            }
        }
    }
}
