/*
 * Chat row holder for case messages, backed by a new CaseChatRowHelper. It keeps the base class's
 * binding and its default of not being quotable.
 */
package com.lanvovo.nucleus.android.ui.adapters.viewholders;

import android.view.View;

import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.ui.adapters.BaseChatAdapter;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.util.CaseChatRowHelper;

public class CaseChatViewHolder extends BaseChatViewHolder {

    public CaseChatViewHolder(BaseChatAdapter adapter, View itemView, int viewType, ContactControl contactControl) {
        super(adapter, itemView, viewType, new CaseChatRowHelper());
    }
}
