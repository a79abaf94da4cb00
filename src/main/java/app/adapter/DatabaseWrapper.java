package app.adapter;

import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import app.dua.Tasbeeh;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.DuaNAzkarDB_Impl;

public final class DatabaseWrapper {
   public final DuaNAzkarDB_Impl database;
   /**
    * Each wrapper builds its own EntityInsertAdapter with argument 1, so no adapter is shared
    * between wrappers.
    */
   public final EntityInsertAdapter tasbeehAdapter;

   public DatabaseWrapper(DuaNAzkarDB_Impl database) {
      this.database = database;
      this.tasbeehAdapter = new EntityInsertAdapter(1);
   }

   /**
    * The stored count of the counter at indexValue, emitted again whenever tasbeeh changes; null
    * while none is stored.
    */
   @SuppressWarnings("unchecked")
   public final Flow<Tasbeeh> getTsbeeh(int indexValue) {
      return (Flow<Tasbeeh>) (Flow) FlowUtil.createFlow(this.database, false, new String[]{"tasbeeh"}, new ContentQuery(indexValue, 5));
   }

   /** Stores the item's count, replacing the row with the same index. */
   public final void updateTasbeehItem(Tasbeeh tasbeeh) {
      DBUtil.performBlocking(this.database, false, true, connection -> {
         this.tasbeehAdapter.insert(connection, tasbeeh);
         return Unit.INSTANCE;
      });
   }

   /** Deletes every stored count. */
   public final void resetCount() {
      DBUtil.performBlocking(this.database, false, true, new DatabaseQueryFunction(6));
   }
}
