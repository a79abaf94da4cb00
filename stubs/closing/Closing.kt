// Stand-in for Guava's Closer and its Suppressor: not served; only what the merged classes name.
package closing

import java.io.Closeable
import java.util.logging.Logger

object CloseableRegistry {
    @JvmField val logger: Logger = Logger.getLogger("Closer")
}

interface ExceptionSuppressor {
    fun suppress(closeable: Closeable, throwable: Throwable, thrown: Throwable)
}
