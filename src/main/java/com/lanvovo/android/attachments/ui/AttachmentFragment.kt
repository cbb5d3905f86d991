/*
 * Base for attachment fragments, sharing a fragment-scoped AttachmentViewModel obtained through
 * the Hilt-generated superclass.
 */
package com.lanvovo.android.attachments.ui

import androidx.fragment.app.viewModels
import com.lanvovo.android.attachments.ui.viemwodel.AttachmentViewModel

abstract class AttachmentFragment : Hilt_AttachmentFragment() {
    val viewModel by viewModels<AttachmentViewModel>()
}
