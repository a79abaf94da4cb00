/*
 * Bundles four Int counters as an immutable value; new states are made through the data class
 * copy().
 */
package qibla.compass.finddirection.hijricalendar.domain.models

data class TasbeehData(
    val currentCount: Int,
    val loopSize: Int,
    val loopCount: Int,
    val totalCount: Int,
)
