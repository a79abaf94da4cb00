package app.compass.ui

import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.view.View

import app.geo.PermissionUtils
import timber.log.Timber

class MapActionClickListener(
    private val target: MapFragment2,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Modes 0 and 1 differ only in the code passed to delegate.K (2 and 1).
        when (mode) {
            0 -> {
                target.googleMap?.let { mMap ->
                    target.prepareCameraMove(mMap)
                    // A RemoteException is rethrown, not logged, so the click fails.
                    val update = try {
                        val delegate = android.support.v4.media.session.a_2.O()
                        val parcel = delegate.K(delegate.L(), 2)
                        val wrapped = R2.b_2.L(parcel.readStrongBinder())
                        // The binder is read before the parcel is recycled. Reading it afterwards
                        // is not valid.
                        parcel.recycle()
                        e3.a_2(wrapped, 0)
                    } catch (e: RemoteException) {
                        throw C8.a_2(e)
                    }
                    mMap.u(update)
                }
            }
            1 -> {
                target.googleMap?.let { mMap ->
                    target.prepareCameraMove(mMap)
                    val update = try {
                        val delegate = android.support.v4.media.session.a_2.O()
                        val parcel = delegate.K(delegate.L(), 1)
                        val wrapped = R2.b_2.L(parcel.readStrongBinder())
                        parcel.recycle()
                        e3.a_2(wrapped, 0)
                    } catch (e: RemoteException) {
                        throw C8.a_2(e)
                    }
                    mMap.u(update)
                }
            }
            2 -> {
                target.googleMap?.let { map ->
                    target.prepareCameraMove(map)
                }
                // Location mode is set before the permission request so the callback sees it.
                target.isLocationMode = true
                target.activity?.let {
                    PermissionUtils.requestPermission(it, target.getViewModel().firebaseEvents, CallbackRef(2, target))
                }

                try {
                    // The flag is cleared 2000 ms later, after the 800 ms animation. It is cleared
                    // even when there is no current location to move to.
                    target.isCameraMoving = true
                    target.currentLocation?.let { loc ->
                        target.googleMap?.v(
                            android.support.v4.media.session.a_2.A(loc, 14f),
                            800
                        )
                    }
                    // Posted to the main looper, so the flag changes on the UI thread.
                    Handler(Looper.getMainLooper()).postDelayed({
                        target.isCameraMoving = false
                    }, 2000)
                } catch (exx: Exception) {
                    // Failures are only logged, and isCameraMoving may remain true if the
                    // exception came before the post.
                    Timber.d("exxx22 $exx")
                }
            }
            else -> {
                target.googleMap?.let { map ->
                    target.prepareCameraMove(map)
                }
                // fit the Kaaba and the current location into one view
                try {
                    target.let { fragment ->
                        fragment.kaabaTarget?.let { kaaba ->
                            if (fragment.currentLocation != null) {
                                fragment.isCameraMoving = true
                                val builder = g3.e_2().apply {
                                    b(kaaba)
                                    b(fragment.currentLocation!!)
                                }
                                val bounds = builder.a()
                                fragment.googleMap?.v(
                                    android.support.v4.media.session.a_2.z(bounds),
                                    1000
                                )
                                // Clears the flag 2000 ms after starting a 1000 ms animation.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    fragment.isCameraMoving = false
                                }, 2000)
                            }
                        }
                        // Location mode is cleared even when no camera move happened.
                        fragment.isLocationMode = false
                    }
                } catch (exx: Exception) {
                    Timber.d("Ex's $exx")
                }
            }
        }
    }
}
