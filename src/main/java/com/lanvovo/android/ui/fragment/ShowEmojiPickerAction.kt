/*
 * Shows the fragment's emoji bottom sheet on the activity's fragment manager under a fixed tag,
 * and is skipped when the sheet is null.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.chat.data.model.Message

class ShowEmojiPickerAction(private val fragment: ChatFragment) : (Message) -> Unit {
    override fun invoke(message: Message) {
        fragment.emojiBottomSheet?.show(fragment.requireActivity().supportFragmentManager, "EMOJI_PICKER_DIALOG_TAG")
    }
}
