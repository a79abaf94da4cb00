/*
 * One callback class for the camera compass screen, where kind picks the event it handles. Kind 0
 * takes a city record and points the Qibla arrow at it. Kinds 1 and 2 react to denied and
 * permanently denied camera permissions, and any other kind treats the value as granted
 * permissions and starts the camera. The untyped value is cast differently for each kind, so a
 * caller must pair each kind with the matching payload. Kind 2 builds its dialog with
 * CameraPermissionClickListener for both buttons and keeps the shown dialog on the activity.
 */
package app.ui.callbacks

import android.location.Location
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast

import app.camera.ControllerAction
import app.camera.tasks.CameraTask
import app.common.AlertDialogBuilder
import app.logging.AppLogger
import app.geo.PermissionUtils

import qibla.compass.finddirection.hijricalendar.presentation.activities.CameraCompassActivity
import qibla.compass.finddirection.hijricalendar.worker.CitiesData

class CameraPermissionHandler(
    val activity: CameraCompassActivity,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null city record leaves the arrow, angle text and target unchanged.
                val cities = value as CitiesData?
                if (cities != null) {
                    val angle = PermissionUtils.calculateQibla(cities.latitude, cities.longitude)
                    val azimuth = angle.toFloat()
                    // The rotation always starts from 0 and pivots at the view's centre (0.5 of
                    // its own width and height), so each update animates from zero to the new
                    // angle rather than from the previous azimuth.
                    val anim = RotateAnimation(
                        0.0f,
                        azimuth,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                    )
                    AppLogger.d(
                        "currentAzimuth " + activity.currentAzimuth +
                            " qiblaAngle " + activity.unusedOffset +
                            " azimuth " + azimuth + " "
                    )
                    activity.currentAzimuth = azimuth
                    activity.unusedOffset = azimuth
                    anim.duration = 400L
                    // fillAfter holds the arrow at the final angle after the 400 ms animation
                    // instead of letting it snap back.
                    anim.fillAfter = true
                    activity.binding.qiblaArrow.startAnimation(anim)
                    activity.binding.angleText.text =
                        activity.getString(2131951714, azimuth)
                    val manager = activity.cameraCompassManager
                    val latitude = cities.latitude
                    val longitude = cities.longitude
                    // The Location only carries the city's coordinates to updateTarget. The angle
                    // is truncated there, so for example 118.9 becomes 118.
                    val location = Location("dummyProvider")
                    location.latitude = latitude
                    location.longitude = longitude
                    manager.updateTarget(location, angle.toInt())
                }
            }
            1 -> {
                val deniedPermissions = value as List<String>
                // finish is called inside the loop, so an empty list leaves the activity open
                // while the toast still shows.
                deniedPermissions.forEach { perm ->
                    AppLogger.i("onDenied  $perm")
                    activity.finish()
                }
                Toast.makeText(activity.applicationContext, activity.getString(2131952355), Toast.LENGTH_LONG).show()
            }
            2 -> {
                val foreverDeniedPermissions = value as List<String>
                foreverDeniedPermissions.forEach { perm ->
                    AppLogger.i("onForeverDenied  $perm")
                }
                AlertDialogBuilder(activity, android.R.style.Theme_Material_Light_Dialog_NoActionBar).apply {
                    params.apply {
                        title = "Permission Required"
                        message = "Camera Permission is required to use this feature. Allow permission at [Setting] > [Permission]"
                    }
                    setPositiveButton("Settings", CameraPermissionClickListener(activity, 0))
                    setNegativeButton("Close", CameraPermissionClickListener(activity, 1))
                    params.dismissListener = DialogDismissListener(0, activity)
                }.create().apply {
                    show()
                    activity.permissionLauncher = this
                }
            }
            else -> {
                val allowedPermissions = value as List<String>
                allowedPermissions.forEach { perm ->
                    AppLogger.i("onAccepted  $perm")
                    activity.cameraController?.let { controller ->
                        controller.session.open()
                        // This runs once per granted permission: the session is opened and then a
                        // task is queued. Without a controller nothing happens.
                        val task = CameraTask(false, ControllerAction(controller, 1))
                        controller.taskQueue.enqueue(task)
                    }
                }
            }
        }
    }

}
