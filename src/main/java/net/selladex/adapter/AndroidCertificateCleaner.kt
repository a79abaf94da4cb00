/*
 * Checks a server certificate chain for a hostname through X509TrustManagerExtensions and returns
 * the chain that checkServerTrusted produces. A CertificateException is turned into
 * SSLPeerUnverifiedException. Equality and hashing follow the identity of the wrapped trust
 * manager, so two cleaners built on the same trust manager compare equal.
 */
package net.selladex.adapter

import android.net.http.X509TrustManagerExtensions
import camera.HttpMethods
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

internal class AndroidCertificateCleaner(
  private val trustManager: X509TrustManager,
  private val x509TrustManagerExtensions: X509TrustManagerExtensions
) : HttpMethods() {
  override fun cleanCertificateChain(
    hostname: String,
    chain: List<Certificate>
  ): List<X509Certificate> {
    return try {
      @Suppress("UNCHECKED_CAST")
      x509TrustManagerExtensions.checkServerTrusted(
          (chain as List<X509Certificate>).toTypedArray(), "RSA", // authType
          hostname) // host
    } catch (ce: CertificateException) {
      // The original exception is kept as the cause, so the trust failure stays visible in stack
      // traces.
      throw SSLPeerUnverifiedException(ce.message).apply {
        initCause(ce)
      }
    }
  }

  override fun equals(other: Any?): Boolean = other is AndroidCertificateCleaner && other.trustManager === this.trustManager

  override fun hashCode(): Int = System.identityHashCode(trustManager)
}
