package androidx.lifecycle

// settings
/** ViewModelKt: i viewModelScope */
object S {
    @JvmStatic
    fun i(viewModel: ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope
}
