/*
 * Draws one category tab from an ItemData whose data must be a CategoryDefinition, or the cast
 * throws. The selected flag picks either the category's highlight style or the default text colour
 * and unselected ripple background, and a click reports the category id to the callback.
 */
package com.lanvovo.android.network.networkdetail.ui.adapter.viewholder

import androidx.core.content.res.ResourcesCompat
import com.lanvovo.android.R
import com.lanvovo.android.data.model.Style
import com.lanvovo.android.databinding.RowNetworkCategoryTabBinding
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.network.data.model.CategoryDefinition
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.ui.util.applyBackgroundColor
import com.lanvovo.android.ui.util.applyBorderColor
import com.lanvovo.android.ui.util.applyTextColor
import com.lanvovo.android.ui.util.getStyle

class NetworkCategoryTabViewHolder(private val binding : RowNetworkCategoryTabBinding,
                                   private val onClick: (Any?) -> Unit
) : BindableViewHolder<ItemData>(binding.root) {

    override fun bindWith(item: ItemData) {
        val isSelected = item.isSelected
        val data = item.data as CategoryDefinition
        with(binding) {
            label.text = data.title
            if(isSelected) {
                label.applyTextColor(data.highlightColour.getStyle(label))
            } else {
                // Both branches set the text colour because a recycled row keeps the colour of the
                // item it last showed.
                label.setTextColor(label.resources.getColor(R.color.primaryText, root.context.theme))
            }
            btnCategory.setOnClickListener {
                onClick(data.categoryId)
            }
            // style background
            if(isSelected) {
                val style: Style = data.highlightColour.getStyle(btnCategory)
                btnCategory.applyBackgroundColor(style, R.drawable.rounded_button_outlined_26dp_tertiary_ui)
                btnCategory.applyBorderColor(style, strokeWidth = 1)
            } else {
                // Resetting the background here clears any highlight left on a recycled view.
                btnCategory.background = ResourcesCompat.getDrawable(btnCategory.resources, R.drawable.ripple_filter_unselected, null)
            }
            // For example, a selected tab titled Wifi at position 2 reads "Tab: Wifi position: 2
            // active", with the position read at bind time.
            btnCategory.contentDescription = "Tab: ${data.title} position: $bindingAdapterPosition${if(isSelected) " active" else ""}"
        }
    }
}
