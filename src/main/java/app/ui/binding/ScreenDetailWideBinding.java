/*
 * Wide detail-screen data binding. A thirty-six-entry table assigns view ids their binding
 * indices, and a lock-guarded dirtyFlags tracks pending work. invalidateAll sets the flag before
 * requesting a rebind, and hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class ScreenDetailWideBinding extends DataBindingBase {
  // Maps view ids to their binding indices
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Compared with ScreenDetailBinding's table, one key is inserted at index 4, the key at index
    // 23 differs, and one key is appended at 36. The other keys from index 4 on reappear one index
    // higher.
    viewIdMap.put(2131362467, 1);
    viewIdMap.put(2131362466, 2);
    viewIdMap.put(2131363128, 3);
    viewIdMap.put(2131363125, 4);
    viewIdMap.put(2131363090, 5);
    viewIdMap.put(2131363091, 6);
    viewIdMap.put(2131363121, 7);
    viewIdMap.put(2131363101, 8);
    viewIdMap.put(2131363102, 9);
    viewIdMap.put(2131363122, 10);
    viewIdMap.put(2131363119, 11);
    viewIdMap.put(2131363120, 12);
    viewIdMap.put(2131363089, 13);
    viewIdMap.put(2131363100, 14);
    viewIdMap.put(2131363118, 15);
    viewIdMap.put(2131362338, 16);
    viewIdMap.put(2131362339, 17);
    viewIdMap.put(2131362340, 18);
    viewIdMap.put(2131362341, 19);
    viewIdMap.put(2131362512, 20);
    viewIdMap.put(2131362952, 21);
    viewIdMap.put(2131362475, 22);
    viewIdMap.put(2131363072, 23);
    viewIdMap.put(2131363075, 24);
    viewIdMap.put(2131362963, 25);
    viewIdMap.put(2131363011, 26);
    viewIdMap.put(2131363117, 27);
    viewIdMap.put(2131363010, 28);
    viewIdMap.put(2131363082, 29);
    viewIdMap.put(2131362025, 30);
    viewIdMap.put(2131363126, 31);
    viewIdMap.put(2131362859, 32);
    viewIdMap.put(2131363111, 33);
    viewIdMap.put(2131362860, 34);
    viewIdMap.put(2131363084, 35);
    viewIdMap.put(2131363087, 36);
  }

  public long dirtyFlags;

  public ScreenDetailWideBinding(View root) {
    super(root);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value counts as pending, not only 1.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
