/*
 * Receives map callbacks as Binder transactions and passes each one on to an app listener. The
 * constructor chosen fixes both the interface descriptor given to the base stub and `kind`, and
 * `onTransact` switches on `kind` to pick the branch. The marker and map-ready branches share one
 * pattern: read an optional binder, use its local interface or wrap it in a proxy, reject leftover
 * parcel bytes, call the listener and write a reply. The camera-idle branch reads the map's
 * current camera target into the location fragment and launches a background coroutine.
 */
package app.maps

import ads.internal.FormatHelper
import android.os.BadParcelableException
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.lifecycle.a0_2
import app.ads.manager.CallbackDispatcher
import app.compass.ui.LocationMapFragment
import app.compass.ui.LocationUiAction
import app.compass.ui.SetMapLocationCoroutine
import app.maps.binder.BaseBinderStub
import app.maps.delegate.MarkerDelegate
import app.maps.delegate.MarkerDelegateProxy
import app.maps.delegate.ParcelHelper
import app.maps.internal.MapRemoteProxy
import app.maps.model.MarkerClick
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.internal.measurement.S1_2
import com.google.android.gms.maps.model.LatLng
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

class MapListenerStub : BaseBinderStub {
    /**
     * Set once per constructor: 0 for marker click, 1 for map ready, 2 for camera idle;
     * `onTransact` casts `target` back to the matching type without checking it.
     */
    val kind: Int
    val target: Any

    /**
     * Handles the "onMapReady" callback.
     */
    constructor(target: CameraChangeListener) : super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 3) {
        kind = 1
        this.target = target
    }

    /**
     * Handles map camera idle events to get the current location after
     * the camera has moved and the map settles.
     */
    constructor(target: CallbackDispatcher) : super("com.google.android.gms.maps.internal.IOnCameraIdleListener", 3) {
        kind = 2
        this.target = target
    }

    /**
     * Handles marker click interactions within a Google Map context.
     */
    constructor(target: MarkerClickListener) : super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 3) {
        kind = 0
        this.target = target
    }

    /**
     * Every branch accepts only transaction code 1 and returns false for any other code, so no
     * reply is written in that case.
     */
    override fun onTransact(dispatchType: Int, parcelin: Parcel, parcelout: Parcel): Boolean {
        when (kind) {
            0 -> {
                if (dispatchType != 1) {
                    return false
                }

                val markerDelegateFactory: MarkerDelegate?

                val iBinder = parcelin.readStrongBinder()
                // A null binder gives a null delegate, which is still wrapped and passed to the
                // listener. When the binder lives in this process, `queryLocalInterface` returns
                // the local object; otherwise a proxy is built over the remote binder.
                markerDelegateFactory = if (iBinder == null) {
                    null
                } else {
                    val queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate")

                    if (queryLocalInterface is MarkerDelegate) {
                        queryLocalInterface
                    } else {
                        MarkerDelegateProxy(iBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 3)
                    }
                }
                val transactParcelableAdd = ParcelHelper.token
                // Rejects parcels that still hold unread data
                val dataAvail = parcelin.dataAvail()
                // Any bytes left unread mean the parcel does not match this call, so it throws
                // with the unread count in the message; for example, 4 leftover bytes put 4 into
                // the message.
                if (dataAvail > 0) {
                    throw BadParcelableException(FormatHelper.concat(dataAvail, "Parcel data not fully consumed, unread size: "))
                }

                /**
                 * Triggers the main operation of interest when the marker is clicked.
                 */
                val markerClick = MarkerClick(markerDelegateFactory)
                val markerClickListener = this.target as MarkerClickListener
                markerClickListener.onMarkerClick(markerClick)
                // The marker reply is the no-exception header followed by the int 1, while the
                // map-ready branch writes only the header.
                parcelout.writeNoException()
                parcelout.writeInt(1)
                return true
            }
            1 -> {
                if (dispatchType != 1) {
                    return false
                }
                val mapRemoteProxy: MapRemoteProxy?

                val iBinder = parcelin.readStrongBinder()
                // A null binder gives a null proxy here too, and it is still passed to the
                // map-ready callback.
                mapRemoteProxy = if (iBinder == null) {
                    null
                } else {
                    val queryLocalInterface2 = iBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate")

                    if (queryLocalInterface2 is MapRemoteProxy) {
                        queryLocalInterface2
                    } else {
                        MapRemoteProxy(iBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 3)
                    }
                }
                val transactParcelableAdd = ParcelHelper.token
                // Rejects parcels that still hold unread data
                val dataAvail = parcelin.dataAvail()
                if (dataAvail > 0) {
                    throw BadParcelableException(FormatHelper.concat(dataAvail, "Parcel data not fully consumed, unread size: "))
                }

                /**
                 * Notifies the listener that the map is ready.
                 */
                val mapReadyCallback = S1_2(mapRemoteProxy)
                val cameraChangeListener = this.target as CameraChangeListener
                cameraChangeListener.onMapReady(mapReadyCallback)
                parcelout.writeNoException()
                return true
            }
            else -> {
                if (dispatchType != 1) {
                    return false
                }

                /**
                 * This event is used to get the map position after dragging finishes.
                 */
                if (LocationMapFragment.isAttached) {

                    val callbackDispatcher = this.target as CallbackDispatcher;
                    val locationMapFragment = callbackDispatcher.target as LocationMapFragment
                    val googleMap = locationMapFragment.googleMap


                    // `googleMap` may be null, so the camera read is chained with safe calls.
                    val cameraPositionEvent = googleMap?.M()

                    val target = cameraPositionEvent?.target

                    val currentLat = target?.latitude
                    val currentLng = target?.longitude

                    (locationMapFragment.binding.dots as TextView).text = String.format("%.6f", currentLat)
                    (locationMapFragment.binding.recycler as TextView).text = String.format("%.6f", currentLng)

                    //update latest location
                    locationMapFragment.currentLatLng = LatLng(currentLat!!, currentLng!!)


                    (locationMapFragment.binding.overlay as TextView).text = ""
                    (locationMapFragment.binding.caption as ShimmerFrameLayout).visibility = View.VISIBLE
                    // The coroutine gets the fragment, the two coordinates and a
                    // `LocationUiAction` built with 0.
                    val setMapLocationCoroutine = SetMapLocationCoroutine(
                        locationMapFragment,
                        currentLat,
                        currentLng,
                        LocationUiAction(locationMapFragment, 0),
                        null
                    )


                    val lifecycleScope = a0_2.f(locationMapFragment)
                    val defaultContext = Dispatchers.Default
                    // Launched in the scope taken from the fragment, with `Dispatchers.IO` as its
                    // context.
                    CoroutineLauncher.launch(
                        lifecycleScope,
                        Dispatchers.IO,
                        null,
                        setMapLocationCoroutine,
                        2
                    )
                }
                parcelout.writeNoException()
                return true
            }
        }
    }
}
