package com.belrivio.firebase.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The app's settings store: the default shared preferences of the context. Doubles are kept as
 * their string form; a missing or unreadable one reads as the given default.
 */
class TinyDB(context: Context?) {

    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context!!)

    @JvmOverloads
    fun getString(key: String, defaultValue: String = ""): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    @JvmOverloads
    fun getInt(key: String, defaultValue: Int = 0): Int = preferences.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    @JvmOverloads
    fun getLong(key: String, defaultValue: Long = 0L): Long = preferences.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun getDouble(key: String, defaultValue: Double): Double =
        preferences.getString(key, null)?.toDoubleOrNull() ?: defaultValue

    fun putDouble(key: String, value: Double) {
        putString(key, value.toString())
    }

    companion object {
        /** A store over the same default preferences; the preferences themselves are shared. */
        @JvmStatic
        fun getInstance(context: Context?): TinyDB = TinyDB(context)
    }
}
