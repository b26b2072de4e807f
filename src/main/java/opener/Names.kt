/*
 * An alias that names SQLite's open-helper configuration type.
 */
package opener

typealias OpenHelperConfiguration = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
