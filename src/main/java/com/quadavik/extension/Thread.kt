/*
 * Reports whether the calling thread's looper is the main looper.
 */
package com.quadavik.extension

import android.os.Looper

fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()
