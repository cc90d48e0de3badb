/*
 * Turns a Card into a QiwiBarcode by stripping whitespace from its number and mapping its stored
 * type string to a ZXing BarcodeFormat, and serialises a Card to JSON with Gson.
 */
package com.quadavik.extension

import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.quadavik.entity.Card
import com.quadavik.entity.QiwiBarcode

 /**
  * The regex removes every whitespace character, so "1234 5678" becomes "12345678"; a null number
  * stays null.
  */
 fun Card.getBarcode(): QiwiBarcode =
    QiwiBarcode(barcodeNumber?.replace("\\s".toRegex(), ""), barcodeStringToBarcode(barcodeType), barcodeChanged)

/**
 * Null, blank or unrecognised type strings all fall back to CODE_128, so the result is never null.
 */
private fun barcodeStringToBarcode(barcode: String?) = if (barcode.isNullOrBlank()) {
    BarcodeFormat.CODE_128
} else {
    when (barcode) {
        "barcode_QR_CODE" -> BarcodeFormat.QR_CODE
        "barcode_RSS_EXPANDED" -> BarcodeFormat.RSS_EXPANDED
        "barcode_UPC_EAN_EXTENSION" -> BarcodeFormat.UPC_EAN_EXTENSION
        "barcode_CODABAR" -> BarcodeFormat.CODABAR
        "barcode_CODE_39" -> BarcodeFormat.CODE_39
        "barcode_CODE_93" -> BarcodeFormat.CODE_93
        "barcode_EAN_13" -> BarcodeFormat.EAN_13
        "barcode_RSS_14" -> BarcodeFormat.RSS_14
        "barcode_CODE_128" -> BarcodeFormat.CODE_128
        "barcode_PDF_417" -> BarcodeFormat.PDF_417
        "barcode_DATA_MATRIX" -> BarcodeFormat.DATA_MATRIX
        "barcode_AZTEC" -> BarcodeFormat.AZTEC
        "barcode_EAN_8" -> BarcodeFormat.EAN_8
        "barcode_UPC_A" -> BarcodeFormat.UPC_A
        "barcode_UPC_E" -> BarcodeFormat.UPC_E
        "barcode_ITF" -> BarcodeFormat.ITF
        "barcode_MAXICODE" -> BarcodeFormat.MAXICODE
        else -> BarcodeFormat.CODE_128
    }
}

fun Card.toJson(): String = Gson().toJson(this)
