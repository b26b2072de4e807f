/*
 * Gives androidx.sqlite's SupportSQLiteOpenHelper interface a shorter name.
 */
package sqlite

typealias SqliteOpenHelper = androidx.sqlite.db.SupportSQLiteOpenHelper
