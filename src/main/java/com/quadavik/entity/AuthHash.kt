/*
 * Serializable wrapper that Gson fills from a JSON object's single hash field.
 */
package com.quadavik.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AuthHash(
    @SerializedName("hash") val hash: String
) : Serializable
