/*
 * Rotates the badge image on the home screen. It loads all hadith image entities on the IO
 * dispatcher, picks the one after the id stored in prefs under "lasthadithimgkey", shows it with
 * Glide and records its id and the current time. With no stored key the first entity is shown.
 * With no entities, or with a stored id that is not in the list, the placeholder is shown and
 * prefs are left unchanged. Any exception is printed and swallowed.
 */
package app.compass.ui

import app.hadith.HadithImageModel
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import qibla.compass.finddirection.hijricalendar.R

class HadithImageChooser(
    private val fragment: HomeFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            @Suppress("UNCHECKED_CAST")
            val entities = withContext(Dispatchers.IO, AllHadithsLoader(fragment, null) as suspend CoroutineScope.() -> List<HadithImageModel>)
            if (entities.isNotEmpty()) {
                val lastImgKey: Int = fragment.prefs.getInt("lasthadithimgkey", -1)

                if (lastImgKey == -1) {
                    showImage(entities.first().filePath)
                    fragment.prefs.putInt("lasthadithimgkey", entities.first().id)
                    fragment.prefs.putLong("lastimgtimehadith", System.currentTimeMillis())

                } else {
                    var isFromThisPhone = 0
                    entities.forEach {
                        // The counter holds the number of entities visited, so after incrementing
                        // it is the index of the following entity. For ids 10, 20, 30 with last
                        // key 30 it reaches 3, equal to size, so id 10 is chosen.
                        isFromThisPhone += 1
                        if (it.id == lastImgKey) {
                            // Next image after the last shown one, wrapping to the first
                            val model = if (isFromThisPhone < entities.size) {
                                entities[isFromThisPhone]
                            } else {
                                entities[0]
                            }
                            showImage(model.filePath)
                            fragment.prefs.putInt("lasthadithimgkey", model.id)
                            fragment.prefs.putLong("lastimgtimehadith", System.currentTimeMillis())
                            // forEach is inline, so this return leaves run itself and the
                            // placeholder below is skipped.
                            return
                        }
                    }

                    showImage(null, R.drawable.placeholder)
                }
            } else {
                showImage(null, R.drawable.placeholder)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showImage(
        filePath: String?,
        placeholder: Int? = null,
    ) {
        // Drawing is skipped while the fragment is detached; a null binding or badge icon also
        // does nothing.
        if (fragment.context == null) return
        fragment.binding?.badgeIcon?.let {
            val context = fragment.requireContext()
            val requestManager = Glide.with(context)
            if (placeholder == null) {
                requestManager.load(filePath).into(it)
            } else {
                requestManager.load(placeholder).into(it)
            }
        }
    }

}
