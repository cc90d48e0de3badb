/*
 * Helpers for Activities and Fragments covering error toasts and dialogs, progress dialogs, soft
 * input mode, toolbar access, network checks and the display cutout. Most of them hand the work to
 * the host activity, and do nothing or return a default when that host is not a MainActivity. A
 * file-level variable records which fragment last changed the soft input mode, so setSoftInputMode
 * has to run before resetSoftInputMode can restore the default. A connection failure is recognised
 * by the exact message "no_connection".
 */
package com.quadavik.extension

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.quadavik.App
import com.quadavik.R
import com.quadavik.ui.main.MainActivity
import com.quadavik.ui.widget.ToolbarWithBottomSeparator

 /**
  * Errors whose message is exactly "no_connection" are dropped silently; any other error shows its
  * localized message as a short toast from the application context.
  */
 fun showError(error: Throwable) {
    if(!error.message.equals("no_connection")) {
        Toast.makeText(App.applicationContext(), error.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}

fun Activity.showProgressDialog(isShow: Boolean) {
    if(this is MainActivity) {
        if(isShow) {
            showProgressDialog()
        } else {
            hideProgressDialog()
        }
    }
}

fun Fragment.showProgressDialog(isShow: Boolean) {
    requireActivity().showProgressDialog(isShow)
}

/**
 * Falls back to SOFT_INPUT_ADJUST_RESIZE when the host is not a MainActivity.
 */
fun Activity.getDefaultSoftInputMode(): Int =
    (this as? MainActivity)?.defaultSoftInputMode ?: WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

fun Fragment.getDefaultSoftInputMode(): Int = requireActivity().getDefaultSoftInputMode()

// Fragment that last changed the soft input mode; only it may reset it
private var currentFragment: Fragment? = null

/**
 * Records this fragment as the owner before changing the window mode, so a later
 * resetSoftInputMode from any other fragment is ignored.
 */
fun Fragment.setSoftInputMode(mode: Int) {
    currentFragment = this
    requireActivity().window.setSoftInputMode(mode)
}

fun Fragment.showDialog(
    title: String? = null,
    text: String?,
    positiveButtonAction: (() -> Unit)? = null
) {
    val builder = AlertDialog.Builder(requireContext(), R.style.QiwiAlertDialogStyled)
        .setTitle(title)
        .setMessage(text)

    // Both branches label the button with R.string.close; a supplied action replaces the default
    // dismiss.
    if(positiveButtonAction != null) {
        builder.setPositiveButton(R.string.close) { _, _ ->
            positiveButtonAction.invoke()
        }
    } else {
        builder.setPositiveButton(R.string.close) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
    }

    builder.create()
    builder.show()
}

/**
 * Compares this fragment with the recorded owner by equality; the owner is never cleared, so
 * repeated resets from it still apply.
 */
fun Fragment.resetSoftInputMode() {
    when (this) {
        currentFragment -> requireActivity().window.setSoftInputMode(getDefaultSoftInputMode())
        else -> {}
    }
}

fun Activity.requireToolbar(): Toolbar? =
    if (this is MainActivity) findViewById<ToolbarWithBottomSeparator>(R.id.toolbar) else null

fun Fragment.requireToolbar(): Toolbar? = requireActivity().requireToolbar()

fun Fragment.supportActionBar(): ActionBar? = (activity as AppCompatActivity).supportActionBar

fun Fragment.setSupportActionBar(toolbar: Toolbar) {
    (activity as AppCompatActivity).setSupportActionBar(toolbar)
}

fun Fragment.hideNavigationBar(): View {
    @Suppress("DEPRECATION")
    return requireActivity().window.decorView.also {
        it.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
}

@Suppress("DEPRECATION")
fun isNetworkAvailable(): Boolean {
    val connectivityManager = App.applicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network, the check reports the network as unavailable.
    return connectivityManager.activeNetworkInfo?.isConnected == true
}

/**
 * Any context that is not a MainActivity reports a cutout of zero.
 */
val Context.cutout: Int
    get() = if (this is MainActivity) this.cutout else 0

fun Fragment.showNetworkErrorDialog(onButtonClick: (() -> Unit)? = null) {
    if(requireActivity() is MainActivity) {
        (requireActivity() as MainActivity).showNetworkErrorDialog(onButtonClick)
    }
}

fun Throwable.isNetworkConnectionError(): Boolean = this.message.equals("no_connection")

/**
 * A request that failed: the network dialog when the connection is gone, else its message.
 */
fun Fragment.showRequestError(error: Throwable) {
    if (error.isNetworkConnectionError()) showNetworkErrorDialog() else showDialog(text = error.message)
}
