/*
 * Draws the overlay colour across the whole view, then erases a rounded rect with a CLEAR paint so
 * the content below shows through. Each setter stores its value and invalidates the view, so the
 * next onDraw uses it.
 */
package com.quadavik.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Darkens the screen with the overlay colour, leaving a transparent rounded window at the rect.
 */
class OverlayWithRect @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var overlayColor = Color.TRANSPARENT
    private var radius = 0f
    private var drawRect: RectF? = null
    /**
     * CLEAR erases whatever this view has already drawn under the shape.
     */
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    init {
        // With a software layer, CLEAR erases the overlay's own pixels and leaves them transparent
        // instead of black.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setOverlayColor(color: Int) {
        overlayColor = color
        invalidate()
    }

    fun setRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }

    fun setDrawRect(rect: RectF) {
        drawRect = rect
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without a rect the whole view stays covered; with the default transparent colour nothing
        // visible is drawn.
        canvas.drawColor(overlayColor)
        // A radius of 0 gives square corners.
        drawRect?.let { canvas.drawRoundRect(it, radius, radius, clearPaint) }
    }
}
