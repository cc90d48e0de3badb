/*
 * Holds a shop's name under several keys; only en is non-nullable, so any other may be null.
 */
package com.quadavik.entity.brand

data class ShopName(
    val by: String?,
    val en: String,
    val kz: String?,
    val ru: String?,
    val uk: String?
)
