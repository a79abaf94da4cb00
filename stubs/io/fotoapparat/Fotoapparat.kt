// Stand-in for Fotoapparat's io.fotoapparat.Fotoapparat (not served): runs the chosen camera's preview
// in a CameraView, over android.hardware.Camera.
package io.fotoapparat

import android.content.Context
import android.hardware.Camera
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.log.Logger
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.selector.back
import io.fotoapparat.view.CameraView
import recorder.CameraException

@Suppress("DEPRECATION")
class Fotoapparat(
    context: Context,
    private val view: CameraView,
    private val lensPosition: Iterable<LensPosition>.() -> LensPosition? = back(),
    val scaleType: ScaleType = ScaleType.CenterCrop,
    private val cameraErrorCallback: (CameraException) -> Unit = {},
    private val logger: Logger = Logger { }
) {
    private var camera: Camera? = null

    /** Opens the selected camera and starts its preview; errors go to cameraErrorCallback. */
    fun start() {
        if (camera != null) return
        try {
            val ids = LinkedHashMap<LensPosition, Int>()
            for (id in 0 until Camera.getNumberOfCameras()) {
                val info = Camera.CameraInfo()
                Camera.getCameraInfo(id, info)
                val position = if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) LensPosition.Front else LensPosition.Back
                ids.putIfAbsent(position, id)
            }
            val chosen = ids.keys.lensPosition() ?: throw CameraException("No camera for the selected lens position")
            val opened = Camera.open(ids.getValue(chosen))
            camera = opened
            opened.setPreviewDisplay(view.surfaceView.holder)
            opened.startPreview()
            logger.log("Camera started: $chosen")
        } catch (e: Exception) {
            cameraErrorCallback(e as? CameraException ?: CameraException("Camera failed to start", e))
        }
    }

    /** Stops the preview and releases the camera. */
    fun stop() {
        val opened = camera ?: return
        camera = null
        opened.stopPreview()
        opened.release()
        logger.log("Camera stopped")
    }
}
