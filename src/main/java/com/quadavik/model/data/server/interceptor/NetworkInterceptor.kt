/*
 * Checks connectivity before each request and maps network failures to a Throwable whose message
 * is NO_CONNECTION, so callers can match on that text. A handshake failure instead asks
 * PinningProvider to refresh certificates, logs the outcome, and rethrows the original exception
 * without retrying.
 */
package com.quadavik.model.data.server.interceptor

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log

import com.quadavik.App
import com.quadavik.model.repository.pinning.PinningProvider

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException

import javax.net.ssl.SSLHandshakeException

import okhttp3.Interceptor
import okhttp3.Response

private const val TAG = "NetworkInterceptor"

class NetworkInterceptor(private val pinningProvider: PinningProvider) : Interceptor {

	companion object {
		/**
		 * Message text of every Throwable thrown here for a missing or failing connection.
		 */
		const val NO_CONNECTION = "no_connection"
	}

	init {
		App.component?.inject(this)
	}

	@Throws(Throwable::class)
	override fun intercept(chain: Interceptor.Chain): Response {
		if (isNetworkAvailable()) {
			try {
				return chain.proceed(chain.request())
			} catch (e: Exception) {
				// This check comes first because SSLHandshakeException is itself an IOException
				// and would otherwise be mapped to NO_CONNECTION.
				if (e is SSLHandshakeException) {
					Log.d(TAG,
					      "wrong cert chain in request ${chain.request().url()}. Need update certs")
					pinningProvider.refreshCerts(object : PinningProvider.CertificatesUpdated {
						override fun updated() {
							Log.d(TAG, "certs updated success, can try again")
						}

						override fun updateError() {
							Log.d(TAG, "certs updating error")
						}
					})
				} else if (e is SocketTimeoutException || e is IOException || e is ConnectException) {
					//throw internal no conn exception
					throw Throwable(NO_CONNECTION)
				} else {
					Log.d(TAG, "exception in request ${chain.request().url()}")
				}

				throw e
			}
		} else {
			throw Throwable(NO_CONNECTION)
		}
	}

	/**
	 * Returns true only when the platform reports an active network that is connected, and a null
	 * active network counts as offline.
	 */
	private fun isNetworkAvailable(): Boolean {
		val connectivityManager =
				App.applicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		val activeNetworkInfo = connectivityManager.activeNetworkInfo
		return activeNetworkInfo != null && activeNetworkInfo.isConnected

	}
}
