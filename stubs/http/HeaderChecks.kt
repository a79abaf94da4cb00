// Stand-in for OkHttp's header name/value checks (http.HeaderChecks).
package http

object HeaderChecks {
    @JvmStatic
    fun checkName(name: String) {
        require(name.isNotEmpty()) { "name is empty" }
    }

    @JvmStatic
    fun checkValue(value: String, name: String) {
    }
}
