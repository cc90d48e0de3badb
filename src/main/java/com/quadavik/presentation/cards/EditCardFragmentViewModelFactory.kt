/*
 * Builds EditCardFragmentViewModel from the card fields given here, since that view model takes
 * constructor arguments. create ignores modelClass and casts without a check, so it works only
 * when that view model is the one requested.
 */
package com.quadavik.presentation.cards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EditCardFragmentViewModelFactory(
    private val cardUUID: String?,
    private val cardName: String?,
    private val cardBrandId: String?,
    private val cardJSON: String?,
    private val cardMagnet: String?
): ViewModelProvider.Factory{
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return EditCardFragmentViewModel(
            cardUUID = cardUUID,
            cardName = cardName,
            cardBrandId = cardBrandId,
            cardJSON = cardJSON,
            magnetStrip = cardMagnet
        ) as T
    }
}
