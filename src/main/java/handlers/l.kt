/*
 * Restart lambda that calls EntriesScreen again with the captured back action and view model when
 * Compose reruns that scope.
 */
package handlers

import androidx.compose.runtime.Composer
import app.catalog.ui.CheckoutScreens
import records.RecordsViewModel

/** Restart lambda of EntriesScreen (kind 4). */
class l(
    private val changed: Int,
    private val kind: Int,
    private val onBack: () -> Any?,
    private val viewModel: RecordsViewModel?,
) : (Composer, Int) -> Unit {
    /**
     * The low bit of the stored changed flags is set, then X.d_2.X transforms them.
     */
    override fun invoke(composer: Composer, force: Int) =
        CheckoutScreens.EntriesScreen(onBack, viewModel, composer, X.d_2.X(changed or 1))
}
