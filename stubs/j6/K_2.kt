// Stand-in for core's TypefaceCompatUtil.mmap (j6.K_2.w): not served; only what dispatch.TaskRunnable names.
package j6

import android.content.Context
import android.net.Uri
import java.nio.MappedByteBuffer

object K_2 {
    @JvmStatic fun w(context: Context, uri: Uri?): MappedByteBuffer? = null
}
