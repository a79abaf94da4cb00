/*
 * Builds the home screen fragment. On view creation it wires click handlers and fills a pager of
 * names from a JSON asset. It also observes settings and database LiveData, shows a banner unless
 * the user has purchased, and listens for network changes when it starts offline. onCreateView
 * registers a date/time broadcast receiver and may reuse the companion's cachedView when the same
 * activity instance stored it. onResume shows the next-prayer card only when
 * PrayerAlarms.prayerTimes exists and then starts a DelayedTask on the main looper, which onPause
 * cancels. Teardown is split: onDestroyView drops the binding and the navigation-bar listener,
 * while onDetach releases the WebView, the network callback and the receiver.
 */
package app.compass.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ads.AdConfigManager
import app.ads.AdLoadingSlot
import app.ads.manager.CallbackDispatcher
import app.ads.manager.SwitchingClickListener
import app.adapter.DatabaseQueryFunction
import app.dispatch.DispatchRunnable
import app.geo.AdUtils
import app.geo.GeneralUtils
import app.geo.PermissionUtils
import app.geo.Utils2
import app.hadith.NewVerseModel
import app.location.PrayerAlarms
import app.remote.config.SettingsViewModel
import app.ui.ModelAdapter
import app.ui.binding.ScreenBinding
import app.ui.callbacks.FunctionObserver
import app.ui.callbacks.NetworkCallback as SwitchingNetworkCallback
import com.bumptech.glide.Glide
import com.belrivio.firebase.utils.TinyDB
import compass.ClickHandler as SafeClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.VerseDatabase_Impl
import qibla.compass.finddirection.hijricalendar.domain.models.NamesModel
import qibla.compass.finddirection.hijricalendar.domain.models.NamesObject
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import jalsaro.calendar.CalendarReceiver
import timber.log.Timber
import w4.DelayedTask
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HomeFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every later use goes through a
     * null-safe call; coroutines or posted tasks that outlive the view see null and skip their
     * work.
     */
    var binding:ScreenBinding? = null
    /**
     * Guards unregisterReceiver so it runs once per registration, because Android throws
     * IllegalArgumentException when a receiver that is not registered is unregistered.
     */
    var receiverRegistered = false
    /**
     * Read only while receiverRegistered is true, and that flag is set right after this field is
     * assigned in onCreateView.
     */
    lateinit var timeChangeReceiver: CalendarReceiver

    var webView: WebView? = null
    var connectivityManager: ConnectivityManager? = null
    var networkCallback: SwitchingNetworkCallback? = null
    /**
     * Kept so the same listener object can be removed from the activity's navigationBar before a
     * new one is added and again in onDestroyView.
     */
    var layoutChangeListener: ViewHeightSyncListener? = null
    /**
     * handler and refreshRunnable are set together in onResume and nulled together in onPause and
     * before each restart, so this fragment has at most one pending DelayedTask.
     */
    var handler: Handler? = null
    var refreshRunnable: DelayedTask? = null

    /**
     * Built on first access with the context of that moment, so the first access has to happen
     * while the fragment is attached.
     */
    val prefs: TinyDB by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        TinyDB(context)
    }

    /**
     * Scoped to the activity, so every fragment of that activity gets the same SettingsViewModel;
     * NONE mode skips locking and therefore assumes main-thread access, and requireActivity throws
     * if first read while detached.
     */
    val viewModel: SettingsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[SettingsViewModel::class.java]
    }

    var lastPosition = -1

    val items = mutableListOf<Any>()
    /**
     * Created once per fragment instance and reattached to the pager in setupViews, so its list
     * survives view recreation and is refilled there.
     */
    val namesAdapter = ModelAdapter(2)

    val codes = arrayOf("f1", "s1", "d1", "a1", "m1", "i1")

    var verseModel: NewVerseModel? = null

    /**
     * isAttached lives in the companion, so it is shared by every instance; the latest attach or
     * detach wins.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        isAttached = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        Log.d("HomeMainFragment", "INIT RECEIVER")
        // If the view is recreated without a detach, the earlier receiver is still registered; it
        // is removed first so the old instance stops receiving broadcasts before it is replaced.
        if (receiverRegistered) {
            requireActivity().unregisterReceiver(timeChangeReceiver)
            receiverRegistered = false
        }
        timeChangeReceiver = CalendarReceiver(2, this)
        // Date change, manual time change and timezone change each deliver to CalendarReceiver.
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_DATE_CHANGED)
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        }
        requireActivity().registerReceiver(timeChangeReceiver, filter)
        receiverRegistered = true
        val act = activity
        var targetView: View? = null
        // The companion view is taken only when the same activity instance stored it, and it is
        // cleared on take, so it is reused at most once.
        val cached = cachedView
        // Compare with hash instead of reference
        if (cached != null && act != null && System.identityHashCode(act) == cachedViewHash) {
            targetView = cached
            cachedView = null
            cachedViewHash = 0
        }
        // Bind the cached view if it is free, otherwise inflate a new one.
        binding = if (targetView != null && targetView.parent == null) {
            ScreenBinding.bind(targetView)
        } else {
            ScreenBinding.bind(inflater.inflate(R.layout.prm_fragment, container, false))
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener sits on the activity's navigationBar, which outlives this view, so it is
        // removed here or it would keep calling into a fragment with no binding.
        layoutChangeListener?.let { listener ->
            (activity as? MainActivity)?.binding?.navigationBar?.removeOnLayoutChangeListener(listener)
        }
        // Dropping the binding here stops late callbacks from touching views of the destroyed
        // layout.
        layoutChangeListener = null
        binding = null
    }

    override fun onDetach() {
        Log.d("HomeMainFragment", "onDetach")
        super.onDetach()
        isAttached = false
        webView?.destroy()
        webView = null
        networkCallback?.let { cb ->
            connectivityManager?.unregisterNetworkCallback(cb)
        }
        networkCallback = null
        // The receiver is unregistered on detach rather than in onDestroyView, so it stays active
        // across view recreations, which onCreateView handles by re-registering.
        if (receiverRegistered) {
            requireActivity().unregisterReceiver(timeChangeReceiver)
            receiverRegistered = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels the pending DelayedTask so it does not run while the fragment is paused;
        // onResume builds a fresh one.
        refreshRunnable?.let { handler?.removeCallbacks(it) }
        handler = null
        refreshRunnable = null
    }

    @SuppressLint("SimpleDateFormat")
    override fun onResume() {
        super.onResume()

        // Returns early when there is no view or context, so nothing is scheduled.
        val binding = binding ?: return
        val ctx = context ?: return

        // Prayer times are computed only when the shared cache is empty, and the result is read
        // again below because the update can still leave it null.
        if (PrayerAlarms.prayerTimes == null) {
            val appContext = ctx.applicationContext
            PrayerAlarms.updatePrayerTimes2(
                appContext, false, prefs
            )
        }

        val prayerTimesNotAvailable = PrayerAlarms.prayerTimes == null

        val root = binding.nextPrayerCard
        // Returning here skips scheduling the refresh task, so a hidden card gets no updates until
        // the next onResume.
        if (prayerTimesNotAvailable) {
            Utils2.hide(root)
            return
        }
        Utils2.show2(root)
        // Formats today as day and short month, for example "5 Mar" in an English locale.
        val dayFormat = SimpleDateFormat("d MMM", Locale.getDefault())
        val dayLabel = dayFormat.format(Date())
        binding.ninthLabel.text = dayLabel
        root.setOnClickListener(SwitchingClickListener(7, this, ctx))
        binding.topRow.setOnClickListener(ClickHandler(this, 8))
        // Any earlier task is cancelled before a new one is made, so repeated onResume calls
        // without onPause do not stack two tasks.
        refreshRunnable?.let { handler?.removeCallbacks(it) }
        handler = null
        refreshRunnable = null
        val mainHandler = Handler(Looper.getMainLooper())
        val task = DelayedTask(12, this, mainHandler)
        handler = mainHandler
        refreshRunnable = task
        // run() executes the first pass at once on the main thread instead of waiting for a delay
        // on mainHandler.
        task.run()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        viewModel.iapConfigData.observe(viewLifecycleOwner, FunctionObserver(3, ResultHandler(this, 0)))
        binding?.sectionTwo?.setOnClickListener(ClickHandler(this, 6))
        val mainActivity = activity as? MainActivity
        mainActivity?.binding?.let { parentBinding ->
            val sectionSix = parentBinding.navigationBar
            // Any listener from an earlier view is removed first, so the navigation bar holds only
            // one listener from this fragment.
            layoutChangeListener?.let(sectionSix::removeOnLayoutChangeListener)
            val listener = ViewHeightSyncListener(this)
            sectionSix.addOnLayoutChangeListener(listener)
            layoutChangeListener = listener
            // post defers the runnable to the main queue, after the pending layout, so the bar's
            // size is known when it runs.
            sectionSix.post(DispatchRunnable(5, this, sectionSix))
        }

        binding?.scrollContent?.setOnScrollChangeListener(CallbackDispatcher(10, this))

        observeLiveData()

        // A network callback is registered only when the view is created offline, and any earlier
        // callback is unregistered first so just one remains.
        if (!GeneralUtils.isNetworkAvailable(context)) {
            connectivityManager = context?.let {
                it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            }
            networkCallback?.let { cb ->
                connectivityManager?.unregisterNetworkCallback(cb)
            }
            networkCallback = SwitchingNetworkCallback(4, this)
            connectivityManager?.registerDefaultNetworkCallback(networkCallback!!)
        }


        if (activity != null) {
            (activity as MainActivity).binding.pager.visibility = View.GONE
        }

        // Purchased users lose the promo, middle divider and header sections.
        if (viewModel.dataRepo.isInAppPurchased()) {
            binding?.promoLayout?.visibility = View.GONE
            binding?.dividerMiddle?.visibility = View.GONE
            binding?.headerLayout?.visibility = View.GONE
        }

        context?.let {
            // The overlay follows connectivity at creation time only.
            binding?.overlayLayout?.visibility = if (GeneralUtils.isNetworkAvailable(it)) View.VISIBLE else View.GONE
        }

        // bannerConfigData is also observed in observeLiveData with another handler, so each new
        // value reaches both handlers.
        viewModel.bannerConfigData.observe(viewLifecycleOwner, FunctionObserver(3, ResultHandler(this, 1)))

        // Ad visibility here uses the "inApp" preference, while the sections above use
        // dataRepo.isInAppPurchased().
        val isAppPurchased = prefs.getBoolean("inApp")
        updateAdVisibility(isAppPurchased)

        binding?.dividerBottom?.setOnClickListener(ClickHandler(this, 7))
    }

    /**
     * Launched from setupViews on lifecycleScope, so it runs on the main thread. Font or image
     * failures are printed and the verse and click setup below still runs.
     */
    suspend fun initViews() {
        context?.let { ctx ->
            try {
                val typeface = Typeface.createFromAsset(ctx.assets, "font/quraanicfont.ttf")
                binding?.firstLabel?.typeface = typeface
                binding?.secondLabel?.typeface = typeface
                binding?.twelfthLabel?.typeface = typeface

                // The hadith image loads only when PermissionUtils grants permission; otherwise
                // badgeIcon keeps its layout content.
                if (PermissionUtils.hasPermission(ctx)) {
                    loadHadithImage(ctx)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Cached verses are shown directly. Otherwise the LiveData re-runs its query whenever the
        // "NewVerseModel" table changes, outside a transaction.
        val verses = viewModel.items
        if (verses == null) {
            // Without cached verses, watch the verse table and react to its changes.
            val database = viewModel.dataRepo.verseDatabase as VerseDatabase_Impl
            database.invalidationTracker
                .createLiveData(arrayOf("NewVerseModel"), false, DatabaseQueryFunction(8))
                .observe(viewLifecycleOwner, FunctionObserver(3, ResultHandler(this, 5)))
        } else {
            setupVerseBlock(verses)
        }

        binding?.chipRow?.setOnClickListener(ClickHandler(this, 10))
        binding?.bottomRow?.setOnClickListener(ClickHandler(this, 0))
        binding?.bookActionRow?.setOnClickListener(ClickHandler(this, 1))
        binding?.shareCopyRow?.setOnClickListener(SafeClickListener(0, ActionHandler(this, 0)))
        binding?.editActionRow?.setOnClickListener(SafeClickListener(0, ActionHandler(this, 1)))
        binding?.saveActionRow?.setOnClickListener(SafeClickListener(0, ActionHandler(this, 2)))
    }

    /**
     * Position 0 updates only the leading icon and the last position only the trailing icon,
     * leaving the other icon as it was; any middle position sets both light icons. With a single
     * item, position 0 takes the first branch.
     */
    fun updateIndicators() {
        binding?.let { b ->
            val pos = b.pager.currentItem
            when (pos) {
                0 -> {
                    b.leadingIcon.setImageResource(R.drawable.ic_arrow_right)
                }

                namesAdapter.items.size - 1 -> {
                    b.trailingIcon.setImageResource(R.drawable.ic_arrow_left)
                }

                else -> {
                    b.leadingIcon.setImageResource(R.drawable.ic_arrow_left_light)
                    b.trailingIcon.setImageResource(R.drawable.ic_arrow_right_light)
                }
            }
        }
    }

    suspend fun setupVerseBlock(verses: List<NewVerseModel>?) {
        Timber.d("setupVerseBlock size: %s", verses?.size)

        // A null list is logged above and then ignored, leaving the verse block unchanged.
        if (verses == null) return

        Timber.d("setupVerseBlock: %s", verses.size)

        // HadithListLoader runs on the main thread, so it may touch views.
        withContext(Dispatchers.Main, HadithListLoader(this, verses))
    }

    fun setupViews() {
        binding?.titleText?.setOnClickListener(ClickHandler(this, 2))
        binding?.extraRow?.setOnClickListener(SafeClickListener(0, ActionHandler(this, 3)))
        binding?.sectionOne?.setOnClickListener(SafeClickListener(0, ActionHandler(this, 4)))
        binding?.sectionThree?.setOnClickListener(ClickHandler(this, 3))
        binding?.sectionFour?.setOnClickListener(SafeClickListener(0, ActionHandler(this, 5)))

        binding?.pager?.adapter = namesAdapter

        if (activity != null) {
            val context = requireActivity()
            val data = ArrayList<NamesModel>()
            // The loop runs over imageList indices and reads the JSON entry at the same index, so
            // the array needs at least that many entries; getJSONObject throws JSONException for a
            // missing index, and extra entries are ignored.
            val jsonString = GeneralUtils.readJsonAsset(context, "asmaulhusna.json")

            val imageNames = NamesObject.imageList
            if (jsonString != null) {
                for (i in imageNames.indices) {
                    val imageId = imageNames[i]
                    val translation = jsonString.getJSONObject(i).getString("translation")
                    val name = jsonString.getJSONObject(i).getString("en")
                    data.add(NamesModel(imageId, translation, name))
                }
            }
            // Clearing before addAll keeps repeated setup from duplicating names.
            namesAdapter.items.clear()
            namesAdapter.items.addAll(data)
            namesAdapter.notifyDataSetChanged()

            try {
                val lastDate = prefs.getLong("lastnamechangedate")
                val lastPage = prefs.getInt("lastnameindex", -1)

                // A stored date of 0 means none was saved yet. On the same day the saved page is
                // restored; otherwise the date is stamped now and the index advances, for example
                // from 4 to 5.
                if (lastDate != 0L && GeneralUtils.isSameDay(lastDate)) {
                    binding?.pager?.post(PageSwitchTask(this, lastPage, 1))
                } else {
                    prefs.putLong("lastnamechangedate", System.currentTimeMillis())
                    // Indices run 0 to 99 and then wrap: last 98 gives 99, last 99 gives 0. The
                    // default of -1 gives 0 on first use.
                    val nextName = ((lastPage + 1).takeIf { it < 100 } ?: 0)
                    binding?.pager?.post(PageSwitchTask(this, nextName, 0))
                    prefs.putInt("lastnameindex", nextName)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding?.leadingIcon?.setOnClickListener(ClickHandler(this, 4))
            binding?.trailingIcon?.setOnClickListener(ClickHandler(this, 5))
            // This runs before the posted page switch, so the icons match the pager's current item
            // at this moment.
            updateIndicators()
        }

        binding?.captionText?.setOnClickListener(ClickHandler(this, 9))

        binding?.statusIcon?.setOnClickListener(SafeClickListener(0, ActionHandler(this, 6)))

        viewModel.dataRepo.azanStatus.observe(viewLifecycleOwner, FunctionObserver(3, ResultHandler(this, 4)))

        // lifecycleScope follows the fragment, not the view, so initViews relies on null-safe
        // binding access if the view is destroyed first.
        lifecycleScope.launch { initViews() }
    }



    /**
     * Content is hidden when purchased or when the "inapp_others" paywall config has show false;
     * otherwise it is shown.
     */
    fun updateAdVisibility(isInAppPurchased: Boolean) {
        if (isInAppPurchased || !viewModel.dataRepo.parsePaywallConfig("inapp_others").show) {
            binding?.contentLayout?.let(Utils2::hide)
        } else {
            binding?.contentLayout?.let(Utils2::show2)
        }
    }

    /**
     * Offline shows the broken-image placeholder. Online with today's saved date runs
     * HadithImageLoader and returns. An older date shows the placeholder and then runs
     * HadithImageChooser, and with no saved date the chooser runs directly.
     */
    fun loadHadithImage(context: Context) {
        if (!GeneralUtils.isNetworkAvailable(context)) {
            Timber.d("onLoadFailed: no network")
            binding?.badgeIcon?.let {
                Glide.with(context).load(R.drawable.ic_image_broken_variant).into(it)
                    .onLoadFailed(ColorDrawable(Color.BLACK))
            }
        } else {
            val lastImgDate: Long = prefs.getLong("lastimgtimehadith")

            if (lastImgDate > 0) {
                if (GeneralUtils.isSameDay(lastImgDate)) {

                    lifecycleScope.launch(Dispatchers.Main, block = HadithImageLoader(this, context))
                    return

                } else {
                    binding?.badgeIcon?.let {
                        Glide.with(context).load(R.drawable.ic_image_broken_variant)
                            .into(it).onLoadFailed(ColorDrawable(Color.BLACK))
                        Log.d("FirebaseImage", "Load Failed 5")
                    }
                }
            }
            lifecycleScope.launch(Dispatchers.Main, block = HadithImageChooser(this))
        }
    }

    fun observeLiveData() {
        viewModel.bannerConfigData.observe(viewLifecycleOwner, FunctionObserver(3, ResultHandler(this, 2)))
        viewModel.dataRepo.progressLiveData.observe(viewLifecycleOwner, FunctionObserver(3, ResultHandler(this, 3)))

        // Purchased users get the observers above but no banner.
        if (viewModel.dataRepo.isInAppPurchased()) return


        AdUtils.showBanner(
            viewLifecycleOwner,
            AdConfigManager.HOME_BANNER, binding?.promoLayout, null, null, AdLoadingSlot.BANNER, null, null
        )
    }

    companion object {
        /**
         * Companion fields are shared by every HomeFragment in the process, which is how a view
         * stored by one instance can be picked up by the next in onCreateView.
         */
        var isAttached = false
        var cachedView: ConstraintLayout? = null
        var cachedViewHash: Int = 0
    }

}
