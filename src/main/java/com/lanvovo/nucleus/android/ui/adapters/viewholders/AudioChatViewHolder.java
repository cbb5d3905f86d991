/*
 * Chat row holder for audio messages, wired to a new AudioChatRowHelper.
 */
package com.lanvovo.nucleus.android.ui.adapters.viewholders;

import android.view.View;

import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.ui.adapters.BaseChatAdapter;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.util.AudioChatRowHelper;

public class AudioChatViewHolder extends BaseChatViewHolder {

    public AudioChatViewHolder(BaseChatAdapter adapter, View itemView, int viewType, ContactControl contactControl) {
        super(adapter, itemView, viewType, new AudioChatRowHelper());
    }

    /**
     * Overrides the base default of false, so audio rows can be quoted.
     */
    @Override
    public boolean isQuotable() {
        return true;
    }
}
