package qibla.compass.finddirection.hijricalendar.utils

/** One row of the language lists: the shown name, the locale code stored on choice, and its source. */
data class Language(val name: String, val code: String, val source: String)
