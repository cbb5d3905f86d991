/*
 * Shows a file's name, type and size as text in a paged media viewer. onActivityCreated reads the
 * page index, clears the three text views, refreshes attachment info and installs tap and swipe
 * handlers. When onAttachmentInfoLoaded delivers non-null info, setupAttachmentInfo fills the
 * labels. A page-change event carrying this fragment's index fills them again from the stored
 * attachment info.
 */
package com.lanvovo.android.media.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.android.R;
import com.lanvovo.android.event.CloudEvent;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.android.model.media.MediaMetadata;
import com.lanvovo.tompoes.ui.util.EventfulOnPageChangeListener;
import com.lanvovo.android.ui.util.OnSwipeListener;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AttachmentUtils;
import com.squareup.otto.Subscribe;

import timber.log.Timber;

public class ReferenceFileViewFragment extends MediaViewerFragment {
    public TextView fileNameTextView;
    public TextView fileTypeTextView;
    public TextView fileSizeTextView;
    /**
     * Position of this fragment in the pager, from the index extra; compared with each page-change
     * event.
     */
    public int pageIndex;

    public ReferenceFileViewFragment() {
        this(R.layout.fragment_reference_file);
    }

    /**
     * Lets subclasses supply another layout, which needs file_name_value, file_type_value and
     * file_size_value views or the setText calls below throw.
     */
    public ReferenceFileViewFragment(int id) {
        super(id);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        pageIndex = getIntExtra("index");
        fileNameTextView = findViewById(R.id.file_name_value);
        fileTypeTextView = findViewById(R.id.file_type_value);
        fileSizeTextView = findViewById(R.id.file_size_value);
        // Cleared so no text shows until attachment info arrives.
        fileNameTextView.setText(null);
        fileTypeTextView.setText(null);
        fileSizeTextView.setText(null);

        final View mainView = getMainView();

        updateAttachmentInfo(false);

        if (!mediaViewerSessionViewModel.isInlineAction()) {
            mainView.setOnClickListener(v -> openMediaFullscreen());
        }

        // Unlike the plain image in PhotoViewFragment, swipe-to-close is installed here even in
        // inline-action sessions.
        if (mediaViewerSessionViewModel.isSwipeDownToClose()) {
            mainView.setOnTouchListener(new OnSwipeListener(getActivity()) {
                @Override
                public void onSwipeBottom() {
                    finish();
                }
            });
        }
    }

    @Override
    public void onAttachmentInfoLoaded(AttachmentInfo attachmentInfo) {
        super.onAttachmentInfoLoaded(attachmentInfo);

        // Null info leaves the cleared labels empty.
        if (attachmentInfo != null) {
            setupAttachmentInfo(attachmentInfo);
        }
    }

    private void setupAttachmentInfo(AttachmentInfo attachmentInfo) {
        final MediaMetadata metadata = attachmentInfo.getMediaMetadata();

        fileNameTextView.setText(metadata.getName());

        // Falls back to the raw MIME type when no display name is known for it.
        String fileType = AttachmentUtils.getMimeTypeDisplayName(metadata.getMimeType());

        if (fileType == null) {
            fileType = metadata.getMimeType();
        }

        fileTypeTextView.setText(fileType);

        final long sizeKb = metadata.getSizeInKbRaw();
        final String fileSize;

        // Zero or negative sizes show the unknown string: a size of 512 is formatted through
        // reference_file_size_kb, while 0 or -1 shows unknown.
        if (sizeKb > 0) {
            fileSize = getResources().getString(R.string.reference_file_size_kb, sizeKb);
        } else {
            fileSize = getResources().getString(R.string.unknown);
        }

        fileSizeTextView.setText(fileSize);
    }

    @Subscribe
    public void onViewPageChangedEvent(EventfulOnPageChangeListener.ViewPageChangedEvent event) {
        Timber.d("onViewPageChangedEvent() called with: " + event);

        // Refills only for this fragment's page, once info is stored and the activity is alive.
        if (event.getPageIndex() == pageIndex && attachmentInfo != null && ActivityUtils.isAlive(getActivity())) {
            setupAttachmentInfo(attachmentInfo);
        }
    }

    @Subscribe
    @Override
    public void onCloudEvent(CloudEvent event) {
        super.onCloudEvent(event);
    }
}
