// Stand-in for Picasso's OkHttp client, its builder and disk cache: not served; only what the merged classes name.
package http

import java.io.File

class DiskCache(val directory: File, val maxSize: Long)

class HttpClientBuilder {
    var cache: DiskCache? = null
}

class HttpClient(val builder: HttpClientBuilder)
