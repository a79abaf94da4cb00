/*
 * Runs one of several fixed tasks on its single argument and returns the outcome as Any; the
 * integer chosen at construction decides which task. Indices 0 to 8 expect an androidx
 * SQLiteConnection. Each of them prepares one SQL statement, steps through its rows, turns the
 * columns into a model list, a count or nothing, and closes the statement in a finally block, so
 * it is released even when mapping throws. Indices 9 to 12 inspect FpsRange or CameraConfig
 * values, 13 prints a CameraException, and 14 and 15 step a statement that the caller prepared and
 * keeps. All other indices return Unit without touching the argument, so callers must cast both
 * the argument and the result to the types their branch uses.
 */
package app.adapter

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import camera.CameraConfig
import camera.FpsRange
import app.hadith.HadithImageModel
import app.hadith.NewVerseModel
import app.dua.AzkarDetail
import app.dua.DuaCategoryCount
import app.dua.DuaEntity
import app.dua.ZazkarCategoryCount
import qibla.compass.finddirection.hijricalendar.data.entities.AzanModel
import recorder.CameraException

/**
 * The value i is fixed at construction and selects exactly one branch of invoke on every call. The
 * instance holds no other state, so the same branch runs each time this object is invoked.
 */
class DatabaseQueryFunction(
    val i: Int
):(Any?) -> Any{
    /**
     * Casts p1 to the type its branch needs, so a wrong argument fails with ClassCastException
     * before any statement is prepared. Depending on i, the returned Any is a MutableList of
     * models, an Int, a Boolean, an FpsRange, a CameraConfig, a Set<Int> or Unit.
     */
    override fun invoke(p1: Any?): Any {
        when(i){
            0->{
                // Reads every AzanModel row. Columns are located by name rather than by position,
                // so their order in the table does not matter, but getColumnIndexOrThrow throws if
                // any of the seven names is absent from the result.
                val _cursor = (p1 as SQLiteConnection).prepare("select * from AzanModel")
                try {
                    val _columnIndexOfAzanId = getColumnIndexOrThrow(_cursor, "azanId")
                    val _columnIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _columnIndexOfLocalName = getColumnIndexOrThrow(_cursor, "localName")
                    val _columnIndexOfPath = getColumnIndexOrThrow(_cursor, "path")
                    val _columnIndexOfLink = getColumnIndexOrThrow(_cursor, "link")
                    val _columnIndexOfAzanDownloadStatus = getColumnIndexOrThrow(_cursor, "azanDownloadStatus")
                    val _columnIndexOfProgress = getColumnIndexOrThrow(_cursor, "progress")
                    val _result = mutableListOf<AzanModel>()
                    // step returns true while a row is available. An empty table therefore leaves
                    // the loop at once, and an empty list is returned.
                    while (_cursor.step()) {
                        val _item: AzanModel
                        val _tmpAzanId: Int
                        // azanId is read with no isNull check and narrowed with toInt, which keeps
                        // only the low 32 bits; a stored 4294967297 would come back as 1.
                        _tmpAzanId = _cursor.getLong(_columnIndexOfAzanId).toInt()
                        // Every text column follows the same pattern: isNull first, then getText.
                        // A SQL NULL therefore becomes Kotlin null instead of being read as text.
                        val _tmpName: String?
                        if (_cursor.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getText(_columnIndexOfName)
                        }
                        val _tmpLocalName: String?
                        if (_cursor.isNull(_columnIndexOfLocalName)) {
                            _tmpLocalName = null
                        } else {
                            _tmpLocalName = _cursor.getText(_columnIndexOfLocalName)
                        }
                        val _tmpPath: String?
                        if (_cursor.isNull(_columnIndexOfPath)) {
                            _tmpPath = null
                        } else {
                            _tmpPath = _cursor.getText(_columnIndexOfPath)
                        }
                        val _tmpLink: String?
                        if (_cursor.isNull(_columnIndexOfLink)) {
                            _tmpLink = null
                        } else {
                            _tmpLink = _cursor.getText(_columnIndexOfLink)
                        }
                        val _tmpAzanDownloadStatus: String?
                        if (_cursor.isNull(_columnIndexOfAzanDownloadStatus)) {
                            _tmpAzanDownloadStatus = null
                        } else {
                            _tmpAzanDownloadStatus = _cursor.getText(_columnIndexOfAzanDownloadStatus)
                        }
                        val _tmpProgress: Int
                        // progress is read like azanId, as a plain integer narrowed to Int with no
                        // NULL check.
                        _tmpProgress = _cursor.getLong(_columnIndexOfProgress).toInt()
                        // The !! on name, localName, link and azanDownloadStatus throws
                        // NullPointerException when any of those columns holds NULL, and that
                        // aborts the whole read; only path may stay null. The finally block still
                        // closes the statement before the exception leaves invoke.
                        _item =
                            AzanModel(
                                _tmpAzanId,
                                _tmpName!!,
                                _tmpLocalName!!,
                                _tmpPath,
                                _tmpLink!!,
                                _tmpAzanDownloadStatus!!,
                                _tmpProgress
                            )
                        _result.add(_item)
                    }
                    // Returning from inside try still runs the finally below, so the statement is
                    // closed only after the list has been fully built.
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            1->{
                // Follows the same pattern as branch 0 for HadithImageModel. Its three columns are
                // resolved by name, and link and filePath are null-checked.
                val _cursor = (p1 as SQLiteConnection).prepare("Select * from HadithImageModel")
                try {
                    val _columnIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _columnIndexOfLink = getColumnIndexOrThrow(_cursor, "link")
                    val _columnIndexOfFilePath = getColumnIndexOrThrow(_cursor, "filePath")
                    // The list grows one element per row, in the order the statement returns rows,
                    // since the query has no ORDER BY.
                    val _result = mutableListOf<HadithImageModel>()
                    while (_cursor.step()) {
                        val _item: HadithImageModel
                        val _tmpId: Int
                        _tmpId = _cursor.getLong(_columnIndexOfId).toInt()
                        val _tmpLink: String?
                        if (_cursor.isNull(_columnIndexOfLink)) {
                            _tmpLink = null
                        } else {
                            _tmpLink = _cursor.getText(_columnIndexOfLink)
                        }
                        val _tmpFilePath: String?
                        if (_cursor.isNull(_columnIndexOfFilePath)) {
                            _tmpFilePath = null
                        } else {
                            _tmpFilePath = _cursor.getText(_columnIndexOfFilePath)
                        }
                        // link and filePath are both forced non-null here, so a single NULL in
                        // either column throws and no partial list is returned.
                        _item = HadithImageModel(_tmpId,_tmpLink!!,_tmpFilePath!!)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            2->{
                // Lists dua categories together with how many sub-categories they have. The inner
                // joins drop categories that have no sub-categories, and sub-categories that have
                // no ZDUA row whose ZCID equals the sub-category ZID. Example: for a category with
                // sub-categories A (3 duas), B (none) and C (2 duas), the joins give 5 rows from A
                // and C, so COUNT(DISTINCT ZSC.ZID) is 2, returned under the alias Z_PK.
                val _cursor = (p1 as SQLiteConnection).prepare("""
    SELECT
    Z.Z_ENT,
    Z.Z_OPT,
    Z.ZID,
    Z.ZIMAGE,
    Z.ZNAME,
    Z.ZIMAGEICON,
    COUNT(DISTINCT ZSC.ZID) AS Z_PK
    FROM ZDUA_CATEGORY Z
    JOIN ZDUA_SUB_CATEGORIES ZSC ON ZSC.ZCID = Z.ZID
    JOIN ZDUA ZK ON ZK.ZCID = ZSC.ZID
    GROUP BY Z.ZID, Z.ZNAME
    HAVING COUNT(ZK.ZID) > 0;
""".trimIndent())
                try {
                    // These positions are hard-coded to the order of the SELECT list, from Z_ENT
                    // at 0 to the count at 6. Adding, removing or reordering selected columns
                    // means changing these numbers too.
                    val _columnIndexOfZEnt = 0
                    val _columnIndexOfZOpt = 1
                    val _columnIndexOfZid = 2
                    val _columnIndexOfZimage = 3
                    val _columnIndexOfZname = 4
                    val _columnIndexOfZimageicon = 5
                    val _columnIndexOfZPk = 6
                    val _result = mutableListOf<DuaCategoryCount>()
                    // Every field of this model is nullable, so each column is null-checked and no
                    // row can fail because of a NULL.
                    while (_cursor.step()) {
                        val _item: DuaCategoryCount
                        val _tmpZ_ENT: Int?
                        if (_cursor.isNull(_columnIndexOfZEnt)) {
                            _tmpZ_ENT = null
                        } else {
                            // Integer columns go through getLong and then toInt, so values beyond
                            // the Int range keep only their low 32 bits.
                            _tmpZ_ENT = _cursor.getLong(_columnIndexOfZEnt).toInt()
                        }
                        val _tmpZ_OPT: Int?
                        if (_cursor.isNull(_columnIndexOfZOpt)) {
                            _tmpZ_OPT = null
                        } else {
                            _tmpZ_OPT = _cursor.getLong(_columnIndexOfZOpt).toInt()
                        }
                        val _tmpZid: Int?
                        if (_cursor.isNull(_columnIndexOfZid)) {
                            _tmpZid = null
                        } else {
                            _tmpZid = _cursor.getLong(_columnIndexOfZid).toInt()
                        }
                        val _tmpZimage: String?
                        if (_cursor.isNull(_columnIndexOfZimage)) {
                            _tmpZimage = null
                        } else {
                            _tmpZimage = _cursor.getText(_columnIndexOfZimage)
                        }
                        val _tmpZname: String?
                        if (_cursor.isNull(_columnIndexOfZname)) {
                            _tmpZname = null
                        } else {
                            _tmpZname = _cursor.getText(_columnIndexOfZname)
                        }
                        val _tmpZimageicon: String?
                        if (_cursor.isNull(_columnIndexOfZimageicon)) {
                            _tmpZimageicon = null
                        } else {
                            _tmpZimageicon = _cursor.getText(_columnIndexOfZimageicon)
                        }
                        // The value read at position 6 is the sub-category count produced by the
                        // alias, not a stored primary key.
                        val _tmpZ_PK: Int?
                        if (_cursor.isNull(_columnIndexOfZPk)) {
                            _tmpZ_PK = null
                        } else {
                            _tmpZ_PK = _cursor.getLong(_columnIndexOfZPk).toInt()
                        }
                        // The count read from position 6 is passed as the first argument, ahead of
                        // Z_ENT. Argument order here and column order in the query are kept
                        // separately, so a change to either must be matched in the other.
                        _item =
                            DuaCategoryCount(
                                _tmpZ_PK,
                                _tmpZ_ENT,
                                _tmpZ_OPT,
                                _tmpZid,
                                _tmpZimage,
                                _tmpZname,
                                _tmpZimageicon
                            )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            3->{
                // Selects bookmarked azkar together with their translation for language id 1.
                // ZTRANSLATION is renamed ZISTASBIHCOUNTER, so the translation text is what fills
                // the last field of each AzkarDetail. An azkar with several matching translation
                // rows produces one AzkarDetail per row.
                val _cursor = (p1 as SQLiteConnection).prepare("""
    SELECT
    D.Z_PK,
    D.Z_ENT,
    D.Z_OPT,
    D.ZID,
    D.ZSUB_CATEGORY_ID,
    D.ZISBOOKMARK,
    D.ZSUB_CATEGORY_ID,
    D.Z3AZKARDETAIL,
    D.Z_FOK_3AZKARDETAIL,
    D.ZARABIC,
    ZTRANSLATION AS ZISTASBIHCOUNTER
    FROM ZAZKAR D
    JOIN ZAZKAR_TRANSLATION T ON T.ZAZKARID = D.ZID
    WHERE ZISBOOKMARK = 1
    AND ZLANGUAGEID = 1
""".trimIndent())
                try {
                    // Positions follow the SELECT list. Position 6 is a second copy of
                    // ZSUB_CATEGORY_ID and is not read, which is why the indices jump from 5 to 7.
                    val _columnIndexOfZPk = 0
                    val _columnIndexOfZEnt = 1
                    val _columnIndexOfZOpt = 2
                    val _columnIndexOfZid = 3
                    val _columnIndexOfZsubCategoryId = 4
                    val _columnIndexOfZisbookmark = 5
                    val _columnIndexOfZ3azkardetail = 7
                    val _columnIndexOfZFok3azkardetail = 8
                    val _columnIndexOfZarabic = 9
                    val _columnIndexOfZisTasbihcounter = 10
                    val _result = mutableListOf<AzkarDetail>()
                    // Each integer field is null-checked before getLong and toInt, so NULL stays
                    // null and only non-null values are narrowed to Int.
                    while (_cursor.step()) {
                        val _item: AzkarDetail
                        val _tmpZ_PK: Int?
                        if (_cursor.isNull(_columnIndexOfZPk)) {
                            _tmpZ_PK = null
                        } else {
                            _tmpZ_PK = _cursor.getLong(_columnIndexOfZPk).toInt()
                        }
                        val _tmpZ_ENT: Int?
                        if (_cursor.isNull(_columnIndexOfZEnt)) {
                            _tmpZ_ENT = null
                        } else {
                            _tmpZ_ENT = _cursor.getLong(_columnIndexOfZEnt).toInt()
                        }
                        val _tmpZ_OPT: Int?
                        if (_cursor.isNull(_columnIndexOfZOpt)) {
                            _tmpZ_OPT = null
                        } else {
                            _tmpZ_OPT = _cursor.getLong(_columnIndexOfZOpt).toInt()
                        }
                        val _tmpZid: Int?
                        if (_cursor.isNull(_columnIndexOfZid)) {
                            _tmpZid = null
                        } else {
                            _tmpZid = _cursor.getLong(_columnIndexOfZid).toInt()
                        }
                        val _tmpZSubCategoryId: Int?
                        if (_cursor.isNull(_columnIndexOfZsubCategoryId)) {
                            _tmpZSubCategoryId = null
                        } else {
                            _tmpZSubCategoryId = _cursor.getLong(_columnIndexOfZsubCategoryId).toInt()
                        }
                        // The bookmark flag is read back even though the WHERE clause already
                        // limits rows to those where it equals 1.
                        val _tmpZ_5_ISBOOKMARK: Int?
                        if (_cursor.isNull(_columnIndexOfZisbookmark)) {
                            _tmpZ_5_ISBOOKMARK = null
                        } else {
                            _tmpZ_5_ISBOOKMARK = _cursor.getLong(_columnIndexOfZisbookmark).toInt()
                        }
                        val _tmpZ3azkardetail: Int?
                        if (_cursor.isNull(_columnIndexOfZ3azkardetail)) {
                            _tmpZ3azkardetail = null
                        } else {
                            _tmpZ3azkardetail = _cursor.getLong(_columnIndexOfZ3azkardetail).toInt()
                        }
                        val _tmpZFok3azkardetail: Int?
                        if (_cursor.isNull(_columnIndexOfZFok3azkardetail)) {
                            _tmpZFok3azkardetail = null
                        } else {
                            _tmpZFok3azkardetail = _cursor.getLong(_columnIndexOfZFok3azkardetail).toInt()
                        }
                        val _tmpZarabic: String?
                        if (_cursor.isNull(_columnIndexOfZarabic)) {
                            _tmpZarabic = null
                        } else {
                            _tmpZarabic = _cursor.getText(_columnIndexOfZarabic)
                        }
                        val _tmpZisTasbihcounter: String?
                        if (_cursor.isNull(_columnIndexOfZisTasbihcounter)) {
                            _tmpZisTasbihcounter = null
                        } else {
                            _tmpZisTasbihcounter = _cursor.getText(_columnIndexOfZisTasbihcounter)
                        }
                        // The bookmark value is passed before the sub-category id, while the query
                        // selects them the other way round. Every argument is nullable, so mapping
                        // a row never throws here.
                        _item =
                            AzkarDetail(
                                _tmpZ_PK,
                                _tmpZ_ENT,
                                _tmpZ_OPT,
                                _tmpZid,
                                _tmpZ_5_ISBOOKMARK,
                                _tmpZSubCategoryId,
                                _tmpZ3azkardetail,
                                _tmpZFok3azkardetail,
                                _tmpZarabic,
                                _tmpZisTasbihcounter
                            )
                        _result.add(_item)
                    }
                    // The list is empty when no azkar is bookmarked or none has a translation for
                    // language id 1.
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            4->{
                // Works like branch 3 but over ZDUA and ZDUA_TRANSLATION: it returns bookmarked
                // duas with their language 1 text, taken from ZTRANSLATIONS and renamed
                // ZISTASBIHCOUNTER. Unlike branch 3, it selects ZCID at position 4 and
                // ZSUB_CATEGORY_ID only once, at position 6, so all eleven positions are read.
                val _cursor = (p1 as SQLiteConnection).prepare("""
    SELECT
    D.Z_PK,
    D.Z_ENT,
    D.Z_OPT,
    D.ZID,
    D.ZCID,
    D.ZISBOOKMARK,
    D.ZSUB_CATEGORY_ID,
    D.Z7LORRONO,
    D.Z_FOK_7LORRONO,
    D.ZARABIC,
    ZTRANSLATIONS AS ZISTASBIHCOUNTER 
    FROM ZDUA D
    JOIN ZDUA_TRANSLATION T ON T.ZDUAID = D.ZID
    WHERE ZISBOOKMARK = 1
    AND ZLANGUAGEID = 1
""".trimIndent())
                try {
                    val _columnIndexOfZPk = 0
                    val _columnIndexOfZEnt = 1
                    val _columnIndexOfZOpt = 2
                    val _columnIndexOfZid = 3
                    val _columnIndexOfZcid = 4
                    val _columnIndexOfZisbookmark = 5
                    val _columnIndexOfZsubCategoryId = 6
                    // Positions 7 and 8 hold Z7LORRONO and Z_FOK_7LORRONO from the query, whatever
                    // the local names say.
                    val _columnIndexOfZ7duadetails = 7
                    val _columnIndexOfZFok7duadetails = 8
                    val _columnIndexOfZarabic = 9
                    val _columnIndexOfZistasbihcounter = 10
                    val _result = mutableListOf<DuaEntity>()
                    // One DuaEntity is built per joined row, so a dua with more than one language
                    // 1 translation row appears more than once.
                    while (_cursor.step()) {
                        val _item: DuaEntity
                        val _tmpZ_PK: Int?
                        if (_cursor.isNull(_columnIndexOfZPk)) {
                            _tmpZ_PK = null
                        } else {
                            _tmpZ_PK = _cursor.getLong(_columnIndexOfZPk).toInt()
                        }
                        val _tmpZ_ENT: Int?
                        if (_cursor.isNull(_columnIndexOfZEnt)) {
                            _tmpZ_ENT = null
                        } else {
                            _tmpZ_ENT = _cursor.getLong(_columnIndexOfZEnt).toInt()
                        }
                        val _tmpZ_OPT: Int?
                        if (_cursor.isNull(_columnIndexOfZOpt)) {
                            _tmpZ_OPT = null
                        } else {
                            _tmpZ_OPT = _cursor.getLong(_columnIndexOfZOpt).toInt()
                        }
                        val _tmpZid: Int?
                        if (_cursor.isNull(_columnIndexOfZid)) {
                            _tmpZid = null
                        } else {
                            _tmpZid = _cursor.getLong(_columnIndexOfZid).toInt()
                        }
                        val _tmpZcid: Int?
                        if (_cursor.isNull(_columnIndexOfZcid)) {
                            _tmpZcid = null
                        } else {
                            _tmpZcid = _cursor.getLong(_columnIndexOfZcid).toInt()
                        }
                        val _tmpZ_5_ISBOOKMARK: Int?
                        if (_cursor.isNull(_columnIndexOfZisbookmark)) {
                            _tmpZ_5_ISBOOKMARK = null
                        } else {
                            _tmpZ_5_ISBOOKMARK = _cursor.getLong(_columnIndexOfZisbookmark).toInt()
                        }
                        val _tmpZ_6_SUB_CATEGORY_ID: Int?
                        if (_cursor.isNull(_columnIndexOfZsubCategoryId)) {
                            _tmpZ_6_SUB_CATEGORY_ID = null
                        } else {
                            _tmpZ_6_SUB_CATEGORY_ID = _cursor.getLong(_columnIndexOfZsubCategoryId).toInt()
                        }
                        val _tmpZ7duadetails: Int?
                        if (_cursor.isNull(_columnIndexOfZ7duadetails)) {
                            _tmpZ7duadetails = null
                        } else {
                            _tmpZ7duadetails = _cursor.getLong(_columnIndexOfZ7duadetails).toInt()
                        }
                        val _tmpZFok7duadetails: Int?
                        if (_cursor.isNull(_columnIndexOfZFok7duadetails)) {
                            _tmpZFok7duadetails = null
                        } else {
                            _tmpZFok7duadetails = _cursor.getLong(_columnIndexOfZFok7duadetails).toInt()
                        }
                        val _tmpZarabic: String?
                        if (_cursor.isNull(_columnIndexOfZarabic)) {
                            _tmpZarabic = null
                        } else {
                            _tmpZarabic = _cursor.getText(_columnIndexOfZarabic)
                        }
                        val _tmpZistasbihcounter: String?
                        if (_cursor.isNull(_columnIndexOfZistasbihcounter)) {
                            _tmpZistasbihcounter = null
                        } else {
                            _tmpZistasbihcounter = _cursor.getText(_columnIndexOfZistasbihcounter)
                        }
                        // ZCID is passed before ZID, the reverse of their positions 4 and 3. All
                        // eleven values are nullable, so no row fails during mapping.
                        _item =
                            DuaEntity(
                                _tmpZ_PK,
                                _tmpZ_ENT,
                                _tmpZ_OPT,
                                _tmpZcid,
                                _tmpZid,
                                _tmpZ_5_ISBOOKMARK,
                                _tmpZ_6_SUB_CATEGORY_ID,
                                _tmpZ7duadetails,
                                _tmpZFok7duadetails,
                                _tmpZarabic,
                                _tmpZistasbihcounter
                            )
                        _result.add(_item)
                    }
                    // An empty list results when no dua is bookmarked or none joins to a
                    // translation for language id 1.
                    return _result
                } finally {
                    _cursor.close()
                }
            }

          5->{
                // Same shape as branch 2 but over the azkar tables, with ZAZKAR rows matched to
                // sub-categories through ZSUB_CATEGORY_ID rather than ZCID. For a category whose
                // sub-categories X and Y have 4 and 1 azkar, the joins give 5 rows, and the count
                // under the alias Z_PK is 2.
                val _cursor = (p1 as SQLiteConnection).prepare("""
    SELECT
    Z.Z_ENT,
    Z.Z_OPT,
    Z.ZID,
    Z.ZIMAGE,
    Z.ZNAME,
    Z.ZIMAGEICON,
    COUNT(DISTINCT ZSC.ZID) AS Z_PK
    FROM ZAZKAR_CATEGORIES Z
    JOIN ZAZKAR_SUB_CATEGORIES ZSC ON ZSC.ZCID = Z.ZID
    JOIN ZAZKAR ZK ON ZK.ZSUB_CATEGORY_ID = ZSC.ZID
    GROUP BY Z.ZID, Z.ZNAME
    HAVING COUNT(ZK.ZID) > 0;
""".trimIndent())
                try {
                    // These hard-coded positions match the SELECT list exactly as in branch 2, so
                    // any edit to the query's column list must be mirrored here.
                    val _columnIndexOfZEnt = 0
                    val _columnIndexOfZOpt = 1
                    val _columnIndexOfZid = 2
                    val _columnIndexOfZimage = 3
                    val _columnIndexOfZname = 4
                    val _columnIndexOfZimageicon = 5
                    val _columnIndexOfZPk = 6
                    val _result = mutableListOf<ZazkarCategoryCount>()
                    while (_cursor.step()) {
                        val _item: ZazkarCategoryCount
                        val _tmpZ_ENT: Int?
                        if (_cursor.isNull(_columnIndexOfZEnt)) {
                            _tmpZ_ENT = null
                        } else {
                            _tmpZ_ENT = _cursor.getLong(_columnIndexOfZEnt).toInt()
                        }
                        val _tmpZ_OPT: Int?
                        if (_cursor.isNull(_columnIndexOfZOpt)) {
                            _tmpZ_OPT = null
                        } else {
                            _tmpZ_OPT = _cursor.getLong(_columnIndexOfZOpt).toInt()
                        }
                        val _tmpZid: Int?
                        if (_cursor.isNull(_columnIndexOfZid)) {
                            _tmpZid = null
                        } else {
                            _tmpZid = _cursor.getLong(_columnIndexOfZid).toInt()
                        }
                        val _tmpZimage: String?
                        if (_cursor.isNull(_columnIndexOfZimage)) {
                            _tmpZimage = null
                        } else {
                            _tmpZimage = _cursor.getText(_columnIndexOfZimage)
                        }
                        val _tmpZname: String?
                        if (_cursor.isNull(_columnIndexOfZname)) {
                            _tmpZname = null
                        } else {
                            _tmpZname = _cursor.getText(_columnIndexOfZname)
                        }
                        val _tmpZimageicon: String?
                        if (_cursor.isNull(_columnIndexOfZimageicon)) {
                            _tmpZimageicon = null
                        } else {
                            _tmpZimageicon = _cursor.getText(_columnIndexOfZimageicon)
                        }
                        val _tmpZ_PK: Int?
                        if (_cursor.isNull(_columnIndexOfZPk)) {
                            _tmpZ_PK = null
                        } else {
                            _tmpZ_PK = _cursor.getLong(_columnIndexOfZPk).toInt()
                        }
                        // As in branch 2, the count from position 6 is passed first and the
                        // category columns follow in query order.
                        _item =
                            ZazkarCategoryCount(
                                _tmpZ_PK,
                                _tmpZ_ENT,
                                _tmpZ_OPT,
                                _tmpZid,
                                _tmpZimage,
                                _tmpZname,
                                _tmpZimageicon
                            )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            6->{
                // Deletes every row of tasbeeh. A DELETE produces no result rows, so one step runs
                // it, and its Boolean result is ignored.
                val _cursor = (p1 as SQLiteConnection).prepare("DELETE FROM tasbeeh")
                try {
                    _cursor.step()
                } finally {
                    _cursor.close()
                }
                // Unit is returned only after the finally has closed the statement; if step
                // throws, the exception propagates after the statement is closed.
                return Unit
            }


            7->{
                // Reads column 0 of the first row, the row count of NewVerseModel, narrowed to
                // Int. If step reports no row, the result is 0.
                val _cursor = (p1 as SQLiteConnection).prepare("select count(*) from NewVerseModel")
                try {
                    val _result: Int
                    if (_cursor.step()) {
                        val _tmp: Int
                        _tmp = _cursor.getLong(0).toInt()
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            8->{
                // Maps all twenty NewVerseModel columns by name. Each lookup throws if its column
                // is missing, and this happens before any row is read.
                val _cursor = (p1 as SQLiteConnection).prepare("Select * from NewVerseModel")
                try {
                    val _columnIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _columnIndexOfAyat = getColumnIndexOrThrow(_cursor, "ayat")
                    val _columnIndexOfAyatEn = getColumnIndexOrThrow(_cursor, "ayat_en")
                    val _columnIndexOfAyatUr = getColumnIndexOrThrow(_cursor, "ayat_ur")
                    val _columnIndexOfAyatNum = getColumnIndexOrThrow(_cursor, "ayat_num")
                    val _columnIndexOfSurah = getColumnIndexOrThrow(_cursor, "surah")
                    val _columnIndexOfHadith = getColumnIndexOrThrow(_cursor, "hadith")
                    val _columnIndexOfHadithEn = getColumnIndexOrThrow(_cursor, "hadith_en")
                    val _columnIndexOfHadithUr = getColumnIndexOrThrow(_cursor, "hadith_ur")
                    val _columnIndexOfHadithNum = getColumnIndexOrThrow(_cursor, "hadith_num")
                    val _columnIndexOfHadithBook = getColumnIndexOrThrow(_cursor, "hadith_book")
                    val _columnIndexOfHadithChapter = getColumnIndexOrThrow(_cursor, "hadith_chapter")
                    val _columnIndexOfDua = getColumnIndexOrThrow(_cursor, "dua")
                    val _columnIndexOfDuaTitle = getColumnIndexOrThrow(_cursor, "dua_title")
                    val _columnIndexOfDuaTitleTrans = getColumnIndexOrThrow(_cursor, "dua_title_trans")
                    val _columnIndexOfDuaEn = getColumnIndexOrThrow(_cursor, "dua_en")
                    val _columnIndexOfDuaUr = getColumnIndexOrThrow(_cursor, "dua_ur")
                    val _columnIndexOfDate = getColumnIndexOrThrow(_cursor, "date")
                    val _columnIndexOfMonth = getColumnIndexOrThrow(_cursor, "month")
                    val _columnIndexOfYear = getColumnIndexOrThrow(_cursor, "year")
                    val _result = mutableListOf<NewVerseModel>()
                    // Builds one NewVerseModel per row. An empty table returns an empty list, not
                    // null.
                    while (_cursor.step()) {
                        val _item: NewVerseModel
                        val _tmpId: Int
                        // id is read as a plain integer without an isNull check, to match its
                        // non-null Int temporary.
                        _tmpId = _cursor.getLong(_columnIndexOfId).toInt()
                        val _tmpAyat: String?
                        if (_cursor.isNull(_columnIndexOfAyat)) {
                            _tmpAyat = null
                        } else {
                            _tmpAyat = _cursor.getText(_columnIndexOfAyat)
                        }
                        val _tmpAyatEn: String?
                        if (_cursor.isNull(_columnIndexOfAyatEn)) {
                            _tmpAyatEn = null
                        } else {
                            _tmpAyatEn = _cursor.getText(_columnIndexOfAyatEn)
                        }
                        val _tmpAyatUr: String?
                        if (_cursor.isNull(_columnIndexOfAyatUr)) {
                            _tmpAyatUr = null
                        } else {
                            _tmpAyatUr = _cursor.getText(_columnIndexOfAyatUr)
                        }
                        val _tmpAyatNum: String?
                        if (_cursor.isNull(_columnIndexOfAyatNum)) {
                            _tmpAyatNum = null
                        } else {
                            _tmpAyatNum = _cursor.getText(_columnIndexOfAyatNum)
                        }
                        val _tmpSurah: Int
                        // surah and hadith_num are likewise read with no NULL check and narrowed
                        // to Int.
                        _tmpSurah = _cursor.getLong(_columnIndexOfSurah).toInt()
                        val _tmpHadith: String?
                        if (_cursor.isNull(_columnIndexOfHadith)) {
                            _tmpHadith = null
                        } else {
                            _tmpHadith = _cursor.getText(_columnIndexOfHadith)
                        }
                        val _tmpHadithEn: String?
                        if (_cursor.isNull(_columnIndexOfHadithEn)) {
                            _tmpHadithEn = null
                        } else {
                            _tmpHadithEn = _cursor.getText(_columnIndexOfHadithEn)
                        }
                        val _tmpHadithUr: String?
                        if (_cursor.isNull(_columnIndexOfHadithUr)) {
                            _tmpHadithUr = null
                        } else {
                            _tmpHadithUr = _cursor.getText(_columnIndexOfHadithUr)
                        }
                        val _tmpHadithNum: Int
                        _tmpHadithNum = _cursor.getLong(_columnIndexOfHadithNum).toInt()
                        val _tmpHadithBook: String?
                        if (_cursor.isNull(_columnIndexOfHadithBook)) {
                            _tmpHadithBook = null
                        } else {
                            _tmpHadithBook = _cursor.getText(_columnIndexOfHadithBook)
                        }
                        val _tmpHadithChapter: String?
                        if (_cursor.isNull(_columnIndexOfHadithChapter)) {
                            _tmpHadithChapter = null
                        } else {
                            _tmpHadithChapter = _cursor.getText(_columnIndexOfHadithChapter)
                        }
                        val _tmpDua: String?
                        if (_cursor.isNull(_columnIndexOfDua)) {
                            _tmpDua = null
                        } else {
                            _tmpDua = _cursor.getText(_columnIndexOfDua)
                        }
                        val _tmpDuaTitle: String?
                        if (_cursor.isNull(_columnIndexOfDuaTitle)) {
                            _tmpDuaTitle = null
                        } else {
                            _tmpDuaTitle = _cursor.getText(_columnIndexOfDuaTitle)
                        }
                        val _tmpDuaTitleTrans: String?
                        if (_cursor.isNull(_columnIndexOfDuaTitleTrans)) {
                            _tmpDuaTitleTrans = null
                        } else {
                            _tmpDuaTitleTrans = _cursor.getText(_columnIndexOfDuaTitleTrans)
                        }
                        val _tmpDuaEn: String?
                        if (_cursor.isNull(_columnIndexOfDuaEn)) {
                            _tmpDuaEn = null
                        } else {
                            _tmpDuaEn = _cursor.getText(_columnIndexOfDuaEn)
                        }
                        val _tmpDuaUr: String?
                        if (_cursor.isNull(_columnIndexOfDuaUr)) {
                            _tmpDuaUr = null
                        } else {
                            _tmpDuaUr = _cursor.getText(_columnIndexOfDuaUr)
                        }
                        // date, month and year are the only nullable integer fields in this model.
                        // They stay null when their column holds NULL.
                        val _tmpDate: Int?
                        if (_cursor.isNull(_columnIndexOfDate)) {
                            _tmpDate = null
                        } else {
                            _tmpDate = _cursor.getLong(_columnIndexOfDate).toInt()
                        }
                        val _tmpMonth: Int?
                        if (_cursor.isNull(_columnIndexOfMonth)) {
                            _tmpMonth = null
                        } else {
                            _tmpMonth = _cursor.getLong(_columnIndexOfMonth).toInt()
                        }
                        val _tmpYear: Int?
                        if (_cursor.isNull(_columnIndexOfYear)) {
                            _tmpYear = null
                        } else {
                            _tmpYear = _cursor.getLong(_columnIndexOfYear).toInt()
                        }
                        // Fourteen text columns are forced with !!, so one NULL among them throws
                        // NullPointerException and discards the list built so far. Only date,
                        // month and year may be null.
                        _item =
                            NewVerseModel(
                                _tmpId,
                                _tmpAyat!!,
                                _tmpAyatEn!!,
                                _tmpAyatUr!!,
                                _tmpAyatNum!!,
                                _tmpSurah,
                                _tmpHadith!!,
                                _tmpHadithEn!!,
                                _tmpHadithUr!!,
                                _tmpHadithNum,
                                _tmpHadithBook!!,
                                _tmpHadithChapter!!,
                                _tmpDua!!,
                                _tmpDuaTitle!!,
                                _tmpDuaTitleTrans!!,
                                _tmpDuaEn!!,
                                _tmpDuaUr!!,
                                _tmpDate,
                                _tmpMonth,
                                _tmpYear
                            )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            9->{
                // True when max and min differ, for example min 15 and max 30; a range of 30 to 30
                // gives false.
                return (p1 as FpsRange).let{
                    it.max != it.min
                }
            }
            10->{
                // The complement of branch 9: true only when max equals min, for example 30 and
                // 30. The cast on the left smart-casts p1, so min can be read without a second
                // cast.
                return (p1 as FpsRange).max == p1.min
            }
            11->{
                // single() returns the only range and throws if the iterable is empty or holds
                // more than one element, so callers must narrow the input to exactly one range
                // first.
                return (p1 as Iterable<FpsRange>).single()
            }
            // For 1920x1080 (area 2073600) and 1280x720 (area 921600), the first is returned. When
            // areas are equal, maxBy keeps the first element it meets with that area.
            12->{
                // Largest configuration by area; throws on an empty input
                return (p1 as Iterable<CameraConfig>).maxBy { it.width * it.height }
            }
            // Only prints the exception through println, using its string form, and returns Unit;
            // nothing is rethrown to the caller.
            13->{
                (p1 as CameraException).let {
                    println("Recorder errors: $it")
                }
                return Unit
            }
            14->{
                // Advances a statement that the caller prepared and returns whether a row is now
                // available. The statement is not closed here, so its lifetime stays with the
                // caller.
                return (p1 as SQLiteStatement).step()
            }
            15->{
                // Collects column 0 of every remaining row as an Int. Duplicates collapse, so rows
                // holding 5, 5 and 7 give the set {5, 7}.
                val set = mutableSetOf<Int>()
                val statement = p1 as SQLiteStatement
                while (statement.step()) {
                    // Each value is narrowed with toInt, so two longs that share their low 32 bits
                    // end up as the same element.
                    set.add(statement.getLong(0).toInt())
                }
                // The statement has been stepped to its end but is not closed here; the result is
                // handed back typed as a read-only Set.
                return set.toSet()
            }
            16->{
                // Indices 16 to 28 ignore p1 entirely and return Unit, so any argument, including
                // null, is accepted.
                return Unit
            }
            17->{
                return Unit
            }
            18->{
                return Unit
            }
            19 -> {
                return Unit
            }

            20->{
                return Unit
            }

            21->{
                return Unit
            }
            22->{
                return Unit
            }
            23->{
                return Unit
            }
            24->{
                return Unit
            }
            25->{
                return Unit
            }
            26->{
                return Unit
            }
            27->{
                return Unit
            }
            28->{
                return Unit
            }
            else->{
                // Any index outside 0 to 28, for example -1 or 29, lands here and also returns
                // Unit without touching p1.
                return Unit
            }
        }
    }

}
