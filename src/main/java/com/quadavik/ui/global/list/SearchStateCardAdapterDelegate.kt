/*
 * Shows CardWithBrand search results as data-bound rows, claiming them only while the
 * card-background flag is off. Each ViewHolder is its own LifecycleOwner. Window attach moves its
 * lifecycle to STARTED and detach moves it back to CREATED, so LiveData in the binding updates
 * only while the row is attached. The holder is passed to the layout as cell, and its onClick
 * forwards the card to the onCellClick callback from the constructor.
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
import com.quadavik.databinding.CardItemSearchLayoutBinding
import com.quadavik.entity.Card
import com.quadavik.entity.CardWithBrand

class SearchStateCardAdapterDelegate(private val onCellClick: (Card) -> Unit) :
    AdapterDelegate<List<Any>>() {

    /**
     * Starts as true, so no item is claimed until setCardViewBackgroundVisible(false) is called.
     */
    private var isCardViewBackgroundVisible = true

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.card_item_search_layout,
                parent,
                false
            )
        )

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Both must hold: a CardWithBrand while the flag is true is left to other delegates.
        return (items[position] is CardWithBrand) && !isCardViewBackgroundVisible
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as CardWithBrand)
    }

    fun setCardViewBackgroundVisible(value: Boolean) {
        // Nothing is notified here, so rows already on screen keep their view type until the
        // adapter refreshes them.
        isCardViewBackgroundVisible = value
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ViewHolder) holder.markAttach()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ViewHolder) holder.markDetach()
    }

    inner class ViewHolder(val binding: CardItemSearchLayoutBinding) :
        RecyclerView.ViewHolder(binding.root),
        LifecycleOwner {
        private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

        override fun getLifecycle(): Lifecycle = lifecycleRegistry

        init {
            // Holders begin INITIALIZED and only reach STARTED after their first window attach.
            lifecycleRegistry.markState(Lifecycle.State.INITIALIZED)
            binding.executePendingBindings()
            // With the holder as lifecycle owner, LiveData used by the layout is observed only
            // while this lifecycle is at least STARTED.
            binding.lifecycleOwner = this
            binding.cell = this
        }

        fun markAttach() {
            // STARTED is the first state in which LiveData delivers values to observers.
            lifecycleRegistry.markState(Lifecycle.State.STARTED)
        }

        fun markDetach() {
            // Detach moves back to CREATED, so LiveData pauses until the recycled holder is
            // attached again and resumes receiving updates.
            lifecycleRegistry.markState(Lifecycle.State.CREATED)
        }

        fun bind(card: CardWithBrand) {
            binding.card = card
        }

        fun onClick(card: Card) {
            // Called with the card from the layout through the cell variable set in init.
            onCellClick(card)
        }

    }

}
