/*
 * Binds the view-more card in the contacts list: the whole row takes the given click listener and
 * gets a position-based content description.
 */
package com.lanvovo.android.contacts.adapters.viewholders

import android.view.View

import androidx.fragment.app.Fragment

import com.lanvovo.android.R
import com.lanvovo.android.databinding.RowContactViewMoreCardBinding
import com.lanvovo.android.ui.util.BindableViewHolder

class ViewMoreContactsViewHolder(
    private val fragment: Fragment, private val binding: RowContactViewMoreCardBinding
): BindableViewHolder<View.OnClickListener>(binding.root) {

    override fun bindWith(onClickListener: View.OnClickListener) {
        itemView.setOnClickListener(onClickListener)
        // The string resource serves as a format pattern, filled with bindingAdapterPosition as
        // read at bind time.
        itemView.contentDescription = itemView.context.getString(R.string.cd_new_contact_view_more)
            .format(bindingAdapterPosition)
    }

}
