/*
 * Gives Room's RoomOpenHelper another name, adding no behavior.
 */
package helpers

typealias AddressRepositoryHolder = androidx.room.RoomOpenHelper
