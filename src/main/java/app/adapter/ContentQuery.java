/*
 * Runs one of six read queries against a SQLite connection and turns the rows into app models;
 * queryType picks the query and id is its single parameter. invoke is the only entry point. It
 * casts its argument to androidx.sqlite.SQLiteConnection, builds the SQL for the chosen case,
 * reads the result columns by position or by name, and closes the statement in a finally block
 * before returning. Case 0 and the default case return one model or null. Cases 1 to 4 return an
 * ArrayList that is empty when nothing matches. Any failure leaves through rethrow as the same
 * throwable.
 */
package app.adapter;

import app.dua.AzkarDetail;
import app.dua.DuaEntity;
import app.dua.DuaSubCategoryEntity;
import app.dua.Tasbeeh;
import app.dua.ZazkarCategory;
import app.hadith.HadithImageModel;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/**
 * Implements Kotlin's Function1 as a raw type, so invoke takes and returns Object.
 * DatabaseWrapper.getTsbeeh hands an instance with queryType 5 to Room's FlowUtil.createFlow.
 */
public final class ContentQuery implements Function1 {
   // Selects which query invoke runs.
   public final int queryType;
   /**
    * The one parameter every query uses. It is a row id, a category id, a subcategory id or an
    * index_value, depending on queryType.
    */
   public final int id;

   /**
    * The arguments arrive as (id, queryType), which is the reverse of the field order, so callers
    * must pass the key first.
    */
   public ContentQuery(int id, int queryType) {
      this.queryType = queryType;
      this.id = id;
   }

