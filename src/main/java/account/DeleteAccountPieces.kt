package account

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.settings2.DeleteAccountViewModel
import app.settings2.DeletionReason

/** The delete page's field labels, as the settings page has them. */
object DeleteAccountSingletons {
    val commentLabel: @Composable () -> Unit = { Text("Комментарий") }

    val passwordLabel: @Composable () -> Unit = { Text("Пароль") }

    val confirmationLabel: @Composable () -> Unit = { Text("Введите УДАЛИТЬ") }
}

/** A tap on a reason's row (kind 0) or its radio button (kind 1): either chooses the reason. */
class ReasonAction(private val viewModel: DeleteAccountViewModel, private val reason: DeletionReason, kind: Int) : () -> Unit {
    override fun invoke() = viewModel.updateReason(reason.value)
}
