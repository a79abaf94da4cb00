/*
 * Holds one calendar table row, with all four values stored as strings.
 */
package qibla.compass.finddirection.hijricalendar.domain.models

data class CalendarItemModel(val sNo:String,val date:String,val sehar:String,val iftar:String)
