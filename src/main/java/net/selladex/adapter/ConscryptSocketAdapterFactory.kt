/*
 * Offers a ConscryptSocketAdapter only when Conscrypt support is available and Conscrypt
 * identifies the socket as its own.
 */
package net.selladex.adapter

import app.alpn.ConscryptSupport
import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket

/**
 * Creates a socket adapter for Conscrypt runtimes.
 */
internal class ConscryptSocketAdapterFactory : net.selladex.adapter.SocketAdapterFactory {
  override fun isSupported(sslSocket: SSLSocket): Boolean {
    return ConscryptSupport.isAvailable && Conscrypt.isConscrypt(sslSocket)
  }

  override fun createAdapter(sslSocket: SSLSocket) = ConscryptSocketAdapter()
}
