/*
 * Shows a preview image for a video page and leaves playback to another screen. Setup binds the
 * image view, sets a click handler and loads the image from the media uri. With an inline session
 * a tap starts VideoPlayerActivity with that uri; otherwise it opens the media fullscreen.
 */
package com.lanvovo.nucleus.android.media.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvovo.android.R;
import com.lanvovo.android.util.glide.GlideApp;
import com.lanvovo.nucleus.android.events.CloudEvent;
import com.lanvovo.android.media.ui.activity.VideoPlayerActivity;
import com.lanvovo.nucleus.android.media.util.MetadataUtils;
import com.lanvovo.nucleus.android.proto.util.AttachmentUtils;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.squareup.otto.Subscribe;

@Deprecated
public class VideoViewFragment extends MediaViewerFragment {

  public ImageView imageView;

  public VideoViewFragment() {
    super(R.layout.fragment_video_view);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    imageView = (ImageView) findViewById(R.id.image);
    imageView.setOnClickListener(v -> {
      FragmentActivity activity = getActivity();
      if (ActivityUtils.isAlive(activity)) {
        if (mediaViewerSessionViewModel.isInlineAction()) {
          Intent intent = new Intent(activity, VideoPlayerActivity.class);
          // Passes the raw uri string under media_uri, not the wrapped form.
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
   * Does nothing once the activity is gone. When isLanvovoMedia accepts the url and re-download is
   * forced, the force-download form of the url is loaded instead. Disk caching is always off.
   */
  public final void loadImage(String imageUrl) {
    Activity activity = getActivity();
    if (ActivityUtils.isAlive(activity)) {
      DisplayMetrics displayMetrics = new DisplayMetrics();
      activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

      String targetUri = imageUrl;
      if (AttachmentUtils.isLanvovoMedia(targetUri) && isForceRedownload()) {
        targetUri = MetadataUtils.forceDownloadUri(imageUrl);
      }

      GlideApp.with(getActivity())
          .load(targetUri)
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .error(R.drawable.ic_error_white_48dp)
          .into(imageView);
    }
  }

  @Subscribe
  @Override
  public void onCloudEvent(CloudEvent event) {
    // Overridden only to carry @Subscribe on this class; the handling stays in the superclass.
    super.onCloudEvent(event);
  }
}
