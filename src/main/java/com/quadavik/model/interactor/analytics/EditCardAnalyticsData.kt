/*
 * Records what changed during one card edit and turns it into the parameter map for
 * AnalyticsInteractor.sendEvent. The counters start at 0, and callers set them.
 */
package com.quadavik.model.interactor.analytics

class EditCardAnalyticsData(
        val cardName: String,
        val cardId: String
) {
    var barcodeAdded: Int = 0
    var magneticStripAdded: Int = 0
    var frontSideAdded: Int = 0
    var backSideAdded: Int = 0
    var cardNumberChanged: Int = 0

    /**
     * The counters are Int, so sendEvent stores them as ints, while the name and id are stored as
     * strings.
     */
    fun createParameters() =
            mapOf(
                    "card_name" to cardName,
                    "card_id" to cardId,
                    "card_number_changed" to cardNumberChanged,
                    "barcode_added" to barcodeAdded,
                    "magnetic_stripe_added" to magneticStripAdded,
                    "front_side_added" to frontSideAdded,
                    "back_side_added" to backSideAdded
            )
}
