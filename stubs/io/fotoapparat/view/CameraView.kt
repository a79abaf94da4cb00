// Stand-in for Fotoapparat's io.fotoapparat.view.CameraView (not served): the view the camera preview is drawn in.
package io.fotoapparat.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.SurfaceView
import android.widget.FrameLayout
import java.util.concurrent.CountDownLatch

class CameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val surfaceView = SurfaceView(context)

    /** The preview size the view lays itself out to. */
    @JvmField var b: camera.CameraConfig? = null

    /** Released once the preview texture is set. */
    @JvmField
    val a = CountDownLatch(1)

    /** The preview texture. */
    @JvmField
    var d: SurfaceTexture? = null

    init {
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
