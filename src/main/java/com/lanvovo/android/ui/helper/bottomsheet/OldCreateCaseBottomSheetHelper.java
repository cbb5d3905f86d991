/*
 * Bottom-sheet helper for the case-creation fragment that changes only the archive item: it limits
 * picking to the number of photos still allowed and hands every other item to the parent class.
 */
package com.lanvovo.android.ui.helper.bottomsheet;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.bottomsheet.MediaAccessBottomSheetHelper;
import com.lanvovo.android.ui.fragment.ChatCaseCreateFragment;
import com.lanvovo.android.util.CollectionUtils;

public class OldCreateCaseBottomSheetHelper extends MediaAccessBottomSheetHelper {

    public final ChatCaseCreateFragment fragment;

    public OldCreateCaseBottomSheetHelper(ChatCaseCreateFragment fragment) {
        this(fragment, fragment.getChildFragmentManager());
    }

    public OldCreateCaseBottomSheetHelper(ChatCaseCreateFragment fragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragment = fragment;
    }

    @Override
    public void onBottomSheetItemClicked(View bottomSheet, int resId) {
        if (resId == R.id.media_bottomsheet_item_archive) {
            // Example: with two attachments, 6 - 2 leaves 4 to pick; CollectionUtils.sizeOf counts
            // the fragment's current attachment URIs.
            final int numberOfRemainingPhotos = 6 - CollectionUtils.sizeOf(fragment.getAttachmentUris());
            getMediaAccessHelper().pickFromArchive(null, numberOfRemainingPhotos);
        } else {
            super.onBottomSheetItemClicked(bottomSheet, resId);
        }
    }
}
