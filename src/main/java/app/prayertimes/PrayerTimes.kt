/*
 * Lets code in this package refer to app.location.PrayerTimes as PrayerTimes.
 */
package app.prayertimes

typealias PrayerTimes = app.location.PrayerTimes
