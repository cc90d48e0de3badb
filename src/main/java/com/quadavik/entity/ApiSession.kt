/*
 * Holds the access token that Gson reads from the JSON field token.
 */
package com.quadavik.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ApiSession(
    @SerializedName("token") val accessToken: String
) : Serializable
