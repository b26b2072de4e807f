package widgets

import X.Y_2
import X.invokeComposable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/** The guest notice's text (kind 9) with the "don't ask again" box, whose flag [field] keeps. */
class M_2(
    private val field: Y_2<Any?>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.invokeComposable {
        Column {
            Text("Заказ будет оформлен без аккаунта: его копия придёт на указанный email, а в истории заказов он не появится.")
            Spacer(Modifier.height(8.dp))
            Row(
                Modifier.toggleable(
                    value = field.value as Boolean,
                    role = Role.Checkbox,
                    onValueChange = { field.value = it },
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(checked = field.value as Boolean, onCheckedChange = null)
                Text("Больше не показывать")
            }
        }
    }
}
