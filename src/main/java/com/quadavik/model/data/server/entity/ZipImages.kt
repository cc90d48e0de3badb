/*
 * Pairs front and back ImageReady values, and either one may be null.
 */
package com.quadavik.model.data.server.entity

data class ZipImages(
    val front: ImageReady?,
    val back: ImageReady?
)
