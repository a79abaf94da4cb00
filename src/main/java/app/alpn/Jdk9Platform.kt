/*
 * Advertises application protocols on a TLS socket through ALPN and reads back the negotiated one,
 * while supportsAlpn tells whether the running Java can do this.
 */
package app.alpn

import app.http.Protocol
import javax.net.ssl.SSLSocket

class Jdk9Platform : Platform() {

  override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    val sslParameters = sslSocket.sslParameters
    // HTTP_1_0 is removed by identity, so a list of HTTP_1_0 and HTTP_1_1 advertises only
    // HTTP_1_1's name.
    val names = protocols
        .filterNot { it === Protocol.HTTP_1_0 }
        .map { it.protocolName }
        .toTypedArray()
    sslParameters.applicationProtocols = names
    sslSocket.sslParameters = sslParameters
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    return try {
      val protocol = sslSocket.applicationProtocol
      // Empty and null both come back as null.
      if (protocol.isNullOrEmpty()) null else protocol
    } catch (ignored: UnsupportedOperationException) {
      return null
    }
  }

  companion object {
    val supportsAlpn: Boolean = run {
      val jdkSpecVersion = System.getProperty("java.specification.version")
      // "1.8" doesn't parse as an Int and falls to the reflection probe, while "11" gives 11 and
      // true.
      val javaSpecVersion = jdkSpecVersion?.toIntOrNull()
      when {
        javaSpecVersion == null -> try {
          // Without a parsable spec version, probe for the JDK 9 ALPN accessor.
          SSLSocket::class.java.getMethod("getApplicationProtocol")
          true
        } catch (ignored: NoSuchMethodException) {
          false
        }

        javaSpecVersion < 9 -> false
        else -> true
      }
    }
  }
}
