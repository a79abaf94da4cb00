/*
 * Holds an image entry's id, link and stored file path.
 */
package app.hadith

data class HadithImageModel(
    val id: Int,
    val link: String,
    @JvmField val filePath: String
)
