/*
 * Describes a brand: its barcode type, card background color, logos, support and active flags, and
 * a ShopName holding its name.
 */
package com.quadavik.entity.brand

data class Brand(
    val barcodeType: String,
    val binRegExp: String?,
    val cardBgColor: String,
    val id: String,
    val keywords: List<String>?,
    val listLogo: String,
    val regions: List<String>?,
    val shopName: ShopName,
    val supported: Boolean,
    val logo_356X216: String?,
    val logo_40X40: String?,
    val is_active: Boolean,
    val logo_44X30: String?
)
