package e

// activity-compose
typealias g_2 = androidx.activity.compose.ManagedActivityResultLauncher<*, *>
