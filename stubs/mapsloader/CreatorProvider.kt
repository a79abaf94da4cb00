// Stand-in for Play services maps' creator lookup: not served; only what the merged classes name.
package mapsloader

import android.app.Activity
import wrapping.WrappedObject

class MapCreator {
    fun newMapFragmentDelegate(wrapped: WrappedObject): Any? = null
}

object CreatorProvider {
    fun obtain(activity: Activity?): MapCreator = MapCreator()
}
