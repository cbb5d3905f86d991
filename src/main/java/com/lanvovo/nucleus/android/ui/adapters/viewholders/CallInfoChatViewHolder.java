/*
 * Chat row holder for call information messages. All row content comes from a new
 * CallInfoChatRowHelper, and binding, bubble styling and highlighting are inherited from
 * BaseChatViewHolder.
 */
package com.lanvovo.nucleus.android.ui.adapters.viewholders;

import android.view.View;

import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.ui.adapters.BaseChatAdapter;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.util.CallInfoChatRowHelper;

public class CallInfoChatViewHolder extends BaseChatViewHolder {

    public CallInfoChatViewHolder(BaseChatAdapter adapter, View itemView, int viewType, ContactControl contactControl) {
        super(adapter, itemView, viewType, new CallInfoChatRowHelper());
    }
}
