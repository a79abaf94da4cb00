/*
 * Holds one azan audio item. New items start with status AZAN_ONLINE and progress 0, and path may
 * be null.
 */
package qibla.compass.finddirection.hijricalendar.data.entities

import androidx.annotation.Keep

@Keep
data class AzanModel(
    val azanId: Int,
    val name: String,
    val localName: String,
    var path: String?,
    val link: String,
    var azanDownloadStatus: String = "AZAN_ONLINE",
    var progress: Int = 0
)
