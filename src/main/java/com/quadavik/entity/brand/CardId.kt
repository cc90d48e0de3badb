/*
 * Wraps an integer card id, which Gson reads from the JSON key "id".
 */
package com.quadavik.entity.brand

import com.google.gson.annotations.SerializedName

data class CardId(
    @SerializedName("id")
    val id: Int
)
