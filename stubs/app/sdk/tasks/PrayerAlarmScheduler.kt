// Stand-in for an SQLite driver under the decompiled name app.sdk.tasks.PrayerAlarmScheduler: openDatabase is the one member called.
package app.sdk.tasks

abstract class PrayerAlarmScheduler {
    abstract fun openDatabase(fileName: String): Any?
}
