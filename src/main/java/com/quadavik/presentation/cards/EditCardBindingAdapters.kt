/*
 * Binding adapter for picUrl4dp that loads the URL into the ImageView with Glide over https. It
 * center-crops the image with corners rounded by getPx(4) and shows the edit-card drawable both
 * while loading and when the URL is null. It also caches the image on disk.
 */
package com.quadavik.presentation.cards

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.quadavik.R
import com.quadavik.model.system.unsafe_glide.GlideApp
import com.quadavik.ui.cards.adding.getPx

@BindingAdapter("picUrl4dp")
fun loadPicUrl(view: ImageView, picUrl: String?) {
    // replace changes every occurrence of the prefix; a null picUrl stays null, so Glide shows the
    // fallback drawable.
    val url = picUrl?.replace("http://", "https://")
    GlideApp.with(view.context).load(url)
        .transform(CenterCrop(), RoundedCorners(getPx(4)))
        .apply(
            RequestOptions()
                .placeholder(R.drawable.ic_photo_edit_card)
        )
        .apply(
            RequestOptions()
                .fallback(R.drawable.ic_photo_edit_card)
        )
        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
        .into(view)
}
