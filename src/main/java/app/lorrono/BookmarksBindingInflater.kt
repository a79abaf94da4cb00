package app.lorrono

import android.view.LayoutInflater
import qibla.compass.finddirection.hijricalendar.databinding.FragmentBookmarksBinding

/**
 * Stateless inflater that inflates with no parent view.
 */
object BookmarksBindingInflater : (LayoutInflater) -> FragmentBookmarksBinding {

    override fun invoke(inflater: LayoutInflater): FragmentBookmarksBinding {
        return FragmentBookmarksBinding.inflate(inflater)
    }
}
