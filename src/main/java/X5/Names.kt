/*
 * Short aliases for Hilt's generated-component interface and its component manager over Any.
 */
package X5

typealias a_2 = dagger.hilt.internal.GeneratedComponent
typealias b_2 = dagger.hilt.internal.GeneratedComponentManager<Any>
