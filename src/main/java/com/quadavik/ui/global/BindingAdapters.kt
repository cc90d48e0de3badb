/*
 * Data Binding adapters that push images, styled text, outline clipping and a tint into views from
 * layout attributes. Bitmaps and URIs go straight to the ImageView, and URL strings go through
 * Glide. The text adapter appends a colored, optionally styled and clickable span after the view's
 * original text. The card-name adapter picks one of three tints from the name's first character.
 */
package com.quadavik.ui.global

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.quadavik.R
import com.quadavik.presentation.brands.convertToLocalPath
import com.quadavik.ui.cards.adding.getPx

@BindingAdapter("bind:imageBitmap")
fun loadImage(iv: ImageView, bitmap: Bitmap) {
    iv.setImageBitmap(bitmap)
}

@BindingAdapter("bind:imageUri")
fun setImageURI(iv: ImageView, uri: Uri?) {
    iv.setImageURI(uri)
}

@BindingAdapter("bind:picUrl", requireAll = false)
fun loadPicUrl(view: ImageView, picUrl: String?) {
    // Glide first loads the URI built from convertToLocalPath(picUrl). If that fails, the error
    // request loads the raw picUrl instead. Both use corners of getPx(4) and
    // DiskCacheStrategy.ALL. A null picUrl loads null.
    Glide.with(view.context)
        .load(picUrl?.let { Uri.parse(convertToLocalPath(picUrl)) })
        .error(
            Glide.with(view.context)
                .load(picUrl)
        )
        .transform(RoundedCorners(getPx(4)))
        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
        .into(view)
}


/**
 * Because requireAll is false, a layout may set only some attributes, and an omitted colorRes or
 * textStyle arrives as 0. colorRes is applied directly as a color value; it is not resolved as a
 * resource.
 */
@BindingAdapter("bind:spannableText", "bind:colorRes", "bind:textStyle", "bind:spannableClick", requireAll = false)
fun setSpannableText(
    textView: TextView,
    spannableText: String?,
    colorRes: Int,
    textStyle: Int,
    spannableClick: ItemClickInterface?
) {
    // A null spannableText leaves the view's text and tag untouched.
    if (spannableText != null) {
        // The view's own text is kept in its tag at the first bind, so a rebind replaces the styled
        // part instead of appending to it; a space separates the two.
        if (textView.tag == null) textView.tag = textView.text.toString()
        // Example: tag "Total" and spannableText "5" give "Total 5", and every span covers indices
        // 6 to 7.
        val baseText = "${textView.tag} "
        val spannableString = SpannableString(baseText + spannableText)
        spannableString.setSpan(
            ForegroundColorSpan(colorRes),
            baseText.length,
            baseText.length + spannableText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A textStyle of 0, whether omitted or Typeface.NORMAL, adds no StyleSpan.
        if (textStyle > 0)
            spannableString.setSpan(
                StyleSpan(textStyle),
                baseText.length,
                baseText.length + spannableText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        if (spannableClick != null) {
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        spannableClick.onClick()
                    }

                    // Keeps the clickable part in the same color as the ForegroundColorSpan and
                    // without the default link underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = colorRes
                    }
                },
                baseText.length,
                baseText.length + spannableText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A ClickableSpan gets taps only with LinkMovementMethod, and the transparent
            // highlight hides the press tint on the span.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setHighlightColor(Color.TRANSPARENT)
        }
        textView.text = spannableString
    }
}

@BindingAdapter("bind:clipToOutline")
fun setClipToOutline(view: View, clipToOutline: Boolean?) {
    // A null value keeps the view's current clipping.
    if (clipToOutline != null) {
        view.clipToOutline = clipToOutline
    }
}

@BindingAdapter("bind:cardName", requireAll = false)
fun setNonBrandedCardBackground(imageView: ImageView, cardName: String?) {
    // Null, empty or whitespace-only names leave the existing tint in place.
    if (cardName.isNullOrBlank()) return

    val context = imageView.context

    // Example: "A" has code 65, and 65 % 3 = 2, so the else branch picks the third color; the same
    // first character always gives the same color.
    val color = when (cardName[0].code.rem(3)) {
        0 -> R.color.qiwi_color_1
        1 -> R.color.qiwi_color_2
        else -> R.color.qiwi_color_3
    }

    imageView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
}
