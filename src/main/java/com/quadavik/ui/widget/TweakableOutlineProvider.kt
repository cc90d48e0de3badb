package com.quadavik.ui.widget

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * A rounded outline that can be scaled and shifted down, so the elevation shadow sits under a card.
 */
class TweakableOutlineProvider(
    var cornerRadius: Float = 0f,
    var scaleX: Float = 1f,
    var scaleY: Float = 1f,
    var yShift: Int = 0,
    var shadowShiftY: Int = 0
) : ViewOutlineProvider() {

    /**
     * Example: a 400×200 view with scales 0.9 and 0.8 gives a 360×160 rectangle at left 20 and top
     * 20 + yShift + shadowShiftY. Sizes are truncated by toInt, and a scale above 1 gives a
     * negative left.
     */
    override fun getOutline(view: View, outline: Outline) {
        val width = (view.width * scaleX).toInt()
        val height = (view.height * scaleY).toInt()
        val left = (view.width - width) / 2
        // Both shifts only add to top. Neither changes the size.
        val top = (view.height - height) / 2 + yShift + shadowShiftY
        outline.setRoundRect(left, top, left + width, top + height, cornerRadius)
    }
}
