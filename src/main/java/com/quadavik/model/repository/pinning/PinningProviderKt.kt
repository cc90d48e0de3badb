/*
 * Reads one attribute's value from a comma-separated distinguished name string.
 */
@file:JvmName("PinningProviderKt")

package com.quadavik.model.repository.pinning

fun getValByAttributeTypeFromIssuerDN(dn: String, attributeType: String): String {
    // "CN=foo, O=Bar" with "O" gives "Bar"; without a matching key the result is empty.
    val value: String? = dn.split(",".toRegex()).dropLastWhile { it.isEmpty() }
        .firstOrNull { it.substringBefore("=").trim { it <= ' ' } == attributeType }
        ?.let { it.trim { it <= ' ' }.split("=".toRegex()).dropLastWhile { it.isEmpty() }[1].trim { it <= ' ' } }
    return value ?: ""
}

const val TAG = "PinningProvider"
