// Stand-in for androidx.core's ActivityRecreator internals under decompiled names (private in the served androidx.core):
// no reflective handle is resolved here, so callers take the plain Activity.recreate() path.
package app.activity

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

object ActivityRecreateCompat {
    @JvmField val activityThreadClass: Class<*>? = null
    @JvmField val relaunchMethod: Method? = null
    @JvmField val lifecycleTokenField: Field? = null
    @JvmField val lifecycleManagerField: Field? = null
    lateinit var tokenField: Field
    lateinit var mainThreadField: Field
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
}

class ActivityLifecycleHook(val activity: Activity) : androidx.lifecycle.ActivityCallbacksBase()
