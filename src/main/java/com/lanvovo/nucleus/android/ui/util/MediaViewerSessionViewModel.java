/*
 * Holds the settings and item list for one media preview session in an androidx ViewModel, so they
 * outlive configuration changes of the screen using it. Each field is public and also has a getter
 * and setter. deleteEnabled and inlineAction start true; the rest start at false, zero or null.
 */
package com.lanvovo.nucleus.android.ui.util;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvovo.android.model.AttachmentInfo;

import java.util.List;

/**
 * Class holding the data for the current selection for {@link MediaPreviewActivity media preview} screens.
 */
public class MediaViewerSessionViewModel extends ViewModel {

    public boolean deleteEnabled = true;

    /**
     * Null until getViewingItems first runs, so read it through that getter.
     */
    public MutableLiveData<List<AttachmentInfo>> viewingItems;

    /**
     * Only stored here; nothing in this class clears it after a deletion.
     */
    public AttachmentInfo attachmentForDeletion;

    public String origin;

    public boolean swipeDownToClose;

    public boolean inlineAction = true;

    public int expectedPosition;

    public boolean forceRedownload;

    /**
     * Creates the LiveData on the first call and returns that same instance afterwards, so every
     * observer and writer shares one list holder.
     */
    public MutableLiveData<List<AttachmentInfo>> getViewingItems() {
        if(viewingItems == null) {
            viewingItems = new MutableLiveData<>();
        }
        return viewingItems;
    }

    public void setSwipeDownToClose(boolean swipeDownToClose) {
        this.swipeDownToClose = swipeDownToClose;
    }

    public boolean isSwipeDownToClose() {
        return swipeDownToClose;
    }

    public void setAttachmentForDeletion(AttachmentInfo attachmentForDeletion) {
        this.attachmentForDeletion = attachmentForDeletion;
    }

    public AttachmentInfo getAttachmentForDeletion() {
        return attachmentForDeletion;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public boolean isInlineAction() {
        return inlineAction;
    }

    public void setInlineAction(boolean inlineAction) {
        this.inlineAction = inlineAction;
    }

    public int getExpectedPosition() {
        return expectedPosition;
    }

    public void setExpectedPosition(int expectedPosition) {
        this.expectedPosition = expectedPosition;
    }

    public boolean isForceRedownload() {
        return forceRedownload;
    }

    public void setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
    }

    public boolean isDeleteEnabled() {
        return deleteEnabled;
    }

    public void setDeleteEnabled(boolean deleteEnabled) {
        this.deleteEnabled = deleteEnabled;
    }
}
