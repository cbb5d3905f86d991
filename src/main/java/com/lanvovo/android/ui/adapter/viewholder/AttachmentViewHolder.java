/*
 * Recycler row holder that hands all setup to a row helper: the helper is initialised once with
 * this holder and its view when the holder is built, and each bind passes the model straight to
 * the helper's setupItemView.
 */
package com.lanvovo.android.ui.adapter.viewholder;

import android.view.View;

import com.lanvovo.android.ui.adapter.viewholder.util.BaseAttachmentRowHelper;
import com.lanvovo.android.ui.util.BindableViewHolder;

public class AttachmentViewHolder extends BindableViewHolder {

    public final BaseAttachmentRowHelper attachmentRowHelper;

    public AttachmentViewHolder(BaseAttachmentRowHelper attachmentRowHelper, View itemView) {
        super(itemView);
        this.attachmentRowHelper = attachmentRowHelper;
        attachmentRowHelper.init(this, itemView);
    }

    @Override
    public void bindWith(Object model) {
        attachmentRowHelper.setupItemView(model);
    }
}
