/*
 * Gives null for empty or whitespace-only strings, otherwise the string itself.
 */
package com.quadavik.model.data.storage

fun String.takeIfNotBlank(): String? = takeIf { it.isNotBlank() }
