/*
 * Rebuilds every outgoing request with fixed Accept and Content-Type headers and, when a stored
 * session exists, a bearer Authorization header, then passes it down the chain.
 */
package com.quadavik.model.data.server.interceptor

import com.quadavik.model.data.storage.AuthStorage

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(private val authData: AuthStorage) : Interceptor {
	@Throws(IOException::class)
	override fun intercept(chain: Interceptor.Chain): Response {
		val requestBuilder = chain
				.request()
				.newBuilder()
		requestBuilder.addHeader("Accept", "application/x.qb.v1+json")
		requestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded")
		// Without a session the request is sent without an Authorization header rather than
		// failing.
		authData.session?.let {
			requestBuilder.addHeader("Authorization", String.format("Bearer %s", it.accessToken))
		}
		return chain.proceed(requestBuilder.build())
	}
}
