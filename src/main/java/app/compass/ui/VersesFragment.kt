/*
 * Shows a list of verses in a rounded dialog, with a toolbar title chosen by titleMode. The opener
 * fills the list through setVerses; onViewCreated copies it into ContentAdapter, attaches the
 * RecyclerView and sets the title. onCreateView also registers a receiver on the activity for
 * date, time and time-zone changes, and isReceiverRegistered tracks it so that onDestroy can
 * remove it. onViewCreated observes the view model's currentDate for the view's lifetime.
 */
package app.compass.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.manager.FunctionObserverAdapter
import app.callbacks.LambdaDispatcher
import app.remote.config.SettingsViewModel
import app.ui.binding.ItemHeaderBinding
import app.ui.callbacks.ContentAdapter
import compass.ClickHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import jalsaro.calendar.CalendarReceiver

class VersesFragment : DialogFragment() {

    var fragmentContext: Context? = null
    var binding: ItemHeaderBinding? = null
    /**
     * Kept outside the adapter so the list outlives view re-creation; onViewCreated copies it into
     * the adapter.
     */
    val verses = ArrayList<Any>()
    val adapter: ContentAdapter
    var isReceiverRegistered: Boolean = false
    /**
     * Koin's lazy holder; .value resolves the view model on first use in onViewCreated.
     */
    val viewModel: Lazy<SettingsViewModel> = viewModel()
    var quranTypeface: Typeface? = null
    /**
     * 0, 1 and 2 pick the toolbar title in onViewCreated; any other value leaves the title unset.
     */
    @JvmField
    var titleMode: Int = 0
    var dateTimeReceiver: CalendarReceiver? = null

    init {
        adapter = ContentAdapter(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // 2 is DialogFragment.STYLE_NO_FRAME; the theme supplies the curved look.
        setStyle(2, R.style.CurvyCornerForVerses)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        val root = inflater.inflate(R.layout.item_header, container, false)
        var id = R.id.poster
        val imageView = j4.ViewBindingUtils.findChildViewById<RecyclerView>(root, id)
        if (imageView != null) {
            id = R.id.text_header
            val textView = j4.ViewBindingUtils.findChildViewById<Toolbar>(root, id)
            if (textView != null) {
                this.binding = ItemHeaderBinding(root as ConstraintLayout, imageView, textView, 2)

                // Listen for date, time and time zone changes
                if (isReceiverRegistered) {
                    requireActivity().unregisterReceiver(dateTimeReceiver)
                    isReceiverRegistered = false
                }
                dateTimeReceiver = CalendarReceiver(1, this)
                val timeDateFilter = IntentFilter().apply {
                    addAction(Intent.ACTION_DATE_CHANGED)
                    addAction(Intent.ACTION_TIME_CHANGED)
                    addAction(Intent.ACTION_TIMEZONE_CHANGED)
                }
                // Registered on the activity, so it stays active past onDestroyView until
                // onDestroy removes it.
                requireActivity().registerReceiver(dateTimeReceiver, timeDateFilter)
                isReceiverRegistered = true

                val rootView = binding!!.getRoot()
                return rootView
            }
        }
        val resources = root.getResources()
        val missingId2 = "Missing required view with ID: " + resources.getResourceName(id)

        throw NullPointerException(missingId2)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old views be collected; later reads go through binding?.
        // and do nothing.
        this.binding = null
    }

    override fun onDestroy() {
        // The receiver is tied to the fragment's lifetime, not the view's, so it is removed here
        // rather than in onDestroyView.
        if (this.isReceiverRegistered) {
            requireActivity().unregisterReceiver(this.dateTimeReceiver)
            this.isReceiverRegistered = false
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        fragmentContext = requireContext()
        // Only when SDK_INT is above 34. The action is skipped when the fragment is detached or
        // the activity is finishing, destroyed or not a MainActivity. Any exception it throws is
        // printed and not rethrown.
        if (Build.VERSION.SDK_INT > 34) {
            val callback = FragmentCallback(this, 0)
            if (activity != null && isAdded() && !isDetached) {
                val activity = getActivity()
                if (activity != null) {
                    val action = LambdaDispatcher(20, callback)
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            if (activity is MainActivity) {
                                action.invoke(activity)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        val fragmentCallback111 = FragmentCallback(this, 1)
        // Bound to viewLifecycleOwner, so observation stops when the view is destroyed and
        // restarts with the next view.
        viewModel.value.currentDate.observe(
            this.viewLifecycleOwner,
            FunctionObserverAdapter(0, fragmentCallback111)
        )

        val context2 = getContext()
        if (context2 != null) {
            // Loaded fresh on each view creation; it stays null if no context is available.
            this.quranTypeface = Typeface.createFromAsset(context2.getAssets(), "font/quraanicfont.ttf")
        }

        val dialogHeaderListBinding = this.binding
        if (dialogHeaderListBinding != null) {
            // checkBox holds the RecyclerView that onCreateView found as R.id.poster.
            val recyclerView = dialogHeaderListBinding.checkBox as RecyclerView
            recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.getContext()))
            recyclerView.setAdapter(this.adapter)
        }

        // Copies verses into the adapter only here. A later setVerses call does not reach the
        // screen until the view is created again.
        // The adapter (kind 4) keeps the verse list in listener.
        @Suppress("UNCHECKED_CAST")
        (this.adapter.listener as ArrayList<Any>).run { clear(); addAll(this@VersesFragment.verses) }
        // A full refresh is needed because the list was replaced in place without item-level
        // notifications.
        this.adapter.notifyDataSetChanged()
        when (this.titleMode) {
            0 -> (this.binding?.titleText as Toolbar?)?.setTitle(getString(R.string.text_prayer_times_verses))
            1 -> (this.binding?.titleText as Toolbar?)?.setTitle(getString(R.string.text_before_salah))
            else -> {
                if (this.titleMode == 2) {
                    (this.binding?.titleText as Toolbar?)?.setTitle(getString(R.string.text_daily_verses))
                }
            }
        }
        (this.binding?.titleText as Toolbar?)?.setNavigationOnClickListener(ClickHandler(6, this))
    }

    /**
     * An empty list leaves the stored verses unchanged and only logs. A non-empty list replaces
     * them completely; for example, calling it with 3 items after 5 leaves 3.
     */
    fun setVerses(verses: List<Any>) {
        if (verses.size != 0) {
            this.verses.clear()
            this.verses.addAll(verses)
        } else {
            Log.d("DialogFragmentVerses", "list.size = 0")
        }
    }


}
