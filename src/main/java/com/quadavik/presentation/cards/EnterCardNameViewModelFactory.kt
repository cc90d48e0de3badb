/*
 * Builds EnterCardNameViewModel with the card and optional UUID, which the default factory cannot
 * supply.
 */
package com.quadavik.presentation.cards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.quadavik.entity.Card

class EnterCardNameViewModelFactory(private val card : Card, private val cardUUID : String?) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is ignored, so this factory serves only EnterCardNameViewModel requests.
        return EnterCardNameViewModel(card, cardUUID) as T
    }

}
