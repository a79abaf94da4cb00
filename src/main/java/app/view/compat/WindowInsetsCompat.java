/*
 * Version-aware wrapper around WindowInsets. The constructor picks an implementation for API 30,
 * 29, 28 or older, and every getter delegates to that impl. computeWindowInsets wraps raw insets
 * and, for an attached view, adds the root insets and the root view's bounds. inset builds a copy
 * with new system window insets through a builder chosen by level. Equality and hashing follow the
 * impl.
 */
package app.view.compat;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

import graphics.Insets;

public final class WindowInsetsCompat {
    /**
     * Chosen once when the class loads: API 30 and later use the impl's shared instance, and older
     * levels use an empty callback.
     */
    public static WindowInsetsCompat ROOT_INSETS;
    public final ListenerCallback impl;

    static {
        if (Build.VERSION.SDK_INT >= 30) {
            ROOT_INSETS = WindowInsetsCompatImpl30.INSTANCE;
        } else {
            ROOT_INSETS = ListenerCallback.EMPTY;
        }
    }

    /**
     * Builds insets from a plain ListenerCallback with no platform WindowInsets, so toWindowInsets
     * returns null for them.
     */
    public WindowInsetsCompat() {
        this.impl = new ListenerCallback(this);
    }

    public WindowInsetsCompat(WindowInsets windowInsets) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new WindowInsetsCompatImpl30(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 29) {
            this.impl = new WindowInsetsCompatImpl29(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 28) {
            this.impl = new WindowInsetsCompatImpl28(this, windowInsets);
        } else {
            this.impl = new WindowInsetsCompatImplBase(this, windowInsets);
        }
    }

    /**
     * Shrinks each side by the given amount but never below zero. For example, (10, 20, 0, 5)
     * minus (4, 25, 3, 0) gives (6, 0, 0, 5).
     */
    public static Insets subtractInsets(Insets insets, int i, int i2, int i3, int i4) {
        int max = Math.max(0, insets.left - i);
        int max2 = Math.max(0, insets.top - i2);
        int max3 = Math.max(0, insets.right - i3);
        int max4 = Math.max(0, insets.bottom - i4);
        // Nothing changed: hand back the original instance
        if (max == insets.left && max2 == insets.top && max3 == insets.right && max4 == insets.bottom) {
            return insets;
        }
        return Insets.of(max, max2, max3, max4);
    }

    public static WindowInsetsCompat computeWindowInsets(View view, WindowInsets windowInsets) {
        // Null insets throw here at once instead of later inside an impl.
        Objects.requireNonNull(windowInsets);
        WindowInsetsCompat windowInsetsCompat = new WindowInsetsCompat(windowInsets);
        // Root data is copied only when the view is attached, so a null or detached view gets
        // plain wrapped insets.
        if (view != null && view.isAttachedToWindow()) {
            WeakHashMap weakHashMap = ViewCompat.TAG_MAP;
            WindowInsetsCompat rootWindowInsets = RootWindowInsets.get(view);
            ListenerCallback listenerCallback = windowInsetsCompat.impl;
            listenerCallback.setRootWindowInsets(rootWindowInsets);
            listenerCallback.copyRootViewBounds(view.getRootView());
        }
        return windowInsetsCompat;
    }

    public final int getBottomInset() {
        // Reads one side of the impl's system window insets, and the other three getters take the
        // same path.
        return this.impl.getSystemWindowInsets().bottom;
    }

    public final int getLeftInset() {
        return this.impl.getSystemWindowInsets().left;
    }

    public final int getRightInset() {
        return this.impl.getSystemWindowInsets().right;
    }

    public final int getTopInset() {
        return this.impl.getSystemWindowInsets().top;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsCompat)) {
            return false;
        }
        // Two wrappers are equal when their impls are equal, which is how ApplyInsetsListener
        // spots a repeated dispatch.
        return Objects.equals(this.impl, ((WindowInsetsCompat) obj).impl);
    }

    public final WindowInsetsCompat inset(int i, int i2, int i3, int i4) {
        InsetsBuilder insetsBuilder;
        // Below API 29 the API 28 builder is used, even on older levels.
        if (Build.VERSION.SDK_INT >= 30) {
            insetsBuilder = new InsetsBuilder30(this);
        } else if (Build.VERSION.SDK_INT >= 29) {
            insetsBuilder = new InsetsBuilder29(this);
        } else {
            insetsBuilder = new InsetsBuilder28(this);
        }
        // The arguments become the new system window insets as given; unlike subtractInsets, they
        // are not taken away from the current values.
        Insets of = Insets.of(i, i2, i3, i4);
        insetsBuilder.setSystemWindowInsets(of);
        return insetsBuilder.build();
    }

    public final WindowInsets toWindowInsets() {
        ListenerCallback listenerCallback = this.impl;
        // Only impls that hold platform insets can convert, and all others yield null.
        if (listenerCallback instanceof WindowInsetsCompatImplWithInsets) {
            return ((WindowInsetsCompatImplWithInsets) listenerCallback).windowInsets;
        }
        return null;
    }

    @Override
    public final int hashCode() {
        ListenerCallback listenerCallback = this.impl;
        // A null impl hashes to 0.
        if (listenerCallback == null) {
            return 0;
        }
        return listenerCallback.hashCode();
    }
}
