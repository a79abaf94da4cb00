/*
 * Holds the text, title, message and Int animationJson value for one calibration step.
 */
package qibla.compass.finddirection.hijricalendar.domain.models

data class CalibrationModel(val countText: String,val title: String,val message: String,val animationJson: Int)
