/*
 * Shows a header string in a text row; bindWith expects non-null data whose data field is a
 * String, and throws otherwise.
 */
package com.lanvovo.android.network.ui.adapter.viewholder

import com.lanvovo.android.databinding.RowWallPostHeaderTextBinding
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.ui.util.BindableViewHolder

class HeaderTextViewHolder(private val binding: RowWallPostHeaderTextBinding) : BindableViewHolder<ItemData?>(binding.root) {

    override fun bindWith(data: ItemData?) {
        binding.textView.text = data!!.data as String
    }
}
