/*
 * Collects a name and brand for a card being added, then sends a navigation event to the
 * card-editing screen. The card is serialized to JSON and passed along with the name, brand id and
 * optional UUID as navigation arguments.
 */
package com.quadavik.presentation.cards

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.quadavik.App
import com.quadavik.entity.Card
import com.quadavik.model.interactor.brands.BrandInteractor
import com.quadavik.model.interactor.cards.CardsInteractor
import com.quadavik.presentation.NavigationCommand
import com.quadavik.presentation.brands.BrandVM
import com.quadavik.presentation.profile.SingleLiveEvent
import com.quadavik.ui.cards.adding.EnterCardNameFragmentDirections

import javax.inject.Inject

class EnterCardNameViewModel(var card: Card, val cardUUID: String?) : ViewModel() {

    /**
     * Must stay above brandList: initializers run in declaration order, and brandList reads
     * brandInteractor, which is set only by this injection.
     */
    init {
        App.component?.inject(this)
    }

    @Inject
    lateinit var brandInteractor: BrandInteractor
    @Inject
    lateinit var cardInteractor: CardsInteractor

    var brandList : LiveData<List<BrandVM>> = brandInteractor.brands

    var navigation : com.quadavik.presentation.profile.SingleLiveEvent<com.quadavik.presentation.NavigationCommand> =
        com.quadavik.presentation.profile.SingleLiveEvent()

    var cardName : String? = null
    var brandId : String? = null
        set(value) {
            field = value
            // Keeps card's brandHash equal to brandId, so the JSON built in enterName carries the
            // chosen brand.
            card = card.copy(brandHash = value)
        }

    fun enterName() {
        val cardJSON = Gson().toJson(card)
        navigation.postValue(
            NavigationCommand.To(
                EnterCardNameFragmentDirections.actionEnterCardNameFragmentToEditCardFragment()
                    .setCardJSON(cardJSON)
                    .setCardName(cardName)
                    .setBrandId(brandId)
                    .setCardUUID(cardUUID)
            )
        )
    }

}
