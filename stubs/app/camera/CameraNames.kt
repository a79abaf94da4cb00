// Stand-in for Fotoapparat's camera internals (not served) under the merged code's names: a camera start request and
// the callback bound to the camera activity and its handler.
package app.camera

import android.app.Activity
import android.os.Handler

class CameraRequest

class CameraCallback(val activity: Activity, val handler: Handler?)
