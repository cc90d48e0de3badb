/*
 * Pairs a TLS socket factory with the trust manager behind it.
 */
package com.quadavik.model.repository.pinning

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

data class PinnedTrustStore(
    val sslSocketFactory: SSLSocketFactory,
    val trustManager: X509TrustManager
)
