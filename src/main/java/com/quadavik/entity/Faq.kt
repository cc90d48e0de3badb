/*
 * Holds one FAQ entry that Gson fills from same-named JSON keys; it is Serializable so it can be
 * passed whole.
 */
package com.quadavik.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Faq(
        @SerializedName("id")
        val id: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("description")
        val description: String
) : Serializable
