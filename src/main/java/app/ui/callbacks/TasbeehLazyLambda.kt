/*
 * Supplies TasbeehActivity dependencies by index. Index 0 fetches TinyDB from Koin, and any other
 * index wraps the activity, passed for both arguments, as a ViewModelOwner. Callers must cast the
 * Any result.
 */
package app.ui.callbacks

import com.belrivio.firebase.utils.TinyDB
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ViewModelOwner
import qibla.compass.finddirection.hijricalendar.presentation.activities.TasbeehActivity

class TasbeehLazyLambda(private val activity: TasbeehActivity, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> activity.get<TinyDB>()
            else -> ViewModelOwner.from(activity, activity)
        }
    }
}
