/*
 * A text chat row holder that behaves exactly like its parent except that isQuotable reports
 * false, marking its messages as not quotable.
 */
package com.lanvovo.nucleus.android.ui.adapters.viewholders;

import android.view.View;

import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.ui.adapters.BaseChatAdapter;

public class UnQuotableTextChatViewHolder extends TextChatViewHolder {
    public UnQuotableTextChatViewHolder(BaseChatAdapter adapter, View itemView, int viewType, ContactControl contactControl) {
        super(adapter, itemView, viewType);
    }

    @Override
    public boolean isQuotable() {
        return false;
    }
}
