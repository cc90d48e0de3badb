/*
 * A Glide transformation that rotates each bitmap by a fixed angle, using filtering. Because the
 * angle is part of the cache key, equals and hashCode, results are reused only for the same angle.
 */
package com.quadavik.ui.cards.adding

import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rotates the loaded picture by the given degrees.
 */
class RotateTransformation(private val rotateRotationAngle: Float) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val matrix = Matrix().apply { postRotate(rotateRotationAngle) }
        // For angles that are not a multiple of 90, the result grows to fit the rotated picture.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, toTransform.height, matrix, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The angle is in the key, so cached results for different angles don't collide.
        messageDigest.update("rotate$rotateRotationAngle".toByteArray())
    }

    override fun equals(other: Any?) = other is RotateTransformation && other.rotateRotationAngle == rotateRotationAngle

    override fun hashCode() = rotateRotationAngle.hashCode()
}
