/*
 * Returns, per kind, one value taken from the fragment's hosting activity or a TinyDB instance.
 * Each invoke looks the value up again, and requireActivity throws IllegalStateException if the
 * fragment is not attached to an activity at that moment.
 */
package app.location

import com.belrivio.firebase.utils.TinyDB

// 0 → requireActivity().viewModelStore
// 1 → requireActivity().defaultViewModelCreationExtras
// 2 → requireActivity().defaultViewModelProviderFactory
// else → TinyDB taken from the root scope

class ActivityViewModelProvider(
    val settingsFragment: PrayerSettingsFragment,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> settingsFragment.requireActivity().viewModelStore
            1 -> settingsFragment.requireActivity().defaultViewModelCreationExtras
            2 -> settingsFragment.requireActivity().defaultViewModelProviderFactory
            else -> H5.b_2.l(settingsFragment).b_3.c().a(null, TinyDB::class, null)
        }
    }
}
