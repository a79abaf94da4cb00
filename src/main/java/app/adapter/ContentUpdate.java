package app.adapter;

import app.hadith.NewVerseModel;
import kotlin.Unit;
import c6.l_2;

/**
 * Runs one of two bookmark updates or the daily verse lookup against the connection passed to
 * invoke.
 */
public final class ContentUpdate implements l_2 {
   // Selects which statement invoke runs.
   public final int operation;
   /**
    * In the updates this fills ZISBOOKMARK, and in the verse lookup it fills date.
    */
   public final int id;
   /**
    * In the updates this fills the Z_PK key, and in the verse lookup it fills month.
    */
   public final int type;

   /**
    * The arguments are id, type and operation, so the selector comes last.
    */
   public ContentUpdate(int id, int type, int operation) {
      this.operation = operation;
      this.id = id;
      this.type = type;
   }

   /**
    * The updates return Unit.INSTANCE, and the verse lookup returns a model or null. Any operation other
    * than 0 or 1 runs the verse lookup.
    */
   @Override
   public final Object invoke(Object connection) {
      try {
         switch (this.operation) {
            case 0: {
               // The first placeholder is the new flag and the second is the row key, so callers
               // pass the flag as id and the key as type.
               M0.c_2 statement = ((M0.a_2)connection).i0("UPDATE ZDUA SET ZISBOOKMARK = ? WHERE Z_PK = ?");
               try {
                  statement.e(1, this.id);
                  statement.e(2, this.type);
                  // X is called once and its result is not used.
                  statement.X();
               } finally {
                  statement.close();
               }
               return Unit.INSTANCE;
            }
            case 1: {
               // Same binding order as case 0, applied to ZAZKAR.
               M0.c_2 statement = ((M0.a_2)connection).i0("UPDATE ZAZKAR SET ZISBOOKMARK = ? WHERE Z_PK = ?");
               try {
                  statement.e(1, this.id);
                  statement.e(2, this.type);
                  statement.X();
               } finally {
                  statement.close();
               }
               return Unit.INSTANCE;
            }
            default: {
               // Matches on day and month only, so rows that differ only in year compete and just
               // the first is read.
               M0.c_2 statement = ((M0.a_2)connection).i0("select * from NewVerseModel where date=? and month=?");
               NewVerseModel model;
               try {
                  statement.e(1, this.id);
                  statement.e(2, this.type);
                  int idIndex = I5.a_2.n(statement, "id");
                  int ayatIndex = I5.a_2.n(statement, "ayat");
                  int ayatEnIndex = I5.a_2.n(statement, "ayat_en");
                  int ayatUrIndex = I5.a_2.n(statement, "ayat_ur");
                  int ayatNumIndex = I5.a_2.n(statement, "ayat_num");
                  int surahIndex = I5.a_2.n(statement, "surah");
                  int hadithIndex = I5.a_2.n(statement, "hadith");
                  int hadithEnIndex = I5.a_2.n(statement, "hadith_en");
                  int hadithUrIndex = I5.a_2.n(statement, "hadith_ur");
                  int hadithNumIndex = I5.a_2.n(statement, "hadith_num");
                  int hadithBookIndex = I5.a_2.n(statement, "hadith_book");
                  int hadithChapterIndex = I5.a_2.n(statement, "hadith_chapter");
                  int duaIndex = I5.a_2.n(statement, "dua");
                  int duaTitleIndex = I5.a_2.n(statement, "dua_title");
                  int duaTitleTransIndex = I5.a_2.n(statement, "dua_title_trans");
                  int duaEnIndex = I5.a_2.n(statement, "dua_en");
                  int duaUrIndex = I5.a_2.n(statement, "dua_ur");
                  int dateIndex = I5.a_2.n(statement, "date");
                  int monthIndex = I5.a_2.n(statement, "month");
                  int yearIndex = I5.a_2.n(statement, "year");
                  if(statement.X()) {
                     // id, surah and hadith_num are read without null checks, while the text
                     // fields and date, month and year may come back null.
                     int verseId = (int)statement.J(idIndex);
                     String ayat;
                     if(statement.T(ayatIndex)) {
                        ayat = null;
                     } else {
                        ayat = statement.k(ayatIndex);
                     }

                     String ayatEn;
                     if(statement.T(ayatEnIndex)) {
                        ayatEn = null;
                     } else {
                        ayatEn = statement.k(ayatEnIndex);
                     }

                     String ayatUr;
                     if(statement.T(ayatUrIndex)) {
                        ayatUr = null;
                     } else {
                        ayatUr = statement.k(ayatUrIndex);
                     }

                     String ayatNum;
                     if(statement.T(ayatNumIndex)) {
                        ayatNum = null;
                     } else {
                        ayatNum = statement.k(ayatNumIndex);
                     }

                     int surah = (int)statement.J(surahIndex);
                     String hadith;
                     if(statement.T(hadithIndex)) {
                        hadith = null;
                     } else {
                        hadith = statement.k(hadithIndex);
                     }

                     String hadithEn;
                     if(statement.T(hadithEnIndex)) {
                        hadithEn = null;
                     } else {
                        hadithEn = statement.k(hadithEnIndex);
                     }

                     String hadithUr;
                     if(statement.T(hadithUrIndex)) {
                        hadithUr = null;
                     } else {
                        hadithUr = statement.k(hadithUrIndex);
                     }

                     int hadithNum = (int)statement.J(hadithNumIndex);
                     String hadithBook;
                     if(statement.T(hadithBookIndex)) {
                        hadithBook = null;
                     } else {
                        hadithBook = statement.k(hadithBookIndex);
                     }

                     String hadithChapter;
                     if(statement.T(hadithChapterIndex)) {
                        hadithChapter = null;
                     } else {
                        hadithChapter = statement.k(hadithChapterIndex);
                     }

                     String dua;
                     if(statement.T(duaIndex)) {
                        dua = null;
                     } else {
                        dua = statement.k(duaIndex);
                     }

                     String duaTitle;
                     if(statement.T(duaTitleIndex)) {
                        duaTitle = null;
                     } else {
                        duaTitle = statement.k(duaTitleIndex);
                     }

                     String duaTitleTrans;
                     if(statement.T(duaTitleTransIndex)) {
                        duaTitleTrans = null;
                     } else {
                        duaTitleTrans = statement.k(duaTitleTransIndex);
                     }

                     String duaEn;
                     if(statement.T(duaEnIndex)) {
                        duaEn = null;
                     } else {
                        duaEn = statement.k(duaEnIndex);
                     }

                     String duaUr;
                     if(statement.T(duaUrIndex)) {
                        duaUr = null;
                     } else {
                        duaUr = statement.k(duaUrIndex);
                     }

                     Integer date;
                     if(statement.T(dateIndex)) {
                        date = null;
                     } else {
                        date = Integer.valueOf((int)statement.J(dateIndex));
                     }

                     Integer month;
                     if(statement.T(monthIndex)) {
                        month = null;
                     } else {
                        month = Integer.valueOf((int)statement.J(monthIndex));
                     }

                     Integer year;
                     if(statement.T(yearIndex)) {
                        year = null;
                     } else {
                        year = Integer.valueOf((int)statement.J(yearIndex));
                     }

                     // The argument order must match the NewVerseModel constructor, and it follows
                     // the lookup order above.
                     model = new NewVerseModel(verseId, ayat, ayatEn, ayatUr, ayatNum, surah, hadith, hadithEn, hadithUr, hadithNum, hadithBook, hadithChapter, dua, duaTitle, duaTitleTrans, duaEn, duaUr, date, month, year);
                  } else {
                     // Null is the result when the X check fails.
                     model = null;
                  }
               } finally {
                  statement.close();
               }

               return model;
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The erased cast throws the original throwable as it is, and the return type lets callers
      // write throw rethrow(...).
      throw (T) thrown;
   }
}
