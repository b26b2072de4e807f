package f0

// compose-runtime's composable lambdas under shortened names.

typealias b_2 = androidx.compose.runtime.internal.ComposableLambda
