/*
 * Shows a profession category row that both reflects and changes the selection held in a
 * registration view model scoped to the adapter's activity. Each bind reads the selected category
 * and the in-training flag from that view model and sets the row's selected and enabled state. A
 * tap writes the new selection back to the view model.
 */
package com.lanvovo.android.registration.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.android.R
import com.lanvovo.android.registration.data.model.ProfessionCategory
import com.lanvovo.android.registration.ui.adapter.ProfessionCategoriesAdapter
import com.lanvovo.android.registration.viewmodel.RegFlowViewModel
import com.lanvovo.android.registration.viewmodel.RegFlowViewModelFactory
import com.lanvovo.android.ui.util.BindableViewHolder

class ProfessionCategoryViewHolder(
        val adapter: ProfessionCategoriesAdapter,
        view: View,
        viewModelFactory: RegFlowViewModelFactory) : BindableViewHolder<Any>(view) {
    /**
     * Null when the row's layout has no text view with this id; the title is then not shown.
     */
    val textView: TextView? = itemView.findViewById(R.id.text)

    /**
     * The registration view model of the activity, so the profession screen sees the selection.
     */
    val viewModel = ViewModelProvider(adapter.activity, viewModelFactory).get(RegFlowViewModel::class.java)

    /**
     * Data that is not a ProfessionCategory throws ClassCastException here.
     */
    override fun bindWith(data: Any) {
        bindWith(data as ProfessionCategory)
    }

    /**
     * Categories closed to people in training can't be picked while "in training" is ticked.
     */
    fun bindWith(itemData: ProfessionCategory) {
        textView?.text = itemData.title
        // Selection is compared with equals, so an equal but different category object also shows
        // as selected.
        itemView.isSelected = viewModel.selectedCategory.value == itemData
        // An unset inTraining counts as not in training: disallowInTraining true with inTraining
        // null keeps the row enabled.
        itemView.isEnabled = !(itemData.disallowInTraining && viewModel.inTraining.value == true)
        // A disabled row gets no click callbacks, so categories excluded by this check can't be
        // selected.
        itemView.setOnClickListener { viewModel.selectCategory(itemData) }
    }
}
