/*
 * Holds a brand image by URL as one kind of CardImage.
 */
package com.quadavik.presentation.cards

data class BrandImagePicture (val url: String): CardImage
