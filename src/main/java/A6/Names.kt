package A6

import kotlinx.coroutines.launch

typealias D_2 = kotlinx.coroutines.CoroutineScope
typealias v_2 = kotlin.NoWhenBranchMatchedException

/** launch(scope, context, start, block) with a default mask: bit 0 the context, bit 1 the start. */
object G_2 {
    @JvmStatic
    fun v(
        scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?,
        start: kotlinx.coroutines.CoroutineStart?, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit, default: Int,
    ): kotlinx.coroutines.Job = scope.launch(
        if (default and 1 != 0) kotlin.coroutines.EmptyCoroutineContext else context!!,
        if (default and 2 != 0) kotlinx.coroutines.CoroutineStart.DEFAULT else start!!,
        block,
    )
}
