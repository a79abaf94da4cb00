package storage

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration

/**
 * Room.databaseBuilder under its decompiled name. The builder it returns keeps the asset path in
 * r (createFromAsset), a adds migrations and b builds.
 */
object DatabaseBuilders {
    @JvmStatic
    fun <T : RoomDatabase> builder(context: Context, klass: Class<T>, name: String): Builder<T> =
        Builder(Room.databaseBuilder(context, klass, name))

    class Builder<T : RoomDatabase>(@JvmField val builder: RoomDatabase.Builder<T>) {
        /** Asset the database is first copied from, or null for an empty database. */
        @JvmField
        var r: String? = null

        fun a(vararg migrations: Migration): Builder<T> {
            builder.addMigrations(*migrations)
            return this
        }

        fun b(): T {
            r?.let { builder.createFromAsset(it) }
            return builder.build()
        }
    }
}
