/*
 * Gson maps a uuid string and a Long counter to same-named keys.
 */
package com.quadavik.model.data.server.entity

import com.google.gson.annotations.SerializedName

data class CardVisitedEntity(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("counter")
    val counter: Long
)
