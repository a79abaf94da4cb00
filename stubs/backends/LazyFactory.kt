// Stand-in for a library's lazy client factory (backends.LazyFactory): not served; only what the merged classes name.
package backends

interface LazyFactory {
    fun produce(): Any
}
