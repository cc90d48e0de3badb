/*
 * Holds one token string as a Serializable data class; Gson maps it from the JSON key "token".
 */
package com.quadavik.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class User(
    @SerializedName("token")
    @Deprecated(message = "we not need this field here")
    val token: String
): Serializable
