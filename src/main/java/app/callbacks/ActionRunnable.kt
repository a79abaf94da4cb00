/*
 * Runs one of ten actions chosen by the type code, casting receiver and argument to whatever that
 * case expects, so a mismatched pair throws ClassCastException when invoked. Most cases forward to
 * an adapter listener, a camera, the share sheet, a location task or a UI-thread runnable, and
 * they return Unit. The branch taken for any code outside 0 to 8 builds and returns a
 * CameraCallback instead. Case 2 is the largest: it finds a host view, inflates a snackbar with a
 * restart button tied to the argument, then registers it with the object from k.l() while holding
 * that object's lock.
 */
package app.callbacks

import recorder.CameraException
import app.camera.CameraRequest
import app.camera.CameraCallback
import E.k
import app.adapter.DatabaseQueryFunction
import app.ads.AdConfigManager
import app.ads.CallbackAction
import app.ads.manager.LocationFailureListener
import app.ads.manager.SwitchingClickListener
import app.callbacks2.MultiActionLambda
import app.compass.ui.MapLocationDialogFragment
import app.compass.ui.PlaceViewHolder
import app.compass.ui.VersesFragment
import app.dispatch.DispatchRunnable
import app.geo.AppUtils
import app.location.CallbackDispatcher
import app.permission.PermissionFragment
import app.remote.config.ForwardingCallback
import app.runner.ConsentWebViewHandler
import app.ui.callbacks.ContentAdapter
import adapters.ListItemAdapter
import c4.d_2
import c4.h_2
import compass.ClickHandler
import com.google.android.material.snackbar.SnackbarContentLayout
import app.consent.ConsentHolder
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.domain.models.ListItemModel
import qibla.compass.finddirection.hijricalendar.presentation.activities.CameraCompassActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import android.widget.FrameLayout

/**
 * Instances are passed where a no-argument function is expected; type is fixed at construction, so
 * one instance always runs the same branch.
 */
