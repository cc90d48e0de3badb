/*
 * Converts between dp and pixels using the system display density, truncating toward zero.
 */
package com.quadavik.ui.cards.adding

import android.content.res.Resources

fun getPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Needed because this extension and getPx(Int) would compile to the same static method signature.
 */
@JvmName("intGetPx")
fun Int.getPx(): Int = getPx(this)

fun Int.getDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()
