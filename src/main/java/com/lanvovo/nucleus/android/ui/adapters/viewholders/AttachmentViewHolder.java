/*
 * View holder for attachment rows that hands all view setup to a BaseAttachmentRowHelper. The
 * constructor binds the helper to this holder and its item view, so the helper is ready before
 * setupItemView forwards each bound item to it.
 */
package com.lanvovo.nucleus.android.ui.adapters.viewholders;

import android.view.View;

import com.lanvovo.nucleus.android.ui.adapters.AttachmentsAdapter;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.util.BaseAttachmentRowHelper;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;

public class AttachmentViewHolder extends BaseViewHolder<AttachmentsAdapter, Object> {
    public final BaseAttachmentRowHelper attachmentRowHelper;

    public AttachmentViewHolder(BaseAttachmentRowHelper attachmentRowHelper, AttachmentsAdapter adapter, View itemView) {
        super(adapter, itemView);

        this.attachmentRowHelper = attachmentRowHelper;
        attachmentRowHelper.init(this, itemView);
    }

    @Override
    public void setupItemView(Object item) {
        attachmentRowHelper.setupItemView(item);
    }
}
