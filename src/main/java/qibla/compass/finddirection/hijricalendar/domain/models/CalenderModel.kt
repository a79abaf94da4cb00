/*
 * Holds one calendar day. Only islamicDate is mutable, and georgianDate is an Int.
 */
package qibla.compass.finddirection.hijricalendar.domain.models

data class CalenderModel(var islamicDate:String,val georgianDate:Int,val georgianDay:String,val georgianMonth:String,val seharTime:String,val iftarTime:String)
