/*
 * A full-screen dialog fragment that shows a static info layout with a toolbar. The companion flag
 * isInfoOpen is set on attach and cleared on detach, so other code can tell whether an instance is
 * attached. onCreateView checks that six views exist but binds only the root and the toolbar. On
 * detach it builds FirebaseEvents from the stored "open_first" flag and reports an event.
 */
package app.compass.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.belrivio.firebase.utils.TinyDB
import app.ui.binding.CardHolderBinding
import compass.ClickHandler
import org.koin.android.ext.android.inject
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.domain.models.FirebaseEvents

class InfoFragment : DialogFragment() {

    /**
     * Declared as Lazy<Any?>, so onDetach has to cast the value back to TinyDB.
     */
    val tinyDb: Lazy<Any?> = inject<TinyDB>()

    var binding: CardHolderBinding? = null

    override fun onAttach(context: Context) {
        // Set before super.onAttach. Because the flag lives in the companion, it is shared by
        // every instance.
        isInfoOpen = true
        super.onAttach(context)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Applies the full-screen theme, which must happen in onCreate, before the dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_info, group, false)
        // Id of the first required view that is missing, reported in the exception below
        var missingId = R.id.appBar
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(root, R.id.appBar)
        if (appBar != null) {
            missingId = R.id.ivH2
            val ivH2 = ViewBindings.findChildViewById<ImageView>(root, R.id.ivH2)
            if (ivH2 != null) {
                missingId = R.id.ivLeft
                val ivLeft = ViewBindings.findChildViewById<ImageView>(root, R.id.ivLeft)
                if (ivLeft != null) {
                    missingId = R.id.ivTop
                    val ivTop = ViewBindings.findChildViewById<ImageView>(root, R.id.ivTop)
                    if (ivTop != null) {
                        missingId = R.id.tvBar
                        val tvBar = ViewBindings.findChildViewById<ImageView>(root, R.id.tvBar)
                        if (tvBar != null) {
                            missingId = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar)
                            if (toolbar != null) {
                                // Only the toolbar goes into the binding. The other five views are
                                // checked for presence and then dropped.
                                binding = CardHolderBinding(root as ConstraintLayout, toolbar, 1)
                                return root
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not kept. onViewCreated is the only shown reader, and
        // it runs while the binding is set.
        binding = null
    }

    override fun onDetach() {
        isInfoOpen = false
        // Runs on every detach, whatever closed the dialog. It reads the "open_first" boolean and
        // calls eventInformationIconBackpressClicked.
        val firebaseEvents = FirebaseEvents((tinyDb.value as TinyDB).getBoolean("open_first"))
        firebaseEvents.eventInformationIconBackpressClicked()
        super.onDetach()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val activityBinding = binding
        if (activityBinding != null) {
            (activityBinding.contentTree as Toolbar).setNavigationOnClickListener(ClickHandler(5, this))
        }
    }

    companion object {
        /**
         * The flag is static, so it survives the fragment instance and is read without a reference
         * to it.
         */
        var isInfoOpen: Boolean = false
    }
}
