/*
 * Supplies the pages of a ViewPager carousel of card images, inflating one of two data-bound
 * layouts per image according to its subtype. Each page's card view gets an elevation and a shared
 * outline provider. Once the card is laid out, its corner radius is picked from its width relative
 * to a 264dp base. Pages are added to the container in instantiateItem and removed in destroyItem,
 * and the root view itself is the page key that isViewFromObject compares. Subclasses decide what
 * a tap on a picture page does.
 */
package com.quadavik.presentation.cards

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.quadavik.R
import com.quadavik.databinding.CarouselBrandImageItemBinding
import com.quadavik.databinding.CarouselCardImageItemBinding
import com.quadavik.ui.cards.adding.getDp
import com.quadavik.ui.cards.adding.getPx
import com.quadavik.ui.widget.TweakableOutlineProvider

abstract class CardImagesCarouselAdapter(
        private val images: List<CardImage>,
        private val context: Context
) : PagerAdapter() {

    /**
     * A single provider instance serves every page, so a corner radius or shift written while
     * setting up one page applies to the outlines of all pages.
     */
    private var outlineProvider: TweakableOutlineProvider = TweakableOutlineProvider(
            context.resources.getDimension(R.dimen.barcode_full_radius),
            1f, 1f, 0, 0)

    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun getCount() = images.size

    /**
     * Raises the card and lets the outline provider draw its shadow shape, shifted down by the
     * yShift dimension and slightly shortened vertically; invalidateOutline makes the view ask the
     * provider again.
     */
    private fun prepareElevation(view: View) {
        view.elevation = context.resources.getDimension(R.dimen.card_image_elevation)
        view.outlineProvider = outlineProvider
        outlineProvider.yShift = context.resources.getDimensionPixelOffset(R.dimen.card_image_yShift)
        outlineProvider.scaleY = 0.99f
        view.invalidateOutline()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val image = images[position]
        // Only picture pages get a click listener. Empty-brand pages get a tinted placeholder.
        // Every other image is cast to BrandImagePicture, so that cast throws for any other
        // subtype.
        return if (image is CardImagePicture) {
            val binding = CarouselCardImageItemBinding.inflate(inflater)
            binding.picturePath = image.url
            prepareElevation(binding.cardView)
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                imageClicked(image.url)
            }
            (container as ViewPager).addView(binding.root)

            setCornersForCardView(binding.cardView)

            binding.root
        } else if (image is CardImageEmptyBrand) {
            val binding = CarouselBrandImageItemBinding.inflate(inflater)
            binding.cardName = image.cardName
            prepareElevation(binding.cardView)

            // The background is mutated before tinting so the tint stays on this view instead of
            // reaching other views that load the same drawable resource.
            DrawableCompat.setTint(
                    DrawableCompat.wrap(binding.ivEmptyBrandImage.background.mutate()),
                    getColorForBackground(image.cardName)
            )

            binding.executePendingBindings()
            (container as ViewPager).addView(binding.root)

            setCornersForCardView(binding.cardView)

            binding.root
        } else {
            val binding = CarouselCardImageItemBinding.inflate(inflater)
            binding.picturePath = (image as BrandImagePicture).url
            prepareElevation(binding.cardView)
            binding.executePendingBindings()
            (container as ViewPager).addView(binding.root)
            setCornersForCardView(binding.cardView)
            binding.root
        }
    }

    /**
     * Picks one of three colours from the first character's code modulo 3. For example, "Visa"
     * starts with 'V' (86), and 86 % 3 = 2 gives qiwi_color_3. An empty name keeps qiwi_color_1.
     */
    private fun getColorForBackground(cardName: String): Int {
        var colorRes = R.color.qiwi_color_1

        if (cardName.isNotEmpty()) {
            colorRes = when (cardName[0].toInt() % 3) {
                0 -> R.color.qiwi_color_1
                1 -> R.color.qiwi_color_2
                else -> R.color.qiwi_color_3
            }

            return ContextCompat.getColor(context, colorRes)
        }

        return ContextCompat.getColor(context, colorRes)
    }

    private fun setCornersForCardView(cardView: CardView) {
        cardView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first call, so the radius is computed once,
                // after the first layout has given the card a real width.
                cardView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val widthDp = cardView.width.getDp()
                // card width as a percentage of the 264dp base width
                val scale: Float = widthDp.toFloat() / 264 * 100
                // For example, a 300dp card gives a scale of about 113.6, and toInt() 113 selects
                // a 9dp radius.
                when {
                    scale < 110 -> cardView.radius = 8.getPx().toFloat()
                    scale.toInt() in 110..119 -> cardView.radius = 9.getPx().toFloat()
                    scale.toInt() in 120..129 -> cardView.radius = 10.getPx().toFloat()
                    scale > 130 -> cardView.radius = 11.getPx().toFloat()
                }
            }
        })
    }

    private fun setCornersForCardView(cardView: FrameLayout) {
        if (cardView.background is GradientDrawable) {
            cardView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    cardView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val widthDp = cardView.width.getDp()
                    // card width as a percentage of the 264dp base width
                    val scale = widthDp.toFloat() / 264 * 100
                    // The background is mutated so changing its corner radius does not alter the
                    // same drawable used by other pages.
                    val newBg = (cardView.background as GradientDrawable).mutate() as GradientDrawable
                    val radius: Float
                    when {
                        scale < 110 -> radius = 8.getPx().toFloat()
                        scale.toInt() in 110..119 -> radius = 9.getPx().toFloat()
                        scale.toInt() in 120..129 -> radius = 10.getPx().toFloat()
                        scale > 130 -> radius = 11.getPx().toFloat()
                        else -> radius = 8.getPx().toFloat()
                    }

                    newBg.cornerRadius = radius
                    // The shared outline provider takes the same radius so the shadow's corners
                    // match the drawn corners.
                    outlineProvider.cornerRadius = radius
                    cardView.background = newBg
                    // The image view reuses the newly rounded drawable, and the empty-brand
                    // frame's own gradient gets the same radius.
                    cardView.findViewById<ImageView>(R.id.iv_card_image)?.background = newBg
                    if (cardView.findViewById<View>(R.id.iv_empty_brand_image) != null) {
                        (cardView.findViewById<FrameLayout>(R.id.iv_empty_brand_image)?.background as GradientDrawable)
                                .cornerRadius = radius
                    }
                    cardView.invalidateOutline()
                }
            })
        }
    }

    abstract fun imageClicked(path: String)

    /**
     * The object here is the root view returned by instantiateItem, so it can be removed directly.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }
}
