// Stand-in for Glide's model-loader factories and caches as the merged code names them (loader.*): plain holders.
package loader

import android.content.res.AssetManager
import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

interface ModelLoader

class LoaderRegistry

interface ModelLoaderFactory {
    fun createLoader(registry: LoaderRegistry): ModelLoader
}

interface AssetFetcherFactory {
    fun createAssetFetcher(assets: AssetManager, assetPath: String): DataFetcher<*>
}

interface UriFetcherFactory {
    fun createUriFetcher(uri: Uri): DataFetcher<*>
}

class AssetLoader(val kind: Int, val assets: AssetManager, val factory: AssetFetcherFactory) : ModelLoader

class UriLoader(val factory: UriFetcherFactory) : ModelLoader

class ModelCache(val size: Long)
