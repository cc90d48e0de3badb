/*
 * Single no-argument callback that setSpannableText runs when the styled span is tapped.
 */
package com.quadavik.ui.global

interface ItemClickInterface {
    fun onClick()
}
