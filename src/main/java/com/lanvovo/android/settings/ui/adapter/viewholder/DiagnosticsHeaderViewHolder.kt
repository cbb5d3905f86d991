package com.lanvovo.android.settings.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import com.lanvovo.android.R
import com.lanvovo.android.settings.ui.fragment.DiagnosticsFragment
import com.lanvovo.android.ui.util.BindableViewHolder

/**
 * Shows the header string of a DiagnosticsFragment.Header in a single TextView.
 */
class DiagnosticsHeaderViewHolder(itemView: View) : BindableViewHolder<DiagnosticsFragment.Header>(itemView) {

  /**
   * The !! makes a layout without R.id.textView fail when the holder is created rather than at
   * bind time.
   */
  val textView: TextView = itemView.findViewById(R.id.textView)!!

  override fun bindWith(itemData: DiagnosticsFragment.Header) {
    textView.text = itemData.header
  }
}
