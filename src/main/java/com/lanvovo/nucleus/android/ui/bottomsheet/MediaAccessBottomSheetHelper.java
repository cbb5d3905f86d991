/*
 * Bottom-sheet helper that turns camera, gallery and archive clicks into calls on a
 * MediaAccessHelper. That helper must be set through setMediaAccessHelper before any of these
 * items is clicked, since the click handler uses it directly. Only these three items report as
 * visible; subclasses add more ids and override both methods.
 */
package com.lanvovo.nucleus.android.ui.bottomsheet;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.media.MediaType;
import com.lanvovo.nucleus.android.media.util.MediaAccessHelper;
import com.lanvovo.nucleus.android.ui.bottomsheet.helper.DefaultListBottomSheetHelper;

@Deprecated
public class MediaAccessBottomSheetHelper extends DefaultListBottomSheetHelper {
    public MediaAccessHelper mediaAccessHelper;

    public MediaAccessBottomSheetHelper(FragmentManager childFragmentManager) {
        // The default menu holds only the three media items.
        this(childFragmentManager, new int[]{R.id.bottom_menu_camera, R.id.bottom_menu_gallery, R.id.bottom_menu_archive});
    }

    public MediaAccessBottomSheetHelper(FragmentManager childFragmentManager, int[] allowedMenuItems) {
        super(childFragmentManager, allowedMenuItems);
    }

    @SuppressWarnings("unchecked")
    public <T extends MediaAccessBottomSheetHelper> T setMediaAccessHelper(MediaAccessHelper mediaAccessHelper) {
        this.mediaAccessHelper = mediaAccessHelper;
        return (T) this;
    }

    public MediaAccessHelper getMediaAccessHelper() {
        return mediaAccessHelper;
    }

    @Override
    public void onBottomSheetItemClicked(View view, int viewId) {
        if (viewId == R.id.bottom_menu_camera) {
            // The camera picks with MediaType.IMAGE, and the archive is opened with a null
            // argument.
            getMediaAccessHelper().pickFromCamera(MediaType.IMAGE);
        } else if (viewId == R.id.bottom_menu_gallery) {
            getMediaAccessHelper().pickFromGallery();
        } else if (viewId == R.id.bottom_menu_archive) {
            getMediaAccessHelper().pickFromArchive(null);
        }
        // Runs for every id, after any media call.
        super.onBottomSheetItemClicked(view, viewId);
    }

    @Override
    public boolean isBottomSheetItemVisible(int bottomMenuItem) {
        // Every other id returns false.
        if (bottomMenuItem == R.id.bottom_menu_camera) {
            return true;
        } else if (bottomMenuItem == R.id.bottom_menu_gallery) {
            return true;
        } else if (bottomMenuItem == R.id.bottom_menu_archive) {
            return true;
        }
        return false;
    }
}
