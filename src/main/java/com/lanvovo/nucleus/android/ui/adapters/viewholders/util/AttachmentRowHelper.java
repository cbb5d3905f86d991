/*
 * Adapts an AttachmentInfo item for the shared tile logic in the base helper. It converts the
 * model's media metadata, builds a thumbnail URI from the attachment id, and reports selection by
 * looking that id up in the adapter's selected ids.
 */
package com.lanvovo.nucleus.android.ui.adapters.viewholders.util;

import com.lanvovo.nucleus.android.media.MediaMetadata;
import com.lanvovo.nucleus.android.media.MediaType;
import com.lanvovo.nucleus.android.media.WrappedUri;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.nucleus.android.proto.util.AttachmentUtils;
import com.lanvovo.nucleus.android.ui.adapters.AttachmentsAdapter;
import com.lanvovo.tompoes.util.ArrayUtils;

public class AttachmentRowHelper extends BaseAttachmentRowHelper<AttachmentInfo> {

    @Override
    public MediaMetadata getMediaMetadata(AttachmentInfo attachmentInfo) {
        com.lanvovo.android.model.media.MediaMetadata m = attachmentInfo.getMediaMetadata();
        // The media type is mapped through its numeric value, so both MediaType enums must share
        // numbers; name, MIME type and size are copied across.
        return new MediaMetadata(MediaType.valueOf(m.getMediaType().getNumber())).setName(m.getName()).setMimeType(m.getMimeType()).setSizeInKb(m.getSizeInKb());
    }

    @Override
    public AttachmentInfo toAttachmentInfo(AttachmentInfo attachmentInfo) {
        return attachmentInfo;
    }

    @Override
    public WrappedUri toWrappedUri(AttachmentInfo attachmentInfo) {
        // Tiles always load the THUMBNAIL size of the attachment.
        String uri = AttachmentUtils.getIdUri(attachmentInfo.getId(), AttachmentFile.Size.THUMBNAIL);
        return new WrappedUri.Builder(uri, getMediaMetadata(attachmentInfo)).build();
    }

    @Override
    public boolean isSelected(AttachmentInfo attachmentInfo) {
        AttachmentsAdapter adapter = (AttachmentsAdapter) getAdapter();
        long[] selectedAttachmentIds = adapter.getSelectedAttachmentIdsAsArray();
        // An empty selection returns false without a scan; otherwise the scan is linear, e.g. id 7
        // against {3, 7} returns true.
        if (!ArrayUtils.isEmpty(selectedAttachmentIds)) {
            for (long selectedAttachmentId : selectedAttachmentIds) {
                if (attachmentInfo.getId() == selectedAttachmentId) return true;
            }
        }
        return false;
    }


}
