// Stand-in for OkHttp's HttpMethod (camera.HttpMethods in the merged code): which methods may carry a body.
package camera

object HttpMethods {
    @JvmStatic
    fun permitsRequestBody(method: String): Boolean = method != "GET" && method != "HEAD"
}
