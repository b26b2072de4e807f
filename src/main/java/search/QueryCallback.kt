package search

/** The search field's text change, handed to [SearchViewModel.onQueryChange]. */
class QueryCallback(
    private val viewModel: SearchViewModel,
    // Callers build kind 2, the search field's change; it is the only kind there is.
    kind: Int,
) : (String) -> Unit {
    override fun invoke(query: String) = viewModel.onQueryChange(query)
}
