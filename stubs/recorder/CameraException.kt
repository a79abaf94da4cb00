// Stand-in for Fotoapparat's io.fotoapparat.exception.camera.CameraException (not served).
package recorder

class CameraException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
