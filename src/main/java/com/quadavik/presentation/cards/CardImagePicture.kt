package com.quadavik.presentation.cards

/**
 * Gallery entry for a stored face-side or back-side photo string.
 */
data class CardImagePicture(val url: String) : CardImage
