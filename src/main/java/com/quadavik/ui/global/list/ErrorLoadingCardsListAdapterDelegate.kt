/*
 * Shows one error row with a refresh action for any position holding the ErrorLoadingCardsList
 * marker. The holder wires itself into the layout once, at construction, as both click handler and
 * LifecycleOwner, so bind has nothing left to do. Its lifecycle is INITIALIZED on creation,
 * STARTED on attach and CREATED on detach, which limits LiveData observation by the binding to the
 * time the row is on screen. A click that reaches onClick runs the onRefreshClick callback.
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
import com.quadavik.databinding.ErrorLoadingCardsLayoutBinding
import com.quadavik.ui.global.ItemClickInterface

class ErrorLoadingCardsListAdapterDelegate(
    private val onRefreshClick: () -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * Marker item: putting this object in the adapter's list routes that position to this
     * delegate.
     */
    object ErrorLoadingCardsList

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding: ErrorLoadingCardsLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.error_loading_cards_layout,
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ErrorLoadingCardsList
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The adapter passes this delegate only holders it created, so the cast holds; any other
        // holder type would throw ClassCastException.
        holder as ViewHolder
        holder.bind()
    }

    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        if (viewHolder is ViewHolder) {
            viewHolder.markAttach()
        }
    }

    /**
     * Back to CREATED, so a holder detached and reused later starts its lifecycle again.
     */
    override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
        if (viewHolder is ViewHolder) {
            viewHolder.markDetach()
        }
    }

    inner class ViewHolder(
        val binding: ErrorLoadingCardsLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root), LifecycleOwner, ItemClickInterface {

        private val lifecycleRegistry = LifecycleRegistry(this)


        /**
         * This is the ItemClickInterface entry point given to the layout as its handler.
         */
        override fun onClick() {
            onRefreshClick.invoke()
        }

        /**
         * Empty because all binding happens once in init; rebinding a recycled holder changes
         * nothing.
         */
        fun bind() {

        }

        fun markAttach() {
            lifecycleRegistry.currentState = Lifecycle.State.STARTED
        }

        fun markDetach() {
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }

        override fun getLifecycle(): Lifecycle = lifecycleRegistry

        init {
            lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
            // The handler is set before executePendingBindings, so the first flush already sees
            // it; the owner is attached afterwards.
            binding.handler = this
            binding.executePendingBindings()
            binding.lifecycleOwner = this
        }
    }
}
