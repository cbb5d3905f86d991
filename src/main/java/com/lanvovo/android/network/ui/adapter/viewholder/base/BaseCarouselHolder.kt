/*
 * Base view holder for a horizontal carousel row. It gives the binding's RecyclerView a layout
 * manager, which by default is horizontal and not reversed, and turns off nested scrolling.
 * Subclasses get one hook, run during construction, to set up an empty state.
 */
package com.lanvovo.android.network.ui.adapter.viewholder.base

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.lanvovo.android.databinding.CarouselCommonLayoutBinding
import com.lanvovo.android.ui.util.BindableViewHolder

import android.content.Context

abstract class BaseCarouselHolder<T>(
    val fragment: Fragment,
    val binding: CarouselCommonLayoutBinding,
    private val linearLayoutManager: LinearLayoutManager = createDefaultLinearLayoutManager(fragment.requireContext())
) : BindableViewHolder<T>(binding.root) {
    val recyclerView = binding.recyclerView.apply {
        layoutManager = linearLayoutManager
        isNestedScrollingEnabled = false
    }

    /**
     * This runs inside the base constructor, so an override of setupEmptyState runs before the
     * subclass's own property initializers and must not read them.
     */
    init {
        setupEmptyState(binding)
    }

    open fun setupEmptyState(binding: CarouselCommonLayoutBinding) {
        // No empty state by default; subclasses may set one up
    }

    companion object {
        fun createDefaultLinearLayoutManager(context: Context): LinearLayoutManager {
            return LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }
}
