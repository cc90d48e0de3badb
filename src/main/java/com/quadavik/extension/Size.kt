/*
 * Reports a Size as empty when its width or height is zero or negative.
 */
package com.quadavik.extension

import android.util.Size

fun Size.isEmpty(): Boolean {
    return width <= 0 || height <= 0
}
