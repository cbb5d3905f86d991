/*
 * Binds a RowInfo onto a verification card by setting the icon, title and subtitle, and routing
 * taps on the card to the row's listener.
 */
package com.lanvovo.android.profile.verification.ui.adapter.viewholder

import com.lanvovo.android.databinding.CardVerifyWithPhotoBinding
import com.lanvovo.android.ui.adapter.util.RowInfo
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.ui.util.px
import com.lanvovo.android.ui.util.loadImage

class MedVerificationCardItemViewHolder(private val binding: CardVerifyWithPhotoBinding):BindableViewHolder<RowInfo>(binding.root) {

    override fun bindWith(item: RowInfo){
        // A drawable icon gets zero padding, while a URL icon gets 7.px padding on every side.
        item.icon?.let {
            // The view holder is reused across rows, so this resets any padding left by an earlier
            // row that had an iconUrl.
            binding.icon.setPadding(0, 0, 0, 0)
            binding.icon.setImageDrawable(it)
        }

        // If a row has both icon and iconUrl, this block runs second, so its padding and the
        // loaded image are what remain.
        item.iconUrl?.let {
            val padding = 7.px
            binding.icon.setPadding(padding, padding, padding, padding)
            binding.icon.loadImage(it)
        }

        binding.title.text = item.title
        binding.subtext.text = item.subtitle

        item.onClickListener?.let { listener ->
            binding.card.setOnClickListener {
                // The listener always receives null, not the tapped view.
                listener.invoke(null)
            }
        }
    }
}
