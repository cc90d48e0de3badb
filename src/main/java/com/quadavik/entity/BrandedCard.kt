package com.quadavik.entity

import com.quadavik.entity.brand.ShopName

data class BrandedCard(
    var card: Card,
    val shopName: ShopName?
) {
    /**
     * Because card is a var, the substituted copy replaces the original; a null shopName leaves
     * cardName null.
     */
    init {
        // Cards without a name take the shop's English name
        if (card.cardName.isNullOrEmpty()) {
            card = card.copy(cardName = shopName?.en)
        }

    }
}
