/*
 * Shows the name, type and size of an attachment that is not rendered as media. Setup clears the
 * three text views and requests attachment info. onAttachmentInfoUpdated fills the views when info
 * arrives, and a page-change event for this fragment's page fills them again from the stored info.
 * Taps open the media fullscreen unless the session is inline, and a downward swipe finishes the
 * screen when the session allows it.
 */
package com.lanvovo.nucleus.android.media.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.events.CloudEvent;
import com.lanvovo.android.model.media.MediaMetadata;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.nucleus.android.proto.util.AttachmentUtils;
import com.lanvovo.tompoes.ui.util.EventfulOnPageChangeListener;
import com.lanvovo.tompoes.ui.util.OnSwipeListener;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.squareup.otto.Subscribe;

import timber.log.Timber;

/**
 * Fragment to render all other then multimedia files.
 */
public class ReferenceFileViewFragment extends MediaViewerFragment {

  public TextView fileNameTextView;
  public TextView fileTypeTextView;
  public TextView fileSizeTextView;
  /**
   * Position in the pager, read from the index extra; page-change events for other positions are
   * ignored.
   */
  public int pageIndex;

  public ReferenceFileViewFragment() {
    // Uses the default layout; subclasses can pass their own layout to the other constructor.
    this(R.layout.fragment_reference_file);
  }

  /**
   * Suppresses the lint warning about a fragment constructor that takes arguments.
   */
  @SuppressLint("ValidFragment")
  public ReferenceFileViewFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    pageIndex = getIntExtra("index");
    fileNameTextView = (TextView) findViewById(R.id.file_name);
    fileTypeTextView = (TextView) findViewById(R.id.file_type);
    fileSizeTextView = (TextView) findViewById(R.id.file_size);
    // Cleared so that no text shows until attachment info has loaded.
    fileNameTextView.setText(null);
    fileTypeTextView.setText(null);
    fileSizeTextView.setText(null);

    View mainView = getMainView();
    updateAttachmentInfo(false);
    if (!mediaViewerSessionViewModel.isInlineAction()) {
      mainView.setOnClickListener(v -> openMediaFullscreen());
    }

    // swipe down to dismiss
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
  public void onAttachmentInfoUpdated(AttachmentInfo attachmentInfo) {
    super.onAttachmentInfoUpdated(attachmentInfo);

    // Null info leaves the views as they are.
    if (attachmentInfo != null) {
      setupAttachmentInfo(attachmentInfo);
    }
  }

  public final void setupAttachmentInfo(AttachmentInfo attachmentInfo) {
    MediaMetadata metadata = attachmentInfo.getMediaMetadata();
    fileNameTextView.setText(metadata.getName());

    // Falls back to the raw MIME type string when no display name is known.
    String fileType = AttachmentUtils.getMimeTypeDisplayName(metadata.getMimeType());
    if (fileType == null) {
      fileType = metadata.getMimeType();
    }

    fileTypeTextView.setText(fileType);

    long sizeInKb = metadata.getSizeInKbRaw();
    String sizeText;
    // A size of zero or less shows the unknown string; a size of 120 is formatted into the KB
    // string with 120.
    if (sizeInKb > 0) {
      sizeText = getResources().getString(R.string.reference_file_size_kb, sizeInKb);
    } else {
      sizeText = getResources().getString(R.string.unknown);
    }

    fileSizeTextView.setText(sizeText);
  }

  @Subscribe
  public void onViewPageChangedEvent(EventfulOnPageChangeListener.ViewPageChangedEvent event) {
    Timber.d("onViewPageChangedEvent() called with: " + event);

    // Reapplies the stored info only when the event is for this page, info has already arrived and
    // the activity is alive.
    if (event.getPageIndex() == pageIndex && attachmentInfo != null && ActivityUtils.isAlive(getActivity())) {
      setupAttachmentInfo(attachmentInfo);
    }
  }

  @Subscribe
  @Override
  public void onCloudEvent(CloudEvent cloudEvent) {
    // Overridden only to carry @Subscribe on this class; the handling stays in the superclass.
    super.onCloudEvent(cloudEvent);
  }
}
