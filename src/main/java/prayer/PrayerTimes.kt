/*
 * Gives the prayer package the location package's PrayerTimes type under the same name.
 */
package prayer

typealias PrayerTimes = app.location.PrayerTimes
