/*
 * Function object whose action is fixed by kind at construction. Kind 0 takes the item as a
 * DuasNAzkaarActivity and adds a back-press callback owned by the fragment. Any other kind takes
 * the item as a DuasItemModel and shares a text built from its fields. The item has to match the
 * kind, or the cast throws a ClassCastException.
 */
package app.lorrono

import app.geo.runIfActivityAlive
import qibla.compass.finddirection.hijricalendar.domain.models.DuasItemModel
import qibla.compass.finddirection.hijricalendar.presentation.activities.DuasNAzkaarActivity

class DuaClickHandler(private val fragment: DuaListFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                val activity = item as DuasNAzkaarActivity
                // The fragment owns the callback, so the callback is removed when the fragment is
                // destroyed.
                activity.onBackPressedDispatcher.addCallback(fragment, PermissionResultHandler(fragment, activity, 0))
            }

            else -> {
                val model = item as DuasItemModel
                fragment.runIfActivityAlive { activity: DuasNAzkaarActivity ->
                    activity.shareDuaText(
                        buildString {
                            // The text is built in this order: a fixed opening line, the three
                            // model texts separated by blank lines, a fixed closing line, and a
                            // "Shared from:" line that ends in the activity's package name.
                            append("\u0628\u0650\u0633\u0652\u0645\u0650\u0020\u0627\u0644\u0644\u0641\u0650\u0020\u0627\u0644\u0631\u0022\u064f\u062d\u064f\u0670\u0646\u0650\u0020\u0627\u0644\u0631\u0022\u064f\u062d\u0650\u064a\u0652\u0650\u0645\u0650\n\n")
                            append(model.engTransl)
                            append("\n\n")
                            append(model.duaTransl)
                            append("\n\n")
                            append(model.translationText)
                            append("\n\n")
                            append("\u0627\u0644\u0633\u0644\u0627\u0645 \u0639\u0644\u064a\u0643\u0645 \u0648\u0631\u062d\u0645\u0629 \u0627\u0644\u0644\u0647 \u0648 \u0628\u0631\u0643\u0627\u062a\u0629")
                            append("\nShared from: ")
                            append("https://play.google.com/store/apps/details?id=")
                            append(activity.packageName)
                        }
                    )
                }
            }
        }
    }
}
