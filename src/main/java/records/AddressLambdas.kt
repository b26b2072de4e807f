/*
 * Wraps the saved-address sheet and card bodies as column-scope composable lambdas. Each one keeps
 * what its content needs. When composed, it builds the app's content object inside
 * invokeComposable with the scope and changed flags, then invokes it.
 */
package records

import X.Y_2
import X.invokeComposable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.address.AddressCardContent
import app.address.AddressFormSheet
import com.ixvelor.plants.domain.model.DeliveryAddress

/** The saved-address sheet's body: AddressFormSheet on the sheet's two fields. */
class b_2(
    private val errorMessage: String?,
    private val nameField: Y_2<Any?>,
    private val addressField: Y_2<Any?>,
    private val onDismiss: () -> Any?,
    private val onSubmit: (Any?, Any?) -> Any?,
    private val isSaving: Boolean,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * The two fields arrive as Y_2<Any?> and are cast to MutableState<String>. Only the
     * MutableState part is checked at runtime, so a field holding a non-String fails when the
     * sheet reads it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.invokeComposable(scope, changed) {
        // The stored callbacks return Any?, so they are rewrapped as lambdas to hand the sheet
        // functions of the types it declares.
        AddressFormSheet(
            errorMessage, nameField as MutableState<String>, addressField as MutableState<String>, { onDismiss() },
            { name, text -> onSubmit(name, text) }, isSaving,
        ).invoke()
    }
}

/** The saved-address card's body (kind 1): AddressCardContent with its edit and delete buttons. */
class g_2(
    private val address: DeliveryAddress,
    private val onEdit: () -> Any?,
    private val onDelete: () -> Any?,
    private val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * kind is passed through unchanged and selects the card content.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.invokeComposable(scope, changed) {
        AddressCardContent(address, { onEdit() }, { onDelete() }, kind).invoke()
    }
}
