/*
 * Aliases for two Room types, plus a short getter for the configured open-helper factory.
 */
package persistence

typealias DatabaseConfiguration = androidx.room.DatabaseConfiguration
typealias InvalidationTracker = androidx.room.InvalidationTracker

// sqliteOpenHelperFactory
val DatabaseConfiguration.openHelperFactory get() = sqliteOpenHelperFactory
