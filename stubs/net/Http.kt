// Stand-in for OkHttp's request parts as the merged code names them (net.*): plain holders, nothing is sent.
package net

/**
 * Keeps request parts as plain values: parse stores input as the URL text and ignores base,
 * whereas OkHttp resolves it against base and rejects a malformed URL.
 */
class HttpUrl(val text: String) {
    override fun toString(): String = text
}

class HttpUrlBuilder {
    private var text: String? = null

    fun parse(base: HttpUrl?, input: String): HttpUrlBuilder {
        text = input
        return this
    }

    fun build(): HttpUrl = HttpUrl(text ?: throw IllegalStateException("url == null"))
}

class Headers(val namesAndValues: List<String>)

class HeadersBuilder(unused: Int) {
    private val namesAndValues = ArrayList<String>()

    fun add(name: String, value: String): HeadersBuilder {
        http.HeaderChecks.checkName(name)
        http.HeaderChecks.checkValue(value, name)
        return addUnchecked(name, value)
    }

    fun addUnchecked(name: String, value: String): HeadersBuilder {
        namesAndValues.add(name)
        namesAndValues.add(value.trim())
        return this
    }

    fun removeAll(name: String): HeadersBuilder {
        var i = 0
        while (i < namesAndValues.size) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                namesAndValues.removeAt(i)
                namesAndValues.removeAt(i)
            } else {
                i += 2
            }
        }
        return this
    }

    fun build(): Headers = Headers(ArrayList(namesAndValues))
}

class RequestBody

class HttpRequest(val url: HttpUrl, val method: String, val headers: Headers, val body: RequestBody?, val tags: Map<Class<*>, Any>)
