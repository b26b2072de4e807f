/*
 * The `signIn` flag, set by the constructor, picks the body. `invoke` casts its scope argument to
 * the scope that body needs: PaddingValues for the form, ExposedDropdownMenuBoxScope for the menu.
 * A wrong scope makes the cast throw. Each constructor fills only its own fields and leaves the
 * other body's fields null, so the `!!` reads hold only on the matching instance. The menu reads
 * and writes the caller's `expanded` holder and passes the caller's `selection` reference on, so
 * choices show up in the caller's state.
 */
package screens

import X.Y_2
import X.invokeComposable
import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.auth.BiometricAuthenticator
import app.auth.ui.AuthButtonContent
import app.auth.ui.AuthContent
import app.auth.ui.AuthUiState
import app.auth.ui.AuthViewModel
import app.auth.ui.DocumentDialog
import app.checkout.CheckoutUiState
import app.checkout.CheckoutViewModel
import app.checkout.OrderScreenContent
import app.ui.ScreenSectionLambda
import app.ui.components.ScreenContent
import com.ixvelor.plants.MainActivity
import kotlin.jvm.internal.Ref

/**
 * Two bodies under one name, one to each constructor: the delivery-window field with its menu (the
 * "any window" item, then the windows by season: ScreenSectionLambda kind 5, which keeps the previous
 * season in the selection), in an ExposedDropdownMenuBox; and the sign-in form, in LoginScreen's
 * Scaffold.
 */
@OptIn(ExperimentalMaterial3Api::class)
class r0_2 : (Any?, Composer, Int) -> Unit {
    /**
     * True only when the sign-in constructor built the instance; `invoke` branches on it alone.
     */
    private val signIn: Boolean
    /**
     * CheckoutViewModel for the menu, AuthViewModel for the form; each body casts it back.
     */
    private val viewModel: Any
    /**
     * CheckoutUiState for the menu, the State<AuthUiState> wrapper for the form.
     */
    private val state: Any
    /**
     * The menu field's shown text; null on the sign-in form.
     */
    private val label: String?
    private val expanded: Y_2<Any?>?
    private val selection: Ref.ObjectRef<String?>?
    private val activity: Activity?
    private val onForgotPassword: (() -> Any?)?
    private val onRegister: (() -> Any?)?

    constructor(
        label: String,
        expanded: Y_2<Any?>,
        viewModel: CheckoutViewModel,
        state: CheckoutUiState,
        selection: Ref.ObjectRef<String?>,
    ) {
        // The menu constructor leaves `activity` and both navigation callbacks null.
        signIn = false
        this.viewModel = viewModel
        this.state = state
        this.label = label
        this.expanded = expanded
        this.selection = selection
        activity = null
        onForgotPassword = null
        onRegister = null
    }

    /**
     * The sign-in constructor leaves `label`, `expanded` and `selection` null.
     */
    constructor(
        viewModel: AuthViewModel,
        activity: Activity?,
        onForgotPassword: () -> Any?,
        onRegister: () -> Any?,
        state: State<AuthUiState>,
    ) {
        signIn = true
        this.viewModel = viewModel
        this.state = state
        label = null
        expanded = null
        selection = null
        this.activity = activity
        this.onForgotPassword = onForgotPassword
        this.onRegister = onRegister
    }

