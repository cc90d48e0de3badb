/*
 * Process reads the volatile settings once per frame and returns early until scanning is enabled
 * and both the view size and the window are non-empty. The frame's Y plane is turned into screen
 * orientation, the window is scaled from view pixels to frame pixels, and ZXing decodes only that
 * crop. Frames with no readable barcode emit nothing.
 */
package com.app.qrcodeapplication.model.system

import android.graphics.Rect
import android.util.Size
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import io.fotoapparat.preview.Frame
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Decodes the barcodes of camera preview frames inside the scan window: each frame is turned as
 * the screen shows it, the window (in preview view coordinates) is cut out of it, and any barcode
 * format ZXing reads there is emitted as a Success.
 */
class QRCodeFrameProcessor {

    private val results = PublishSubject.create<QRCodeResult>()
    /**
     * One reader is reused for every frame, so both decoding and reset lock on it.
     */
    private val reader = MultiFormatReader().apply {
        setHints(mapOf(DecodeHintType.TRY_HARDER to true))
    }

    @Volatile private var enabled = false
    @Volatile private var previewSize = Size(0, 0)
    @Volatile private var previewRect = Rect()

    val observable: Observable<QRCodeResult> = results

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setPreviewSize(size: Size) {
        previewSize = size
    }

    fun setPreviewRect(rect: Rect) {
        // Copied so later edits to the caller's Rect can't shift the window in the middle of a
        // frame.
        previewRect = Rect(rect)
    }

    fun process(frame: Frame) {
        val view = previewSize
        val window = previewRect
        if (!enabled || view.width <= 0 || view.height <= 0 || window.isEmpty) return
        val turned = frame.rotation % 180 != 0
        val width = if (turned) frame.size.height else frame.size.width
        val height = if (turned) frame.size.width else frame.size.height
        val luminance = rotate(frame.image, frame.size.width, frame.size.height, frame.rotation)
        // Example: a 1080x1920 view, a window of (140, 660, 940, 1260) and a rotated frame of
        // 480x640 give left 62, top 220, right 417 and bottom 420, which is a 355x200 crop.
        val left = (window.left * width / view.width).coerceIn(0, width - 1)
        val top = (window.top * height / view.height).coerceIn(0, height - 1)
        // The lower bounds keep the crop at least one pixel wide and one pixel high, and inside
        // the frame.
        val right = (window.right * width / view.width).coerceIn(left + 1, width)
        val bottom = (window.bottom * height / view.height).coerceIn(top + 1, height)
        val source = PlanarYUVLuminanceSource(luminance, width, height, left, top, right - left, bottom - top, false)
        val result = try {
            synchronized(reader) { reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))) }
        } catch (e: ReaderException) {
            return
        } finally {
            // Reset runs after success and failure alike, which clears the reader's state before
            // the next frame.
            synchronized(reader) { reader.reset() }
        }
        results.onNext(QRCodeResult.Success(result.text, result.barcodeFormat))
    }

    /**
     * The luminance (Y) plane of an NV21 frame turned clockwise by the given degrees.
     */
    private fun rotate(image: ByteArray, width: Int, height: Int, rotation: Int): ByteArray {
        val degrees = ((rotation % 360) + 360) % 360
        // Copies only the first width*height bytes, which are the NV21 Y plane, so the chroma
        // bytes are dropped.
        if (degrees == 0) return image.copyOf(width * height)
        val out = ByteArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                val target = when (degrees) {
                    // Example for 90 degrees: in a 4x2 frame, pixel (0, 0) lands at index 1, the
                    // top-right corner of the 2-wide result.
                    90 -> x * height + (height - 1 - y)
                    180 -> (height - 1 - y) * width + (width - 1 - x)
                    else -> (width - 1 - x) * height + y
                }
                out[target] = image[y * width + x]
            }
        }
        return out
    }
}
