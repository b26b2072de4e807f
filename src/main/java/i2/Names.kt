/*
 * Short names for Room's builder steps. d_2.a starts a builder for the database class and file
 * name, then a adds migrations and b builds the database; they are called in that order.
 */
package i2

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration

object d_2 {
    // Room.databaseBuilder
    @JvmStatic
    fun <T : RoomDatabase> a(context: Context, klass: Class<T>, name: String?): RoomDatabase.Builder<T> =
        Room.databaseBuilder(context, klass, name)
}

// addMigrations
fun <T : RoomDatabase> RoomDatabase.Builder<T>.a(vararg migrations: Migration): RoomDatabase.Builder<T> =
    addMigrations(*migrations)

// build
fun <T : RoomDatabase> RoomDatabase.Builder<T>.b(): T = build()
