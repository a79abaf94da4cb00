// Stands for androidx.databinding.DataBindingUtil (androidx.databinding:databinding-runtime), not served here.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    /** The real call builds the binding class the data-binding compiler generated for the layout; none is generated here. */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        throw new UnsupportedOperationException("no generated data binding for layout " + layoutId);
    }
}
