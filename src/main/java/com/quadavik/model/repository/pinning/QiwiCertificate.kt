/*
 * Wraps an OkHttp CertificatePinner in a data class to pass it as one value.
 */
package com.quadavik.model.repository.pinning

import okhttp3.CertificatePinner

data class QiwiCertificate(
   val certificatePinner: CertificatePinner
)
