/*
 * Binding adapter that switches a MaterialButton's font to the medium sans-serif face when enabled
 * and the regular one otherwise.
 */
package com.quadavik.presentation.auth

import android.graphics.Typeface

import androidx.databinding.BindingAdapter

import com.google.android.material.button.MaterialButton

@BindingAdapter("textStyleOfEnabled")
fun MaterialButton.textStyleState(isEnabled: Boolean){
    if (isEnabled){
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    } else {
        typeface = Typeface.create("sans-serif", Typeface.NORMAL)
    }
}
