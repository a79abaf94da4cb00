/*
 * Gives PrayerTimesRefresher a separate type and adds no members.
 */
package app.map;

import descriptors.PrayerTimesRefresher;

public interface MapOptionsContract extends PrayerTimesRefresher {
}
