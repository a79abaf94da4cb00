/*
 * Immutable record of an Int image value, a translation string and an en string.
 */
package qibla.compass.finddirection.hijricalendar.domain.models

data class NamesModel(
    val nameImage:Int,val translation:String,val en:String
    )
