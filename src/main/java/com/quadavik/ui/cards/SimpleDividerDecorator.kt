/*
 * Adds a top gap of dividerOffsetPx to list rows, except the row at adapter position 0 and the
 * first CardWithBrand row. The adapter's item list is read on every layout pass, so the gaps
 * follow the current contents.
 */
package com.quadavik.ui.cards

import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.quadavik.entity.CardWithBrand

class SimpleDividerDecorator(
    private val adapter: ListDelegationAdapter<List<Any>>,
    private val dividerSizePx: Int,
    private val leftPaddingPx: Int,
    private val dividerOffsetPx: Int,
    val dividerColor: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        color = dividerColor
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // With no CardWithBrand item, no row gets a gap. Example: for [header, card, card],
        // positions 0 and 1 get nothing and position 2 gets dividerOffsetPx on top.
        if (adapter.items.size > 0) {
            adapter.items.firstOrNull { model -> model is CardWithBrand }?.let { model ->
                if (parent.getChildAdapterPosition(view) != 0 && parent.getChildAdapterPosition(view) != adapter.items.indexOf(model)) {
                    outRect.set(0, dividerOffsetPx, 0, 0)
                }
            }
        }
    }
}
