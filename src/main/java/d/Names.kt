package d

// merged actions
typealias C_2 = androidx.activity.OnBackPressedDispatcher

/** onBackPressed */
fun C_2.e() = onBackPressed()
