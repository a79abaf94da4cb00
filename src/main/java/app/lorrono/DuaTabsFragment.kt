/*
 * Hosts two tabbed pages, azkar categories and dua categories, in a ViewPager, with a banner and a
 * counter button. While the fragment is resumed, the activity window keeps the screen on. Back
 * press finishes the activity. setupViews builds the pager and can jump to the second page on a
 * one-shot request from the data repository. It keeps two view-model flags in step with the page
 * shown, both at start and on each tab change.
 */
package app.lorrono

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import com.google.android.material.tabs.TabLayout
import app.coroutines.MultiTask
import app.ads.AdConfigManager
import app.ads.AdLoadingSlot
import app.geo.AdUtils
import app.geo.Utils2
import app.geo.runIfActivityAlive
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.databinding.DuaTabsBinding
import qibla.compass.finddirection.hijricalendar.presentation.activities.DuasNAzkaarActivity

class DuaTabsFragment : BaseBindingFragment<DuaTabsBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        runIfActivityAlive { activity: DuasNAzkaarActivity ->
            activity.onBackPressedDispatcher.addCallback(this) {
                activity.finish()
            }
        }

    }

    /**
     * This pairs with onResume, so the keep-screen-on flag is set only while this fragment is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        runIfActivityAlive { activity: DuasNAzkaarActivity ->
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onResume() {
        super.onResume()
        runIfActivityAlive { activity: DuasNAzkaarActivity ->
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override val getInflater: (LayoutInflater) -> DuaTabsBinding
        get() = { inflater -> DuaTabsBinding.inflate(inflater) }

    override fun setupViews() {
        val binding = binding ?: return

        // The counter button opens the tasbeeh counter.
        binding.btnStartCount.setOnClickListener { view ->
            runIfActivityAlive { activity: DuasNAzkaarActivity -> MultiTask(4, activity).invoke() }
        }

        // showBanner shows the ad container while the banner loads and hides it when no ad comes.
        AdUtils.showBanner(viewLifecycleOwner, AdConfigManager.BANNER_CONFIG, binding.adContainer, adSize = AdLoadingSlot.BANNER)

        // fragments and folders are parallel lists: each index pairs a page fragment with the
        // string added at the same position, so the two are added together and in the same order.
        val adapter = DuaTabsPagerAdapter(childFragmentManager)
        val categoriesFragment = CategoriesFragment()
        val categoryTitle = getString(R.string.category_azkar)
        adapter.fragments.add(categoriesFragment)
        adapter.folders.add(categoryTitle)

        val subCategoriesFragment = DuaCategoriesFragment()
        val subCategoryTitle = getString(R.string.dua_category)
        adapter.fragments.add(subCategoriesFragment)
        adapter.folders.add(subCategoryTitle)

        // The pager has two pages, so a limit of 2 keeps both page fragments alive while tabs
        // switch.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = adapter
        // Tabs are built from the adapter, so this call has to come after the adapter is set.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // Open the second tab when requested, then clear the request
        if (getViewModel().dataRepo.openRequested) {
            // An exception from the jump is printed and ignored. The request is cleared in either
            // case, so the jump is tried only once.
            try {
                this.binding?.viewPager?.setCurrentItem(1, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            getViewModel().dataRepo.openRequested = false
        }
        // The pager has two pages, so exactly one flag is true: isZduaLoaded after the jump,
        // otherwise isZazkarLoaded.
        getViewModel().isZazkarLoaded = binding.viewPager.currentItem == 0
        getViewModel().isZduaLoaded = binding.viewPager.currentItem == 1


        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Events are named by one-based position, for example position 0 logs "tab1".
                    // Nothing is logged when analytic is null.
                    Utils2.analytic?.logEvent("tab" + (it.position + 1))
                    // The bookmarks button lists the bookmarks of the tab shown: azkar or duas.
                    getViewModel().isZazkarLoaded = it.position == 0
                    getViewModel().isZduaLoaded = it.position == 1
                }
            }

            // Only selection changes the flags, so unselect and reselect do nothing.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

}