   @Override
   public final Object invoke(Object connection) {
      // Every case closes its statement in its own finally block, so the catch below sees an
      // exception only after cleanup. The catch hands it to rethrow as is.
      try {
         // Values 0 to 4 select fixed queries. Any other value, including the 5 passed by
         // getTsbeeh and any negative number, falls through to the tasbeeh lookup.
         switch (this.queryType) {
            case 0: {
               // SELECT * fixes no column order, so the three indexes are looked up by name below
               // instead of being hard-coded.
               M0.c_2 statement = new M0.a_2((androidx.sqlite.SQLiteConnection) connection).i0("Select * from HadithImageModel where id= ?");
               HadithImageModel model;
               try {
                  statement.e(1, this.id);
                  // Room's getColumnIndexOrThrow throws if the result has no column with that
                  // name, and that exception then leaves through rethrow.
                  int idIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                  int linkIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "link");
                  int filePathIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filePath");
                  // At most one model is built. When this test fails, for example when no row has
                  // that id, the method returns null.
                  if(statement.X()) {
                     // Unlike link and filePath, the id column has no null branch and is cast
                     // straight to int.
                     int modelId = (int)statement.J(idIndex);
                     String link;
                     if(statement.T(linkIndex)) {
                        link = null;
                     } else {
                        link = statement.k(linkIndex);
                     }

                     String filePath;
                     if(statement.T(filePathIndex)) {
                        filePath = null;
                     } else {
                        filePath = statement.k(filePathIndex);
                     }

                     model = new HadithImageModel(modelId, link, filePath);
                  } else {
                     model = null;
                  }
               } finally {
                  statement.close();
               }
               // Holds null when nothing matched, so callers must check before use.
               return model;
            }
            case 1: {
               // Lists the subcategories of the azkar category whose ZID equals id. Grouping by
               // heading and subcategory ZID gives one row per subcategory, and COUNT(*) counts
               // the joined ZAZKAR rows. That count is returned in the Z_PK position, so pk holds
               // a count, not a key. Example: a subcategory with 3 azkar rows yields one entry
               // with pk 3, while a subcategory with none is absent because the inner join drops
               // it.
               M0.c_2 statement = new M0.a_2((androidx.sqlite.SQLiteConnection) connection).i0("SELECT\nZSC.Z_ENT,\nZSC.Z_OPT,\nZSC.ZID,\nZSC.ZCID,\nZSC.Z2SUBCATEGORIESDETAIL,\nZSC.Z_FOK_2SUBCATEGORIESDETAIL,\nZSC.ZHEADING,\nCOUNT(*) AS Z_PK\nFROM ZAZKAR_CATEGORIES Z\nJOIN ZAZKAR_SUB_CATEGORIES ZSC ON ZSC.ZCID = Z.ZID\nJOIN ZAZKAR ZK ON ZK.ZSUB_CATEGORY_ID = ZSC.ZID\nWHERE Z.ZID = ?\nGROUP BY ZSC.ZHEADING, ZSC.ZID\nHAVING COUNT(ZK.ZID) > 0;");
               ArrayList<ZazkarCategory> list;
               try {
                  statement.e(1, this.id);
                  // Created after the parameter is set. If no row matches, the method returns this
                  // empty list, never null.
                  list = new ArrayList<>();

                  // Columns are read by position, so indexes 0 to 7 must follow the SELECT order:
                  // Z_ENT, Z_OPT, ZID, ZCID, the two detail columns, ZHEADING, then the count.
                  // Reordering the SQL without changing these reads would shift every field.
                  while(statement.X()) {
                     Integer ent;
                     // Every column here has its own branch that can leave it null, so any field
                     // of the resulting ZazkarCategory may be null.
                     if(statement.T(0)) {
                        ent = null;
                     } else {
                        ent = Integer.valueOf((int)statement.J(0));
                     }

                     Integer opt;
                     if(statement.T(1)) {
                        opt = null;
                     } else {
                        opt = Integer.valueOf((int)statement.J(1));
                     }

                     Integer rowId;
                     if(statement.T(2)) {
                        rowId = null;
                     } else {
                        rowId = Integer.valueOf((int)statement.J(2));
                     }

                     Integer categoryId;
                     if(statement.T(3)) {
                        categoryId = null;
                     } else {
                        categoryId = Integer.valueOf((int)statement.J(3));
                     }

                     Integer subCategoriesDetail;
                     if(statement.T(4)) {
                        subCategoriesDetail = null;
                     } else {
                        subCategoriesDetail = Integer.valueOf((int)statement.J(4));
                     }

                     Integer subCategoriesDetailFok;
                     if(statement.T(5)) {
                        subCategoriesDetailFok = null;
                     } else {
                        subCategoriesDetailFok = Integer.valueOf((int)statement.J(5));
                     }

                     String heading;
                     if(statement.T(6)) {
                        heading = null;
                     } else {
                        heading = statement.k(6);
                     }

                     Integer pk;
                     if(statement.T(7)) {
                        pk = null;
                     } else {
                        pk = Integer.valueOf((int)statement.J(7));
                     }

                     // The constructor order differs from the column order: pk, the count, comes
                     // first, and heading comes before the two detail fields.
                     list.add(new ZazkarCategory(pk, ent, opt, rowId, categoryId, heading, subCategoriesDetail, subCategoriesDetailFok));
                  }
               } finally {
                  statement.close();
               }
               return list;
            }
            case 2: {
               // Same shape as the azkar query, but over ZDUA_CATEGORY, ZDUA_SUB_CATEGORIES and
               // ZDUA, where ZDUA rows join on their ZCID to the subcategory ZID. Here ZHEADING
               // sits at position 4 and the detail pair at 5 and 6, so the reads below differ from
               // case 1 even though the variable names match.
               M0.c_2 statement = new M0.a_2((androidx.sqlite.SQLiteConnection) connection).i0("SELECT\nZSC.Z_ENT,\nZSC.Z_OPT,\nZSC.ZID,\nZSC.ZCID,\nZSC.ZHEADING,\nZSC.Z6DUASUBCATEGORIESDETAIL,\nZSC.Z_FOK_6DUASUBCATEGORIESDETAIL,\nCOUNT(*) AS Z_PK\nFROM ZDUA_CATEGORY Z\nJOIN ZDUA_SUB_CATEGORIES ZSC ON ZSC.ZCID = Z.ZID\nJOIN ZDUA ZK ON ZK.ZCID = ZSC.ZID\nWHERE Z.ZID = ?\nGROUP BY ZSC.ZHEADING, ZSC.ZID\nHAVING COUNT(ZK.ZID) > 0;\n");
               ArrayList<DuaSubCategoryEntity> list;
               try {
                  statement.e(1, this.id);
                  list = new ArrayList<>();

                  // Eight columns, 0 to 7, are read by position in this query's SELECT order.
                  while(statement.X()) {
                     Integer ent;
                     if(statement.T(0)) {
                        ent = null;
                     } else {
                        ent = Integer.valueOf((int)statement.J(0));
                     }

                     Integer opt;
                     if(statement.T(1)) {
                        opt = null;
                     } else {
                        opt = Integer.valueOf((int)statement.J(1));
                     }

                     Integer rowId;
                     if(statement.T(2)) {
                        rowId = null;
                     } else {
                        rowId = Integer.valueOf((int)statement.J(2));
                     }

                     Integer categoryId;
                     if(statement.T(3)) {
                        categoryId = null;
                     } else {
                        categoryId = Integer.valueOf((int)statement.J(3));
                     }

                     String heading;
                     if(statement.T(4)) {
                        heading = null;
                     } else {
                        heading = statement.k(4);
                     }

                     Integer subCategoriesDetail;
                     if(statement.T(5)) {
                        subCategoriesDetail = null;
                     } else {
                        subCategoriesDetail = Integer.valueOf((int)statement.J(5));
                     }

                     Integer subCategoriesDetailFok;
                     if(statement.T(6)) {
                        subCategoriesDetailFok = null;
                     } else {
                        subCategoriesDetailFok = Integer.valueOf((int)statement.J(6));
                     }

                     Integer pk;
                     if(statement.T(7)) {
                        pk = null;
                     } else {
                        pk = Integer.valueOf((int)statement.J(7));
                     }

                     // pk again holds the COUNT(*) of dua rows for this subcategory rather than a
                     // stored key.
                     list.add(new DuaSubCategoryEntity(pk, ent, opt, rowId, categoryId, heading, subCategoriesDetail, subCategoriesDetailFok));
                  }
               } finally {
                  statement.close();
               }
               return list;
            }
            case 3: {
               // Returns the duas whose ZCID equals id, each joined with its ZDUA_TRANSLATION row
               // and kept only where ZLANGUAGEID is 1. The translation column is renamed
               // ZISTASBIHCOUNTER in the SQL, but it is read at position 10 as the translation
               // text. A dua with several translation rows for that language appears once per row.
               // A dua with none is left out.
               M0.c_2 statement = new M0.a_2((androidx.sqlite.SQLiteConnection) connection).i0("SELECT\nD.Z_PK,\nD.Z_ENT,\nD.Z_OPT,\nD.ZID,\nD.ZCID,\nD.ZISBOOKMARK,\nD.ZSUB_CATEGORY_ID,\nD.Z7LORRONO,\nD.Z_FOK_7LORRONO,\nD.ZARABIC,\nZTRANSLATIONS AS ZISTASBIHCOUNTER \nFROM ZDUA D\nJOIN ZDUA_TRANSLATION T ON T.ZDUAID = D.ZID\nWHERE ZCID = ?\nAND ZLANGUAGEID = 1");
               ArrayList<DuaEntity> list;
               try {
                  statement.e(1, this.id);
                  list = new ArrayList<>();

                  // Eleven columns, 0 to 10, are read by position in SELECT order, starting with
                  // D.Z_PK, so pk here is the stored key and not a count.
                  while(statement.X()) {
                     Integer pk;
                     if(statement.T(0)) {
                        pk = null;
                     } else {
                        pk = Integer.valueOf((int)statement.J(0));
                     }

                     Integer ent;
                     if(statement.T(1)) {
                        ent = null;
                     } else {
                        ent = Integer.valueOf((int)statement.J(1));
                     }

                     Integer opt;
                     if(statement.T(2)) {
                        opt = null;
                     } else {
                        opt = Integer.valueOf((int)statement.J(2));
                     }

                     Integer rowId;
                     if(statement.T(3)) {
                        rowId = null;
                     } else {
                        rowId = Integer.valueOf((int)statement.J(3));
                     }

                     Integer categoryId;
                     if(statement.T(4)) {
                        categoryId = null;
                     } else {
                        categoryId = Integer.valueOf((int)statement.J(4));
                     }

                     Integer isBookmark;
                     if(statement.T(5)) {
                        isBookmark = null;
                     } else {
                        isBookmark = Integer.valueOf((int)statement.J(5));
                     }

                     Integer subCategoryId;
                     if(statement.T(6)) {
                        subCategoryId = null;
                     } else {
                        subCategoryId = Integer.valueOf((int)statement.J(6));
                     }

                     Integer lorroNo;
                     if(statement.T(7)) {
                        lorroNo = null;
                     } else {
                        lorroNo = Integer.valueOf((int)statement.J(7));
                     }

                     Integer lorroNoFok;
                     if(statement.T(8)) {
                        lorroNoFok = null;
                     } else {
                        lorroNoFok = Integer.valueOf((int)statement.J(8));
                     }

                     String arabic;
                     if(statement.T(9)) {
                        arabic = null;
                     } else {
                        arabic = statement.k(9);
                     }

                     String translation;
                     if(statement.T(10)) {
                        translation = null;
                     } else {
                        translation = statement.k(10);
                     }

                     // The constructor takes categoryId before rowId, while the SELECT list has
                     // ZID before ZCID.
                     list.add(new DuaEntity(pk, ent, opt, categoryId, rowId, isBookmark, subCategoryId, lorroNo, lorroNoFok, arabic, translation));
                  }
               } finally {
                  statement.close();
               }
               return list;
            }
            case 4: {
               // Returns the azkar rows whose ZSUB_CATEGORY_ID equals id, together with their
               // ZAZKAR_TRANSLATION text where ZLANGUAGEID is 1. The text column here is
               // ZTRANSLATION, not the ZTRANSLATIONS used in case 3. It is aliased
               // ZISTASBIHCOUNTER and read at position 10.
               M0.c_2 statement = new M0.a_2((androidx.sqlite.SQLiteConnection) connection).i0("SELECT\nD.Z_PK,\nD.Z_ENT,\nD.Z_OPT,\nD.ZID,\nD.ZSUB_CATEGORY_ID,\nD.ZISBOOKMARK,\nD.ZSUB_CATEGORY_ID,\nD.Z3AZKARDETAIL,\nD.Z_FOK_3AZKARDETAIL,\nD.ZARABIC,\nZTRANSLATION AS ZISTASBIHCOUNTER\nFROM ZAZKAR D\nJOIN ZAZKAR_TRANSLATION T ON T.ZAZKARID = D.ZID\nWHERE ZSUB_CATEGORY_ID = ?\nAND ZLANGUAGEID = 1");
               ArrayList<AzkarDetail> list;
               try {
                  statement.e(1, this.id);
                  list = new ArrayList<>();

                  while(statement.X()) {
                     Integer pk;
                     if(statement.T(0)) {
                        pk = null;
                     } else {
                        pk = Integer.valueOf((int)statement.J(0));
                     }

                     Integer ent;
                     if(statement.T(1)) {
                        ent = null;
                     } else {
                        ent = Integer.valueOf((int)statement.J(1));
                     }

                     Integer opt;
                     if(statement.T(2)) {
                        opt = null;
                     } else {
                        opt = Integer.valueOf((int)statement.J(2));
                     }

                     Integer rowId;
                     if(statement.T(3)) {
                        rowId = null;
                     } else {
                        rowId = Integer.valueOf((int)statement.J(3));
                     }

                     // Position 4 is the first ZSUB_CATEGORY_ID, which the WHERE clause compares
                     // with id, so for each returned row this matches the requested subcategory.
                     Integer subCategoryId;
                     if(statement.T(4)) {
                        subCategoryId = null;
                     } else {
                        subCategoryId = Integer.valueOf((int)statement.J(4));
                     }

                     Integer isBookmark;
                     if(statement.T(5)) {
                        isBookmark = null;
                     } else {
                        isBookmark = Integer.valueOf((int)statement.J(5));
                     }

                     // Column 6 repeats ZSUB_CATEGORY_ID and is not read.
                     Integer azkarDetail;
                     if(statement.T(7)) {
                        azkarDetail = null;
                     } else {
                        azkarDetail = Integer.valueOf((int)statement.J(7));
                     }

                     Integer azkarDetailFok;
                     if(statement.T(8)) {
                        azkarDetailFok = null;
                     } else {
                        azkarDetailFok = Integer.valueOf((int)statement.J(8));
                     }

                     String arabic;
                     if(statement.T(9)) {
                        arabic = null;
                     } else {
                        arabic = statement.k(9);
                     }

                     String translation;
                     if(statement.T(10)) {
                        translation = null;
                     } else {
                        translation = statement.k(10);
                     }

                     // AzkarDetail takes isBookmark before subCategoryId, the reverse of the order
                     // in which they are read.
                     list.add(new AzkarDetail(pk, ent, opt, rowId, isBookmark, subCategoryId, azkarDetail, azkarDetailFok, arabic, translation));
                  }
               } finally {
                  statement.close();
               }
               return list;
            }
            default: {
               // Looks up the tasbeeh row whose index_value equals id. LIMIT 1 keeps the result to
               // a single row even if several rows share that value.
               M0.c_2 statement = new M0.a_2((androidx.sqlite.SQLiteConnection) connection).i0("SELECT * FROM tasbeeh WHERE index_value = ? LIMIT 1");
               Tasbeeh tasbeeh;
               try {
                  statement.e(1, this.id);
                  // Looked up by name because SELECT * fixes no order. A missing column throws
                  // here before any row is read.
                  int indexValueIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "index_value");
                  int countIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tasbeeh_count");
                  // Both fields are cast to int with no null branch. With no matching row the
                  // result is null, which the Flow from getTsbeeh then carries.
                  if(statement.X()) {
                     int indexValue = (int)statement.J(indexValueIndex);
                     int count = (int)statement.J(countIndex);
                     tasbeeh = new Tasbeeh(indexValue, count);
                  } else {
                     tasbeeh = null;
                  }
               } finally {
                  statement.close();
               }
               return tasbeeh;
            }
         }
      } catch (Throwable thrown) {
         // The throw keyword here only tells the compiler that this path ends.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at run time, so the original throwable propagates
      // unchanged and unwrapped, whether it is checked or not.
      throw (T) thrown;
   }
}
