package com.lanvovo.android.settings.ui.adapter.viewholder

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.lanvovo.android.R
import com.lanvovo.android.settings.ui.fragment.DiagnosticsFragment
import com.lanvovo.android.ui.util.BindableViewHolder

/**
 * Binds a DiagnosticsFragment.SwitchItem to a SwitchCompat by setting its label, checked state and
 * change listener from the item.
 */
class SwitchItemViewHolder constructor(
  itemView: View
) : BindableViewHolder<DiagnosticsFragment.SwitchItem>(itemView) {

  val switchView: SwitchCompat = findViewById(R.id.switch_button)

  override fun bindWith(switchItem: DiagnosticsFragment.SwitchItem) {
    // The old listener is removed first so that setting isChecked for the new item does not fire
    // the listener a recycled row still holds.
    switchView.setOnCheckedChangeListener(null)
    switchView.text = switchItem.text
    switchView.isChecked = switchItem.checked
    switchView.setOnCheckedChangeListener(switchItem.listener)
  }
}
