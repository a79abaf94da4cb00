/*
 * This factory never accepts a socket, so a DelegatingSocketAdapter built on it never creates a
 * Jdk9SocketAdapter.
 */
package net.selladex.adapter

import app.alpn.Jdk9Support
import javax.net.ssl.SSLSocket

internal class LegacySocketAdapterFactory : net.selladex.adapter.SocketAdapterFactory {
  override fun isSupported(sslSocket: SSLSocket): Boolean {
    Jdk9Support.isAvailable
    // Always reports the socket as unsupported.
    return false
  }

  override fun createAdapter(sslSocket: SSLSocket) = Jdk9SocketAdapter()
}
