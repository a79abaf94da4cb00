// Stands for androidx.databinding.ViewDataBinding (androidx.databinding:databinding-runtime), not served here.
package androidx.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root view; unlike the library class, it ignores the binding component and local
 * field count.
 */
public abstract class ViewDataBinding implements ViewBinding {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
