/*
 * Supplies dependencies for the language activity on demand, where the id picks what is built on
 * each call.
 */
package app.ui.callbacks

import com.belrivio.firebase.utils.TinyDB
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import qibla.compass.finddirection.hijricalendar.presentation.activities.LanguageFullActivity

class ProviderLambda(
    val activity: LanguageFullActivity,
    val id: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (id) {
            0 -> {
                // Id 0 fetches the TinyDB instance from the activity's Koin container.
                activity.getKoin().get<TinyDB>()
            }
            else -> {
                // Any other id builds a ViewModelOwner, passing the activity as both arguments.
                ViewModelOwner(
                    activity,
                    activity
                )
            }
        }
    }
}
