/*
 * Builds a short Material snackbar on the given view and paints its background with the
 * qiwi_color_2 resource. The snackbar is returned unshown, so the caller must call show().
 */
package com.quadavik.ui.widget

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.quadavik.R

/**
 * A short snackbar that confirms a done action.
 */
object SnackbarPositive {

    @JvmStatic
    fun make(view: View, text: String): Snackbar =
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).apply {
            this.view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.qiwi_color_2))
        }
}
