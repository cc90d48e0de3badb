/*
 * Plain functions that forward to the hideKeyboard and openKeyboard extensions on Activity and
 * Fragment.
 */
package com.quadavik.ui.extentions

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment

fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

fun openKeyboard(fragment: Fragment, view: View?) = fragment.openKeyboard(view)
