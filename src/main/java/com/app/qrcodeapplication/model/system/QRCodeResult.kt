/*
 * Result type for scans, where Success holds the decoded text and a possibly null barcode format.
 */
package com.app.qrcodeapplication.model.system

import com.google.zxing.BarcodeFormat

sealed class QRCodeResult {
    data class Success(val code: String, val format: BarcodeFormat?) : QRCodeResult()
}
