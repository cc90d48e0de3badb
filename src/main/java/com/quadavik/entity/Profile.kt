/*
 * User profile that Gson fills from JSON; the phone key maps to phoneNumber, and the two flags are
 * kept as Int rather than Boolean.
 */
package com.quadavik.entity

import com.google.gson.annotations.SerializedName

data class Profile(
        @SerializedName("id")
        var id: Int?,
        @SerializedName("phone")
        var phoneNumber: String?,
        @SerializedName("email")
        var email: String?,
        @SerializedName("isEmailConfirmed")
        var isEmailConfirmed: Int,
        @SerializedName("isNewsletterEnabled")
        var isNewsletterEnabled: Int
)
