/*
 * Extension functions that show or hide the soft keyboard through the system InputMethodManager.
 * The Fragment and Activity versions resolve a view or activity and then call the Context
 * versions, while the View versions make the same calls from the view's own context. Hiding works
 * from a view's window token, so each hide path finds a view first.
 */
package com.quadavik.ui.extentions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun Fragment.openKeyboard(view: View?) {
    activity?.openKeyboard(view)
}

fun Fragment.hideKeyboard() {
    // Does nothing when the fragment has no view or is not attached to an activity.
    view?.let { activity?.hideKeyboard(it) }
}

fun Activity.hideKeyboard() {
    // When nothing has focus, a new, unattached View is passed instead, so a View is always
    // supplied.
    hideKeyboard(currentFocus ?: View(this))
}

fun Context.openKeyboard(view: View?) {
    (getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(view, InputMethodManager.SHOW_FORCED)
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * toggleSoftInput flips the keyboard state rather than only showing it, so calling this while the
 * keyboard is already up can hide it; the view supplies only its context.
 */
fun View.showKeyboard() {
    (context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
        InputMethodManager.SHOW_FORCED,
        InputMethodManager.HIDE_IMPLICIT_ONLY
    )
}

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}
