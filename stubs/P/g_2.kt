// Stand-in for core's FontsContractCompat.FontInfo: its uri a and result code e: not served; only what dispatch.TaskRunnable names.
package P

import android.net.Uri

class g_2(@JvmField val a: Uri?, @JvmField val e: Int)
