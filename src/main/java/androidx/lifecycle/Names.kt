package androidx.lifecycle

// settings
/** ViewModelKt: i viewModelScope */
object S {
    @JvmStatic
    fun i(viewModel: ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope
}

// saved addresses, checkout and sign-in
typealias j_2 = HasDefaultViewModelProviderFactory

/** defaultViewModelCreationExtras */
fun HasDefaultViewModelProviderFactory.f(): androidx.lifecycle.viewmodel.CreationExtras = defaultViewModelCreationExtras
