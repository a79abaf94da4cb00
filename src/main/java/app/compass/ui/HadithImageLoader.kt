/*
 * Shows the image file for the latest hadith on the badge icon. The path comes from
 * LastHadithLoader on the IO dispatcher, and the file is loaded through ImageLoader with a black
 * placeholder. When the fragment is detached, or when fetching the path or displaying it throws,
 * Glide loads the placeholder drawable into the badge instead. That fallback uses the Context
 * given to the constructor, and each failure is logged with a message naming its branch.
 */
package app.compass.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import java.io.File
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import imaging.ImageLoader
import imaging.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import qibla.compass.finddirection.hijricalendar.R

class HadithImageLoader(
    private val fragment: HomeFragment,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        try {
            @Suppress("UNCHECKED_CAST")
            val imgPath: String = withContext(Dispatchers.IO, LastHadithLoader(fragment, null) as suspend CoroutineScope.() -> String)
            Log.d("FirebaseImage", "Hadith Image: ${imgPath}")
            try {
                if (fragment.context != null) {
                    fragment.binding?.badgeIcon?.let {
                        val imageLoader = ImageLoader.get()
                        // The path is treated as a local file; Uri.fromFile only builds the URI
                        // and does not check that the file exists.
                        val imgUri = Uri.fromFile(File(imgPath))
                        val request = ImageRequest(imageLoader, imgUri)
                        request.placeholder = ColorDrawable(Color.BLACK)
                        request.into(it)
                    }
                } else {
                    fragment.binding?.badgeIcon?.let {
                        // The constructor's context is used here because the fragment's context is
                        // null in this branch.
                        Glide.with(context)
                            .load(R.drawable.placeholder)
                            .into(it)
                            .onLoadFailed(ColorDrawable(Color.BLACK))

                    }
                    AppLogger.logFailure("onLoadFailed: null context")
                    Log.d("FirebaseImage", "Load Failed 2")

                }


            } catch (e: Exception) {
                // This inner catch covers failures while building or starting the display request;
                // the outer catch below covers failures while fetching the path.
                fragment.binding?.badgeIcon?.let {
                    Glide.with(context)
                        .load(R.drawable.placeholder)
                        .into(it)
                        .onLoadFailed(ColorDrawable(Color.BLACK))
                }

                e.printStackTrace()
                AppLogger.logFailure("onLoadFailed: in catch inner")
                Log.d("FirebaseImage", "Load Failed 3")


            }
        } catch (e: Exception) {
            fragment.binding?.badgeIcon?.let {
                Glide.with(context)
                    .load(R.drawable.placeholder)
                    .into(it)
                    .onLoadFailed(ColorDrawable(Color.BLACK))
            }

            e.printStackTrace()
            AppLogger.logFailure("onLoadFailed: in catch outer")
            Log.d("FirebaseImage", "Load Failed 4")


        }
    }

}
