/*
 * Shows the brand list in two row layouts: view type 1, the search row, while the search menu item
 * is expanded, and type 0 otherwise. filter narrows shown, the list every position reads from.
 * Each change redraws all rows, and clicks go to the subclass's brandClick.
 */
package com.quadavik.presentation.brands

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.quadavik.databinding.BrandHolderBinding
import com.quadavik.databinding.SearchBrandHolderBinding

/**
 * The brand list: rows with letter headers, or plain rows while searching, narrowed by filter().
 */
abstract class BrandListAdapter(private val brands: List<BrandVM>) : RecyclerView.Adapter<BrandListAdapter.Holder>() {

    private var shown: List<BrandVM> = brands
    private var searching = false

    abstract fun brandClick(brandVM: BrandVM)

    fun onMenuItemActionExpand(expanded: Boolean) {
        searching = expanded
        notifyDataSetChanged()
    }

    fun filter(query: String?) {
        // Matching is case-insensitive on the trimmed query: "  ad " keeps a brand named
        // "Roadster". A null or blank query restores the full list.
        shown = if (query.isNullOrBlank()) brands else brands.filter { it.brandName.contains(query.trim(), ignoreCase = true) }
        notifyDataSetChanged()
    }

    /**
     * Every row takes the same type, so toggling search switches every row to the other layout.
     */
    override fun getItemViewType(position: Int) = if (searching) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(if (viewType == 1) SearchBrandHolderBinding.inflate(inflater, parent, false)
        else BrandHolderBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val brand = shown[position]
        when (val binding = holder.binding) {
            is BrandHolderBinding -> binding.brand = brand
            is SearchBrandHolderBinding -> binding.brand = brand
        }
        // Applies the new brand at once instead of on the next frame, so a recycled row does not
        // briefly show the previous brand.
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { brandClick(brand) }
    }

    override fun getItemCount() = shown.size

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
