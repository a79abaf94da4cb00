// Stand-in for Cronet's public API classes (org.chromium.net, not served) that the inlined Cronet bodies name.
package org.chromium.net

import java.io.IOException

abstract class UrlResponseInfo

abstract class CronetException(message: String?, cause: Throwable?) : IOException(message, cause)
