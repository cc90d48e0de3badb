/*
 * Lets each request run through the rest of the chain, then turns 401 and some 422 responses into
 * thrown errors instead of returning them.
 */
package com.quadavik.model.data.server.interceptor

import com.google.gson.Gson
import com.quadavik.model.data.server.NotAuthorizedError

import okhttp3.Interceptor
import okhttp3.Response

class ErrorResponseInterceptor : Interceptor {
	@Throws(Throwable::class)
	override fun intercept(chain: Interceptor.Chain): Response {
		val response = chain.proceed(chain.request())

		val code = response.code()
		// Only a 401 status is reported as NotAuthorizedError.
		if (code == 401) {
			throw NotAuthorizedError()
		} else if (code == 422) {
			// The 422 body is parsed as a ServerError, and messages is preferred over error. If
			// both are blank or parsing yields null, the response is returned.
			val bodyParse = response.body()?.string()
			val errors = Gson().fromJson(bodyParse, ServerError::class.java)
			if (errors != null) {
				if (errors.messages?.isNotBlank() == true) {
					throw ServerErrorThrow(errors, errors.messages)
				} else if (errors.error?.isNotBlank() == true) {
					throw ServerErrorThrow(errors, errors.error)
				}
			}
		}

		return response
	}
}
