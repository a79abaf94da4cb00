package compass

/**
 * One cell of the month grid: the day number of the shown calendar, the day number of the other
 * calendar on the same date, and the month the cell belongs to. Blank padding cells hold -1 in
 * all three.
 */
data class CalendarDay(
    val day: Int,
    val otherDay: Int,
    val month: Int
)
