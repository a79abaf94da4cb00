package app.splash.phase

import app.ads.manager.AppDataRepository
import com.belrivio.firebase.utils.TinyDB
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import qibla.compass.finddirection.hijricalendar.presentation.activities.splash.SplashActivity

/**
 * Lazy initializers of the splash activity: kinds 0 and 1 resolve dependencies from Koin, the
 * other kinds build the view model owner from the activity's view model store.
 */
internal class SplashFactory(private val activity: SplashActivity, private val kind: Int) :
    () -> Any {
    /**
     * Koin's get throws when the type is not registered, so kinds 0 and 1 fail at first access,
     * not when the factory is built.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> return activity.getKoin().get<AppDataRepository>()
            1 -> return activity.getKoin().get<TinyDB>()
            // Kinds 2 and 3 and any other kind all build an owner from this activity's store, so
            // view models resolved through it live as long as the activity.
            2 -> {
                val owner = activity
                return ViewModelOwner(owner, owner)
            }
            3 -> {
                val owner = activity
                return ViewModelOwner(owner, owner)
            }
            else -> {
                val owner = activity
                return ViewModelOwner(owner, owner)
            }
        }
    }
}
