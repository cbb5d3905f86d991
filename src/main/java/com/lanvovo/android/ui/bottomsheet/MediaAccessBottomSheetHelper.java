/*
 * Bottom sheet helper that turns the camera, gallery and archive items into calls on a
 * MediaAccessHelper. The one-argument constructor offers those three ids, and the other takes a
 * custom list. The media helper has to be set through setMediaAccessHelper before any tap, because
 * the getter returns the field as it is. Only those three ids are reported visible, so subclasses
 * override visibility for extra items.
 */
package com.lanvovo.android.ui.bottomsheet;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.lanvovo.android.R;
import com.lanvovo.android.media.util.MediaAccessHelper;
import com.lanvovo.android.ui.bottomsheet.helper.DefaultListBottomSheetHelper;
import com.lanvovo.protocol.AttachmentsProto;

public abstract class MediaAccessBottomSheetHelper extends DefaultListBottomSheetHelper {
    public MediaAccessHelper mediaAccessHelper;

    public MediaAccessBottomSheetHelper(FragmentManager fragmentManager){
        this(fragmentManager,
            new int[]{ R.id.media_bottomsheet_item_camera,
                R.id.media_bottomsheet_item_gallery,
                R.id.media_bottomsheet_item_archive
            });
    }

    public MediaAccessBottomSheetHelper(FragmentManager fragmentManager, int[] attachMenuItemIds){
        super(fragmentManager, attachMenuItemIds);
    }

    public MediaAccessBottomSheetHelper setMediaAccessHelper(MediaAccessHelper mediaAccessHelper){
        this.mediaAccessHelper = mediaAccessHelper;
        return this;
    }

    public MediaAccessHelper getMediaAccessHelper(){
        return mediaAccessHelper;
    }

    @Override
    public void onBottomSheetItemClicked(View view, int id) {
        if (id == R.id.media_bottomsheet_item_camera) {
            // The camera always asks for an image attachment, and the archive pick is given null.
            getMediaAccessHelper().pickFromCamera(AttachmentsProto.Attachment.Type.IMAGE);
        } else if (id == R.id.media_bottomsheet_item_gallery) {
            getMediaAccessHelper().pickFromGallery();
        } else if (id == R.id.media_bottomsheet_item_archive) {
            getMediaAccessHelper().pickFromArchive(null);
        }
        // The parent handler runs after every tap, including ids this class does not know.
        super.onBottomSheetItemClicked(view, id);
    }

    @Override
    public boolean isBottomSheetItemVisible(int id) {
        // Every other id is hidden unless a subclass overrides this, as the chat helper does for
        // create case.
        return id == R.id.media_bottomsheet_item_camera ||
                id == R.id.media_bottomsheet_item_gallery ||
                id == R.id.media_bottomsheet_item_archive;
    }
}
