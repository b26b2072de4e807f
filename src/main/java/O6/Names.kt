/*
 * Gives the Json class of kotlinx.serialization a short alias.
 */
package O6

typealias c_2 = kotlinx.serialization.json.Json
