/*
 * Holds one azan audio entry, which starts as "AZAN_ONLINE" with progress 0, and whose path may be
 * null.
 */
package qibla.compass.finddirection.hijricalendar.roomDatabase

import androidx.annotation.Keep

@Keep
data class AzanModel(
    val azanId: Int,
    val name: String,
    val localName: String,
    var path: String?,
    val link: String,
    var azanDownloadStatus: String = "AZAN_ONLINE",
    var progress:Int =0
)
