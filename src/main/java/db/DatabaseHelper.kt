/*
 * Keeps download records in the download_info table of downloads.db, schema version 1.
 * SQLiteOpenHelper calls onCreate the first time the file is opened, which creates the table.
 * queryAll reads every row into DownloadTaskInfo objects. save inserts a row or replaces the one
 * with the same id. config is only held for callers.
 */
package db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import config.TaskQueue
import model.DownloadTaskInfo

/** The downloads' table (download_info): one row per download, keyed by its id. */
class DatabaseHelper(context: Context, val config: TaskQueue) : SQLiteOpenHelper(context, "downloads.db", null, 1) {

    /**
     * Each read goes through writableDatabase. The first read opens the file and runs onCreate if
     * needed; later reads reuse the open database.
     */
    val database: SQLiteDatabase
        get() = writableDatabase

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE download_info (id TEXT PRIMARY KEY, uri TEXT, path TEXT, created_at INTEGER, " +
                "status INTEGER, size INTEGER, progress INTEGER)"
        )
    }

    /**
     * The helper is built with version 1, so this body runs only if the stored version is below
     * the requested one.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun queryAll(): MutableList<DownloadTaskInfo> {
        val list = ArrayList<DownloadTaskInfo>()
        // The getString, getLong and getInt indexes 0 to 6 follow this column order. use closes
        // the cursor even if a read throws. An empty table gives an empty list.
        database.rawQuery("SELECT id, uri, path, created_at, status, size, progress FROM download_info", null).use {
            while (it.moveToNext()) {
                list.add(DownloadTaskInfo().apply {
                    id = it.getString(0)
                    uri = it.getString(1)
                    path = it.getString(2)
                    createdAt = it.getLong(3)
                    status = it.getInt(4)
                    size = it.getLong(5)
                    progress = it.getLong(6)
                })
            }
        }
        return list
    }

    fun save(info: DownloadTaskInfo) {
        val values = ContentValues()
        values.put("id", info.id)
        values.put("uri", info.uri)
        values.put("path", info.path)
        values.put("created_at", info.createdAt)
        values.put("status", info.status)
        values.put("size", info.size)
        values.put("progress", info.progress)
        // CONFLICT_REPLACE deletes an existing row with the same id before inserting. Saving id
        // "a" twice therefore leaves one row holding the second call's values.
        database.insertWithOnConflict("download_info", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }
}
