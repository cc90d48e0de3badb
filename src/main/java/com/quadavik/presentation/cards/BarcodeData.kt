/*
 * Maps stored barcode type names to ZXing formats, with one enum constant per format and a lenient
 * lookup by name.
 */
package com.quadavik.presentation.cards

import com.google.zxing.BarcodeFormat

enum class BarcodeData(val barcodeFormat: BarcodeFormat){
    barcode_EAN_8(BarcodeFormat.EAN_8),
    barcode_EAN_13(BarcodeFormat.EAN_13),
    barcode_UPC_E(BarcodeFormat.UPC_E),
    barcode_UPC_A(BarcodeFormat.UPC_A),
    barcode_CODE_128(BarcodeFormat.CODE_128),
    barcode_CODE_39(BarcodeFormat.CODE_39),
    barcode_CODE_93(BarcodeFormat.CODE_93),
    barcode_CODABAR(BarcodeFormat.CODABAR),
    barcode_UPC_EAN_EXTENSION(BarcodeFormat.UPC_EAN_EXTENSION),
    barcode_ITF(BarcodeFormat.ITF),
    barcode_RSS_14(BarcodeFormat.RSS_14),
    barcode_QR_CODE(BarcodeFormat.QR_CODE),
    barcode_AZTEC(BarcodeFormat.AZTEC),
    barcode_RSS_EXPANDED(BarcodeFormat.RSS_EXPANDED),
    barcode_PDF_417(BarcodeFormat.PDF_417),
    barcode_DATA_MATRIX(BarcodeFormat.DATA_MATRIX),
    barcode_MAXICODE(BarcodeFormat.MAXICODE);

    companion object {
        /**
         * Looks up by the exact constant name, such as barcode_QR_CODE. Because valueOf is
         * case-sensitive, any name that does not match exactly falls back to CODE_128 instead of
         * throwing.
         */
        fun getCode(code_type: String): BarcodeData{
            return try {
                BarcodeData.valueOf(code_type)
            } catch (x: IllegalArgumentException){
                barcode_CODE_128
            }

        }
    }
}