class ActionRunnable(val type: Int, val receiver: Any?, val argument: Any?) :() -> Any?  {
    override fun invoke(): Any = when (this.type) {
        // Passes the CameraException to the query function and discards whatever that function
        // returns.
        0 -> {
            (this.receiver as DatabaseQueryFunction).invoke(this.argument as CameraException)
            Unit
        }

        1 -> {
            (this.receiver as ConsentWebViewHandler).getCamera().start(this.argument as CameraRequest)
            Unit
        }

        2 -> {
            // A null receiver makes the whole branch a no-op, but once a parent is found a null
            // argument throws at the !! below.
            val constraintLayout: ConstraintLayout? = this.receiver as ConstraintLayout?
            val updateManager: Any? = this.argument
            if (constraintLayout != null) {
                // Walk up the hierarchy: a CoordinatorLayout or the content frame wins at once,
                // otherwise the last other FrameLayout met on the way up is used.
                var viewParent: View? = constraintLayout
                var viewGroup: ViewGroup? = null
                while (viewParent != null) {
                    if (viewParent is CoordinatorLayout) {
                        viewGroup = viewParent
                        break
                    }
                    if (viewParent is FrameLayout) {
                        if (viewParent.getId() == android.R.id.content) {
                            viewGroup = viewParent
                            break
                        }
                        viewGroup = viewParent
                    }
                    val parent: ViewParent? = viewParent.parent
                    viewParent = if (parent is View) parent else null
                }
                // Reached when the walk hits the root without meeting any CoordinatorLayout or
                // FrameLayout.
                if (viewGroup == null) {
                    throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
                }
                val context: Context = viewGroup.getContext()
                val layoutInflater: LayoutInflater = LayoutInflater.from(context)
                val typedArray: TypedArray =
                    context.obtainStyledAttributes(c4.g_2.C)
                // Both attributes must resolve: if either id is -1, for example a theme defining
                // only the first, the plain layout is inflated instead of the include variant.
                val resourceId: Int = typedArray.getResourceId(0, -1)
                val resourceId2: Int = typedArray.getResourceId(1, -1)
                typedArray.recycle()
                // Inflated with attachToRoot false, so nothing is added to viewGroup at this
                // point.
                val snackbarContentLayout: SnackbarContentLayout =
                    (layoutInflater.inflate(
                        if ((resourceId == -1 || resourceId2 == -1)) R.layout.mtrl_layout_snackbar else R.layout.mtrl_layout_snackbar_include,
                        viewGroup,
                        false
                    ) as SnackbarContentLayout)
                val snackbar: c4.g_2 = c4.g_2(
                    context,
                    viewGroup,
                    snackbarContentLayout,
                    snackbarContentLayout)
                val textView: TextView = (snackbar.i.getChildAt(0) as SnackbarContentLayout).getMessageView()
                textView.setText("An update has just been downloaded.")
                // Because k_2 is set to -2 here, the duration rule below takes its first test and
                // keeps -2 unchanged.
                snackbar.k_2 = -2
                // Throws NullPointerException when the argument is null, before anything is shown.
                val clickHandler: ClickHandler = ClickHandler(17, updateManager!!)
                val button: Button =
                    (snackbar.i.getChildAt(0) as SnackbarContentLayout).getActionView()
                if (TextUtils.isEmpty("RESTART")) {
                    button.setVisibility(View.GONE)
                    button.setOnClickListener(null)
                    snackbar.B = false
                } else {
                    snackbar.B = true
                    button.setVisibility(View.VISIBLE)
                    button.setText("RESTART")
                    // The click goes through SwitchingClickListener with code 8, which holds both
                    // the snackbar and the handler that carries the argument.
                    button.setOnClickListener(SwitchingClickListener(8, snackbar, clickHandler))
                }
                val snackbarManager: k = k.l()
                val requestedDuration: Int = snackbar.k_2
                // Rule: -2 stays -2. On API 29 and above, the recommended timeout is requested
                // with flags 3, or 7 when an action is set. Below 29, an action shown while touch
                // exploration is on forces -2; otherwise the requested value is kept, so 2750
                // stays 2750.
                val duration: Int =
                    if ((requestedDuration == -2)) -2 else (if ((Build.VERSION.SDK_INT >= 29)) snackbar.A.getRecommendedTimeoutMillis(
                        requestedDuration,
                        (if (snackbar.B) 4 else 0) or 3
                    ) else if ((snackbar.B && snackbar.A.isTouchExplorationEnabled())) -2 else requestedDuration)
                val callback: d_2 = snackbar.t
                val lock: Any = snackbarManager.b_3
                // Fields d and e of snackbarManager are read and replaced only while b_3 is held,
                // so both records change together.
                synchronized(lock) {
                    // When o(callback) is true, record d takes the new duration and its pending
                    // messages on c are removed before C runs with it.
                    if (snackbarManager.o(callback)) {
                        val currentRecord: h_2 = snackbarManager.d as h_2
                        currentRecord.b = duration
                        snackbarManager.c.removeCallbacksAndMessages(currentRecord)
                        snackbarManager.C(snackbarManager.d as h_2)
                    } else {
                        // Otherwise record e is reused when a.get() is the same callback object by
                        // identity, or replaced by a new h_2. Then d is cleared and E runs only if
                        // d was null or g(d, 4) returned false.
                        val nextRecord: h_2? = snackbarManager.e as h_2?
                        if ((nextRecord != null) && nextRecord.a.get() === callback) {
                            (snackbarManager.e as h_2).b = duration
                        } else {
                            snackbarManager.e = h_2(duration, callback)
                        }
                        val currentRecord: h_2? = snackbarManager.d as h_2?
                        if ((currentRecord == null) || !snackbarManager.g(currentRecord, 4)) {
                            snackbarManager.d = null
                            snackbarManager.E()
                        }
                    }
                }
            }
            Unit
        }

        3 -> {
            (this.receiver as ListItemAdapter).onItemClick.invoke(this.argument as ListItemModel)
            Unit
        }

        4 -> {
            // Only the Function1 shape is checked at runtime because the parameter type is erased,
            // so a listener expecting another type fails inside invoke.
            @Suppress("UNCHECKED_CAST")
            ((this.receiver as ContentAdapter).listener as (ListItemModel) -> Any?).invoke(this.argument as ListItemModel)
            Unit
        }

        5 -> {
            // Both casts allow null, but the !! below throws NullPointerException for a null
            // fragment or holder.
            val verseFragment = this.receiver as VersesFragment?
            val placeHolder = this.argument as PlaceViewHolder?
            val context = if ((verseFragment!!.titleMode == 2)) placeHolder!!.dateText.text else ""
            val topic: CharSequence = placeHolder!!.titleText.text
            val content: CharSequence = placeHolder.detailText.text
            val reference: CharSequence = placeHolder.subtitleText.text
            val link: CharSequence = placeHolder.timeText.text
            val source: CharSequence = placeHolder.labelText.text
            val shareTemplate = verseFragment.getString(R.string.share_quote)


            // With titleMode 2 the date text is joined straight onto the title with no separator.
            // In other modes the message starts with the title, followed by detail, subtitle,
            // time, label and the share_quote text.
            val message = (context.toString() + topic + "\n \n" + content + "\n \n" + reference + "\n \n" + link + "\n" + source
                    + "\n \n" +
                    shareTemplate)
            val activity: androidx.appcompat.app.AppCompatActivity? = verseFragment.activity as androidx.appcompat.app.AppCompatActivity?
            // Nothing is shared when the fragment has no activity.
            if ((activity != null)) {
                val mode = verseFragment.titleMode
                // Modes 0 and 1 each get their own title string, while every other mode, including
                // 2, uses share_as.
                val title: String =
                    if ((mode == 0)) verseFragment.getString(R.string.daily_verse_title) else (if ((mode == 1)) verseFragment.getString(R.string.daily_verse)
                    else verseFragment.getString(R.string.share_as))
                AppUtils.shareText(activity, title, message)
            }
            Unit
        }

        6 -> {
            // The timestamp is stored before any null or permission check, so it updates even when
            // no location is requested.
            val currentTimeMillis: Long = System.currentTimeMillis()
            val mapLocationDialogFragment: MapLocationDialogFragment? = this.receiver as MapLocationDialogFragment?
            mapLocationDialogFragment!!.lastTimestamp = currentTimeMillis
            val mainActivity: MainActivity? = mapLocationDialogFragment.mainActivity
            if ((mainActivity != null)) {
                val client: com.google.android.gms.location.FusedLocationProviderClient = d3.c_2.a(mainActivity)
                val multiActionLambda: MultiActionLambda = MultiActionLambda(10, mapLocationDialogFragment, this.argument as MainActivity?)
                // Proceeds if either the fine or the coarse permission check returns 0. When both
                // return something else, the branch ends with no call to multiActionLambda.
                if (H.f_2.a(mainActivity, "android.permission.ACCESS_FINE_LOCATION") == 0
                    || H.f_2.a(mainActivity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    val locationTask: com.google.android.gms.tasks.Task<android.location.Location>? = client.lastLocation
                    // A null task means no listener is attached and nothing reports back.
                    if (locationTask != null) {
                        val onSuccessListener: ForwardingCallback = ForwardingCallback(7, multiActionLambda)
                        val callbackDispatcher: CallbackDispatcher = CallbackDispatcher(4, onSuccessListener)
                        val executor: java.util.concurrent.Executor = o3.l_2.a
                        // Success, failure and cancel all report to the same MultiActionLambda,
                        // each through a wrapper with its own code, and all of them run on
                        // executor o3.l_2.a.
                        locationTask.addOnSuccessListener(executor, callbackDispatcher)
                        locationTask.addOnFailureListener(executor, LocationFailureListener(1, multiActionLambda))
                        locationTask.addOnCanceledListener(executor, LocationFailureListener(2, multiActionLambda))
                    }
                }
            }
            Unit
        }

        7 -> {
            (this.receiver as AdConfigManager).name
            // A null CallbackAction is simply skipped.
            val callbackAction: CallbackAction? = this.argument as CallbackAction?
            callbackAction?.invoke()
            Unit
        }

        8 -> {
            val activity: Activity = this.receiver as androidx.appcompat.app.AppCompatActivity
            val permissionFragment: PermissionFragment = this.argument as PermissionFragment
           // The receiver must be an AppCompatActivity. runOnUiThread runs DispatchRunnable at
           // once when already on the UI thread, and posts it otherwise.
           activity.runOnUiThread(
               DispatchRunnable(
                   28,
                   activity,
                   permissionFragment
               )
           )
            Unit
        }

        else -> {
            // Any type outside 0 to 8, negative values included, lands here. Unlike the other
            // branches, the new CameraCallback is returned to the caller instead of Unit.
            val handler = (this.argument as ConsentHolder).handler
            val compassActivity = this.receiver as CameraCompassActivity
            CameraCallback(compassActivity, handler)
        }
    }

}
