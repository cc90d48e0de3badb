/*
 * Draws a gray separator along the toolbar's bottom edge. Because the line is drawn after
 * super.dispatchDraw, it sits on top of the toolbar's children. Its stroke is one
 * density-independent pixel wide.
 */
package com.quadavik.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.quadavik.R

/**
 * The app's toolbar, with a separator line along its bottom edge.
 */
class ToolbarWithBottomSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    private val separatorPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.gray)
        strokeWidth = resources.displayMetrics.density
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // This centres the stroke half its width above the bottom edge so that none of it is
        // clipped. For example, a height of 96 at density 2 gives y = 95, and the line covers 94
        // to 96.
        val y = height - separatorPaint.strokeWidth / 2
        canvas.drawLine(0f, y, width.toFloat(), y, separatorPaint)
    }
}
