/*
 * Supplies the creation functions for three container definitions, chosen by index: a cached Room
 * database, an AppDataRepository built from resolved dependencies, and the system SensorManager.
 * The first argument is the resolving scope, and the second is never read.
 */
package app.koin.modules

import android.content.Context
import android.hardware.SensorManager
import android.location.Geocoder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.belrivio.firebase.utils.TinyDB
import app.ads.manager.AppDataRepository
import app.ads.manager.PlacesApi
import provider.CalendarProvider
import qibla.compass.finddirection.hijricalendar.Appdelegate
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.AppDatabase
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.DuaNAzkarDB
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.VerseDatabase
import scopes.ResolverScope
import storage.DatabaseBuilders

class KoinDefinitions(val app: Appdelegate, val index: Int) : (Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (index) {
            0 -> {
                val lock = DuaNAzkarDB.lock
                val applicationContext = app.applicationContext
                // A database already stored in DuaNAzkarDB.instance is returned as is. Otherwise
                // one is built under the lock with the name "dua_azkar", its r is set to
                // "dua_azkar.db" before b() is called, and the result is stored for later calls.
                var database = DuaNAzkarDB.instance
                if (database == null) {
                    synchronized(lock) {
                        val builder = DatabaseBuilders.builder(applicationContext, DuaNAzkarDB::class.java, "dua_azkar")
                        builder.r = "dua_azkar.db"
                        database = builder.b()
                        DuaNAzkarDB.instance = database
                    }
                }
                return database
            }
            1 -> {
                // Each dependency is resolved from the scope by class, with no qualifier, and cast
                // to its type. The app itself is passed last and is not resolved.
                val scope = o as ResolverScope
                return AppDataRepository(
                    scope.resolve(null, Context::class, null) as Context,
                    scope.resolve(null, PlacesApi::class, null) as PlacesApi,
                    scope.resolve(null, CalendarProvider::class, null) as CalendarProvider,
                    scope.resolve(null, Geocoder::class, null) as Geocoder,
                    scope.resolve(null, TinyDB::class, null) as TinyDB,
                    scope.resolve(null, AppDatabase::class, null) as AppDatabase,
                    scope.resolve(null, VerseDatabase::class, null) as VerseDatabase,
                    scope.resolve(null, FirebaseRemoteConfig::class, null) as FirebaseRemoteConfig,
                    scope.resolve(null, FirebaseAnalytics::class, null) as FirebaseAnalytics,
                    app
                )
            }
            else -> {
                // Null when the device offers no sensor service
                val systemService = app.applicationContext.getSystemService("sensor")
                // The safe cast also yields null if the returned service object is not a
                // SensorManager.
                return systemService as? SensorManager
            }
        }
    }
}
