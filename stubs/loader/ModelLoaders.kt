// Stand-in for Glide's model-loader factory types as app.base.BaseController names them
// (ModelLoaderFactory = CompassHintDialog, MultiModelLoaderFactory = LocationCoroutine, ModelLoader = ConfigUtils).
package loader

interface ConfigUtils

interface LocationCoroutine {
    fun adapterFor(modelClass: Class<*>, dataClass: Class<*>): Any?
}

interface CompassHintDialog {
    fun createAdapter(factory: LocationCoroutine): ConfigUtils
}
