/*
 * Wraps one Camera.Parameters and exposes each capability as a Lazy that reads it on first value
 * access, mostly through a CameraParamLoader whose type number picks the value. Because the loader
 * returns Any?, each such Lazy is typed Any? and callers must cast.
 */
package camera

import android.hardware.Camera

import app.koin.modules.DeferredInit

internal class CameraParams(val cameraParameters: Camera.Parameters) {
    /**
     * Passing this during construction only stores the reference; the parameters are read later,
     * on first access.
     */
    val flashModes =
        lazy(CameraParamLoader(
            this,
            0,
        ))
    val focusModes =
        lazy(CameraParamLoader(
            this,
            6,
        ))
    val previewSizes =
        lazy(
            CameraParamLoader(
                this,
                7,
            ),
        )
    val pictureSizes =
        lazy(
            CameraParamLoader(
                this,
                8,
            ),
        )
    val fpsRanges =
        lazy(
            CameraParamLoader(
                this,
                9,
            ),
        )
    val intParams =
        lazy(CameraParamLoader(
            this,
            10,
        ))
    /**
     * Type 11 has no branch of its own and reaches the loader's zoom fallback.
     */
    val zoom =
        lazy(
            CameraParamLoader(
                this,
                11,
            ),
        )
    val smoothZoomSupported =
        lazy(
            CameraParamLoader(
                this,
                1,
            ),
        )
    val antibandingModes =
        lazy(
            CameraParamLoader(
                this,
                2,
            ),
        )
    /**
     * Built from DeferredInit rather than the loader, unlike exposureLimits below.
     */
    val exposureRange =
        lazy(
            DeferredInit(
                1,
            ),
        )
    val exposureLimits =
        lazy(
            CameraParamLoader(
                this,
                3,
            ),
        )
    val maxFocusAreas =
        lazy(
            CameraParamLoader(
                this,
                4,
            ),
        )
    val maxMeteringAreas =
        lazy(
            CameraParamLoader(
                this,
                5,
            ),
        )
}
