package validation

/**
 * RoomOpenDelegate.ValidationResult under its decompiled name.
 */
class PrayerTimesRefresher(@JvmField val isValid: Boolean, @JvmField val expectedFoundMsg: String?)
