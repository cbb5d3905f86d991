/*
 * Extends the message mapping to the other objects a chat list holds: typing and unread sentinels,
 * Date separators and CaseInfo headers, with Message items passed on to the base mapping.
 */
package com.lanvovo.nucleus.android.ui.adapters.strategy;

import android.content.Context;

import com.lanvovo.nucleus.android.model.CaseInfo;
import com.lanvovo.nucleus.android.ui.adapters.BaseChatAdapter;

import java.util.Date;

public class DefaultChatAdapterStrategy extends ChatAdapterStrategy {

    public DefaultChatAdapterStrategy(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(BaseChatAdapter adapter, int position) {
        Object item = adapter.getItem(position);
        // Sentinels are matched by identity before the instanceof checks.
        if (item == ViewHolderModelConstants.TYPING_OBJECT) {
            return ChatViewType.TYPING;
        } else if (item == ViewHolderModelConstants.UNREAD_OBJECT) {
            return ChatViewType.UNREAD_MARKER;
        } else if (item instanceof Date) {
            return ChatViewType.DATE;
        } else if (item instanceof CaseInfo) {
            return ChatViewType.CASE;
        }

        return super.getItemViewType(adapter, position);
    }

}
