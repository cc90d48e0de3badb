/*
 * Tag names shared by the XML parser; a null ns lets require ignore namespaces.
 */
@file:JvmName("QiwiXMLParserKt")

package com.quadavik.model.data.pinning

internal val ns: String? = null
internal const val ROOT = "update"
internal const val FILE_LIST = "default-profile"
internal const val FILE_FIELD_TAG = "file"
