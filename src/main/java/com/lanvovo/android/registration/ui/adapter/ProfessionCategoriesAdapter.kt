/*
 * Supplies the adapter for profession category rows: every row is inflated from
 * row_profession_category and handed this adapter plus the regflow view model factory.
 */
package com.lanvovo.android.registration.ui.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lanvovo.android.R
import com.lanvovo.android.registration.ui.adapter.viewholder.ProfessionCategoryViewHolder
import com.lanvovo.android.registration.viewmodel.RegFlowViewModelFactory
import com.lanvovo.android.ui.adapter.BaseTypedRecyclerViewAdapter
import com.lanvovo.android.ui.util.BindableViewHolder

class ProfessionCategoriesAdapter(fragment: Fragment, var viewModelFactory: RegFlowViewModelFactory):
        BaseTypedRecyclerViewAdapter(fragment) {
    /**
     * viewType is ignored, so every position gets a ProfessionCategoryViewHolder; attachToRoot
     * false leaves attaching the row to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<Any?> =
            ProfessionCategoryViewHolder(this, layoutInflater.inflate(R.layout.row_profession_category, parent, false), viewModelFactory)
}
