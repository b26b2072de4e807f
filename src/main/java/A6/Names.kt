package A6

typealias D_2 = kotlinx.coroutines.CoroutineScope
typealias v_2 = kotlin.NoWhenBranchMatchedException
