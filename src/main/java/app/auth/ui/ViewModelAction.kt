package app.auth.ui

/** Действие экрана входа над [viewModel] под номером [index]; 11 закрывает открытый документ. */
class ViewModelAction(val viewModel: AuthViewModel, val index: Int) : () -> Unit {
    override fun invoke() = viewModel.clearError()
}
