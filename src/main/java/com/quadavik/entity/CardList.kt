package com.quadavik.entity

import com.google.gson.annotations.SerializedName

/**
 * Response body with a message text and a card list that may be null.
 */
data class CardList(
    @SerializedName("message") val message: String,
    @SerializedName("cards") val cards: List<Card>?
)