    /**
     * `changed` is passed through unchanged to invokeComposable with the cast scope.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if (signIn) {
            // The Scaffold's inner padding reaches the form as its argument.
            composer.invokeComposable(scope as PaddingValues, changed) { SignInForm(this) }
        } else {
            // DeliveryWindowMenu is an extension on the box scope, so menuAnchor and
            // ExposedDropdownMenu resolve against this scope.
            composer.invokeComposable(scope as ExposedDropdownMenuBoxScope, changed) { DeliveryWindowMenu() }
        }
    }

    @Composable
    private fun ExposedDropdownMenuBoxScope.DeliveryWindowMenu() {
        // Non-null only on an instance built by the menu constructor.
        val expanded = expanded!!
        // Read-only with a no-op `onValueChange`: the text changes only through `label` from the
        // caller. The PrimaryNotEditable anchor makes a tap on the field open the menu.
        OutlinedTextField(
            value = label!!,
            onValueChange = {},
            readOnly = true,
            modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
            label = { OrderScreenContent.preferredDeliveryLabel.invoke(currentComposer, 0) },
            trailingIcon = { ScreenContent(expanded, 7)() },
        )
        // `expanded.value` must hold a Boolean. Dismissing writes false back into the same holder
        // that the trailing icon also gets.
        ExposedDropdownMenu(
            expanded = expanded.value as Boolean,
            onDismissRequest = { expanded.value = false },
        ) {
            // The items come from ScreenSectionLambda, given the same `expanded` and `selection`
            // objects and invoked with the menu's column scope.
            @Suppress("UNCHECKED_CAST")
            ScreenSectionLambda(viewModel as CheckoutViewModel, expanded as State<Any?>, state as CheckoutUiState, selection!!, 5)
                .invoke(this)
        }
    }

    /**
     * The sign-in form: e-mail and password, the biometric button where biometrics are enrolled and
     * switched on, the forgotten password, the registration, VK ID, and the documents' sheet.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun SignInForm(padding: PaddingValues) {
        val viewModel = viewModel as AuthViewModel
        // Reading `.value` during composition redraws the form on each state change, so typed text
        // comes back through the view model.
        val uiState = (state as State<AuthUiState>).value
        // The Scaffold padding goes first, so the scrolling area stays clear of the bars. The 24
        // dp padding after verticalScroll sits inside the scrolled content.
        Column(
            Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The field is controlled: it shows only what `setEmail` stored in the state.
            OutlinedTextField(
                value = uiState.email,
                onValueChange = { viewModel.setEmail(it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Email") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                singleLine = true,
            )
            Spacer(Modifier.height(12.dp))
            // Only the display is masked; the state holds the password as typed.
            OutlinedTextField(
                value = uiState.password,
                onValueChange = { viewModel.setPassword(it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Пароль") },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true,
            )
            // Copied to a local so the null check lets Text take it as non-null.
            val error = uiState.error
            if (error != null) {
                Spacer(Modifier.height(8.dp))
                Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
            Spacer(Modifier.height(24.dp))
            // Disabled while loading, so a second tap cannot start another login.
            Button(
                onClick = { viewModel.login() },
                modifier = Modifier.fillMaxWidth().height(52.dp),
                enabled = !uiState.isLoading,
                shape = RoundedCornerShape(12.dp),
            ) {
                // While loading, a 20 dp spinner replaces the label.
                if (uiState.isLoading) CircularProgressIndicator(Modifier.size(20.dp))
                else Text("Войти", fontWeight = FontWeight.SemiBold)
            }
            // Shown only when both flags are true, i.e. biometrics are available and switched on.
            if (uiState.biometricAvailable && uiState.biometricEnabled) {
                Spacer(Modifier.height(12.dp))
                // The cast needs `activity` to be a MainActivity. An error message is copied into
                // the state's `error`, which the text above then shows; a failed match does
                // nothing.
                OutlinedButton(
                    onClick = {
                        BiometricAuthenticator.authenticate(
                            activity as MainActivity,
                            onSuccess = { viewModel.onBiometricSuccess() },
                            onError = { viewModel.mutableUiState.value = viewModel.uiState.value.copy(error = it) },
                            onFailed = {},
                        )
                    },
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                    enabled = !uiState.isLoading,
                    shape = RoundedCornerShape(12.dp),
                    content = AuthButtonContent(1),
                )
            }
            // `onForgotPassword` is set by the sign-in constructor, so `!!` holds on this path.
            TextButton(onClick = { onForgotPassword!!() }) { Text("Забыли пароль?") }
            TextButton(onClick = { onRegister!!() }) { Text("Нет аккаунта? Зарегистрироваться") }
            // AuthContent gets the same snapshot of the state and the view model as the fields
            // above.
            AuthContent(uiState, viewModel)
        }
        // Called after the column, not inside it, so it is not part of the scrolling layout.
        DocumentDialog(viewModel)
    }
}
