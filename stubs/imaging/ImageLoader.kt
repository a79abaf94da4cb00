// Stands for the image loading library's singleton (Picasso.get()), not served: requests hand on to Glide.
package imaging

class ImageLoader private constructor() {
    companion object {
        private val instance = ImageLoader()

        @JvmStatic
        fun get(): ImageLoader = instance
    }
}
