// Stand-in for io.fotoapparat:fotoapparat (not served): camera parameters the selectors choose from.
@file:Suppress("DEPRECATION")

package io.fotoapparat.parameter

import android.hardware.Camera

data class Resolution(val width: Int, val height: Int) {
    val area: Int get() = width * height
    val aspectRatio: Float get() = if (height == 0) Float.NaN else width.toFloat() / height
}

data class FpsRange(val min: Int, val max: Int)

/**
 * Only Off and Torch: other reported flash modes give null from of(), unlike the library, which
 * models them.
 */
enum class Flash(val mode: String) {
    Off(Camera.Parameters.FLASH_MODE_OFF), Torch(Camera.Parameters.FLASH_MODE_TORCH);

    companion object {
        fun of(mode: String) = values().firstOrNull { it.mode == mode }
    }
}

enum class FocusMode(val mode: String) {
    ContinuousFocusPicture(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE),
    Auto(Camera.Parameters.FOCUS_MODE_AUTO),
    Fixed(Camera.Parameters.FOCUS_MODE_FIXED);

    companion object {
        fun of(mode: String) = values().firstOrNull { it.mode == mode }
    }
}
