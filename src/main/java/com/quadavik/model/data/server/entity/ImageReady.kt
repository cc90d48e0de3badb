/*
 * Gson reads or writes one image path under the key imagePath.
 */
package com.quadavik.model.data.server.entity

import com.google.gson.annotations.SerializedName

data class ImageReady(
    @SerializedName("imagePath")
    val imagePath: String
)
