package qibla.compass.finddirection.hijricalendar.presentation.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import app.azkar.viewmodel.DuaAzkarViewModel
import app.lorrono.DuaTabsFragment
import app.ui.callbacks.DuasBookmarkClickListener
import app.ui.callbacks.EdgeToEdgeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.databinding.ActivityDuasNAzkaarBinding

/**
 * Duas and azkar: opens on the two category tabs (DuaTabsFragment); categories, sub-categories,
 * details and bookmarks replace each other in the frameLayout container, each on the back stack.
 * Its fragments share its DuaAzkarViewModel.
 */
class DuasNAzkaarActivity : EdgeToEdgeActivity() {

    lateinit var binding: ActivityDuasNAzkaarBinding

    @JvmField
    val viewModelLazy: Lazy<DuaAzkarViewModel> = viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDuasNAzkaarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT > 34) {
            applySystemBarsPadding(binding.root)
        }
        binding.backButton.setOnClickListener(DuasBookmarkClickListener(this, 0))
        binding.bookmarkButton.setOnClickListener(DuasBookmarkClickListener(this, 1))
        // Back at the tabs (nothing left on the back stack) the bookmarks button shows again.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                setBookmarksVisible(true)
            }
        }
        // A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.frameLayout, DuaTabsFragment()).commit()
        }
    }

    /** The bookmarks button shows on the tabs only. */
    fun setBookmarksVisible(visible: Boolean) {
        binding.bookmarkButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Offers [text] to the apps that take shared text. */
    fun shareDuaText(text: String) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, "Qibla Direction")
            intent.putExtra(Intent.EXTRA_TEXT, text)
            startActivity(Intent.createChooser(intent, "choose one"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
