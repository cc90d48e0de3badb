/*
 * AdapterDelegate that renders CardWithBrand items of a mixed list as data-bound rows. Each
 * ViewHolder is its own LifecycleOwner, which the delegate moves to STARTED on attach and to
 * CREATED on detach, so LiveData in the binding updates only while the row is on screen. Row taps
 * reach onCellClick through the holder's onClick, which the layout reaches via binding.cell. A
 * touch on the drag handle hands the holder to startDragging. A flag set through
 * setCardViewBackgroundVisible decides whether this delegate claims card items at all.
 */
package com.quadavik.ui.global.list

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.quadavik.R
import com.quadavik.databinding.CardItemLayoutBinding
import com.quadavik.entity.Card
import com.quadavik.entity.CardWithBrand

class CardAdapterDelegate(
    private val context: Context,
    private val onCellClick: (Card) -> Unit,
    private val startDragging: (ViewHolder) -> Unit,
) : AdapterDelegate<List<Any>>() {

    /**
     * When false, isForViewType rejects every item, so this delegate renders nothing.
     */
    private var isCardViewBackgroundVisible: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<CardItemLayoutBinding>(
            LayoutInflater.from(parent.context),
            R.layout.card_item_layout,
            parent,
            false
        )
        val holder = ViewHolder(binding)

        holder.itemView.findViewById<ImageView>(R.id.handleView)
            .setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    // Dragging begins on the first touch of the handle, with no long press needed.
                    if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                        startDragging(holder)
                    }
                    // Returning true consumes every event on the handle, so none of them reaches
                    // the row's own click handling.
                    return true
                }
            })

        return holder
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CardWithBrand && isCardViewBackgroundVisible
    }

    /**
     * The cast relies on isForViewType having matched a CardWithBrand at this position. payloads
     * are ignored, so partial updates rebind the whole row.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as ViewHolder).bind(items[position] as CardWithBrand, position, items.size)
    }

    /**
     * Changing the flag does not notify the adapter; it affects only items matched after the
     * change.
     */
    fun setCardViewBackgroundVisible(isCardViewBackgroundVisible: Boolean) {
        this.isCardViewBackgroundVisible = isCardViewBackgroundVisible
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

    /**
     * Inner class so that onClick can reach the delegate's onCellClick.
     */
    inner class ViewHolder(val binding: CardItemLayoutBinding) : RecyclerView.ViewHolder(binding.root), LifecycleOwner {
        var card: Card? = null
        private val lifecycleRegistry = LifecycleRegistry(this)

        init {
            // The lifecycle starts at INITIALIZED and reaches STARTED only once the delegate
            // reports the row attached.
            lifecycleRegistry.markState(Lifecycle.State.INITIALIZED)
            binding.executePendingBindings()
            binding.lifecycleOwner = this
            // Lets layout expressions call this holder's onClick.
            binding.cell = this
        }

        override fun getLifecycle(): Lifecycle {
            return lifecycleRegistry
        }

        fun markAttach() = lifecycleRegistry.markState(Lifecycle.State.STARTED)

        /**
         * Drops back to CREATED, so LiveData in the binding pauses until the row is attached
         * again.
         */
        fun markDetach() = lifecycleRegistry.markState(Lifecycle.State.CREATED)

        fun bind(card: CardWithBrand, position: Int, size: Int) {
            binding.card = card
            this.card = card.card
            // True only when the wrapped card exists and has a non-empty barcode number.
            binding.isHaveBarcode = !card.card?.barcodeNumber.isNullOrEmpty()

            // Set on every bind, since a recycled row view may be reused for any position.
            binding.rootView.setBackgroundResource(R.drawable.shadow_099)
        }

        fun onClick(card:Card){
            onCellClick(card)
        }
    }
}
