/*
 * Fills a checkable settings row from a CheckedSettingItemInfo: the title text plus a circle icon
 * that is dark when isChecked is true and unchecked otherwise. The item's own click listener
 * decides what a tap does.
 */
package com.lanvovo.android.settings.ui.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanvovo.android.R
import com.lanvovo.android.settings.ui.adapter.OldSettingsAdapter
import com.lanvovo.android.settings.ui.adapter.model.CheckedSettingItemInfo

class CheckedTextItemSettingsRowInfoViewHolder(
  adapter: OldSettingsAdapter, itemView: View
) : SettingsRowInfoViewHolder<CheckedSettingItemInfo>(adapter, itemView) {

  val titleView: TextView = itemView.findViewById(R.id.title)
  val checkedIconView: ImageView = itemView.findViewById(R.id.selected_checkmark)

  override fun bindWith(itemData: CheckedSettingItemInfo) {
    titleView.text = itemData.title

    if (itemData.isChecked) {
      checkedIconView.setImageResource(R.drawable.ic_checkbox_circle_dark)
    } else {
      checkedIconView.setImageResource(R.drawable.ic_checkbox_circle_uncheck)
    }

    // The same listener goes on both the icon and the whole row, so either tap acts alike; setting
    // it on every bind replaces the listener left by a recycled row.
    checkedIconView.setOnClickListener(itemData.onClickListener)
    itemView.setOnClickListener(itemData.onClickListener)
  }
}
