/*
 * Gson target for the JSON body of a 422 response. The messages and error fields supply the thrown
 * text, and ErrorCode gives names to numeric error codes.
 */
package com.quadavik.model.data.server.interceptor

data class ServerError(

		val messages: String?,
		val error: String?,
		val errors: Array<String>,
		val code: Int

) {
	companion object ErrorCode {
		const val UNKNOWN_ERROR = 0
		const val TOKEN_UPDATE_FAILED = 21
		const val TOKEN_NOT_FOUND = 22
		const val AUTH_LIMIT_ATTEMPT_REACHED = 100
		const val AUTH_VALIDATION_ERROR = 102
		const val LIMIT_SENDING_REACHED = 103
		const val CODE_INCORRECT = 104
		const val INCORRECT_CODE_LIMIT_REACHED = 106
	}
}
