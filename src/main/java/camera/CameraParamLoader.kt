/*
 * Builds one camera capability from the Camera.Parameters held by a CameraParams, picked by an
 * integer type, and serves as the initializer for that class's lazy properties, which make each
 * read happen once.
 */
package camera

import android.hardware.Camera

internal class CameraParamLoader(
    private val params: CameraParams,
    private val type: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (type) {
        // Null flash or antibanding lists become single-entry defaults, so types 0 and 2 always
        // yield a list.
        0 -> params.cameraParameters.supportedFlashModes ?: listOf(Camera.Parameters.FLASH_MODE_OFF)
        1 -> params.cameraParameters.isSmoothZoomSupported
        2 -> params.cameraParameters.supportedAntibanding ?: listOf("off")
        3 -> params.cameraParameters.minExposureCompensation..params.cameraParameters.maxExposureCompensation

        4 -> params.cameraParameters.maxNumFocusAreas
        5 -> params.cameraParameters.maxNumMeteringAreas
        6 -> params.cameraParameters.supportedFocusModes
        7 -> params.cameraParameters.supportedPreviewSizes
        8 -> params.cameraParameters.supportedPictureSizes
        9 -> params.cameraParameters.supportedPreviewFpsRange
        // Uses the first key with a non-null value; "1, 2,x" yields [1, 2], and no value at all
        // yields an empty list.
        10 -> CameraKeys.keys
            .firstNotNullOfOrNull(params.cameraParameters::get)
            ?.split(Regex(","))
            ?.mapNotNull {
                try {
                    it.trim().toInt()
                } catch (e: NumberFormatException) {
                    null
                }
            }
            .orEmpty()

        else -> (
            takeIf {
                params.cameraParameters.isZoomSupported
            }?.run {
                VariableZoom(
                    params.cameraParameters.zoomRatios,
                    params.cameraParameters.maxZoom,
                )
            } ?: FixedZoom
            )
    }
}
