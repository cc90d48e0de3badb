/*
 * Shows a rate-us banner row whose screen state lives in the global prefs rather than in the list
 * item. When a holder is created, its init resets the screen to start if the last show was on a
 * different day. It then records the show time, draws the title and installs the button routes.
 * The start screen branches to a positive or negative screen. The buttons on those screens end the
 * flow through the two callbacks and may mark the banner rated. Nothing is redone on bind, so
 * changes to prefs take effect when a holder is created or a button is pressed.
 */
package com.quadavik.ui.global.list

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.quadavik.R
import com.quadavik.extension.getDaysBetweenToday
import com.quadavik.prefs
import com.quadavik.ui.global.list.RateUsBannerAdapterDelegate.RateUsBanner.NEGATIVE_ANSWER_SCREEN
import com.quadavik.ui.global.list.RateUsBannerAdapterDelegate.RateUsBanner.POSITIVE_ANSWER_SCREEN
import com.quadavik.ui.global.list.RateUsBannerAdapterDelegate.RateUsBanner.START_SCREEN
import kotlinx.android.synthetic.main.rate_us_banner_layout.view.*
import java.util.Date
import kotlin.math.absoluteValue

class RateUsBannerAdapterDelegate(
    val negativeButtonClick: () -> Unit,
    val positiveButtonClick: () -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * Serves both as the marker item (isForViewType matches the object itself) and as the holder
     * of the three screen codes stored in prefs.rateUsBannerScreen.
     */
    object RateUsBanner {
        const val START_SCREEN = 0
        const val NEGATIVE_ANSWER_SCREEN = -1
        const val POSITIVE_ANSWER_SCREEN = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.rate_us_banner_layout,
            parent, false)

        return ViewHolder(view)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is RateUsBanner
    }

    /**
     * Left empty because the holder reads its state from prefs in init and in its click handlers.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
    }

    inner class ViewHolder(
        val view: View
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Resources are fetched from the view's context once, on first use.
         */
        val res: Resources by lazy { view.context.resources }

        fun refreshView() {
            // Only the title differs between screens, and the button labels are the same in all
            // three. A code outside the three leaves the views as they were.
            when (prefs.rateUsBannerScreen) {
                START_SCREEN -> {
                    view.titleView.text = res.getString(R.string.do_you_like_qiwi_bonus)
                    view.btnNo.text = res.getString(R.string.no)
                    view.btnYes.text = res.getString(R.string.yes)
                }
                POSITIVE_ANSWER_SCREEN -> {
                    view.titleView.text = res.getString(R.string.rate_us)
                    view.btnNo.text = res.getString(R.string.no)
                    view.btnYes.text = res.getString(R.string.yes)
                }
                NEGATIVE_ANSWER_SCREEN -> {
                    view.titleView.text = res.getString(R.string.tell_us_what_wrong)
                    view.btnNo.text = res.getString(R.string.no)
                    view.btnYes.text = res.getString(R.string.yes)
                }
            }
        }

        private fun initRoute() {
            // On the start screen, No moves to the negative screen. On either answer screen, it
            // marks the banner rated and runs negativeButtonClick.
            view.btnNo.setOnClickListener {
                when(prefs.rateUsBannerScreen) {
                    START_SCREEN -> {
                        prefs.rateUsBannerScreen = NEGATIVE_ANSWER_SCREEN
                        refreshView()
                    }
                    POSITIVE_ANSWER_SCREEN, NEGATIVE_ANSWER_SCREEN -> {
                        prefs.isRateUsBannerRated = true
                        negativeButtonClick()
                    }
                    else -> {}
                }
            }

            view.btnYes.setOnClickListener {
                // On start, Yes moves to the positive screen. On the positive screen, it marks the
                // banner rated. On the negative screen, it sets bannerDelay to 31 without marking
                // it rated. Both answer screens then call positiveButtonClick. An unknown code
                // does nothing.
                when(prefs.rateUsBannerScreen) {
                    START_SCREEN -> {
                        prefs.rateUsBannerScreen = POSITIVE_ANSWER_SCREEN
                        refreshView()
                    }
                    POSITIVE_ANSWER_SCREEN -> {
                        prefs.isRateUsBannerRated = true
                        positiveButtonClick()
                    }
                    NEGATIVE_ANSWER_SCREEN -> {
                        prefs.bannerDelay = 31
                        positiveButtonClick()
                    }
                }
            }
        }

        init {
            // absoluteValue makes a difference in either direction count, so only a day count of
            // zero keeps the current answer screen; for example, a count of -1 or 2 restarts at
            // the start screen.
            if ((getDaysBetweenToday(prefs.bannerShowTime)).absoluteValue != 0) {
                prefs.rateUsBannerScreen = START_SCREEN
            }
            // These run after the check, so the next holder compares against this moment;
            // bannerDelay is cleared on every creation.
            prefs.bannerDelay = 0
            prefs.bannerShowTime = Date().time
            refreshView()
            // Listeners are installed once per holder and read prefs at click time, so they follow
            // screen changes without rebinding.
            initRoute()
        }
    }
}
