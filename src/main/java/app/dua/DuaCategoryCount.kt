package app.dua

/**
 * A dua category (ZDUA_CATEGORY) with id holding the number of its sub-categories; name is ZIMAGE and count is ZNAME, as
 * the list item takes them (icon, title, subtitle = id).
 */
data class DuaCategoryCount(
    val id: Int?,
    val ent: Int?,
    val opt: Int?,
    val zId: Int?,
    val name: String?,
    val count: String?,
    val imageIcon: String?
)
