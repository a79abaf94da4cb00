/*
 * Lazily builds one adapter from the factory and forwards protocol calls to it. Until the factory
 * accepts a socket, getApplicationProtocol returns null and configureProtocols does nothing.
 */
package net.selladex.adapter

import javax.net.ssl.SSLSocket

/**
 * Delegates calls to SocketAdapters selected by [socketAdapterFactory].
 */
internal class DelegatingSocketAdapter(
  private val socketAdapterFactory: net.selladex.adapter.SocketAdapterFactory
) : net.selladex.adapter.SocketAdapter {
  private var delegate: net.selladex.adapter.SocketAdapter? = null

  override fun isSupported(sslSocket: SSLSocket): Boolean = socketAdapterFactory.isSupported(sslSocket)

  override fun getApplicationProtocol(sslSocket: SSLSocket): String? =
    socketAdapter(sslSocket)?.getApplicationProtocol(sslSocket)

  override fun isAlpnSupported(): Boolean {
    return true
  }

  override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<String>) {
    socketAdapter(sslSocket)?.configureProtocols(sslSocket, hostname, protocols)
  }

  /**
   * Synchronized so that concurrent first calls create at most one delegate. Once set, the
   * delegate is reused for every later socket, even one the factory would reject.
   */
  @Synchronized private fun socketAdapter(socket: SSLSocket): net.selladex.adapter.SocketAdapter? {
    if (delegate == null && socketAdapterFactory.isSupported(socket)) {
      delegate = socketAdapterFactory.createAdapter(socket)
    }

    return delegate
  }
}
