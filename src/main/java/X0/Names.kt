@file:Suppress("unused")

package X0

// ui text input 1.7.6 under shortened names.

// trips lambda
typealias t_2 = androidx.compose.ui.text.input.PasswordVisualTransformation
