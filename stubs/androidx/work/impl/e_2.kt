// Stand-in for Lottie's network cache provider under its decompiled name (androidx.work.impl.e_2): the app context.
package androidx.work.impl

import android.content.Context

class e_2(@JvmField val a: Context)
