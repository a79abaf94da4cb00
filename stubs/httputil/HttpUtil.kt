// Stand-in for OkHttp's Util (httputil.HttpUtil in the merged code): the client name used in thread names.
package httputil

object HttpUtil {
    @JvmStatic
    val clientName: String = "OkHttp"
}
