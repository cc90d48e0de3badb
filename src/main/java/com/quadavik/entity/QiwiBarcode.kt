/*
 * Holds barcode content with its ZXing format and a change marker, all nullable.
 */
package com.quadavik.entity

import com.google.zxing.BarcodeFormat

data class QiwiBarcode (
        val barCodeData: String?,
        val type: BarcodeFormat?,
        val barcodeChanged: Int?
        )
