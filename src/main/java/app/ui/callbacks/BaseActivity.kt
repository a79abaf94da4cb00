/*
 * Base activity that applies a stored language before resources load, offers lazily created
 * preference access, and turns on edge-to-edge drawing on newer Android versions; subclasses call
 * applySystemBarsPadding to keep a view clear of the system bars.
 */
package app.ui.callbacks

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.belrivio.firebase.utils.TinyDB

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Built on first access, which must come after the base context is attached, then reused for
     * later reads.
     */
    protected val myDB: TinyDB by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        TinyDB(this)
    }

    // Applies the language stored in preferences, falling back to the device language
    override fun attachBaseContext(newBase: Context?) {
        val newOverride = android.content.res.Configuration()
        newOverride.setLocale(java.util.Locale.forLanguageTag(TinyDB(newBase).getString("Locale.Helper.Selected.Language", java.util.Locale.getDefault().language)))
        super.attachBaseContext(newBase?.createConfigurationContext(newOverride))
    }

    fun applySystemBarsPadding(targetView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(targetView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Replaces the view's padding rather than adding to it, so padding set in the layout
            // is lost once insets arrive.
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only API levels above 34 call enableEdgeToEdge; on 34 and below the window keeps its
        // default system-bar handling.
        if (Build.VERSION.SDK_INT > 34) {
            enableEdgeToEdge()
        }
    }

}
