/*
 * Chat adapter whose view types and holders come from MessageInfoChatAdapterStrategy instead of
 * the default strategy.
 */
package com.lanvovo.nucleus.android.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.lanvovo.nucleus.android.proto.ui.util.AttachmentInfoViewModel;
import com.lanvovo.nucleus.android.ui.adapters.strategy.MessageInfoChatAdapterStrategy;

public class MessageInfoAdapter extends BaseChatAdapter {

    /**
     * The view model is scoped to the fragment's activity, so other callers using that activity
     * get the same instance.
     */
    public MessageInfoAdapter(Fragment fragment) {
        this(fragment, ViewModelProviders.of(fragment.getActivity()).get(AttachmentInfoViewModel.class));
    }

    public MessageInfoAdapter(Fragment chatFragment, AttachmentInfoViewModel attachmentInfoViewModel) {
        super(chatFragment, new MessageInfoChatAdapterStrategy(chatFragment.getContext()), attachmentInfoViewModel);
    }

}
