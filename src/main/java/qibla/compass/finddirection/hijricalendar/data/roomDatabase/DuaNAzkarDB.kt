/*
 * Declares a Room database that exposes two DAOs. It keeps a volatile shared instance and a lock
 * object to synchronize on when creating it.
 */
package qibla.compass.finddirection.hijricalendar.data.roomDatabase

import app.adapter.DatabaseRef
import app.adapter.DatabaseWrapper

import androidx.room.RoomDatabase

abstract class DuaNAzkarDB : RoomDatabase() {
    
    abstract fun getDuaDao(): DatabaseRef
    abstract fun getAzkarDao(): DatabaseWrapper

    companion object {
        @Volatile
        var instance: DuaNAzkarDB? = null

        val lock = Any()
    }

}
