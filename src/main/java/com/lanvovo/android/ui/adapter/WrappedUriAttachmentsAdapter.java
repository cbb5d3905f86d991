/*
 * Attachments adapter whose items are WrappedUri values encoded as strings. Row types come from
 * the parsed media type, and rows are built with a WrappedUri-specific helper.
 */
package com.lanvovo.android.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.ui.adapter.viewholder.util.BaseAttachmentRowHelper;
import com.lanvovo.android.ui.adapter.viewholder.util.WrappedUriAttachmentRowHelper;

public class WrappedUriAttachmentsAdapter extends AttachmentsAdapter {
    public WrappedUriAttachmentsAdapter(Fragment fragment) {
        super(fragment);
    }

    public WrappedUriAttachmentsAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof String) {
            // Each call parses the string again; items that are not strings fall back to the
            // parent's view type.
            WrappedUri wu = WrappedUri.parse((String) item);
            return getMediaViewType(wu.getMediaType()).ordinal();
        }
        return super.getItemViewType(position);
    }

    /**
     * A new helper bound to this adapter is created on every call.
     */
    @Override
    public BaseAttachmentRowHelper createAttachmentRowHelper() {
        return new WrappedUriAttachmentRowHelper(this);
    }
}
