/*
 * Specialises the attachment row helper for items that already are AttachmentInfo. Metadata and
 * the info come straight from the item, and the image URI is the thumbnail-size id URI. An item
 * counts as selected when its id is among the adapter's selected ids.
 */
package com.lanvovo.android.ui.adapter.viewholder.util;

import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.android.model.media.MediaMetadata;
import com.lanvovo.android.ui.adapter.AttachmentsAdapter;
import com.lanvovo.android.util.ArrayUtils;
import com.lanvovo.android.util.AttachmentUtils;

public class AttachmentRowHelper extends BaseAttachmentRowHelper<AttachmentInfo> {

    public AttachmentRowHelper(AttachmentsAdapter adapter) {
        super(adapter);
    }

    @Override
    public boolean isSelected(AttachmentInfo info) {
        // Linear scan over the ids; e.g. with selected ids {4, 9}, an item with id 9 is selected
        // and one with id 5 is not.
        long[] selectedItems = getAdapter().getSelectedAttachmentIdsAsArray();
        if (!ArrayUtils.isEmpty(selectedItems)) {
            for (long id : selectedItems) {
                if (info.getId() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    public WrappedUri toWrappedUri(AttachmentInfo info) {
        String uri = AttachmentUtils.getIdUri(info.getId(), AttachmentFile.Size.THUMBNAIL);
        return new WrappedUri.Builder(uri, info.getMediaMetadata()).build();
    }

    @Override
    public MediaMetadata getMediaMetadata(AttachmentInfo item) {
        return item.getMediaMetadata();
    }

    @Override
    public AttachmentInfo toAttachmentInfo(AttachmentInfo item) {
        return item;
    }
}
