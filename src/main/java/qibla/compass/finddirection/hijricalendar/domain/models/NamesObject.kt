/*
 * Keeps, in one singleton, two string constants and a table of 100 drawable ids. An element's
 * position in the array is the number at the end of its drawable name: element i is
 * name_of_allah_i, for i from 0 through 99. Any index in 0..99 therefore selects one image, and a
 * negative index or one of 100 or more throws ArrayIndexOutOfBoundsException. Adding a drawable at
 * the end keeps every existing index pointing at the same image, but inserting one in the middle
 * shifts each later index by one.
 */
package qibla.compass.finddirection.hijricalendar.domain.models

import qibla.compass.finddirection.hijricalendar.R

/**
 * As a Kotlin object this is created once per process, on first access, so every caller shares one
 * imageList. Because imageList is a var holding a mutable Array, any reassignment or element write
 * by one caller is seen by all the others.
 */
object NamesObject {


    /**
     * A const val is inlined into each use at compile time, so callers depend only on the literal
     * string. Editing the value changes what every user of this constant compares or stores
     * against.
     */
    const val LAST_NAME_INDEX = "lastnameindex"
    /**
     * As with LAST_NAME_INDEX, only the literal string matters to users of this constant. The two
     * values differ, so code that keys anything by them never mixes the two.
     */
    const val LAST_NAME_CHANGE_DATE = "lastnamechangedate"

    // Image resource ids
    var imageList = arrayOf(
        R.drawable.name_of_allah_0,
        R.drawable.name_of_allah_1,
        R.drawable.name_of_allah_2,
        R.drawable.name_of_allah_3,
        R.drawable.name_of_allah_4,
        R.drawable.name_of_allah_5,
        R.drawable.name_of_allah_6,
        R.drawable.name_of_allah_7,
        R.drawable.name_of_allah_8,
        R.drawable.name_of_allah_9,
        R.drawable.name_of_allah_10,
        R.drawable.name_of_allah_11,
        R.drawable.name_of_allah_12,
        R.drawable.name_of_allah_13,
        R.drawable.name_of_allah_14,
        R.drawable.name_of_allah_15,
        R.drawable.name_of_allah_16,
        R.drawable.name_of_allah_17,
        R.drawable.name_of_allah_18,
        R.drawable.name_of_allah_19,
        R.drawable.name_of_allah_20,
        R.drawable.name_of_allah_21,
        R.drawable.name_of_allah_22,
        R.drawable.name_of_allah_23,
        R.drawable.name_of_allah_24,
        R.drawable.name_of_allah_25,
        R.drawable.name_of_allah_26,
        R.drawable.name_of_allah_27,
        R.drawable.name_of_allah_28,
        R.drawable.name_of_allah_29,
        R.drawable.name_of_allah_30,
        R.drawable.name_of_allah_31,
        R.drawable.name_of_allah_32,
        R.drawable.name_of_allah_33,
        R.drawable.name_of_allah_34,
        R.drawable.name_of_allah_35,
        R.drawable.name_of_allah_36,
        R.drawable.name_of_allah_37,
        R.drawable.name_of_allah_38,
        R.drawable.name_of_allah_39,
        R.drawable.name_of_allah_40,
        R.drawable.name_of_allah_41,
        R.drawable.name_of_allah_42,
        R.drawable.name_of_allah_43,
        R.drawable.name_of_allah_44,
        R.drawable.name_of_allah_45,
        R.drawable.name_of_allah_46,
        R.drawable.name_of_allah_47,
        R.drawable.name_of_allah_48,
        R.drawable.name_of_allah_49,
        R.drawable.name_of_allah_50,
        R.drawable.name_of_allah_51,
        R.drawable.name_of_allah_52,
        R.drawable.name_of_allah_53,
        R.drawable.name_of_allah_54,
        R.drawable.name_of_allah_55,
        R.drawable.name_of_allah_56,
        R.drawable.name_of_allah_57,
        R.drawable.name_of_allah_58,
        R.drawable.name_of_allah_59,
        R.drawable.name_of_allah_60,
        R.drawable.name_of_allah_61,
        R.drawable.name_of_allah_62,
        R.drawable.name_of_allah_63,
        R.drawable.name_of_allah_64,
        R.drawable.name_of_allah_65,
        R.drawable.name_of_allah_66,
        R.drawable.name_of_allah_67,
        R.drawable.name_of_allah_68,
        R.drawable.name_of_allah_69,
        R.drawable.name_of_allah_70,
        R.drawable.name_of_allah_71,
        R.drawable.name_of_allah_72,
        R.drawable.name_of_allah_73,
        R.drawable.name_of_allah_74,
        R.drawable.name_of_allah_75,
        R.drawable.name_of_allah_76,
        R.drawable.name_of_allah_77,
        R.drawable.name_of_allah_78,
        R.drawable.name_of_allah_79,
        R.drawable.name_of_allah_80,
        R.drawable.name_of_allah_81,
        R.drawable.name_of_allah_82,
        R.drawable.name_of_allah_83,
        R.drawable.name_of_allah_84,
        R.drawable.name_of_allah_85,
        R.drawable.name_of_allah_86,
        R.drawable.name_of_allah_87,
        R.drawable.name_of_allah_88,
        R.drawable.name_of_allah_89,
        R.drawable.name_of_allah_90,
        R.drawable.name_of_allah_91,
        R.drawable.name_of_allah_92,
        R.drawable.name_of_allah_93,
        R.drawable.name_of_allah_94,
        R.drawable.name_of_allah_95,
        R.drawable.name_of_allah_96,
        R.drawable.name_of_allah_97,
        R.drawable.name_of_allah_98,
        R.drawable.name_of_allah_99,
    )


}
