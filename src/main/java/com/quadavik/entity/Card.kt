/*
 * Describes one stored card in the shape Gson maps to and from JSON. Each JSON key matches its
 * field name, except created and updated, which fill createdTime and updatedTime. The companion
 * constants give the values that barcodeChanged and status hold, and both fields start at
 * CARD_DEFAULT.
 */
package com.quadavik.entity

import com.google.gson.annotations.SerializedName

/**
 * uuid, createdTime and updatedTime have no defaults, so every Kotlin construction must pass them.
 */
data class Card(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("cardName")
    val cardName: String? = null,
    @SerializedName("barcodeType")
    val barcodeType: String? = null,
    @SerializedName("backSidePhoto")
    var backSidePhoto: String? = null,
    @SerializedName("faceSidePhoto")
    var faceSidePhoto: String? = null,
    @SerializedName("barcodeNumber")
    val barcodeNumber: String? = null,
    @SerializedName("stripeNumber")
    val stripeNumber: String? = null,
    @SerializedName("printedNumber")
    val printedNumber: String? = null,
    @SerializedName("cardComment")
    val cardComment: String? = null,
    @SerializedName("cardNotes")
    val cardNotes: String? = null,
    @SerializedName("brandHash")
    var brandHash: String? = null,
    @SerializedName("sort")
    val sort: Int? = 0,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("cardStructureVersion")
    val cardStructureVersion: String? = "1.0",
    @SerializedName("created")
    var createdTime: Long,
    @SerializedName("updated")
    var updatedTime: Long,
    @SerializedName("views")
    var views: Long = 0,
    @SerializedName("barcodeChanged")
    var barcodeChanged: Int? = Card.CARD_DEFAULT,
    @SerializedName("status")
    var status: Int? = Card.CARD_DEFAULT
) {
    companion object {
        /**
         * Value 0, the starting value for both barcodeChanged and status.
         */
        const val CARD_DEFAULT = 0
        /**
         * Value 1, one of the alternatives to CARD_DEFAULT for the same fields.
         */
        const val CARD_CHANGED = 1
        /**
         * Value 2, distinct from both CARD_DEFAULT and CARD_CHANGED.
         */
        const val CARD_REMOVED = 2
    }
}
