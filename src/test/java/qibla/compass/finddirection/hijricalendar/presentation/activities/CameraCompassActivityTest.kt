/*
 * Covers CameraCompassActivity's two starting states. Without the camera permission it requests
 * it. With the permission it opens the back camera and turns the footer overlay to the qibla
 * bearing minus the heading. The second test sets the city through the view model's repository and
 * drains the looper so the city is observed. It then passes a DirectionState straight to the
 * compass listener and checks the footer's rotation.
 */
package qibla.compass.finddirection.hijricalendar.presentation.activities

import android.Manifest
import android.hardware.Camera
import app.geo.PermissionUtils
import compass.DirectionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLooper
import qibla.compass.finddirection.hijricalendar.worker.CitiesData

/** The camera compass: camera permission, preview, and the qibla overlay turning with the heading. */
@RunWith(RobolectricTestRunner::class)
class CameraCompassActivityTest {

    @Test
    fun withoutPermissionTheScreenAsksForTheCamera() {
        val activity = Robolectric.buildActivity(CameraCompassActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // lastRequestedPermission is null when nothing was requested, hence the null check before
        // looking for CAMERA.
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked != null && Manifest.permission.CAMERA in asked.requestedPermissions)
    }

    @Test
    fun withPermissionThePreviewStartsAndTheOverlayPointsAtQibla() {
        // A front camera first, so opening id 1 shows the back one was chosen.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // The permission is granted on the application before the activity is built, so setup
        // already finds the camera allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(CameraCompassActivity::class.java).setup().get()
        assertEquals(1, ShadowCamera.getLastOpenedCameraId())

        val london = CitiesData("London", 51.5074, -0.1278, "UK")
        activity.viewModel.dataRepo.currentCity.value = london
        // Draining the looper delivers the new city before the heading arrives.
        ShadowLooper.idleMainLooper()
        val heading = 40f
        // CompassSensor reports the heading negated.
        activity.compassManager.listener!!.onDirectionChanged(DirectionState(-heading, 119, false, false))
        // The expected angle uses the same qibla calculation on London's coordinates; with a
        // heading of 40, the footer should sit at qibla minus 40 degrees, within 0.01.
        val qibla = PermissionUtils.calculateQibla(london.latitude, london.longitude).toFloat()
        assertEquals(qibla - heading, activity.binding.footer.rotation, 0.01f)
    }
}
