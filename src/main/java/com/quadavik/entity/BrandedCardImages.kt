package com.quadavik.entity

/**
 * The card pictures a brand offers for its cards.
 */
data class BrandedCardImages(val brandId: String, val faceSideImage: String?, val backSideImage: String?)
