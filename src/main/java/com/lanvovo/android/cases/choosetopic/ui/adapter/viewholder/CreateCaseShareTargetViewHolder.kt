/*
 * Binds one share-target row with a name, an identifier line, an avatar and a selection mark, and
 * passes taps to the view model. The view model decides whether the mark is a square (multiple
 * selection) or a circle (single selection). It also decides what a tap does, through selectTarget
 * with the contact id. The row takes its selected state from the caller and never changes that
 * state itself.
 */
package com.lanvovo.android.cases.choosetopic.ui.adapter.viewholder

import com.lanvovo.android.R
import com.lanvovo.android.cases.choosetopic.ui.viewmodel.ChooseTopicViewModel
import com.lanvovo.android.cases.data.model.ShareCaseTarget
import com.lanvovo.android.databinding.RowShareTargetBinding
import com.lanvovo.android.ui.util.SelectableBindableViewHolder
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show

class CreateCaseShareTargetViewHolder(val binding: RowShareTargetBinding, val viewModel: ChooseTopicViewModel) :
    SelectableBindableViewHolder<ShareCaseTarget>(binding.root) {

    override fun bindWith(item: ShareCaseTarget, selected: Boolean) {
        binding.run {
            val name = item.contactInformation.name
            val contactId = item.contactInformation.contactId
            targetName.text = name
            targetDescription.text = item.contactInformation.identifierLine

            // Group contacts with two or more avatars get the stacked double avatar
            if (item.contactInformation.avatarUrls == null ||
                item.contactInformation.avatarUrls!!.isEmpty() ||
                item.contactInformation.avatarUrls!!.size == 1
            ) {
                // With null, empty or one-entry avatarUrls, the single view uses avatarUrl rather
                // than the list, plus initials from the name.
                avatarView.setupAvatarInitials(name)
                avatarView.setupCircularAvatarImageViewGlide(item.contactInformation.avatarUrl)
                // Each bind sets both containers, so exactly one is visible even when a recycled
                // row last showed the other layout.
                singleAvatar.show()
                doubleAvatar.hide()
            } else {
                // Only indexes 0 and 1 are drawn, so a list of three URLs shows the first two and
                // ignores the third.
                avatarViewOnTheFront.setupCircularAvatarImageViewGlide(item.contactInformation.avatarUrls!![0])
                avatarViewOnTheBack.setupCircularAvatarImageViewGlide(item.contactInformation.avatarUrls!![1])
                doubleAvatar.show()
                singleAvatar.hide()
            }
            // The two flags give four icons: selected picks checked or unchecked, and
            // canSelectMultiple picks square or circle.
            val canSelectMultiple = viewModel.canSelectMultiple()

            if (selected) {
                if (canSelectMultiple) {
                    selectedCheckmark.setImageResource(R.drawable.ic_checked_square)
                } else {
                    selectedCheckmark.setImageResource(R.drawable.ic_checkbox_circle_dark)
                }
            } else {
                if (canSelectMultiple) {
                    selectedCheckmark.setImageResource(R.drawable.ic_uncheck_square)
                } else {
                    selectedCheckmark.setImageResource(R.drawable.ic_checkbox_circle_uncheck)
                }
            }
            // bindingAdapterPosition is read at bind time, giving a description such as "index: 2,
            // selected: true".
            selectedCheckmark.contentDescription = "index: $bindingAdapterPosition, selected: $selected"
            // The listener captures contactId from this bind, so a recycled row reports its
            // current contact. The view model works out the resulting selection.
            root.setOnClickListener {
                viewModel.selectTarget(contactId)
            }
            itemView.contentDescription = "index: $bindingAdapterPosition, item: $name, selected: $selected"
        }
    }
}
