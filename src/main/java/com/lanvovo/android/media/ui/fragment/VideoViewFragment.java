/*
 * Shows an image loaded from a video's uri in a media viewer page, and a tap either plays the
 * video or opens fullscreen. onActivityCreated wires the click handler, loads the image with Glide
 * and refreshes attachment info.
 */
package com.lanvovo.android.media.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvovo.android.R;
import com.lanvovo.android.event.CloudEvent;
import com.lanvovo.android.media.ui.activity.VideoPlayerActivity;
import com.lanvovo.android.media.util.MetadataUtils;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AttachmentUtils;
import com.lanvovo.android.util.glide.GlideApp;
import com.squareup.otto.Subscribe;

public class VideoViewFragment extends MediaViewerFragment {
    /**
     * Holds the loaded image and serves as the tap target; null before onActivityCreated.
     */
    public ImageView imageView;

    public VideoViewFragment() {
        super(R.layout.fragment_video_view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        imageView = findViewById(R.id.image);
        imageView.setOnClickListener(v -> {
            FragmentActivity activity = getActivity();

            if (ActivityUtils.isAlive(activity)) {
                // Inline-action sessions start VideoPlayerActivity with the raw uri string, and
                // other sessions open fullscreen; in PhotoViewFragment, by contrast, an
                // inline-action session gives the plain image no tap handler.
                if (mediaViewerSessionViewModel.isInlineAction()) {
                    Intent intent = new Intent(activity, VideoPlayerActivity.class);
                    intent.putExtra("media_uri", mediaUri.getUri());
                    startActivity(intent);
                } else {
                    openMediaFullscreen();
                }
            }
        });

        loadImage(mediaUri.getUri());
        updateAttachmentInfo(false);
    }

    /**
     * Skipped once the activity is gone; unlike PhotoViewFragment it consults no photo editor and
     * keeps Glide's default sizing and memory cache.
     */
    public final void loadImage(String imageUrl) {
        Activity activity = getActivity();

        if (ActivityUtils.isAlive(activity)) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            String toLoadUri = imageUrl;

            // Lanvovo media is loaded through a forced-download uri when a redownload is requested.
            if (AttachmentUtils.isLanvovoMedia(imageUrl) && isForceRedownload()) {
                toLoadUri = MetadataUtils.forceDownloadUri(imageUrl);
            }

            // Disk caching is off, and a failed load shows the error icon.
            GlideApp.with(getActivity())
                    .load(toLoadUri)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.ic_error_white_48dp)
                    .into(imageView);
        }
    }

    @Subscribe
    @Override
    public void onCloudEvent(CloudEvent event) {
        super.onCloudEvent(event);
    }
}
