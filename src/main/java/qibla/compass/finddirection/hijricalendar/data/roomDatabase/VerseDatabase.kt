package qibla.compass.finddirection.hijricalendar.data.roomDatabase

import app.adapter.PlayNamesHost

import androidx.room.RoomDatabase

abstract class VerseDatabase : RoomDatabase() {

    abstract fun getVerseDao(): PlayNamesHost

    companion object {
        @Volatile
        var instance: VerseDatabase? = null


    }
}
