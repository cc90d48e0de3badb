/*
 * Shows the brands from BrandListFragmentViewModel in a RecyclerView, sorted by name without
 * regard to case. Tapping a brand opens card editing for that brand, and the add-other button
 * starts a card that has no brand. A search action in the options menu filters the same adapter.
 * Expanding it hides that button and clears the filter, each text change is passed to the adapter,
 * and collapsing sends an empty filter and shows the button again. The adapter is rebuilt on each
 * list emission, so the menu listeners reach it only through the lateinit field.
 */
package com.quadavik.ui.cards.adding

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadavik.R
import com.quadavik.entity.Card
import com.quadavik.extension.toJson
import com.quadavik.presentation.brands.BrandListAdapter
import com.quadavik.presentation.brands.BrandListFragmentViewModel
import com.quadavik.presentation.brands.BrandVM
import com.quadavik.ui.extentions.hideKeyboard
import com.quadavik.ui.extentions.showKeyboard
import kotlinx.android.synthetic.main.fragment_brand_list.view.*
import java.util.UUID

class BrandListFragment : Fragment() {
    lateinit var adapter: BrandListAdapter

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Without this flag onCreateOptionsMenu is never called, so the search action and all its
        // listeners would not be set up.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_brand_list, container, false)
    }

    /**
     * Setup runs here rather than in onCreateView because requireView() needs the inflated view
     * and throws before it exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val viewModel = ViewModelProviders.of(this).get(BrandListFragmentViewModel::class.java)
        requireView().rv_brands.layoutManager = LinearLayoutManager(context)


        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed. Null
        // emissions leave the current adapter in place.
        viewModel.brandList.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Each emission builds a new adapter, and the menu listeners use it from then on.
                // Sorting on lowercase names puts "adidas" before "Bosch"; a plain sort would put
                // "Bosch" first, because 'B' (66) sorts before 'a' (97).
                adapter = object : BrandListAdapter(it.sortedBy { it.brandName.toLowerCase() }) {
                    override fun brandClick(brandVM: BrandVM) {
                        // Only the brand id is passed on to the edit screen.
                        val direction = BrandListFragmentDirections.actionBrandListFragmentToEditCardFragment()
                                .setBrandId(brandVM.id)
                        findNavController().navigate(direction)
                    }
                }
                requireView().rv_brands.adapter = adapter
            }
        })

        requireView().btn_add_other_card.setOnClickListener {
            // The card gets a random UUID as its id, the barcode type "barcode_NULL" and the
            // current time for both timestamps; the two separate clock reads may differ by a
            // millisecond.
            val card = Card(UUID.randomUUID().toString(), barcodeType = "barcode_NULL", updatedTime = System.currentTimeMillis(),
                    createdTime = System.currentTimeMillis())
            // The card is passed to the next screen as JSON, together with two true flags and a
            // null argument.
            val direction = BrandListFragmentDirections.actionBrandListFragmentToEnterCardNameFragment(card.toJson(), true, true, null)
            findNavController().navigate(direction)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.card_search, menu)
        val searchItem = menu.findItem(R.id.search_brand)
        val searchView = searchItem.actionView as SearchView

        // The platform's search plate id is looked up by name at runtime, and that view's
        // background is made transparent.
        context?.resources?.getIdentifier("android:id/search_plate", null, null)?.let {
            (searchView.findViewById(it) as ViewGroup).setBackgroundColor(Color.TRANSPARENT)
        }

        // Keeps the text field shown inside the action view rather than only a search icon.
        searchView.isIconifiedByDefault = false
        searchView.setOnSearchClickListener {
            searchView.onActionViewExpanded()
        }

        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
                // adapter is lateinit and set only once brandList emits a non-null list; before
                // that the adapter calls are skipped.
                if (this@BrandListFragment::adapter.isInitialized) {
                    adapter.onMenuItemActionExpand(true)
                    adapter.filter(null)
                }
                // Clears the previous query without submitting it.
                searchView.setQuery(null, false)
                requireView().btn_add_other_card.visibility = View.GONE
                // Focusing the field fires the focus listener below, which opens the keyboard.
                searchView.requestFocusFromTouch()
                //Remove search icon
                context?.resources?.getIdentifier("android:id/search_mag_icon", null, null)?.let {
                    // A failing cast is caught and printed, so the expand still goes ahead.
                    try {
                        val icon = searchView.findViewById(it) as ImageView
                        val parent = icon.parent as ViewGroup
                        parent.removeView(icon)
                    } catch (e: TypeCastException) {
                        e.printStackTrace()
                    }
                }

                //set hint color and text
                context?.resources?.getIdentifier("android:id/search_src_text", null, null)?.let { hintId ->
                    val text: TextView = searchView.findViewById(hintId)
                    text.setHintTextColor(resources.getColor(R.color.grayDark))
                    text.hint = "Поиск по брендам"
                }


                // Returning true lets the action view expand.
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
                if (this@BrandListFragment::adapter.isInitialized) {
                    adapter.onMenuItemActionExpand(false)
                    adapter.filter("")
                }
                requireView().btn_add_other_card.visibility = View.VISIBLE

                return true // Return true to collapse action view
            }
        })

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // On submit an open search view is iconified. Returning false leaves the default
                // submit handling to SearchView.
                if (!searchView.isIconified) {
                    searchView.isIconified = true
                }
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (this@BrandListFragment::adapter.isInitialized) {
                    // Every keystroke sends the whole current text to the adapter's filter.
                    adapter.filter(newText)
                }

                return true
            }
        })

        // Shows or hides the keyboard to match the field's focus.
        searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                searchView.showKeyboard()
            } else {
                searchView.hideKeyboard()
            }
        }
    }
}
