package app.hadith

/**
 * Only date, month and year may be null; ayat_num is text while hadith_num is an Int.
 */
data class NewVerseModel(
    val id: Int,
    val ayat: String,
    val ayat_en: String,
    val ayat_ur: String,
    val ayat_num: String,
    val surah: Int,
    val hadith: String,
    val hadith_en: String,
    val hadith_ur: String,
    val hadith_num: Int,
    val hadith_book: String,
    val hadith_chapter: String,
    val dua: String,
    val dua_title: String,
    val dua_title_trans: String,
    val dua_en: String,
    val dua_ur: String,
    val date: Int?, val month: Int?, val year: Int?
)
