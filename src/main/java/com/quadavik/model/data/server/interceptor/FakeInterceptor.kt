/*
 * Sends each request to the network, then replaces the response for the path /api/cards with a 200
 * built from the bundled cards.json asset. Every other path gets the network response.
 */
package com.quadavik.model.data.server.interceptor

import com.quadavik.App

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

class FakeInterceptor : Interceptor {
	@Throws(IOException::class)
	override fun intercept(chain: Interceptor.Chain): Response {
		var response: Response = chain.proceed(chain.request())

		val code = response.code()
		val path = chain.request().url().uri().path

		if (path != null) {
			// The real request has already been sent, so this path still needs a working call
			// before the asset text is served.
			if (path == "/api/cards") {
				val assetList =
						App.applicationContext().assets.open("cards.json").bufferedReader().use { it.readText() }
				response = Response.Builder()
						.code(200)
						.message(assetList)
						.request(chain.request())
						.protocol(Protocol.HTTP_1_0)
						.body(ResponseBody.create(
								MediaType.parse("application/json"), assetList))
						.addHeader("content-type", "application/json")
						.build()
			}
		}

		return response
	}


}
