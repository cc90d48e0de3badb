/*
 * Reports how far the bottom system window inset exceeds the stable bottom inset through a
 * callback, then lets the decor view apply the insets as usual.
 */
package com.quadavik.model.system

import android.view.View
import android.view.WindowInsets

open class WindowInsetsListener(
    private val onOffsetChanged: (offset: Int) -> Unit
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(decorView: View, insets: WindowInsets): WindowInsets {
        // Example: a system inset of 900 and a stable inset of 100 give 800, while a system inset
        // of 50 below a stable 100 reports 50 and never goes negative.
        val offset = if (insets.systemWindowInsetBottom < insets.stableInsetBottom) {
            insets.systemWindowInsetBottom
        } else {
            insets.systemWindowInsetBottom - insets.stableInsetBottom
        }

        onOffsetChanged.invoke(offset)
        return decorView.onApplyWindowInsets(insets)
    }
}
