/*
 * Shows a list mixing profession rows with a card for any other item. The view type comes from
 * each item's class, and creation inflates the matching layout and holder.
 */
package com.lanvovo.android.registration.ui.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.lanvovo.android.R
import com.lanvovo.android.registration.ui.adapter.viewholder.ProfessionItemViewHolder
import com.lanvovo.android.registration.ui.adapter.viewholder.ProfessionMissingViewHolder
import com.lanvovo.android.registration.data.model.ProfessionItem
import com.lanvovo.android.ui.adapter.BaseTypedRecyclerViewAdapter
import com.lanvovo.android.ui.util.BindableViewHolder

class ProfessionsAdapter(fragment: Fragment) : BaseTypedRecyclerViewAdapter(fragment) {

    /**
     * Any item that is not a ProfessionItem, null included, is shown as the CARD type.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position) is ProfessionItem) {
        Type.PROFESSION.ordinal
    } else {
        Type.CARD.ordinal
    }

    /**
     * Any view type other than PROFESSION's ordinal builds the missing-profession card holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<Any?> = if (viewType == Type.PROFESSION.ordinal) {
        ProfessionItemViewHolder(this, layoutInflater.inflate(R.layout.row_profession_list, parent, false))
    } else {
        ProfessionMissingViewHolder(this, layoutInflater.inflate(R.layout.card_no_profession, parent, false))
    }

    /**
     * Ordinals serve as the view type ints, so both methods above rely on this order.
     */
    enum class Type {
        PROFESSION, CARD
    }
}
