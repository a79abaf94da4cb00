// Stand-in for a library stream reader's static helper (t1.i_2): not served; only what dispatch.TaskRunnable names.
package t1

import java.io.ByteArrayInputStream

object i_2 {
    @JvmStatic fun b(stream: ByteArrayInputStream) {}
}
