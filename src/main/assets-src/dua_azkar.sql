-- Source of assets/dua_azkar.db (DuaNAzkarDB, version 1). Build: ./build-assets.sh
-- Tables as DuaNAzkarDB creates and validates them (app/database/schema/RoomSchemaDelegate.java, kind 1).
-- A dua's ZCID and an azkar's ZSUB_CATEGORY_ID name the ZID of their sub-category; translations
-- join on ZDUAID / ZAZKARID = ZID, language 1 is English.
PRAGMA user_version = 1;
CREATE TABLE IF NOT EXISTS `ZAZKAR` (`Z_PK` INTEGER, `Z_ENT` INTEGER, `Z_OPT` INTEGER, `ZID` INTEGER, `ZISBOOKMARK` INTEGER, `ZSUB_CATEGORY_ID` INTEGER, `Z3AZKARDETAIL` INTEGER, `Z_FOK_3AZKARDETAIL` INTEGER, `ZARABIC` TEXT, `ZISTASBIHCOUNTER` TEXT, PRIMARY KEY(`Z_PK`));
CREATE TABLE IF NOT EXISTS `Z_PRIMARYKEY` (`Z_ENT` INTEGER, `Z_NAME` TEXT, `Z_SUPER` INTEGER, `Z_MAX` INTEGER, PRIMARY KEY(`Z_ENT`));
CREATE TABLE IF NOT EXISTS `ZAZKAR_CATEGORIES` (`Z_PK` INTEGER, `Z_ENT` INTEGER, `Z_OPT` INTEGER, `ZID` INTEGER, `ZIMAGE` TEXT, `ZNAME` TEXT, `ZIMAGEICON` TEXT, PRIMARY KEY(`Z_PK`));
CREATE TABLE IF NOT EXISTS `ZAZKAR_SUB_CATEGORIES` (`Z_PK` INTEGER, `Z_ENT` INTEGER, `Z_OPT` INTEGER, `ZID` INTEGER, `ZCID` INTEGER, `ZHEADING` TEXT, `Z2SUBCATEGORIESDETAIL` INTEGER, `Z_FOK_2SUBCATEGORIESDETAIL` INTEGER, PRIMARY KEY(`Z_PK`));
CREATE TABLE IF NOT EXISTS `ZAZKAR_TRANSLATION` (`Z_PK` INTEGER, `Z_ENT` INTEGER, `Z_OPT` INTEGER, `ZAZKARID` INTEGER, `ZID` INTEGER, `ZLANGUAGEID` INTEGER, `Z1ALLTRANSLATIONS` INTEGER, `Z_FOK_1ALLTRANSLATIONS` INTEGER, `ZTRANSLATION` TEXT, PRIMARY KEY(`Z_PK`));
CREATE TABLE IF NOT EXISTS `ZDUA` (`Z_PK` INTEGER, `Z_ENT` INTEGER, `Z_OPT` INTEGER, `ZCID` INTEGER, `ZID` INTEGER, `ZISBOOKMARK` INTEGER, `ZSUB_CATEGORY_ID` INTEGER, `Z7LORRONO` INTEGER, `Z_FOK_7LORRONO` INTEGER, `ZARABIC` TEXT, `ZISTASBIHCOUNTER` TEXT, PRIMARY KEY(`Z_PK`));
CREATE TABLE IF NOT EXISTS `ZDUA_CATEGORY` (`Z_PK` INTEGER, `Z_ENT` INTEGER, `Z_OPT` INTEGER, `ZID` INTEGER, `ZIMAGE` TEXT, `ZNAME` TEXT, `ZIMAGEICON` TEXT, PRIMARY KEY(`Z_PK`));
CREATE TABLE IF NOT EXISTS `ZDUADETAIL` (`Z_PK` INTEGER, `Z_ENT` INTEGER, `Z_OPT` INTEGER, `ZCID` INTEGER, `ZDID` INTEGER, `ZDUAARABIC` TEXT, `ZDUAENG` TEXT, `ZDUANAME` TEXT, `ZREFNUM` TEXT, PRIMARY KEY(`Z_PK`));
CREATE TABLE IF NOT EXISTS `ZDUA_SUB_CATEGORIES` (`Z_PK` INTEGER, `Z_ENT` INTEGER, `Z_OPT` INTEGER, `ZID` INTEGER, `ZCID` INTEGER, `ZHEADING` TEXT, `Z6DUASUBCATEGORIESDETAIL` INTEGER, `Z_FOK_6DUASUBCATEGORIESDETAIL` INTEGER, PRIMARY KEY(`Z_PK`));
CREATE TABLE IF NOT EXISTS `ZDUA_TRANSLATION` (`Z_PK` INTEGER, `Z_ENT` INTEGER, `Z_OPT` INTEGER, `ZDUAID` INTEGER, `ZID` INTEGER, `ZLANGUAGEID` INTEGER, `Z5TRANSLATIONS` INTEGER, `Z_FOK_5TRANSLATIONS` INTEGER, `ZTRANSLATIONS` TEXT, PRIMARY KEY(`Z_PK`));
CREATE TABLE IF NOT EXISTS `tasbeeh` (`index_value` INTEGER NOT NULL, `tasbeeh_count` INTEGER NOT NULL, PRIMARY KEY(`index_value`));

