/*
 * One dua subcategory row: nullable ids, a heading and detail references.
 */
package app.dua

data class DuaSubCategoryEntity(
    val zPk: Int?,
    val zEnt: Int?,
    val zOpt: Int?,
    val zId: Int?,
    val zCid: Int?,
    val heading: String?,
    val subCategoriesDetailId: Int?,
    val fokSubCategoriesDetail: Int?
)
