/*
 * Makes an AES256-GCM MasterKey: j sets the key scheme on a builder, then d builds the key.
 */
package G

import androidx.security.crypto.MasterKey

typealias b0_2 = MasterKey.Builder

// setKeyScheme(AES256_GCM)
fun MasterKey.Builder.j(): MasterKey.Builder = setKeyScheme(MasterKey.KeyScheme.AES256_GCM)

// build
fun MasterKey.Builder.d(): MasterKey = build()
