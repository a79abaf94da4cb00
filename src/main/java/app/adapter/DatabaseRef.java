/*
 * Keeps a DuaNAzkarDB_Impl instance in a final field that the constructor sets once.
 */
package app.adapter;

import qibla.compass.finddirection.hijricalendar.data.roomDatabase.DuaNAzkarDB_Impl;

public final class DatabaseRef {
   public final DuaNAzkarDB_Impl database;

   public DatabaseRef(DuaNAzkarDB_Impl database) {
      this.database = database;
   }
}
