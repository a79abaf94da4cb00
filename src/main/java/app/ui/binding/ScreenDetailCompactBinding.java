/*
 * Compact detail-screen data binding with a fourteen-entry id-to-index table. It uses the same
 * lock-guarded dirtyFlags handling as the other detail bindings: invalidateAll raises the flag and
 * then requests a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class ScreenDetailCompactBinding extends DataBindingBase {
  // Maps view ids to their binding indices
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Indices run 1 to 14. The first three keys match the first three in the other two detail
    // tables.
    viewIdMap.put(2131362467, 1);
    viewIdMap.put(2131362466, 2);
    viewIdMap.put(2131363128, 3);
    viewIdMap.put(2131362964, 4);
    viewIdMap.put(2131363074, 5);
    viewIdMap.put(2131363078, 6);
    viewIdMap.put(2131362386, 7);
    viewIdMap.put(2131362387, 8);
    viewIdMap.put(2131363093, 9);
    viewIdMap.put(2131363097, 10);
    viewIdMap.put(2131363117, 11);
    viewIdMap.put(2131363082, 12);
    viewIdMap.put(2131362954, 13);
    viewIdMap.put(2131362025, 14);
  }

  public long dirtyFlags;

  public ScreenDetailCompactBinding(View root) {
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
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
