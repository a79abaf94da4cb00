// Stand-in for androidx.core's InputConnectionCompat.OnCommitContentListener under its decompiled name (Y.j_2).
package Y

import android.os.Bundle

interface j_2 {
    fun a(contentInfo: q1.c_2, flags: Int, bundle: Bundle?): Boolean
}
