/*
 * Shows a NetworkEntries row as a horizontal carousel of small network cards inside the row's own
 * RecyclerView. The init block sets up the layout manager, the divider decoration and the
 * NetworkCardSmallAdapter once for each holder. bindWith only hands the entry's networkCards to
 * that adapter, so rebinding a recycled holder swaps the list without rebuilding the views. Card
 * clicks reach the onClick callback through the adapter.
 */
package com.lanvovo.android.network.ui.adapter.viewholder

import android.graphics.Rect
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.R
import com.lanvovo.android.databinding.CarouselNetworkCardsBinding
import com.lanvovo.android.network.data.model.NetworkEntries
import com.lanvovo.android.network.ui.adapter.NetworkCardSmallAdapter
import com.lanvovo.android.ui.util.BindableViewHolder

class CarouselNetworkEntriesSmallViewHolder(
    fragment: Fragment,
    binding: CarouselNetworkCardsBinding,
    onClick: (Any?) -> Unit
) : BindableViewHolder<NetworkEntries>(binding.root) {

    private val recyclerView = binding.recyclerView
    private val itemAdapter = NetworkCardSmallAdapter(fragment, onClick)

    init {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            // The decoration reads its orientation from the layout manager set on the line above,
            // so that assignment must come first.
            object : DividerItemDecoration(context, (layoutManager as LinearLayoutManager).orientation) {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // No divider space after the last card
                    val childPosition = recyclerView.getChildLayoutPosition(view)
                    // The check compares against the adapter's item count. With 5 cards, position
                    // 4 gets an empty rect, while positions 0 to 3 get the divider's intrinsic
                    // width as right spacing.
                    if (childPosition == itemAdapter.itemCount - 1) {
                        outRect.set(0, 0, 0, 0)
                        return
                    }
                    outRect.set(0, 0, drawable!!.intrinsicWidth, 0)
                }
            }.also {
                // If this resource loads as null, the decoration keeps the drawable
                // DividerItemDecoration took from the theme.
                val divider = ResourcesCompat.getDrawable(resources, R.drawable.divider_horizontal, null)
                divider?.let { drawable ->
                    it.setDrawable(drawable)
                }
                addItemDecoration(it)
            }

            // With nested scrolling off, this horizontal list takes no part in the enclosing
            // list's nested scrolling.
            setNestedScrollingEnabled(false)

            adapter = itemAdapter
        }
    }

    override fun bindWith(item: NetworkEntries) {
        itemAdapter.submitList(item.networkCards)
    }
}
