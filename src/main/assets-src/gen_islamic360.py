#!/usr/bin/env python3
"""Writes islamic360.sql, the source of assets/islamic360.db (VerseDatabase, version 1): an empty NewVerseModel
table, since the data sync (DataSyncWorkManager) runs only while it is empty and brings the hadith images with it,
and BundledVerse, the rows the sync copies into it: one row a day from FIRST to LAST (default 2026-11-16 to 2027-01-16), cycling through a
few verses, hadith and duas. date, month (1 to 12) and year are the day's arithmetic Hijri date, worked out
as app/datepicker/CalendarDate does, since the home card looks its verse up by today's Hijri day and month
("where date=? and month=?"); id is the row's 1-based position, as the home card and the verses list index the rows
(ContextVersesLoader, VersesLoader: id 5 is the fifth row).
Usage: gen_islamic360.py [FIRST LAST] > islamic360.sql, then ./build-assets.sh"""
import datetime, math, sys

POOL = [
    dict(ayat="قُلْ هُوَ اللَّهُ أَحَدٌ", ayat_en="Say: He is Allah, the One.", ayat_ur="کہو: وہ اللہ ایک ہے۔",
         ayat_num="1", surah=112,
         hadith="إِنَّمَا الأَعْمَالُ بِالنِّيَّاتِ", hadith_en="Actions are judged by intentions.",
         hadith_ur="اعمال کا دارومدار نیتوں پر ہے۔", hadith_num=1, hadith_book="Sahih al-Bukhari",
         hadith_chapter="Revelation",
         dua="رَبَّنَا آتِنَا فِي الدُّنْيَا حَسَنَةً وَفِي الآخِرَةِ حَسَنَةً وَقِنَا عَذَابَ النَّارِ",
         dua_title="Good in both worlds", dua_title_trans="Rabbana atina fid-dunya hasanah",
         dua_en="Our Lord, give us good in this world and good in the Hereafter, and protect us from the punishment of the Fire.",
         dua_ur="اے ہمارے رب! ہمیں دنیا میں بھلائی دے اور آخرت میں بھلائی دے اور ہمیں آگ کے عذاب سے بچا۔"),
    dict(ayat="إِنَّ مَعَ الْعُسْرِ يُسْرًا", ayat_en="Indeed, with hardship comes ease.",
         ayat_ur="بے شک مشکل کے ساتھ آسانی ہے۔", ayat_num="6", surah=94,
         hadith="الدِّينُ النَّصِيحَةُ", hadith_en="The religion is sincere advice.",
         hadith_ur="دین خیر خواہی کا نام ہے۔", hadith_num=55, hadith_book="Sahih Muslim", hadith_chapter="Faith",
         dua="رَبِّ زِدْنِي عِلْمًا", dua_title="For knowledge", dua_title_trans="Rabbi zidni ilma",
         dua_en="My Lord, increase me in knowledge.", dua_ur="اے میرے رب! میرے علم میں اضافہ فرما۔"),
    dict(ayat="فَاذْكُرُونِي أَذْكُرْكُمْ", ayat_en="So remember Me; I will remember you.",
         ayat_ur="پس تم مجھے یاد کرو، میں تمہیں یاد کروں گا۔", ayat_num="152", surah=2,
         hadith="الطُّهُورُ شَطْرُ الإِيمَانِ", hadith_en="Purity is half of faith.",
         hadith_ur="پاکیزگی نصف ایمان ہے۔", hadith_num=223, hadith_book="Sahih Muslim", hadith_chapter="Purification",
         dua="حَسْبُنَا اللَّهُ وَنِعْمَ الْوَكِيلُ", dua_title="Trust in Allah",
         dua_title_trans="Hasbunallahu wa ni'mal wakil",
         dua_en="Allah is sufficient for us, and He is the best disposer of affairs.",
         dua_ur="ہمیں اللہ کافی ہے اور وہ بہترین کارساز ہے۔"),
]
COLUMNS = ["id", "ayat", "ayat_en", "ayat_ur", "ayat_num", "surah", "hadith", "hadith_en", "hadith_ur", "hadith_num",
           "hadith_book", "hadith_chapter", "dua", "dua_title", "dua_title_trans", "dua_en", "dua_ur",
           "date", "month", "year"]
CREATE = ("CREATE TABLE IF NOT EXISTS `NewVerseModel` (`id` INTEGER NOT NULL, `ayat` TEXT NOT NULL, `ayat_en` TEXT NOT NULL, "
          "`ayat_ur` TEXT NOT NULL, `ayat_num` TEXT NOT NULL, `surah` INTEGER NOT NULL, `hadith` TEXT NOT NULL, "
          "`hadith_en` TEXT NOT NULL, `hadith_ur` TEXT NOT NULL, `hadith_num` INTEGER NOT NULL, `hadith_book` TEXT NOT NULL, "
          "`hadith_chapter` TEXT NOT NULL, `dua` TEXT NOT NULL, `dua_title` TEXT NOT NULL, `dua_title_trans` TEXT NOT NULL, "
          "`dua_en` TEXT NOT NULL, `dua_ur` TEXT NOT NULL, `date` INTEGER, `month` INTEGER, `year` INTEGER, PRIMARY KEY(`id`));")


def sql(value):
    return str(value) if isinstance(value, int) else "'" + value.replace("'", "''") + "'"


def hijri(day):
    """The Hijri (day, month, year) of a Gregorian date, by CalendarDate's formulas."""
    jd = math.floor(day.toordinal() + 1721424.5) + 0.5
    year = math.floor((30 * (jd - 1948438.5) + 10646) / 10631)

    def month_start(y, m):
        return 1948437.5 + (y - 1) * 354 + (11 * y + 3) // 30 + math.ceil(29.5 * (m - 1)) + 1

    month = min(12, math.ceil((jd - (29 + month_start(year, 1))) / 29.5) + 1)
    return int(jd - month_start(year, month) + 1), month, year


def main(first="2026-11-16", last="2027-01-16"):
    day = datetime.date.fromisoformat(first)
    end = datetime.date.fromisoformat(last)
    print("-- Source of assets/islamic360.db, written by gen_islamic360.py %s %s. Build: ./build-assets.sh" % (first, last))
    print("PRAGMA user_version = 1;")
    print(CREATE)
    print(CREATE.replace("`NewVerseModel`", "`BundledVerse`"))
    row = 0
    while day <= end:
        h_day, h_month, h_year = hijri(day)
        values = dict(POOL[row % len(POOL)], id=row + 1, date=h_day, month=h_month, year=h_year)
        print("INSERT INTO BundledVerse VALUES (%s);" % ", ".join(sql(values[c]) for c in COLUMNS))
        row += 1
        day += datetime.timedelta(days=1)


if __name__ == "__main__":
    main(*sys.argv[1:3])
