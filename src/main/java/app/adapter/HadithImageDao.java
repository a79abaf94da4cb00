package app.adapter;

import qibla.compass.finddirection.hijricalendar.data.roomDatabase.AppDatabase_Impl;

/**
 * DAO of the HadithImageModel table: callers run ContentQuery (kind 0) and DatabaseQueryFunction
 * (kind 1) on its database.
 */
public final class HadithImageDao {
   public final AppDatabase_Impl database;

   public HadithImageDao(AppDatabase_Impl database) {
      this.database = database;
   }
}
