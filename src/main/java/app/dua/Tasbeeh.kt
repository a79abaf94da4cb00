package app.dua

/**
 * A row of the tasbeeh table: the counter's position in the list and the count reached there.
 */
data class Tasbeeh(
    @JvmField val indexValue: Int,
    @JvmField val count: Int
)
