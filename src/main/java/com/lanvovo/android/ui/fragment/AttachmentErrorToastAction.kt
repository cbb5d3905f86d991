/*
 * Shows an error toast when an attachment cannot be opened, and does nothing once the fragment has
 * lost its activity.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.R
import com.lanvovo.android.util.showToast

class AttachmentErrorToastAction(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.showToast(R.string.error_unable_open_attachment, 0)
    }
}
