package com.islamic.calendar.prayertimes

/** A prayer's local clock time. */
data class PrayerModel(val hour: Int, val minute: Int, val second: Int)
