/*
 * Tracks whether a rebind is pending through pendingFlags, guarded by the instance lock. It also
 * keeps a static table from view ids to binding indices 1 to 10.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class IdMappedBinding extends TitledViewHolder {
  // View ids of the layout mapped to their binding indices.
  public static final SparseIntArray idMap = new SparseIntArray();

  @Override
  public final void invalidateAll() {
    // Only the flag write is locked; requestRebind runs after the lock is released.
    synchronized (this) {
      // Every binding is marked dirty and a rebind is requested.
      this.pendingFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value counts as pending; invalidateAll sets 1.
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  static {
    // Filled once when the class loads; each id maps to a distinct index.
    idMap.put(2131363055, 1);
    idMap.put(2131362356, 2);
    idMap.put(2131362295, 3);
    idMap.put(2131362843, 4);
    idMap.put(2131363025, 5);
    idMap.put(2131362305, 6);
    idMap.put(2131362289, 7);
    idMap.put(2131362877, 8);
    idMap.put(2131363087, 9);
    idMap.put(2131363080, 10);
  }

  public long pendingFlags;

  public IdMappedBinding(@NonNull View view, TextView textRefOne, TextView textRefTwo) {
     super(view, textRefOne, textRefTwo);
  }
}
