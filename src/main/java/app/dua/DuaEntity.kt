/*
 * One dua row with nullable ids, bookmark flag, Arabic text and tasbih counter text.
 */
package app.dua

data class DuaEntity(
    val zPk: Int?,
    val zEnt: Int?,
    val zOpt: Int?,
    val zCid: Int?,
    val zId: Int?,
    val isBookmark: Int?,
    val subCategoryId: Int?,
    val lorroNoId: Int?,
    val fokLorroNo: Int?,
    val arabic: String?,
    val tasbihCounter: String?
)
