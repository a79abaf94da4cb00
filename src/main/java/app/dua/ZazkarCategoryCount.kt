package app.dua

/**
 * An azkar category (ZAZKAR_CATEGORIES) with id holding the number of its sub-categories; name is ZIMAGE and count is ZNAME, as
 * the list item takes them (icon, title, subtitle = id).
 */
data class ZazkarCategoryCount(
    val id: Int?,
    val ent: Int?,
    val opt: Int?,
    val zId: Int?,
    val name: String?,
    val count: String?,
    val imageIcon: String?
)
