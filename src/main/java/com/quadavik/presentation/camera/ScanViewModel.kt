/*
 * Sends a scan result to one of two single-delivery events: a barcode that was read, or a notice
 * that none was read.
 */
package com.quadavik.presentation.camera

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.google.zxing.BarcodeFormat
import com.quadavik.presentation.profile.SingleLiveEvent

class ScanViewModel: ViewModel() {

    private val _barcodeLiveData by lazy {
        SingleLiveEvent<QiwiBarcode>()
    }

    val barcodeLiveData: LiveData<QiwiBarcode>
        get() = _barcodeLiveData

    private val _barcodeAbsentLiveData by lazy {
        SingleLiveEvent<Any>()
    }

    val barcodeAbsentLiveData: LiveData<Any>
        get() = _barcodeAbsentLiveData

    /**
     * A null value fires the absence event instead of posting to the barcode event.
     */
    fun setBarcode(value: QiwiBarcode?){
        if (value != null){
            _barcodeLiveData.postValue(value)
        } else {
            _barcodeAbsentLiveData.call()
        }
    }

    data class QiwiBarcode(val value: String, val format: BarcodeFormat?, val barcodeChanged: Int)
}
