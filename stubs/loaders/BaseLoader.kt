// Stand-in for Glide's cached model loader (loaders.BaseLoader in the merged code).
package loaders

import loader.ModelLoader

class BaseLoader(val cache: Any?) : ModelLoader
