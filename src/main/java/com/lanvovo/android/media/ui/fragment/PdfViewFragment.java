/*
 * Shows a PDF attachment as a preview image loaded with Glide from the media URI, and loads its
 * attachment info through the base class. Outside MediaPreviewActivity the image is tappable and
 * an open icon is shown: in inline mode a tap shares or views the item directly, otherwise it
 * opens the full viewer. Inside the preview activity the icon is hidden and no tap action is set.
 * loadImage rewrites the URI for forced redownloads and skips Glide's disk cache.
 */
package com.lanvovo.android.media.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvovo.android.R;
import com.lanvovo.android.event.CloudEvent;
import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.media.ui.activity.MediaPreviewActivity;
import com.lanvovo.android.media.ui.activity.MediaViewerActivity;
import com.lanvovo.android.media.util.MetadataUtils;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AttachmentUtils;
import com.lanvovo.android.util.LanvovoUtils;
import com.lanvovo.android.util.glide.GlideApp;
import com.squareup.otto.Subscribe;

public class PdfViewFragment extends MediaViewerFragment {

    public ImageView imageView;

    public PdfViewFragment() {
        super(R.layout.fragment_pdf_view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        imageView = findViewById(R.id.image);
        View openIcon = findViewById(R.id.open_icon);

        // In the preview activity the image has no tap action and the open icon is hidden.
        if (!(getActivity() instanceof MediaPreviewActivity)) {
            imageView.setOnClickListener(v -> {
                Activity activity = getActivity();
                if (ActivityUtils.isAlive(activity)) {
                    if (mediaViewerSessionViewModel.isInlineAction()) {
                        // The event context is read only from MediaViewerActivity; any other
                        // activity passes null.
                        String contextConstant = activity instanceof MediaViewerActivity
                                ? ((MediaViewerActivity) activity).getEventContext() : null;
                        LanvovoUtils.shareOrViewItem(getActivity(), mediaUri, false, contextConstant);
                    } else {
                        openMediaFullscreen();
                    }
                }
            });
            openIcon.setVisibility(View.VISIBLE);
        } else {
            openIcon.setVisibility(View.GONE);
        }

        loadImage(mediaUri);
        updateAttachmentInfo(false);
    }

    public final void loadImage(WrappedUri uri) {
        // Skips loading when the activity is finishing or gone, since Glide is bound to the
        // activity.
        if (ActivityUtils.isAlive(getActivity())) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            WrappedUri wrappedUri = uri;
            // A forced redownload applies only to Lanvovo media. The URI is rewritten but keeps the
            // original identifier.
            if (AttachmentUtils.isLanvovoMedia(uri.asString()) && isForceRedownload()) {
                wrappedUri = new WrappedUri.Builder(MetadataUtils.forceDownloadUri(uri.getUri()), uri.getMediaMetadata())
                        .setIdentifier(uri)
                        .build();
            }
            // With disk caching off, Glide neither reads from nor writes to its disk cache, so
            // each load goes back to the source.
            GlideApp.with(getActivity()).load(wrappedUri.asString())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        }
    }

    /**
     * Re-declares the subscription on this class so cloud events keep reaching the base handler
     * when this subclass is registered on the bus.
     */
    @Subscribe
    @Override
    public void onCloudEvent(CloudEvent event) {
        super.onCloudEvent(event);
    }
}
