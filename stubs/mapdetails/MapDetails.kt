// Stand-in for kotlin-reflect's deserialized class descriptor holder: not served; only what the merged classes name.
package mapdetails

class MapDetails(@JvmField val loadedClass: Any?)
