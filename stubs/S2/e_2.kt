// Stand-in for EmojiCompat's MetadataListReader.read (S2.e_2.f): not served; only what dispatch.TaskRunnable names.
package S2

import java.nio.ByteBuffer

object e_2 {
    @JvmStatic fun f(buffer: ByteBuffer): Any? = null
}
