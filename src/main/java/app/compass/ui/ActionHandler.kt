/*
 * Runs one home-screen action when invoked with no arguments, chosen by the integer mode fixed at
 * construction. The first three modes build a multi-line text from the fragment's current
 * verseModel and pass it to AppUtils.shareText with the hosting activity as context. The remaining
 * modes start another screen from the hosting activity. All data is read from the HomeFragment at
 * the moment of the call, so the handler follows whatever verse and label text the fragment holds
 * when it fires.
 */
package app.compass.ui

import qibla.compass.finddirection.hijricalendar.R
import android.content.Context
import android.content.Intent
import app.geo.AppUtils
import app.log.AppLogger
import qibla.compass.finddirection.hijricalendar.presentation.activities.DuasNAzkaarActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.TasbeehActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.names.PlayNamesActivity

/**
 * Modes 0–2 share parts of verseModel, and 3–5 open activities only when hosted by MainActivity.
 * Any other mode opens the mosque map.
 */
class ActionHandler(
    val fragment: HomeFragment,
    val mode: Int
) : () -> Any? {

    /**
     * Returns Unit on every path, so callers typed as () -> Any? always get a non-null value. When
     * verseModel or the activity is null, the share modes do nothing.
     */
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val it2 = fragment.verseModel
                if (it2 != null) {
                    val charSequence = fragment.binding?.fifteenthLabel?.getText()
                    val string = fragment.getString(R.string.shared_from_app)
                    // Sections are joined by newline, space, newline, which leaves one visibly
                    // blank line between each part. The parts are the Arabic, Urdu and English
                    // text, the fifteenthLabel text and the shared-from-app footer.
                    val str = "${it2.ayat}\n \n${it2.ayatUr}\n \n${it2.ayatEn}\n \n$charSequence\n \n$string"
                    val activity = fragment.getActivity()
                    if (activity != null) {
                        AppUtils.shareText(activity as android.content.Context, fragment.getString(R.string.share_daily_verse), str)
                    }
                }
            }
            1 -> {
                val it3 = fragment.verseModel
                if (it3 != null) {
                    // Unlike mode 0, two label texts go into this share, joined by a single
                    // newline so they stay on adjacent lines.
                    val charSequence2 = fragment.binding?.fourthLabel?.getText()
                    val charSequence3 = fragment.binding?.fifthLabel?.getText()
                    val string2 = fragment.getString(R.string.shared_from_app)
                    val str2 = "${it3.hadith}\n \n${it3.hadithUr}\n \n${it3.hadithEn}\n \n$charSequence2\n$charSequence3\n \n$string2"
                    val activity2 = fragment.activity
                    if (activity2 != null) {
                        AppUtils.shareText(
                            activity2 as android.content.Context,
                            (fragment.getString(R.string.share_via)),
                            str2
                        )
                    }
                }
            }
            2 -> {
                val it4 = fragment.verseModel
                if (it4 != null) {
                    val string3 = fragment.getString(R.string.shared_from_app)
                    // This share carries only the three language fields and the footer, with no
                    // label text from the binding.
                    val str3 = "${it4.dua}\n \n${it4.duaUr}\n \n${it4.duaEn}\n \n$string3"
                    val activity3 = fragment.activity
                    if (activity3 != null) {
                        AppUtils.shareText(
                            (activity3 as android.content.Context),
                            fragment.getString(R.string.share_hadith),
                            str3
                        )
                    }
                }
            }
            3 -> {
                val activity = fragment.getActivity()
                if (activity != null) {
                    // The is-check makes this mode a no-op for a host of any other type, so the
                    // cast on the next line only runs on a MainActivity.
                    if (activity is MainActivity) {
                        val context: Context = fragment.getActivity() as MainActivity
                        context.startActivity(
                            Intent(
                                context,
                                TasbeehActivity::class.java
                            )
                        )
                    }
                }
            }
            4 -> {
                val activity2 = fragment.getActivity()
                if (activity2 != null) {
                    if (activity2 is MainActivity) {
                        val context: Context = fragment.getActivity() as MainActivity
                        context.startActivity(
                            Intent(
                                context,
                                DuasNAzkaarActivity::class.java
                            )
                        )
                    }
                }
            }
            5 -> {
                val activity3 = fragment.getActivity()
                if (activity3 != null) {
                    if (activity3 is MainActivity) {
                        val activity4: Context = fragment.getActivity() as MainActivity
                        AppLogger.instance.log("User clicked on Allah Name button")
                        val intent = Intent(activity4, PlayNamesActivity::class.java)
                        // Opens the names screen with play set to false; ClickHandler's mode 2
                        // opens the same screen with play set to true.
                        intent.putExtra("play", false)
                        activity4.startActivity(intent)
                    }
                }
            }
            else -> {
                if (fragment.getActivity() != null) {
                    (fragment.getActivity() as MainActivity).openNearbyMosques()
                }
            }
        }
        return Unit
    }
}
