package com.islamic.calendar.prayertimes

/** A Gregorian date; [month] counts from 1 (January). */
data class PrayerDateModel(val day: Int, val month: Int, val year: Int)
