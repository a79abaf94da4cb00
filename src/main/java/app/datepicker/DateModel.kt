/*
 * Immutable value holding a date's day, month, year and month text.
 */
package app.datepicker

data class DateModel(
    val day: Int,
    val month: Int,
    val year: Int,
    val monthText: String
)
