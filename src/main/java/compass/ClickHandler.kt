/*
 * Dispatches a view click to an action chosen by an integer kind, casting the stored target to
 * whatever type that kind expects. Kind 0 runs a function after briefly disabling the clicked
 * view; most other kinds close, dismiss or go back from an activity or dialog, some logging an
 * analytics event first, and kind 17 starts completing an in-app update. A target whose type does
 * not match its kind throws ClassCastException at click time, so each constructor call must pair
 * kind and target correctly.
 */
package compass

import R7.l_2

import androidx.fragment.app.DialogFragment
import android.app.Dialog
import dialogs.e0
import dialogs.InfoDialog
import dialogs.SetLocationDialogFragment

import ads_mobile_sdk.ev
import ads_mobile_sdk.jz2
import ads_mobile_sdk.mt0
import ads_mobile_sdk.rr1

import analytics.EventLogger

import android.os.Handler
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View

import com.belrivio.firebase.services.MessagingService
import com.belrivio.firebase.utils.TinyDB

import e4.i_2

import g4.j_2

import o3.k

import qibla.compass.finddirection.hijricalendar.domain.models.FirebaseEvents
import qibla.compass.finddirection.hijricalendar.koinNearby.NearByMosqueActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.AllToolsActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.PremiumActivity
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.CounterActivtiy

import app.runner.SwitchRunnable

import update.InAppUpdater

/**
 * Click listener that runs the action selected by [kind] on [target].
 */
class ClickHandler(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    /** Kind 0: runs [action] on click. */
    constructor(action: () -> Unit) : this(0, action)

    override fun onClick(v: View?) {
        with(target) {
            when (kind) {
                0 -> {
                    // Kind 0 needs a non-null view; the !! throws otherwise.
                    val view = v!!
                    val looper = Looper.myLooper()
                    // Without a Looper on the calling thread the view is not disabled and nothing
                    // is posted, but the action still runs.
                    if (looper != null) {
                        view.isClickable = false
                        // Makes the view unclickable and schedules SwitchRunnable with that view
                        // 500 ms later, so taps in that window are not handled as clicks.
                        Handler(looper).postDelayed(SwitchRunnable(2, view), 500)
                    }
                    (this as Function0<*>).invoke()
                }

                1 -> {
                    val activity = this as NearByMosqueActivity
                    // Reads the open_first flag from the activity's TinyDB and hands it to
                    // FirebaseEvents before logging the back press, then finishes the activity.
                    FirebaseEvents(activity.tinyDB.getBoolean("open_first"))
                        .eventsMosqueBackpressClicked()
                    activity.finish()
                }

                2 -> {
                    (this as AllToolsActivity).onBackPressed()
                }

                3 -> {
                    EventLogger.log(":main_paywall_cross_clicked", "main_paywall_cross_clicked")
                    (this as PremiumActivity).onBackPressed()
                }

                4 -> {
                    (this as Dialog).dismiss()
                }

                // Kinds 5 and 6 run the same call, as do kinds 4 and 7.
                5 -> {
                    (this as DialogFragment).e0(false, false)
                }

                6 -> {
                    (this as DialogFragment).e0(false, false)
                }

                7 -> {
                    (this as Dialog).dismiss()
                }

                8 -> {
                    (this as InfoDialog).dismiss()
                }

                9 -> {
                    with(this as SetLocationDialogFragment) {
                        // The event is logged only when firebaseEvents is non-null; h0 must be
                        // non-null or the !! throws.
                        firebaseEvents?.logFoEvent("fo_set_loc_dialog_cancel_clicked")
                        h0!!.dismiss()
                    }
                }

                10 -> {
                    (this as jz2).g.set(true)
                }

                11 -> {
                    (this as mt0).a(ev.CLOSE_BUTTON)
                }

                12 -> {
                    (this as rr1).a(true)
                }

                13 -> {
                    (this as CounterActivtiy).onBackPressed()
                }

                14 -> {
                    with(this as e4.d_2) {
                        val editText = i
                        // Nothing happens when i is null; otherwise the text is cleared and q is
                        // called.
                        if (editText != null) {
                            editText.text?.clear()
                            q()
                        }
                    }
                }

                15 -> {
                    (this as i_2).u()
                }

                16 -> {
                    with(this as e4.u_2) {
                        // Saves the cursor before swapping the transformation, since changing it
                        // can move the selection; returns without toggling when f is null.
                        val cursorPosition = f?.selectionEnd ?: return
                        f?.apply {
                            // Toggles between masked and plain text: a
                            // PasswordTransformationMethod is removed, anything else is replaced
                            // by one.
                            transformationMethod =
                                if (transformationMethod is PasswordTransformationMethod) {
                                    null
                                } else {
                                    PasswordTransformationMethod.getInstance()
                                }
                            // A negative selectionEnd means there is no cursor, so none is
                            // restored.
                            if (cursorPosition >= 0) {
                                setSelection(cursorPosition)
                            }
                        }
                        q()
                    }
                }

                17 -> {
                    with(this as InAppUpdater) {
                        val manager = appUpdateManager as g4.d_2
                        val packageName = manager.c.getPackageName()
                        val updateManager = manager.a
                        val listenerManager = updateManager.a

                        // Without a listener manager the -9 code is logged at error priority under
                        // the PlayCore tag, when that tag allows it, and passed to l_2.m wrapped
                        // in k4.a_2.
                        if (listenerManager == null) {
                            val args = arrayOf<Any>(-9)
                            val logger = j_2.e
                            if (Log.isLoggable("PlayCore", 6)) {
                                Log.e("PlayCore", h4.j_2.d(logger.a, "onError(%d)", args))
                            }
                            l_2.m(k4.a_2(-9))
                        } else {
                            // Logs the package name, then builds two g4.f_2 runnables sharing one
                            // task source; the second wraps the first, and only the second is
                            // posted.
                            j_2.e.c("completeUpdate(%s)", arrayOf<Any>(packageName))
                            val taskSource = k()
                            val taskOnSuccess =
                                g4.f_2(
                                    updateManager,
                                    taskSource,
                                    taskSource,
                                    packageName,
                                    1
                                )
                            val taskOnFailure =
                                g4.f_2(
                                    listenerManager, taskSource, taskSource, taskOnSuccess, 2
                                )


                            listenerManager.a().post(taskOnFailure)
                        }
                    }
                }

                else -> {
                    // Any kind outside 0 to 17, negatives included, treats the target as TinyDB
                    // and passes it with the view to MessagingService.
                    MessagingService.handleClick(
                        this as TinyDB,
                        v
                    )
                }
            }
        }
    }
}
