package F6

// kotlinx-coroutines under shortened names.

typealias c_2 = kotlinx.coroutines.CoroutineScope
