/*
 * Creates BarcodeFullScreenViewModel with the factory's card UUID and ignores which modelClass was
 * requested.
 */
package com.quadavik.presentation.cards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BarcodeFullScreenViewModelFactory(private val cardUUID: String) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return BarcodeFullScreenViewModel(cardUUID) as T
    }
}
