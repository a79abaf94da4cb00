package app.adapter;

import qibla.compass.finddirection.hijricalendar.data.roomDatabase.DuaNAzkarDB_Impl;

public final class DatabaseWrapper {
   public final DuaNAzkarDB_Impl database;
   /**
    * Each wrapper builds its own EntityInsertAdapter with argument 1, so no adapter is shared
    * between wrappers.
    */
   public final EntityInsertAdapter helper;

   public DatabaseWrapper(DuaNAzkarDB_Impl database) {
      this.database = database;
      this.helper = new EntityInsertAdapter(1);
   }
}
