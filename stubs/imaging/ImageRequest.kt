// Stands for the image loading library's request (Picasso's RequestCreator), not served: into hands on to Glide.
package imaging

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide

class ImageRequest(val loader: ImageLoader, val uri: Uri) {
    var placeholder: Drawable? = null

    fun into(view: ImageView) {
        Glide.with(view).load(uri).placeholder(placeholder).into(view)
    }
}
