/*
 * View helpers: a Size of the view's laid-out width and height, and margin setters that do nothing
 * unless the layout params are margin params.
 */
package com.quadavik.extension

import android.graphics.Rect
import android.util.Size
import android.view.View
import android.view.ViewGroup

/**
 * The view's bounds in its parent.
 */
val View.rect: Rect
    get() = Rect(left, top, right, bottom)

val View.size: Size
    get() = Size(width, height)

fun View.setMarginTop(px: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.topMargin = px
        // Reassigning the params makes the view request a new layout.
        layoutParams = it
    }
}

fun View.setMarginBottom(px: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.bottomMargin = px
        layoutParams = it
    }
}
