/*
 * Data binding for the detail screen. A static table assigns each of its view ids a binding index,
 * and dirtyFlags, guarded by the instance lock, records whether work is pending.
 * hasPendingBindings reads that flag, and invalidateAll raises it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class ScreenDetailBinding extends DataBindingBase {
  // Maps view ids to their binding indices
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // The table has thirty-four entries with indices 1 to 34 in insertion order. It is filled
    // once, when the class loads.
    viewIdMap.put(2131362467, 1);
    viewIdMap.put(2131362466, 2);
    viewIdMap.put(2131363128, 3);
    viewIdMap.put(2131363090, 4);
    viewIdMap.put(2131363091, 5);
    viewIdMap.put(2131363121, 6);
    viewIdMap.put(2131363101, 7);
    viewIdMap.put(2131363102, 8);
    viewIdMap.put(2131363122, 9);
    viewIdMap.put(2131363119, 10);
    viewIdMap.put(2131363120, 11);
    viewIdMap.put(2131363089, 12);
    viewIdMap.put(2131363100, 13);
    viewIdMap.put(2131363118, 14);
    viewIdMap.put(2131362338, 15);
    viewIdMap.put(2131362339, 16);
    viewIdMap.put(2131362340, 17);
    viewIdMap.put(2131362341, 18);
    viewIdMap.put(2131362512, 19);
    viewIdMap.put(2131362952, 20);
    viewIdMap.put(2131362475, 21);
    viewIdMap.put(2131363076, 22);
    viewIdMap.put(2131363075, 23);
    viewIdMap.put(2131362963, 24);
    viewIdMap.put(2131363011, 25);
    viewIdMap.put(2131363117, 26);
    viewIdMap.put(2131363010, 27);
    viewIdMap.put(2131363082, 28);
    viewIdMap.put(2131362025, 29);
    viewIdMap.put(2131363126, 30);
    viewIdMap.put(2131362859, 31);
    viewIdMap.put(2131363111, 32);
    viewIdMap.put(2131362860, 33);
    viewIdMap.put(2131363084, 34);
  }

  /**
   * Zero means nothing is pending. In this class it is read and written only inside synchronized
   * blocks.
   */
  public long dirtyFlags;

  public ScreenDetailBinding(View root) {
    super(root);
  }

  @Override
  public final void invalidateAll() {
    // Marks every binding dirty under the instance lock, then requests a rebind.
    synchronized (this) {
      dirtyFlags = 1L;
    }
    // Called after the lock is released, so the base class is not entered while this instance is
    // held.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
