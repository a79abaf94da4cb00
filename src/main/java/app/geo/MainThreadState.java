/*
 * Static shared state: a flag, a lock object, a Handler bound to the main looper and a list of
 * pending entries.
 */
package app.geo;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public abstract class MainThreadState {

    public static boolean initialized;
    public static final Object lock = new Object();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ArrayList pending = new ArrayList<>();
}
