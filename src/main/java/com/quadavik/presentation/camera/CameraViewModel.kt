/*
 * Rotates and downsamples camera bitmaps, and holds a single-delivery Uri event plus an observable
 * boolean flag for data binding. Both bitmap helpers retry after an OutOfMemoryError and return
 * null rather than throwing in the cases they handle.
 */
package com.quadavik.presentation.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.quadavik.presentation.profile.SingleLiveEvent
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

class CameraViewModel : ViewModel() {

    val croppedImageLiveData by lazy {
        SingleLiveEvent<Uri>()
    }

    val isFaceSide = ObservableBoolean(false)

    /**
     * Rotates by 90 degrees times side, so side 1 gives 90 and side -1 gives -90.
     */
    fun rotateBitmap(source: Bitmap, side: Int): Bitmap? {
        return rotateBitmap(source, 90, side)
    }

    fun rotateBitmap(source: Bitmap?, degrees: Int, side: Int): Bitmap? {
        if (source == null) {
            return null
        }
        val matrix = Matrix()
        matrix.postRotate((degrees * side).toFloat())
        var bitmap: Bitmap? = null
        try {
            bitmap = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        } catch (outOfMemoryError: OutOfMemoryError) {
            // Asks for a garbage collection before the single retry; if the retry also runs out of
            // memory, the result stays null.
            System.gc()
            try {
                bitmap = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
            } catch (outOfMemoryError1: OutOfMemoryError) {
                // retry failed - returning null
            }

        }

        return bitmap
    }

    fun decodeFile(f: File, width: Int): Bitmap? {
        // Decode image size
        try {
            val o = BitmapFactory.Options()
            o.inJustDecodeBounds = true
            BitmapFactory.decodeStream(FileInputStream(f), null, o)

            var scale = 1
            // Doubles the sample size while one more halving would keep the height at or above
            // width. For outHeight 4000 and width 1000 the loop stops at scale 4, which gives a
            // height of about 1000.
            while (o.outHeight / scale / 2 >= width) {
                scale *= 2
            }

            // Decode with inSampleSize
            val o2 = BitmapFactory.Options()
            o2.inSampleSize = scale
            var bitmap: Bitmap? = null
            try {
                bitmap = BitmapFactory.decodeStream(FileInputStream(f), null, o2)
            } catch (outOfMemoryError: OutOfMemoryError) {
                try {
                    bitmap = BitmapFactory.decodeStream(FileInputStream(f), null, o2)
                } catch (outOfMemoryError2: OutOfMemoryError) {
                    // After two failed decodes at the chosen scale, this halves the resolution
                    // once more; an error here is not caught.
                    o2.inSampleSize = scale * 2
                    bitmap = BitmapFactory.decodeStream(FileInputStream(f), null, o2)
                }

            }

            return bitmap
        } catch (ex: FileNotFoundException) {
            return null
        }

    }

}
