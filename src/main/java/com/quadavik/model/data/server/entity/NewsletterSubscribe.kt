/*
 * The Int property subscribed travels under the JSON key newsletter_enabled.
 */
package com.quadavik.model.data.server.entity

import com.google.gson.annotations.SerializedName

data class NewsletterSubscribe(
    @SerializedName("newsletter_enabled")
    val subscribed: Int
)
