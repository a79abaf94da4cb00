package app.dua

/**
 * An azkar sub-category (ZAZKAR_SUB_CATEGORIES) with the number of its azkar in zPk; name is
 * ZHEADING.
 */
data class ZazkarCategory(
    val zPk: Int?,
    val zEnt: Int?,
    val zOpt: Int?,
    val zId: Int?,
    val zCid: Int?,
    val name: String?,
    val subCategoriesDetailId: Int?,
    val fokSubCategoriesDetail: Int?
)
