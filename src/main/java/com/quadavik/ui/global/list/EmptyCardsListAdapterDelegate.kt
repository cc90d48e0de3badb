/*
 * Shows one empty-cards row in a delegate-based RecyclerView adapter for any position holding the
 * EmptyCardsList marker. The delegate inflates a data-binding layout, and its holder is also its
 * own LifecycleOwner. That lifecycle starts INITIALIZED, becomes STARTED on attach and goes back
 * to CREATED on detach, so LiveData read by the binding is observed only while the row is on
 * screen. Each bind passes the shared view model to the layout, and the holder's two click methods
 * forward to the callbacks given to the delegate.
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
import com.quadavik.databinding.FragmentEmptyCardsBinding
import com.quadavik.presentation.profile.EmptyCardFragmentViewModel

class EmptyCardsListAdapterDelegate(
    private val viewModel: EmptyCardFragmentViewModel,
    private val onAuthClick: () -> Unit,
    private val onAddClick: () -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * Marker item: putting this object in the adapter's list routes that position to this
     * delegate.
     */
    object EmptyCardsList

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding: FragmentEmptyCardsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.fragment_empty_cards,
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is EmptyCardsList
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
     * Back to CREATED, so a recycled holder reattached later moves to STARTED again.
     */
    override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
        if (viewHolder is ViewHolder) {
            viewHolder.markDetach()
        }
    }

    inner class ViewHolder(
        val binding: FragmentEmptyCardsBinding
    ) : RecyclerView.ViewHolder(binding.root), LifecycleOwner{

        private val lifecycleRegistry = LifecycleRegistry(this)


        fun loadCards() {
            onAuthClick.invoke()
        }

        fun addCard() {
            onAddClick.invoke()
        }

        fun bind() {
            binding.wm = viewModel
            binding.executePendingBindings()
            // The owner is set again on every bind, after pending bindings are flushed, and is
            // always this same holder.
            binding.lifecycleOwner = this
        }

        fun markAttach() {
            lifecycleRegistry.currentState = Lifecycle.State.STARTED
        }

        fun markDetach() {
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }

        override fun getLifecycle(): Lifecycle = lifecycleRegistry

        init {
            // Until the first attach, observers added by the binding stay inactive.
            lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
            // The holder is given to the layout as its cell variable; loadCards and addCard have
            // no caller in this file.
            binding.cell = this
        }
    }
}
