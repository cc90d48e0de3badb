/*
 * Gson serializes the single phone string under the key phone.
 */
package com.quadavik.model.data.server.entity

import com.google.gson.annotations.SerializedName

data class PhoneLoginCredentials(
    @SerializedName("phone")
    val phone: String
)
