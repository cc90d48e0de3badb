/*
 * AdapterDelegate that renders placeholder rows for list positions holding the PlaceholderCardItem
 * marker. Its holders follow the same attach and detach lifecycle as the card rows, so LiveData in
 * the binding runs only while the row is shown. Binding only sets the isVisible flag from the
 * row's position; placeholders have no click or drag handling.
 */
package com.quadavik.ui.global.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.quadavik.R
import com.quadavik.databinding.CardLongPlaceholderLayoutBinding

class CardPlaceholderAdapterDelegate : AdapterDelegate<List<Any>>() {
    companion object {
        const val MAX_SIZE = 5
    }

    /**
     * A single shared marker, so one list can repeat it for several placeholder rows, and matching
     * is by type.
     */
    object PlaceholderCardItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<CardLongPlaceholderLayoutBinding>(
            LayoutInflater.from(parent.context),
            R.layout.card_long_placeholder_layout,
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PlaceholderCardItem
    }

    /**
     * Only the position is used; items and payloads do not affect a placeholder.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(position)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ViewHolder)
            holder.markAttach()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ViewHolder)
            holder.markDetach()
    }

    inner class ViewHolder(val binding: CardLongPlaceholderLayoutBinding) : RecyclerView.ViewHolder(binding.root),
        LifecycleOwner {
        private val lifecycleRegistry = LifecycleRegistry(this)

        /**
         * Unlike the card row, no cell is set, so the layout has no holder methods to call.
         */
        init {
            lifecycleRegistry.markState(Lifecycle.State.INITIALIZED)
            binding.executePendingBindings()
            binding.lifecycleOwner = this
        }

        override fun getLifecycle(): Lifecycle {
            return lifecycleRegistry
        }

        fun bind(position: Int) {
            // Even positions get true and odd get false; for example, positions 0, 2 and 4 are
            // visible and 1 and 3 are not.
            binding.isVisible = (position % 2) == 0
        }

        /**
         * STARTED resumes any LiveData observers in the binding once the row is on screen.
         */
        fun markAttach() = lifecycleRegistry.markState(Lifecycle.State.STARTED)

        /**
         * CREATED stops observers until the row reattaches and starts them again.
         */
        fun markDetach() = lifecycleRegistry.markState(Lifecycle.State.CREATED)
    }
}
