package com.quadavik.entity

import com.quadavik.entity.brand.ShopName

/**
 * Bundles an optional card with its brand display data: background color, logo_44X30 and shop
 * name.
 */
data class CardWithBrand(
    val card: Card?,
    val cardBgColor: String?,
    val logo_44X30: String?,
    val shopName: ShopName?
)
