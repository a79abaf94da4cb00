// Stand-in for Glide's model-loader internals under decompiled names that app.adapter.WrapperAdapter's library
// bodies name: ModelLoaderFactory (u_2), the asset and local-URI fetcher factories (a_2, F_2), the loader registry
// (A_2), ModelLoader (t_2) and the loaders built (b_2, G_2). Plain holders, nothing loads.
package L1

import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri

interface u_2 {
    fun y(registry: A_2): t_2
    fun e()
}

interface a_2 {
    fun k(manager: AssetManager, s: String): com.bumptech.glide.load.data.DataFetcher<*>
}

interface F_2 {
    fun l(uri: Uri): com.bumptech.glide.load.data.DataFetcher<*>
}

interface t_2

class A_2 {
    fun a(model: Class<*>, data: Class<*>): t_2? = null
}

class b_2 : t_2 {
    constructor(kind: Int, assets: AssetManager, factory: Any?)
    constructor(resources: Resources, uriLoader: t_2?)
}

class G_2(val factory: Any?) : t_2
