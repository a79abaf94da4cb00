/*
 * Inflates the home-tabs layout and builds a FragmentDnaHomeBinding, checking the required child
 * views one by one in a fixed order. The nested lookups stop at the first missing view, and
 * missingId always holds the id being checked, so the exception names the absent view. Two ids are
 * checked only for presence and are not passed to the binding. The root is inflated without a
 * parent, so its XML layout parameters take effect only once the caller attaches it.
 */
package app.lorrono

import qibla.compass.finddirection.hijricalendar.R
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

    override fun invoke(inflater: LayoutInflater): FragmentDnaHomeBinding {
        // The root must be a ConstraintLayout, or the cast at the return throws
        // ClassCastException.
        val root = inflater.inflate(R.layout.fragment_home_tabs, null, false)

        // Tracks the id of the view being looked up, for the error message
        var missingId = R.id.btnSettings
        val btnSettings = ViewBindings.findChildViewById<MaterialButton>(root, R.id.btnSettings)
        if (btnSettings != null) {
            missingId = R.id.mainPager
            val mainPager = ViewBindings.findChildViewById<ViewPager>(root, R.id.mainPager)
            if (mainPager != null) {
                missingId = R.id.adsLayout
                val adsLayout = ViewBindings.findChildViewById<FrameLayout>(root, R.id.adsLayout)
                if (adsLayout != null) {
                    missingId = R.id.tab_layout_0471
                    val tabLayout = ViewBindings.findChildViewById<TabLayout>(root, R.id.tab_layout_0471)
                    if (tabLayout != null) {
                        missingId = R.id.topBar
                        val topBar = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.topBar)
                        if (topBar != null) {
                            missingId = R.id.home_binding_view_0484
                            if (ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.home_binding_view_0484) != null) {
                                missingId = R.id.bannerFrame
                                val topbanner = ViewBindings.findChildViewById<FrameLayout>(root, R.id.bannerFrame)
                                if (topbanner != null) {
                                    missingId = R.id.home_binding_view_056e
                                    if (ViewBindings.findChildViewById<MaterialTextView>(root, R.id.home_binding_view_056e) != null) {
                                        // The constructor receives the root plus the six located
                                        // views, in the order its parameters expect.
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
        // Example: if btnSettings is found but mainPager is not, missingId is R.id.mainPager. The
        // message then carries that resource's full name in package:type/entry form.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
