/*
 * Attachments adapter that parses String items as wrapped URIs to pick each row's view type, and
 * fills rows with a WrappedUriAttachmentRowHelper.
 */
package com.lanvovo.nucleus.android.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.nucleus.android.media.WrappedUri;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.util.BaseAttachmentRowHelper;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.util.WrappedUriAttachmentRowHelper;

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
        // A String item is parsed on each call, and the ordinal of the media view type for its
        // media type becomes the int; other items keep the parent's choice.
        if (item instanceof String) {
            return getMediaViewType(WrappedUri.parse((String) item).getMediaType()).ordinal();
        }
        return super.getItemViewType(position);
    }


    @Override
    public BaseAttachmentRowHelper<?> createAttachmentRowHelper() {
        return new WrappedUriAttachmentRowHelper();
    }

}
