package com.quadavik.presentation.brands

import android.net.Uri
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.quadavik.App

private const val LOGO_DIR = "brands"

/**
 * The bundled asset of a brand logo with the same file name as the URL, or the URL itself.
 */
fun convertToLocalPath(url: String): String {
    // For "a/b/acme.png" the name is "acme.png"; a URL ending in '/' gives an empty name and stays
    // remote.
    val name = url.substringAfterLast('/')
    // A failed listing and a null result both count as no bundled logos, so the URL is used.
    val bundled = runCatching { App.applicationContext().assets.list(LOGO_DIR) }.getOrNull().orEmpty()
    return if (name.isNotEmpty() && name in bundled) "file:///android_asset/$LOGO_DIR/$name" else url
}

@BindingAdapter("brandLogo")
fun setImage(view: ImageView, picturePath: String?) {
    // The bundled logo is tried first; the URL is the fallback.
    Glide.with(view.context)
        .load(picturePath?.let { Uri.parse(convertToLocalPath(it)) })
        .error(Glide.with(view.context).load(picturePath))
        .into(view)
}
