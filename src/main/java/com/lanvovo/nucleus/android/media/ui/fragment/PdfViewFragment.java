/*
 * Shows a media attachment as an image loaded with Glide, next to a send view. Setup first lets
 * the base class resolve mediaUri, then sets the tap behaviour. Inside MediaPreviewActivity the
 * send view is hidden and taps do nothing; otherwise a tap shares or views the item inline or
 * opens fullscreen. Finally it loads the image and requests attachment info.
 */
package com.lanvovo.nucleus.android.media.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvovo.android.R;
import com.lanvovo.android.util.glide.GlideApp;
import com.lanvovo.nucleus.android.events.CloudEvent;
import com.lanvovo.nucleus.android.media.WrappedUri;
import com.lanvovo.android.media.ui.activity.MediaPreviewActivity;
import com.lanvovo.android.media.ui.activity.MediaViewerActivity;
import com.lanvovo.nucleus.android.media.util.MetadataUtils;
import com.lanvovo.nucleus.android.proto.util.AttachmentUtils;
import com.lanvovo.nucleus.android.util.LanvovoUtils;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.squareup.otto.Subscribe;

public class PdfViewFragment extends MediaViewerFragment {

    public ImageView imageView;

    public PdfViewFragment(){
        super(R.layout.fragment_pdf_view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        imageView = (ImageView) findViewById(R.id.image);
        View send = findViewById(R.id.send_view);
        // Hide send button when in preview context
        if (getActivity() instanceof MediaPreviewActivity) {
            send.setVisibility(View.GONE);
        } else {
            imageView.setOnClickListener(view -> {
                FragmentActivity activity = getActivity();
                if (ActivityUtils.isAlive(activity)) {
                    // Inline taps hand the item to shareOrViewItem with the event context of a
                    // MediaViewerActivity host, or null for any other activity.
                    if (mediaViewerSessionViewModel.isInlineAction()) {
                        String eventUid = null;
                        if (activity instanceof MediaViewerActivity) {
                            MediaViewerActivity mediaViewerActivity = (MediaViewerActivity) activity;
                            eventUid = mediaViewerActivity.getEventContext();
                        }
                        LanvovoUtils.shareOrViewItem(getActivity(), mediaUri, false, eventUid);
                    } else {
                        openMediaFullscreen();
                    }
                }
            });
            send.setVisibility(View.VISIBLE);
        }
        // Runs after super.onActivityCreated, which sets mediaUri; before that both calls would
        // see null.
        loadImage(mediaUri);
        updateAttachmentInfo(false);
    }

    /**
     * Loads the preview image of the given media into the image view, forcing a download when required.
     *
     * @param mediaUri the media to show
     */
    public final void loadImage(WrappedUri mediaUri) {
        Activity activity = getActivity();

        // Skipped entirely when the activity is no longer alive, so nothing is loaded into a view
        // that is going away.
        if (ActivityUtils.isAlive(activity)) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // Only when isLanvovoMedia accepts the URI and a redownload is forced is it swapped
            // for a force-download URI that keeps the original metadata and identifier; the
            // reassignment changes the parameter alone, not the field.
            if(AttachmentUtils.isLanvovoMedia(mediaUri.asString()) && isForceRedownload()) {
                WrappedUri.Builder builder = new WrappedUri.Builder(MetadataUtils.forceDownloadUri(mediaUri.getUri()),mediaUri.getMediaMetadata());
                builder.setIdentifier(mediaUri);
                mediaUri = builder.build();
            }
            // DiskCacheStrategy.NONE keeps Glide from reading or writing its disk cache, so each
            // load fetches the image again.
            GlideApp.with(getActivity())
                    .load(mediaUri.asString())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        }
    }

    @Override
    @Subscribe
    public void onCloudEvent(CloudEvent event) {
        super.onCloudEvent(event);
    }
}
