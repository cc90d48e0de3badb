/*
 * Throwable that keeps the parsed ServerError alongside the chosen message text.
 */
package com.quadavik.model.data.server.interceptor

class ServerErrorThrow(val serverError: ServerError, message: String) : Throwable(message)
