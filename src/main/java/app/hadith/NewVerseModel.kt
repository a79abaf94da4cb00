package app.hadith

/**
 * Only date, month and year may be null; ayatNum is text while hadithNum is an Int.
 */
data class NewVerseModel(
    @JvmField val id: Int,
    @JvmField val ayat: String,
    @JvmField val ayatEn: String,
    @JvmField val ayatUr: String,
    @JvmField val ayatNum: String,
    @JvmField val surah: Int,
    @JvmField val hadith: String,
    @JvmField val hadithEn: String,
    @JvmField val hadithUr: String,
    @JvmField val hadithNum: Int,
    @JvmField val hadithBook: String,
    @JvmField val hadithChapter: String,
    @JvmField val dua: String,
    @JvmField val duaTitle: String,
    @JvmField val duaTitleTrans: String,
    @JvmField val duaEn: String,
    @JvmField val duaUr: String,
    @JvmField val date: Int?, @JvmField val month: Int?, @JvmField val year: Int?
)
