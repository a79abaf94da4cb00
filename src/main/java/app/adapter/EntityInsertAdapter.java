/*
 * Serves as Room's insert adapter for three tables at once, with the constructor's variant
 * choosing the entity. createQuery returns the INSERT OR REPLACE text for that table and bind
 * fills its placeholders from one entity object. The two methods must agree: each bind branch
 * writes positions 1 to n in the same order as the column list of the query chosen by the same
 * variant. Variant 0 handles AzanModel, 1 handles Tasbeeh and any other value handles
 * NewVerseModel.
 */
package app.adapter;

import M0.c_2;
import app.dua.Tasbeeh;
import app.hadith.NewVerseModel;
import qibla.compass.finddirection.hijricalendar.data.entities.AzanModel;

public final class EntityInsertAdapter extends androidx.room.EntityInsertAdapter {
    /**
     * Fixed at construction, so an instance always targets one table; any value other than 0 or 1
     * falls to the NewVerseModel branch in both switches.
     */
    public final int variant;

    public EntityInsertAdapter(int i) {
        super();
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // With OR REPLACE, a row that clashes with an existing one on a unique key
                // replaces it instead of making the insert fail.
                return "INSERT OR REPLACE INTO `AzanModel` (`azanId`,`name`,`localName`,`path`,`link`,`azanDownloadStatus`,`progress`) VALUES (?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `tasbeeh` (`index_value`,`tasbeeh_count`) VALUES (?,?)";
            default:
                // Twenty columns and twenty placeholders; the bind default branch below writes
                // positions 1 to 20 in exactly this column order.
                return "INSERT OR REPLACE INTO `NewVerseModel` (`id`,`ayat`,`ayat_en`,`ayat_ur`,`ayat_num`,`surah`,`hadith`,`hadith_en`,`hadith_ur`,`hadith_num`,`hadith_book`,`hadith_chapter`,`dua`,`dua_title`,`dua_title_trans`,`dua_en`,`dua_ur`,`date`,`month`,`year`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object obj) {
        // Wrapping the Room statement in c_2 lets every branch use the same c, L and e calls.
        c_2 sqlStatement = new c_2(statement);
        switch (this.variant) {
            case 0:
                // The cast throws ClassCastException if the object does not match the variant, for
                // example an AzanModel given to variant 1.
                AzanModel azanModel = (AzanModel) obj;
                // azanId fills position 1 with e and no null check; each of the five text columns
                // after it takes the c branch when null and L otherwise.
                sqlStatement.e(1, azanModel.getAzanId());
                if (azanModel.getName() == null) {
                    sqlStatement.c(2);
                } else {
                    sqlStatement.L(2, azanModel.getName());
                }
                if (azanModel.getLocalName() == null) {
                    sqlStatement.c(3);
                } else {
                    sqlStatement.L(3, azanModel.getLocalName());
                }
                if (azanModel.getPath() == null) {
                    sqlStatement.c(4);
                } else {
                    sqlStatement.L(4, azanModel.getPath());
                }
                if (azanModel.getLink() == null) {
                    sqlStatement.c(5);
                } else {
                    sqlStatement.L(5, azanModel.getLink());
                }
                if (azanModel.getAzanDownloadStatus() == null) {
                    sqlStatement.c(6);
                } else {
                    sqlStatement.L(6, azanModel.getAzanDownloadStatus());
                }
                // progress fills the seventh placeholder, matching the last column in the variant
                // 0 query.
                sqlStatement.e(7, azanModel.getProgress());
                break;
            case 1:
                Tasbeeh tasbeeh = (Tasbeeh) obj;
                // indexValue goes to index_value and count to tasbeeh_count, positions 1 and 2 of
                // the variant 1 query.
                sqlStatement.e(1, tasbeeh.indexValue);
                sqlStatement.e(2, tasbeeh.count);
                break;
            default:
                NewVerseModel newVerseModel = (NewVerseModel) obj;
                // id, surah at 6 and hadithNum at 10 are bound with e without a null check; every
                // other column has its own null branch.
                sqlStatement.e(1, newVerseModel.id);
                String ayat = newVerseModel.ayat;
                if (ayat == null) {
                    sqlStatement.c(2);
                } else {
                    sqlStatement.L(2, ayat);
                }
                String ayatEn = newVerseModel.ayatEn;
                if (ayatEn == null) {
                    sqlStatement.c(3);
                } else {
                    sqlStatement.L(3, ayatEn);
                }
                String ayatUr = newVerseModel.ayatUr;
                if (ayatUr == null) {
                    sqlStatement.c(4);
                } else {
                    sqlStatement.L(4, ayatUr);
                }
                String ayatNum = newVerseModel.ayatNum;
                if (ayatNum == null) {
                    sqlStatement.c(5);
                } else {
                    sqlStatement.L(5, ayatNum);
                }
                // surah sits between ayat_num at 5 and hadith at 7, so moving any column in the
                // query means renumbering every later position here.
                sqlStatement.e(6, newVerseModel.surah);
                String hadith = newVerseModel.hadith;
                if (hadith == null) {
                    sqlStatement.c(7);
                } else {
                    sqlStatement.L(7, hadith);
                }
                String hadithEn = newVerseModel.hadithEn;
                if (hadithEn == null) {
                    sqlStatement.c(8);
                } else {
                    sqlStatement.L(8, hadithEn);
                }
                String hadithUr = newVerseModel.hadithUr;
                if (hadithUr == null) {
                    sqlStatement.c(9);
                } else {
                    sqlStatement.L(9, hadithUr);
                }
                sqlStatement.e(10, newVerseModel.hadithNum);
                String hadithBook = newVerseModel.hadithBook;
                if (hadithBook == null) {
                    sqlStatement.c(11);
                } else {
                    sqlStatement.L(11, hadithBook);
                }
                String hadithChapter = newVerseModel.hadithChapter;
                if (hadithChapter == null) {
                    sqlStatement.c(12);
                } else {
                    sqlStatement.L(12, hadithChapter);
                }
                String dua = newVerseModel.dua;
                if (dua == null) {
                    sqlStatement.c(13);
                } else {
                    sqlStatement.L(13, dua);
                }
                String duaTitle = newVerseModel.duaTitle;
                if (duaTitle == null) {
                    sqlStatement.c(14);
                } else {
                    sqlStatement.L(14, duaTitle);
                }
                String duaTitleTrans = newVerseModel.duaTitleTrans;
                if (duaTitleTrans == null) {
                    sqlStatement.c(15);
                } else {
                    sqlStatement.L(15, duaTitleTrans);
                }
                String duaEn = newVerseModel.duaEn;
                if (duaEn == null) {
                    sqlStatement.c(16);
                } else {
                    sqlStatement.L(16, duaEn);
                }
                String duaUr = newVerseModel.duaUr;
                if (duaUr == null) {
                    sqlStatement.c(17);
                } else {
                    sqlStatement.L(17, duaUr);
                }
                // date, month and year are boxed Integers: null takes the c branch, otherwise
                // intValue is passed to e, at positions 18, 19 and 20.
                Integer date = newVerseModel.date;
                if (date == null) {
                    sqlStatement.c(18);
                } else {
                    sqlStatement.e(18, date.intValue());
                }
                Integer month = newVerseModel.month;
                if (month == null) {
                    sqlStatement.c(19);
                } else {
                    sqlStatement.e(19, month.intValue());
                }
                Integer year = newVerseModel.year;
                if (year == null) {
                    sqlStatement.c(20);
                } else {
                    sqlStatement.e(20, year.intValue());
                }
                break;
        }
    }
}
