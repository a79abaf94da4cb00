/*
 * Shows a dialog listing the app's languages so the user can pick one. When the view is created,
 * it reads the saved language from TinyDB. It builds one Language entry per index of the
 * appLanguages and appLangCode arrays and passes them to a LanguageAdapter along with the
 * binding's imageFour view. LanguageOptionClickListener, LanguageSearchTextWatcher and
 * SearchEditorActionListener handle its buttons, search field and editor action. Those listeners
 * read and write the public fields binding, selectedLanguage, originalLanguage,
 * localizationAdapter and tinyDbProvider. A companion flag records whether an instance is
 * attached.
 */
package app.compass.ui

import qibla.compass.finddirection.hijricalendar.R
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.geo.AppUtils
import app.geo.LanguageAdapter
import org.koin.android.scope.AndroidScopeComponent as ScopeOwner
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import app.ui.binding.ThumbnailBinding
import com.belrivio.firebase.utils.TinyDB
import qibla.compass.finddirection.hijricalendar.utils.Language
import java.util.Locale

class LanguageDialogFragment : DialogFragment(), ScopeOwner {

    /**
     * This is created on first use from the hosting activity, so it must not be read before the
     * fragment is attached.
     */
    val tinyDbProvider: Lazy<TinyDB> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        TinyDB(this.requireActivity())
    }
    /**
     * The binding is non-null only between onCreateView and onDestroyView, which is why every
     * access to it uses a safe call.
     */
    var binding: ThumbnailBinding? = null
    /**
     * selectedLanguage tracks the current pick. originalLanguage keeps the value loaded on open,
     * so the confirm button can tell whether the language changed.
     */
    var selectedLanguage = "en"
    var originalLanguage = "en"
    lateinit var localizationAdapter: LanguageAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val bindingView =
            ThumbnailBinding.inflate(inflater, container, false)
        binding = bindingView
        return bindingView.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding means the fragment stops holding views once they are destroyed.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val activityReference = this.activity ?: return
        val bounds = AppUtils.getWindowBounds(activityReference)
        val width = bounds.width()
        val height = bounds.height()
        // The window is sized to 85% of the width and 80% of the height of the window bounds; for
        // example, 1080 by 2400 gives 918 by 1920.
        dialog?.window?.setLayout((width * 0.85).toInt(), (height * 0.8).toInt())
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setDimAmount(0.6f)

        val languageRecyclerView = binding?.imageOne as RecyclerView?
        val languageItems: ArrayList<Language> = ArrayList()
        if (context != null) {
            // If no language is saved, the device locale's language is used. A null result sets
            // only selectedLanguage to en and leaves originalLanguage at its default.
            tinyDbProvider.value.getString("Locale.Helper.Selected.Language", Locale.getDefault().language)
                ?.let {
                    this.selectedLanguage = it
                    this.originalLanguage = it
                } ?: run {
                    this.selectedLanguage = "en"
                }
        }

        val layoutManager = LinearLayoutManager(requireActivity())
        languageRecyclerView?.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(languageRecyclerView?.context, layoutManager.orientation)
        languageRecyclerView?.addItemDecoration(dividerItemDecoration)

        // Both arrays are read at the same index, so appLangCode must be at least as long as
        // appLanguages or the loop throws.
        var onlineLanguageList = resources.getStringArray(R.array.appLanguages)
        val displayNames = resources.getStringArray(R.array.appLangCode)

        var index = 0
        val length = onlineLanguageList.size
        while (index < length) {
            selectedLanguage.equals(displayNames[index], ignoreCase = true)
            languageItems.add(
                Language(
                    onlineLanguageList[index],
                    displayNames[index],
                    "online"
                )
            )
            ++index
        }

        val filteredLanguages = ArrayList<Language>()
        // The adapter gets the full list plus a second list that starts as a copy of it.
        filteredLanguages.addAll(languageItems)
        binding?.imageFour?.let {
            val adapter = LanguageAdapter(languageItems, filteredLanguages, selectedLanguage, it)
            this.localizationAdapter = adapter
        }
        languageRecyclerView?.adapter = this.localizationAdapter

        // Kind 0 is the confirm button, which may apply the language; kind 1 only dismisses the
        // dialog.
        binding?.imageThree?.setOnClickListener(LanguageOptionClickListener(this, 0))
        binding?.imageTwo?.setOnClickListener(LanguageOptionClickListener(this, 1))
        binding?.caption?.addTextChangedListener(LanguageSearchTextWatcher(0, this))
        binding?.caption?.setOnEditorActionListener(SearchEditorActionListener(this))
    }

    override val scope: Scope by fragmentScope()

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle)
        // The DialogAnimation style supplies the dialog window's animations.
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        return dialog
    }

    companion object {
        /**
         * All instances share this flag. It is set on attach and cleared on detach, so it reflects
         * whichever instance most recently did either.
         */
        var isAttachedToActivity = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        isAttachedToActivity = true
    }

    override fun onDetach() {
        isAttachedToActivity = false
        super.onDetach()
    }
}
