package storage

/** androidx.sqlite's open-helper callback under its decompiled name. */
typealias OpenHelperCallback = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
