package app.lorrono

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.ui.binding.FragmentDnaHomeBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView

object HomeBindingInflater : (LayoutInflater) -> FragmentDnaHomeBinding {

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the root itself.
     */
    override fun invoke(inflater: LayoutInflater): FragmentDnaHomeBinding {
        val root = inflater.inflate(2131558516, null, false)

        // Tracks the id of the view being looked up, for the error message
        var missingId = 2131362066
        // Views are looked up in a fixed order and the first missing one stops the search. Every
        // id must exist even when its view is not stored in the binding.
        val btnSettings = ViewBindings.findChildViewById<MaterialButton>(root, 2131362066)
        if (btnSettings != null) {
            missingId = 2131362261
            val mainPager = ViewBindings.findChildViewById<ViewPager>(root, 2131362261)
            if (mainPager != null) {
                missingId = 2131362650
                val adsLayout = ViewBindings.findChildViewById<FrameLayout>(root, 2131362650)
                if (adsLayout != null) {
                    missingId = 2131362929
                    val tabLayout = ViewBindings.findChildViewById<TabLayout>(root, 2131362929)
                    if (tabLayout != null) {
                        missingId = 2131362947
                        val topBar = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131362947)
                        if (topBar != null) {
                            missingId = 2131362948
                            // This view and the final text view are only checked for presence and
                            // are not passed to the binding.
                            if (ViewBindings.findChildViewById<AppCompatImageView>(root, 2131362948) != null) {
                                missingId = 2131363051
                                val topbanner = ViewBindings.findChildViewById<FrameLayout>(root, 2131363051)
                                if (topbanner != null) {
                                    missingId = 2131363182
                                    if (ViewBindings.findChildViewById<MaterialTextView>(root, 2131363182) != null) {
                                        // The root must be a ConstraintLayout, or the cast throws.
                                        return FragmentDnaHomeBinding(
                                            root as ConstraintLayout,
                                            btnSettings,
                                            mainPager,
                                            adsLayout,
                                            tabLayout,
                                            topBar,
                                            topbanner
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id is unknown to the
        // resources. Otherwise the error names the first missing view.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
