/*
 * Wraps several small actions as zero-argument function references and runs the one chosen by id
 * against the bound receiver. Ids 0 to 2 read client.lastLocation for a dialog or fragment and
 * send the success, failure and cancel outcomes to a per-receiver callback. Id 2's callback is
 * LocationCallbackHandler in mode 1, which redraws the compass map. Ids 4 and 5 return Boolean
 * flags, 3 calls an accessor on S_2, and 6 or any unlisted id refreshes an
 * OnBackPressedDispatcher. Each instance is fixed to one id and one receiver when it is built.
 */
package app.compass.ui

import H.f_2
import ads_mobile_sdk.qr0
import ads_mobile_sdk.vo
import androidx.room.S_2
import app.ads.manager.LocationFailureListener
import app.callbacks.LambdaDispatcher
import app.location.CallbackDispatcher
import app.remote.config.ForwardingCallback
import d3.c_2
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import kotlin.jvm.internal.FunctionReferenceImpl
import o3.l_2

/**
 * Function reference that dispatches on [id] to its bound receiver.
 */
class CallbackRef : FunctionReferenceImpl, Function0<Any?> {

    /**
     * Selects the branch in invoke. In the first constructor it also picks the owner class and
     * method name reported as metadata.
     */
    val id: Int

    /**
     * Arity is 0 and target becomes the bound receiver. The owner is LocationPermissionDialog for
     * 1, CompassFragment3 for 2, OnBackPressedDispatcher for 7 and MapDialogFragment for any other
     * id. The name is updateEnabledCallbacks only for 7. Example: CallbackRef(2, frag) reports
     * CompassFragment3.prepareApiClientHelper()V and runs branch 2. Only id affects invoke.
     */
    constructor(id: Int, target: Any?) : super(
        0,
        target,
        when (id) {
            1 -> LocationPermissionDialog::class.java
            2 -> CompassFragment3::class.java
            7 -> OnBackPressedDispatcher::class.java
            else -> MapDialogFragment::class.java
        },
        if (id == 7) "updateEnabledCallbacks" else "prepareApiClientHelper",
        if (id == 7) "updateEnabledCallbacks()V" else "prepareApiClientHelper()V",
        0
    ) {
        this.id = id
    }

    /**
     * Passes every metadata field to the superclass unchanged and takes id as given, without
     * checking it against owner or name.
     */
    constructor(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        id: Int
    ) : super(arity, boundReceiver, owner, name, signature, flags) {
        this.id = id
    }

