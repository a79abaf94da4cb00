package app.dua

/**
 * A ZAZKAR row with its translation: id is Z_PK (the key the bookmark update uses), favourite is
 * ZISBOOKMARK, text is ZARABIC and translation the ZTRANSLATION selected as ZISTASBIHCOUNTER.
 */
data class AzkarDetail(
    val id: Int?,
    val ent: Int?,
    val opt: Int?,
    val zId: Int?,
    val favourite: Int?,
    val subCategoryId: Int?,
    val azkarDetail: Int?,
    val fokAzkarDetail: Int?,
    val text: String?,
    val translation: String?
)
