/*
 * Binds the body row of a SpacesSection: an optional description above a nested two-column grid of
 * tiles. The inner RecyclerView and its TilesAdapter are built once in init. Each bind only passes
 * the section's tile list, along with the section itself, to that adapter. It then hides the
 * description container when there is no text.
 */
package com.lanvovo.android.cases.adapters.viewholders

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.cases.adapters.TilesAdapter
import com.lanvovo.android.cases.data.model.SpacesSection
import com.lanvovo.android.databinding.RowSpacesSectionBodyBinding
import com.lanvovo.android.ui.util.BindableViewHolder

class RowSpacesSectionBodyViewHolder(
    val fragment: Fragment,
    val binding: RowSpacesSectionBodyBinding,
    val isDarkModeOn: Boolean
) : BindableViewHolder<Any?>(binding.root) {

    val recyclerView: RecyclerView = binding.recyclerView
    val innerAdapter = TilesAdapter(fragment, isDarkModeOn)

    init {
        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(fragment.requireActivity(), 2)
            // Scrolling is left to the outer list rather than this nested grid.
            isNestedScrollingEnabled = false
            adapter = innerAdapter
        }
    }

    override fun bindWith(any: Any?) {
        // Unchecked cast: an item that is not a SpacesSection throws ClassCastException.
        bindWith(any as SpacesSection)
    }

    fun bindWith(item: SpacesSection) {
        binding.textView.setText(item.description)

        val tiles = item.tileList
        innerAdapter.setData(tiles, item)

        // Both null and empty descriptions hide the whole container, not just the text.
        binding.descriptionContainer.isVisible = !item.description.isNullOrEmpty()
    }

    companion object
}
