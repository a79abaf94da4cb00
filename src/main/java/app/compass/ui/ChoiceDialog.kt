package app.compass.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.geo.GeneralUtils
import app.net.DialogListener
import app.ui.binding.CardTextBinding
import app.ui.binding.ChoiceBinding
import app.ads.manager.SwitchingClickListener
import app.ui.callbacks.DialogDismissListener
import util.ViewLookup
import compass.DialogClickListener
import com.belrivio.firebase.utils.TinyDB
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

/**
 * One dialog with two layouts. The constructor used sets mode, and onCreate casts host back to the
 * type that constructor stored: MainActivity for mode 0, TinyDB for mode 1.
 */
class ChoiceDialog : Dialog {

    val mode: Int
    val host: Any
    var listener: Any? = null

    companion object {
        /**
         * Exposed to Java as a plain static field. It is set when a mode-0 dialog is created, and
         * nothing in this class resets it.
         */
        @JvmField
        var shown = false
        const val DEFAULT_MODE = 0
    }

    constructor(activity: MainActivity, dialogListener: DialogListener) : super(activity) {
        mode = DEFAULT_MODE
        host = activity
        listener = dialogListener
    }

    /**
     * Mode 1 passes a theme resource to the base Dialog and leaves listener null. Mode 0 uses the
     * activity's default dialog theme.
     */
    constructor(iContext: Context, tinyDB: TinyDB) : super(iContext, 2132017457) {
        mode = 1
        host = tinyDB
    }

    override fun onCreate(bundle: Bundle?) {
        if (mode == 0) {
            super.onCreate(bundle)
            shown = true
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Inflated without a parent so that the root view itself becomes the content view.
            val view: View = layoutInflater.inflate(2131558653, null, false)
            // Each required child is checked in turn, and missingId is advanced just before each
            // check. When a lookup fails, missingId names the first absent view, and the exception
            // below reports it.
            var missingId = 2131361920
            if (ViewLookup.findChildViewById<AppCompatTextView>(view, 2131361920) != null) {
                missingId = 2131362340
                if (ViewLookup.findChildViewById<Guideline>(view, 2131362340) != null) {
                    missingId = 2131362341
                    if (ViewLookup.findChildViewById<Guideline>(view, 2131362341) != null) {
                        missingId = 2131362390
                        if (ViewLookup.findChildViewById<AppCompatImageView>(view, 2131362390) != null) {
                            missingId = 2131362393
                            if (ViewLookup.findChildViewById<AppCompatTextView>(view, 2131362393) != null) {
                                missingId = 2131362394
                                val cardText = ViewLookup.findChildViewById<TextView>(view, 2131362394)
                                if (cardText != null) {
                                    // The layout root must be a CardView, or this cast throws
                                    // ClassCastException.
                                    val cardView = view as CardView
                                    val binding = CardTextBinding(cardView, cardText, 2)
                                    setContentView(cardView)
                                    val decimalFormat = GeneralUtils.decimalFormat
                                    GeneralUtils.setDialogWidth(this, host as MainActivity)
                                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    // Back presses and outside touches do not close this dialog,
                                    // so dismissal has to come from code.
                                    setCancelable(false)
                                    cardText.setOnClickListener(DialogClickListener(8, this))
                                    setOnDismissListener(DialogDismissListener(2, this))
                                    return
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the lookups above returned null.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        } else {
            super.onCreate(bundle)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            val view: View = layoutInflater.inflate(2131558487, null, false)
            var missingId = 2131362741
            if (ViewLookup.findChildViewById<RadioGroup>(view, 2131362741) != null) {
                missingId = 2131362746
                val rbZero = ViewLookup.findChildViewById<RadioButton>(view, 2131362746)
                if (rbZero != null) {
                    missingId = 2131362752
                    val rbMinusOne = ViewLookup.findChildViewById<RadioButton>(view, 2131362752)
                    if (rbMinusOne != null) {
                        missingId = 2131362753
                        val rbPlusOne = ViewLookup.findChildViewById<RadioButton>(view, 2131362753)
                        if (rbPlusOne != null) {
                            missingId = 2131362755
                            val rbMinusTwo = ViewLookup.findChildViewById<RadioButton>(view, 2131362755)
                            if (rbMinusTwo != null) {
                                missingId = 2131362756
                                val rbPlusTwo = ViewLookup.findChildViewById<RadioButton>(view, 2131362756)
                                if (rbPlusTwo != null) {
                                    missingId = 2131362800
                                    val rbApply = ViewLookup.findChildViewById<AppCompatTextView>(view, 2131362800)
                                    if (rbApply != null) {
                                        missingId = 2131363163
                                        if (ViewLookup.findChildViewById<AppCompatTextView>(view, 2131363163) != null) {
                                            val layout = view as ConstraintLayout
                                            val binding = ChoiceBinding(
                                                layout, rbZero, rbMinusOne, rbPlusOne, rbMinusTwo, rbPlusTwo, rbApply
                                            )
                                            setContentView(layout)
                                            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the
                                            // dialog fills the width and its height fits the
                                            // content.
                                            window?.setLayout(-1, -2)
                                            window?.decorView?.background = ColorDrawable(Color.TRANSPARENT)
                                            setCancelable(false)
                                            val tinyDB = host as TinyDB
                                            // Preselect the saved Hijri date adjustment
                                            val threeWayChoice = tinyDB.getInt("hijriAdjustmentKey")
                                            // Only the values -2 to 2 map to a button. Any other
                                            // stored value leaves every option unchecked.
                                            if (threeWayChoice == -2) {
                                                rbMinusTwo.isChecked = true
                                            } else if (threeWayChoice == -1) {
                                                rbMinusOne.isChecked = true
                                            } else if (threeWayChoice == 0) {
                                                rbZero.isChecked = true
                                            } else if (threeWayChoice == 1) {
                                                rbPlusOne.isChecked = true
                                            } else if (threeWayChoice == 2) {
                                                rbPlusTwo.isChecked = true
                                            }
                                            // The listener is given the binding so it can read
                                            // which option is checked when apply is tapped.
                                            rbApply.setOnClickListener(SwitchingClickListener(11, binding, this))
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
