/*
 * Backs a dropdown of BrandVM items with a filterable ArrayAdapter. The full brands list is kept,
 * and the Filter narrows it into filteredBrands, which getCount, getItem and getView all read.
 * Rows are built with data binding, and each row's holder is kept in the view's tag, so a reused
 * row is rebound instead of inflated again. The resource id is only passed on to ArrayAdapter,
 * because rows come from the binding layout.
 */
package com.quadavik.ui.cards.adding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.quadavik.databinding.BrandHolderDropdownBinding
import com.quadavik.presentation.brands.BrandVM

class DropDownBrandListAdapter(context: Context, resource: Int, val brands: List<BrandVM>) : ArrayAdapter<BrandVM>(context, resource), Filterable {

    private val layoutInflater: LayoutInflater

    /**
     * It starts as the full list, so every brand is shown before any filter runs.
     */
    private var filteredBrands: List<BrandVM> = brands

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun publishResults(p0: CharSequence?, p1: FilterResults?) {
                // Replacing the list and notifying makes the dropdown redraw with the filtered
                // items.
                filteredBrands = p1?.values as List<BrandVM>
                notifyDataSetChanged()
            }

            override fun performFiltering(p0: CharSequence?): FilterResults {
                // keep brands where any word of the name starts with the query
                val filteredList = brands.filterTo(ArrayList()) {
                    // For example, the query "co" matches "Burger Coffee" through its second word
                    // but not "Taco", because no word of "Taco" starts with "co". Words are split
                    // on single spaces only.
                    it.brandName.split(" ").any { it.startsWith(p0.toString(), ignoreCase = true) }
                }

                return FilterResults().also {
                    it.values = filteredList
                    it.count = filteredList.size
                }
            }

        }
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val brands = filteredBrands[position]
        // When there is no view to reuse, one is inflated and bound, and its holder is stored in
        // the tag.
        val view = if (convertView == null) {
            val binding: BrandHolderDropdownBinding = BrandHolderDropdownBinding.inflate(layoutInflater)
            binding.brand = brands
            val holder = BrandHolder(binding)
            holder.bind(brands)
            val v: View = binding.root
            v.tag = holder
            v
        } else {
            // A reused view keeps its holder in the tag, and the holder is rebound to the current
            // item.
            val holder: BrandHolder = convertView.tag as BrandHolder
            holder.bind(brands)
            convertView
        }


        return view
    }

    override fun getItem(p0: Int): BrandVM {
        return filteredBrands[p0]
    }

    override fun getCount(): Int {
        return filteredBrands.size
    }

    /**
     * It only holds the binding. executePendingBindings applies the new item at once, so a reused
     * row does not show the previous brand.
     */
    inner class BrandHolder(val binding: BrandHolderDropdownBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BrandVM) {
            binding.brand = item
            binding.executePendingBindings()

        }
    }

    init {
        // The inflater is set when the adapter is built, before getView can use it.
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

}
