package com.quadavik.extension

import io.fotoapparat.parameter.Resolution
import kotlin.math.abs

object ScanUtils {

    private const val ASPECT_TOLERANCE = 0.1

    /**
     * The preview size closest in height to h among those near the w/h aspect ratio, or the one
     * closest in height when none is near it; null only for no sizes at all.
     */
    fun getOptimalPreviewSize(sizes: Iterable<Resolution>, w: Int, h: Int): Resolution? {
        // Example: w=1920, h=1080 gives 1.78, so 1280x720 (1.78) passes the 0.1 tolerance and
        // 640x480 (1.33) does not. With h=0 nothing passes, and the fallback picks the closest
        // height.
        val targetRatio = w.toDouble() / h
        return sizes.filter { abs(it.width.toDouble() / it.height - targetRatio) <= ASPECT_TOLERANCE }
            .minByOrNull { abs(it.height - h) }
            ?: sizes.minByOrNull { abs(it.height - h) }
    }
}
