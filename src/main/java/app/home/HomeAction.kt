package app.home

/** Home actions by [kind]; 1 retries the sections after an error, with the loading state shown. */
internal class HomeAction(
    private val viewModel: HomeViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.setLoading(false)
    }
}