    /**
     * Branches 4 and 5 return a Boolean and the rest return Unit. Each branch casts the bound
     * receiver, so a receiver of the wrong type throws ClassCastException, as does a result from
     * qr0.a that is not a Boolean.
     */
    override fun invoke(): Any? {
        return when (id) {

            /* ---------------- LAST LOCATION FOR MAP DIALOG ---------------- */

            0 -> {
                val fragment = receiver as MapDialogFragment

                val act = fragment.activity
                val client = c_2.a(act)

                val callback = LambdaDispatcher(10, fragment)

                // Either permission is enough: f_2.a must return 0 for the fine or the coarse
                // string. When neither does, no listener is registered and callback is never
                // called.
                val hasPerm =
                    (f_2.a(act, "android.permission.ACCESS_FINE_LOCATION") == 0) ||
                            (f_2.a(act, "android.permission.ACCESS_COARSE_LOCATION") == 0)

                if (hasPerm) {
                    val gmsCall = client.lastLocation

                    // The success value passes through CallbackDispatcher(4) and
                    // ForwardingCallback(7) into the anonymous function, which hands it to
                    // callback unchanged. A null task makes all three registrations no-ops.
                    gmsCall?.addOnSuccessListener(
                        l_2.a,
                        CallbackDispatcher(4, ForwardingCallback(7, object : (Any?) -> Any? { override fun invoke(p1: Any?) = callback.invoke(p1) }))
                    )

                    // Failure and cancellation reach the same callback object and differ only in
                    // the first LocationFailureListener argument, 1 or 2.
                    gmsCall?.addOnFailureListener(
                        l_2.a,
                        LocationFailureListener(1, callback)
                    )

                    gmsCall?.addOnCanceledListener(
                        l_2.a,
                        LocationFailureListener(2, callback)
                    )
                }
                Unit
            }

            /* ---------------- LAST LOCATION FOR PERMISSION DIALOG ---------------- */

            1 -> {
                // Same flow as branch 0, with LocationPermissionDialog as receiver and
                // LambdaDispatcher built with id 11.
                val fragment = receiver as LocationPermissionDialog

                val act = fragment.activity
                val client = c_2.a(act)

                val callback = LambdaDispatcher(11, fragment)

                val hasPerm =
                    (f_2.a(act, "android.permission.ACCESS_FINE_LOCATION") == 0) ||
                            (f_2.a(act, "android.permission.ACCESS_COARSE_LOCATION") == 0)

                if (hasPerm) {
                    val gmsCall = client.lastLocation

                    gmsCall?.addOnSuccessListener(
                        l_2.a,
                        CallbackDispatcher(4, ForwardingCallback(7, object : (Any?) -> Any? { override fun invoke(p1: Any?) = callback.invoke(p1) }))
                    )

                    gmsCall?.addOnFailureListener(
                        l_2.a,
                        LocationFailureListener(1, callback)
                    )

                    gmsCall?.addOnCanceledListener(
                        l_2.a,
                        LocationFailureListener(2, callback)
                    )
                }
                Unit
            }

            /* ---------------- COMPASS FRAGMENT LOCATION ---------------- */

            2 -> {
                val fragment = receiver as CompassFragment3

                // requireActivity throws IllegalStateException when the fragment is detached,
                // before any location work starts.
                val act = fragment.requireActivity()
                val client = c_2.a(act)

                // Mode 1 casts its argument to Location?, so a success result of any other type
                // throws there.
                val callback = LocationCallbackHandler(
                    fragment,
                    1
                )

                val hasPerm =
                    (f_2.a(act, "android.permission.ACCESS_FINE_LOCATION") == 0) ||
                            (f_2.a(act, "android.permission.ACCESS_COARSE_LOCATION") == 0)

                if (hasPerm) {
                    val gmsCall = client.lastLocation

                    gmsCall?.addOnSuccessListener(
                        l_2.a,
                        CallbackDispatcher(4, ForwardingCallback(7, object : (Any?) -> Any? { override fun invoke(p1: Any?) = callback.invoke(p1) }))
                    )

                    gmsCall?.addOnFailureListener(
                        l_2.a,
                        LocationFailureListener(1, callback)
                    )

                    gmsCall?.addOnCanceledListener(
                        l_2.a,
                        LocationFailureListener(2, callback)
                    )
                }
                Unit
            }

            /* ---------------- ROOM CLOSE CALLBACK ---------------- */

            3 -> {
                val flow = receiver as S_2
                S_2.`_access$onClosed`(flow)
                Unit
            }

            /* ---------------- ATTRIBUTION REPORTING FLAG ---------------- */

            4 -> (receiver as qr0).a(
                "gads:attribution_reporting:enabled",
                false,
                vo.b_3
            ) as Boolean

            /* ---------------- TOPICS SIGNAL FLAG ---------------- */

            5 -> (receiver as qr0).a(
                "gads:topics_signal:enabled",
                false,
                vo.b_3
            ) as Boolean

            /* ---------------- ENABLED CALLBACKS UPDATE ---------------- */

            6 -> {
                updateEnabledCallbacks(receiver as OnBackPressedDispatcher)
                Unit
            }

            else -> {
                // Reached by id 7 and any unlisted id, and identical to branch 6. The helper's
                // callback is disabled, so it never handles a back press while registered.
                updateEnabledCallbacks(receiver as OnBackPressedDispatcher)
                Unit
            }
        }
    }

    /** The dispatcher's own updateEnabledCallbacks is private; adding and removing a disabled callback runs it. */
    private fun updateEnabledCallbacks(dispatcher: OnBackPressedDispatcher) =
        object : OnBackPressedCallback(false) { override fun handleOnBackPressed() {} }.also { dispatcher.addCallback(it) }.remove()
}
