/*
 * Bundles an OkHttp multipart file part with a description request body.
 */
package com.quadavik.model.data.server.entity

import okhttp3.MultipartBody
import okhttp3.RequestBody

data class ImagesEntity(
    val part: MultipartBody.Part,
    val description: RequestBody
)
