/*
 * Opens a classpath resource as a stream, turning off URL connection caching.
 */
package app.resources

import java.io.InputStream
import java.net.URLConnection

object ResourceLoader {
    @JvmStatic
    fun openResource(path: String): java.io.InputStream? {
        // Falls back to the system class loader only when this class has none; a missing resource
        // returns null.
        val loader = ResourceLoader::class.java.classLoader
            ?: return ClassLoader.getSystemResourceAsStream(path)
        val resource = loader.getResource(path) ?: return null
        val connection: URLConnection = resource.openConnection()
        connection.setUseCaches(false)
        return connection.getInputStream()
    }
}
