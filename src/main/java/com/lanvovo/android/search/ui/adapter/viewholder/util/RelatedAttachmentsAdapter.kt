/*
 * Shows related attachments in search results, reusing AttachmentsAdapter but inflating the
 * message-result row layout. Each holder delegates binding to its own AttachmentRowHelper, which
 * sets up no row click and requests a thumbnail size of 100.
 */
package com.lanvovo.android.search.ui.adapter.viewholder.util

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.lanvovo.android.R
import com.lanvovo.android.model.AttachmentInfo
import com.lanvovo.android.ui.adapter.AttachmentsAdapter
import com.lanvovo.android.ui.adapter.viewholder.util.AttachmentRowHelper
import com.lanvovo.android.ui.util.BindableViewHolder

class RelatedAttachmentsAdapter(fragment: Fragment): AttachmentsAdapter(fragment) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<Any?> {
        val view = layoutInflater
            .inflate(R.layout.row_attachment_message_result, parent, false)

        return object : BindableViewHolder<AttachmentInfo>(view!!) {

            private val attachmentRowHelper = object : AttachmentRowHelper(this@RelatedAttachmentsAdapter){
                // The empty override means this helper attaches no row click behaviour to the
                // attachment rows.
                override fun setupRowClick(itemData: AttachmentInfo) {}
                override fun getThumbnailSize() : Int? = 100
            }

            init {
                // Runs once per holder, at creation, so the helper is wired to the views before
                // any bindWith call.
                attachmentRowHelper.init(this, itemView)
            }

            override fun bindWith(item: AttachmentInfo) {
                attachmentRowHelper.setupItemView(item)
            }
        }
    }
}
