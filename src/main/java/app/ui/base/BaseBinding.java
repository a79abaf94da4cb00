package app.ui.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The decompiled name of androidx.databinding.ViewDataBinding: hands on to it. */
public abstract class BaseBinding extends ViewDataBinding {
    protected BaseBinding(View root) {
        super(null, root, 0);
    }
}
