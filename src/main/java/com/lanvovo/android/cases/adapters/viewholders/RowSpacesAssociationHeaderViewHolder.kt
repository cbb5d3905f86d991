/*
 * Binds a SpacesSection as a list header row. It shows the section name, shows or hides the logo
 * depending on whether a URL is present, and makes the whole row navigate to the association's
 * network screen.
 */
package com.lanvovo.android.cases.adapters.viewholders

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.lanvovo.android.cases.data.model.SpacesSection
import com.lanvovo.android.cases.ui.CasesFragmentDirections
import com.lanvovo.android.databinding.RowSpacesAssociationHeaderBinding
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.loadImage
import com.lanvovo.android.ui.util.show

class RowSpacesAssociationHeaderViewHolder(
    val fragment: Fragment,
    val binding: RowSpacesAssociationHeaderBinding
) : BindableViewHolder<Any>(binding.root) {

    override fun bindWith(item: Any) {
        // Unchecked cast: any item that is not a SpacesSection throws ClassCastException here.
        bindWith(item as SpacesSection)
    }

    fun bindWith(association: SpacesSection) {
        binding.text.setText(association.sectionName)

        val logoUrl = association.logoUrl
        binding.icon.apply {
            // The tint is reset on every bind so a filter set on an earlier binding of this reused
            // view does not carry over.
            clearColorFilter()
            // TextUtils.isEmpty is true for both null and "", so either case clears the drawable
            // and hides the icon, and a recycled row never shows the previous logo.
            if (!TextUtils.isEmpty(logoUrl)) {
                loadImage(logoUrl)
                show()
            } else {
                setImageDrawable(null)
                hide()
            }
        }

        // The listener is replaced on every bind, so a click uses the associationId of the section
        // bound now.
        itemView.setOnClickListener {
            itemView.findNavController()
                .navigate(CasesFragmentDirections.viewNetwork(association.associationId))
        }
    }
}
