/*
 * Renders FAQ entries, each as a title and an HTML-formatted description. The delegate's
 * isForViewType accepts every position, so any item in its list is routed here. onBindViewHolder
 * looks up the Faq at the given position and fills the holder's views.
 */
package com.quadavik.ui.global.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.quadavik.R
import com.quadavik.entity.Faq
import kotlinx.android.synthetic.main.about_item_layout.view.*

class FaqListAdapterDelegate
    : AdapterDelegate<MutableList<Faq>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.about_item_layout,
            parent, false
        )

        return ViewHolder(view)
    }

    override fun isForViewType(items: MutableList<Faq>, position: Int): Boolean = true

    override fun onBindViewHolder(
        items: MutableList<Faq>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        holder as ViewHolder
        holder.bind(items[position])
    }

    inner class ViewHolder(
        val view: View
    ) : RecyclerView.ViewHolder(view) {

        fun bind(faq: Faq) {
            view.expandedTitle.text = faq.title
            // HTML collapses plain newlines into spaces, so each one becomes <br /> first; for
            // example, "Step 1\nStep 2" renders on two lines.
            view.expandedDescription.text = HtmlCompat.fromHtml(
                faq.description.replace("\n", "<br />"),
                HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
            )
        }
    }
}
