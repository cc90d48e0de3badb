package com.quadavik.presentation.cards

/**
 * Placeholder entry that shows the card name when no photos exist.
 */
data class CardImageEmptyBrand(val cardName: String) : CardImage
