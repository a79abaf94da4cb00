/*
 * Handles ALPN on Android 10+ sockets with platform APIs. It accepts sockets that SSLSockets
 * recognises, writes the filtered protocol list into the socket's SSLParameters, and reads back
 * the negotiated protocol.
 */
package net.selladex.adapter

import android.net.ssl.SSLSockets
import android.os.Build
import androidx.annotation.RequiresApi
import app.alpn.Platform
import sockets.SocketConfigurator
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * Android 10+ adapter. Allows access to [SSLSockets] using base Android APIs.
 */
@RequiresApi(Build.VERSION_CODES.Q)
internal class AndroidSocketAdapter : net.selladex.adapter.SocketAdapter {
  override fun isSupported(sslSocket: SSLSocket): Boolean {
    return SSLSockets.isSupportedSocket(sslSocket)
  }

  override fun getApplicationProtocol(sslSocket: SSLSocket): String? {
    val protocol = sslSocket.applicationProtocol
    // An empty string and null both mean nothing was negotiated, so callers only ever see null for
    // that case.
    return if (protocol == "" || protocol == null) null else protocol
  }

  override fun isAlpnSupported(): Boolean {
    return Platform.isAndroid && Build.VERSION.SDK_INT >= 29
  }

  override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<String>) {
    try {
      SocketConfigurator.prepare(sslSocket)
      val sslParameters = sslSocket.sslParameters
      sslParameters.applicationProtocols = Platform.filterProtocols(protocols).toTypedArray()
      // getSSLParameters returns a copy, so it must be set back on the socket for the protocols to
      // take effect.
      sslSocket.sslParameters = sslParameters
    } catch (e: IllegalArgumentException) {
      // Wrapping in IOException lets callers handle this as a connection failure.
      throw IOException("Android internal error", e)
    }
  }
}