INSERT INTO Z_PRIMARYKEY VALUES
 (1, 'AllTranslations', 0, 5), (2, 'SubCategoriesDetail', 0, 2), (3, 'AzkarDetail', 0, 3), (4, 'AzkarCategories', 0, 2),
 (5, 'Translations', 0, 5), (6, 'DuaSubCategoriesDetail', 0, 3), (7, 'Lorrono', 0, 4), (8, 'DuaCategory', 0, 2), (9, 'DuaDetail', 0, 2);

INSERT INTO ZDUA_CATEGORY VALUES
 (1, 8, 1, 1, 'ic_prayers', 'Daily Duas', 'ic_prayers'),
 (2, 8, 1, 2, 'ic_travel', 'Travel', 'ic_travel');
INSERT INTO ZDUA_SUB_CATEGORIES VALUES
 (1, 6, 1, 1, 1, 'Waking up', 1, 1),
 (2, 6, 1, 2, 1, 'Eating', 2, 2),
 (3, 6, 1, 3, 2, 'Setting out', 3, 3);
INSERT INTO ZDUA VALUES
 (1, 7, 1, 1, 1, 0, 1, 1, 1, 'الْحَمْدُ لِلَّهِ الَّذِي أَحْيَانَا بَعْدَ مَا أَمَاتَنَا وَإِلَيْهِ النُّشُورُ', NULL),
 (2, 7, 1, 2, 2, 0, 2, 2, 2, 'بِسْمِ اللَّهِ', NULL),
 (3, 7, 1, 2, 3, 0, 2, 2, 2, 'الْحَمْدُ لِلَّهِ الَّذِي أَطْعَمَنِي هَذَا وَرَزَقَنِيهِ', NULL),
 (4, 7, 1, 3, 4, 0, 3, 3, 3, 'بِسْمِ اللَّهِ تَوَكَّلْتُ عَلَى اللَّهِ', NULL);
INSERT INTO ZDUA_TRANSLATION VALUES
 (1, 5, 1, 1, 1, 1, 1, 1, 'Praise be to Allah who gave us life after causing us to die, and to Him is the return.'),
 (2, 5, 1, 2, 2, 1, 2, 2, 'In the name of Allah.'),
 (3, 5, 1, 3, 3, 1, 3, 3, 'Praise be to Allah who fed me this and provided it for me.'),
 (4, 5, 1, 4, 4, 1, 4, 4, 'In the name of Allah, I place my trust in Allah.'),
 (5, 5, 1, 2, 5, 2, 2, 2, 'اللہ کے نام سے۔');
INSERT INTO ZDUADETAIL VALUES
 (1, 9, 1, 1, 1, 'الْحَمْدُ لِلَّهِ الَّذِي أَحْيَانَا بَعْدَ مَا أَمَاتَنَا وَإِلَيْهِ النُّشُورُ', 'Praise be to Allah who gave us life after causing us to die, and to Him is the return.', 'On waking up', 'Bukhari 6312'),
 (2, 9, 1, 3, 4, 'بِسْمِ اللَّهِ تَوَكَّلْتُ عَلَى اللَّهِ', 'In the name of Allah, I place my trust in Allah.', 'On leaving home', 'Abu Dawud 5095');

INSERT INTO ZAZKAR_CATEGORIES VALUES
 (1, 4, 1, 1, 'ic_morning', 'Morning Azkar', 'ic_morning'),
 (2, 4, 1, 2, 'ic_praising_allah', 'Evening Azkar', 'ic_praising_allah');
INSERT INTO ZAZKAR_SUB_CATEGORIES VALUES
 (1, 2, 1, 1, 1, 'After Fajr', 1, 1),
 (2, 2, 1, 2, 2, 'After Maghrib', 2, 2);
INSERT INTO ZAZKAR VALUES
 (1, 3, 1, 1, 0, 1, 1, 1, 'سُبْحَانَ اللَّهِ وَبِحَمْدِهِ', '100'),
 (2, 3, 1, 2, 0, 1, 1, 1, 'أَسْتَغْفِرُ اللَّهَ وَأَتُوبُ إِلَيْهِ', '100'),
 (3, 3, 1, 3, 0, 2, 2, 2, 'أَعُوذُ بِكَلِمَاتِ اللَّهِ التَّامَّاتِ مِنْ شَرِّ مَا خَلَقَ', '3');
INSERT INTO ZAZKAR_TRANSLATION VALUES
 (1, 1, 1, 1, 1, 1, 1, 1, 'Glory be to Allah and praise be to Him.'),
 (2, 1, 1, 2, 2, 1, 2, 2, 'I seek the forgiveness of Allah and turn to Him in repentance.'),
 (3, 1, 1, 3, 3, 1, 3, 3, 'I seek refuge in the perfect words of Allah from the evil of what He has created.');

INSERT INTO tasbeeh VALUES (1, 0), (2, 0), (3, 0), (4, 0), (5, 0), (6, 0), (7, 0), (8, 0), (9, 0), (10, 0);
