/*
 * Shows one of two non-cancelable dialogs, picked by the constructor used. Building from
 * MainActivity and a DialogListener gives a card with one tappable text. Building from a Context
 * and a TinyDB gives a Hijri date adjustment picker with five radio buttons and an apply button.
 * The constructor stores its argument in host, and onCreate later casts host back to MainActivity
 * or TinyDB according to mode, so mode and host must stay paired. onCreate inflates the layout,
 * checks each required child in order, then installs the content and hands clicks and dismissal to
 * listener objects that receive this dialog.
 */
package app.compass.ui

import qibla.compass.finddirection.hijricalendar.R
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

class ChoiceDialog : Dialog {

    /**
     * Set to 0 by the MainActivity constructor and to 1 by the TinyDB constructor. onCreate treats
     * every value other than 0 as the Hijri adjustment dialog.
     */
    val mode: Int
    /**
     * Holds a MainActivity in mode 0 and a TinyDB in mode 1. It is typed Any, so each onCreate
     * branch casts it, and a mismatched pairing throws ClassCastException.
     */
    val host: Any
    /**
     * Set only by the MainActivity constructor; stays null in mode 1.
     */
    var listener: Any? = null

    companion object {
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
     * Applies R.style.CustomDialog, while the MainActivity constructor uses the default dialog
     * theme.
     */
    constructor(iContext: Context, tinyDB: TinyDB) : super(iContext, R.style.CustomDialog) {
        mode = 1
        host = tinyDB
    }

    override fun onCreate(bundle: Bundle?) {
        if (mode == 0) {
            super.onCreate(bundle)
            shown = true
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            val view: View = layoutInflater.inflate(R.layout.dialog_choice, null, false)
            // missingId always holds the id about to be checked, and each nested test advances it
            // before looking up the next child. A failed lookup falls through to the throw below,
            // which names the first absent view.
            var missingId = R.id.choice_view_0080
            if (ViewLookup.findChildViewById<AppCompatTextView>(view, R.id.choice_view_0080) != null) {
                missingId = R.id.screen_detail_view_0224
                if (ViewLookup.findChildViewById<Guideline>(view, R.id.screen_detail_view_0224) != null) {
                    missingId = R.id.screen_detail_view_0225
                    if (ViewLookup.findChildViewById<Guideline>(view, R.id.screen_detail_view_0225) != null) {
                        missingId = R.id.choice_view_0256
                        if (ViewLookup.findChildViewById<AppCompatImageView>(view, R.id.choice_view_0256) != null) {
                            missingId = R.id.choice_view_0259
                            if (ViewLookup.findChildViewById<AppCompatTextView>(view, R.id.choice_view_0259) != null) {
                                missingId = R.id.cardText
                                val cardText = ViewLookup.findChildViewById<TextView>(view, R.id.cardText)
                                if (cardText != null) {
                                    // The layout root must be a CardView. It becomes the content
                                    // view and, with cardText, is wrapped in the binding.
                                    val cardView = view as CardView
                                    val binding = CardTextBinding(cardView, cardText, 2)
                                    setContentView(cardView)
                                    val decimalFormat = GeneralUtils.decimalFormat
                                    // Width is sized against the hosting MainActivity, which is
                                    // why this branch needs host to be that activity.
                                    GeneralUtils.setDialogWidth(this, host as MainActivity)
                                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    // With cancel disabled, back presses and outside taps do not
                                    // close the dialog. Closing is left to the cardText click
                                    // listener or an explicit dismiss call.
                                    setCancelable(false)
                                    cardText.setOnClickListener(DialogClickListener(8, this))
                                    setOnDismissListener(DialogDismissListener(2, this))
                                    // Reached only when all six views were found, so returning
                                    // here skips the throw.
                                    return
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the id into its package-qualified name, so the message names
            // the view rather than a raw number.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        } else {
            super.onCreate(bundle)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Uses the same check-then-throw chain as mode 0, over eight children: the radio
            // group, five radio buttons, the apply text and one more label.
            val view: View = layoutInflater.inflate(R.layout.dialog_hijri_adjustment, null, false)
            var missingId = R.id.choice_view_03b5
            if (ViewLookup.findChildViewById<RadioGroup>(view, R.id.choice_view_03b5) != null) {
                missingId = R.id.rbZero
                val rbZero = ViewLookup.findChildViewById<RadioButton>(view, R.id.rbZero)
                if (rbZero != null) {
                    missingId = R.id.rbMinusOne
                    val rbMinusOne = ViewLookup.findChildViewById<RadioButton>(view, R.id.rbMinusOne)
                    if (rbMinusOne != null) {
                        missingId = R.id.rbPlusOne
                        val rbPlusOne = ViewLookup.findChildViewById<RadioButton>(view, R.id.rbPlusOne)
                        if (rbPlusOne != null) {
                            missingId = R.id.rbMinusTwo
                            val rbMinusTwo = ViewLookup.findChildViewById<RadioButton>(view, R.id.rbMinusTwo)
                            if (rbMinusTwo != null) {
                                missingId = R.id.rbPlusTwo
                                val rbPlusTwo = ViewLookup.findChildViewById<RadioButton>(view, R.id.rbPlusTwo)
                                if (rbPlusTwo != null) {
                                    missingId = R.id.rbApply
                                    val rbApply = ViewLookup.findChildViewById<AppCompatTextView>(view, R.id.rbApply)
                                    if (rbApply != null) {
                                        missingId = R.id.thirdView_055b
                                        if (ViewLookup.findChildViewById<AppCompatTextView>(view, R.id.thirdView_055b) != null) {
                                            val layout = view as ConstraintLayout
                                            val binding = ChoiceBinding(
                                                layout, rbZero, rbMinusOne, rbPlusOne, rbMinusTwo, rbPlusTwo, rbApply
                                            )
                                            setContentView(layout)
                                            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving
                                            // a full-width window whose height fits the content.
                                            window?.setLayout(-1, -2)
                                            window?.decorView?.background = ColorDrawable(Color.TRANSPARENT)
                                            setCancelable(false)
                                            val tinyDB = host as TinyDB
                                            // Preselect the saved Hijri date adjustment
                                            val threeWayChoice = tinyDB.getInt("hijriAdjustmentKey")
                                            // Stored values from -2 to 2 check the matching
                                            // button. Any other value leaves the buttons as the
                                            // layout declares them.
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
                                            // The apply listener receives the binding holding all
                                            // five radio buttons, plus this dialog.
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
