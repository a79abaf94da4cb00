/*
 * Shared base that forwards each screen binding's root view to LayoutBinding.
 */
package app.ui.binding;

import android.view.View;

import core.LayoutBinding;

public abstract class DataBindingBase extends LayoutBinding {
  public DataBindingBase(View root) {
    super(root);
  }
}
