package com.quadavik.presentation.brands

/**
 * A row of the brand list: the letter header (blank when the row continues a letter group), the
 * brand's name, its logo and its id.
 */
data class BrandVM(val letter: String, val brandName: String, val picturePath: String, val id: String)
