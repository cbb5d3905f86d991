/*
 * Chat row for reference attachments: all drawing is done by RefAttachmentChatRowHelper, and the
 * holder only marks these rows as quotable.
 */
package com.lanvovo.nucleus.android.ui.adapters.viewholders;

import android.view.View;

import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.ui.adapters.BaseChatAdapter;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.util.RefAttachmentChatRowHelper;

public class RefAttachmentChatViewHolder extends BaseChatViewHolder {
    public RefAttachmentChatViewHolder(BaseChatAdapter adapter, View itemView, int viewType, ContactControl contactControl) {
        super(adapter, itemView, viewType, new RefAttachmentChatRowHelper());
    }

    @Override
    public boolean isQuotable() {
        return true;
    }
}
