/*
 * Plays one local or app media file in a looping ExoPlayer by first copying its content to a
 * private temp file. onCreate and onNewIntent record the media_uri extra; onStart or onResume
 * builds a player, and loadData copies the media on a background task and then, on the main
 * thread, prepares the player from that file. onPause releases the player after saving its window
 * and position, so the next player resumes there. Copies of app media are deleted when they are
 * replaced or when the activity is destroyed.
 */
package com.lanvovo.android.media.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerView;

import com.lanvovo.android.R;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.ui.util.LoadingAsyncTask;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AttachmentUtils;
import com.lanvovo.android.util.io.IOUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import timber.log.Timber;

public class VideoPlayerActivity extends Hilt_VideoPlayerActivity {
  public PlayerView playerView;

  public ExoPlayer player;

  public String mediaUri;

  /**
   * Playback position in ms to resume at; C.TIME_UNSET when cleared.
   */
  public long resumePosition;

  /**
   * Window index to resume at; C.INDEX_UNSET means playback starts from the beginning.
   */
  public int resumeWindow;

  /**
   * Pair of the temp copy File and a Boolean that is true only for app media, which decides
   * whether the copy gets deleted.
   */
  public Pair tempVideoFileInfo;

  @Inject
  MediaControl mediaControl;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    if (!checkAppState()) {
      return;
    }
    displayBackArrow();
    clearResumePosition();

    playerView = findViewById(R.id.video_view);
    playerView.requestFocus();

    mediaUri = getIntent().getStringExtra("media_uri");
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (player != null) {
      releasePlayer();
    }
    // This runs after releasePlayer because releasing stores the old video's position, which must
    // not carry over to the new one.
    clearResumePosition();
    mediaUri = intent.getStringExtra("media_uri");
  }

  private void loadData() {
    // Wrapped URIs are unwrapped to the inner URI before loading.
    String fileName = WrappedUri.isWrappedUri(mediaUri) ? WrappedUri.parse(mediaUri).getUri() : mediaUri;

    Context context = getApplicationContext();
    new LoadingAsyncTask<String, Void, Pair<File, Boolean>>(this) {
      @Override
      public Pair<File, Boolean> doInBackground(String... strings) {
        String mediaUri = strings[0];
        InputStream is = null;
        boolean isLanvovoMedia = AttachmentUtils.isLanvovoMedia(mediaUri);
        // App media is decrypted through mediaControl; other URIs are opened via the content
        // resolver, and an open failure is logged and leaves is null.
        if (isLanvovoMedia) {
          is = mediaControl.loadDecryptedMediaAsStream(mediaUri);
        } else {
          try {
            is = context.getContentResolver().openInputStream(Uri.parse(mediaUri));
          } catch (IOException e) {
            Timber.w(e, "Error opening video file");
          }
        }

        if (is != null) {
          try {
            File tempDir = new File(mediaControl.getPrivateTempDir(), "videos");
            tempDir.mkdirs();
            // The timestamp gives each copy its own name, so an older copy that is still open is
            // not overwritten.
            String filename = "temp_video-" + System.currentTimeMillis() + ".mpg";

            File tempFile = new File(tempDir, filename);
            boolean success = AttachmentUtils.writeToFile(is, tempFile);
            if (success) {
              Timber.d("file path: " + tempFile.getAbsolutePath());
              Timber.d("file size: " + tempFile.length());
              return new Pair<>(tempFile, isLanvovoMedia);
            }
          } finally {
            // The source stream is closed whether the copy succeeds, fails or throws.
            IOUtils.closeQuietly(is);
          }
        }
        return null;
      }

      @Override
      public void onPostExecute(Pair<File, Boolean> fileInfo) {
        super.onPostExecute(fileInfo);
        Activity activity = VideoPlayerActivity.this;
        // If the activity is gone, the result is dropped and an app-media copy is deleted.
        if (ActivityUtils.isAlive(activity)) {
          if (fileInfo == null || fileInfo.first == null || !((File) fileInfo.first).exists()) {
            Toast
                .makeText(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT)
                .show();
            activity.finish();
            return;
          }
          // Remove the copy made for a previous playback before replacing it
          ensureFileDeleted();
          tempVideoFileInfo = fileInfo;
          File file = (File) tempVideoFileInfo.first;
          Timber.d("Playing video file: " + file + "...size: " + ((File) fileInfo.first).length());

          Uri uri = Uri.fromFile(file);
          DataSpec dataSpec = new DataSpec(uri);
          final FileDataSource fileDataSource = new FileDataSource();
          try {
            fileDataSource.open(dataSpec);
          } catch (FileDataSource.FileDataSourceException e) {
            e.printStackTrace();
          }

          // The factory returns the one FileDataSource opened above for every request.
          DataSource.Factory factory = () -> fileDataSource;
          ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(factory)
              .createMediaSource(MediaItem.fromUri(fileDataSource.getUri()));

          // Prepare the player with the source.
          if (player != null) {
            // With a saved window the player seeks there first and prepare keeps that position;
            // without one, prepare resets to the start.
            boolean haveResumePosition = resumeWindow != C.INDEX_UNSET;
            if (haveResumePosition) {
              player.seekTo(resumeWindow, resumePosition);
            }
            player.prepare(videoSource, !haveResumePosition, false);
          }
        } else if (fileInfo != null && fileInfo.first != null && Boolean.TRUE.equals(fileInfo.second)) {
          ((File) fileInfo.first).delete();
        }

      }
    }.execute(fileName);
  }

  /**
   * Deletes the current copy only when it came from app media, then forgets it; a null pair or a
   * copy of non-app media is left as it is.
   */
  public void ensureFileDeleted() {

    if (tempVideoFileInfo != null && (Boolean) tempVideoFileInfo.second) {

      File file = ((File) tempVideoFileInfo.first);
      if (file.exists()) {
        Timber.d("deleting file: " + file);
        file.delete();
      }

      tempVideoFileInfo = null;
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // onStart builds the player, and onResume builds one only if onPause released it, so coming
    // back from a pause without a stop still gets a player.
    initializePlayer();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (player == null) {
      initializePlayer();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    releasePlayer();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    ensureFileDeleted();
  }

  // Initialize ExoPlayer
  private void initializePlayer() {
    AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
    DefaultTrackSelector trackSelector = new DefaultTrackSelector(this, videoTrackSelectionFactory);
    // Each call creates a new player and starts a new background copy of the media.
    player = new ExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
    player.setRepeatMode(ExoPlayer.REPEAT_MODE_ONE);
    player.setPlayWhenReady(true);
    playerView.setPlayer(player);
    loadData();
  }

  private void releasePlayer() {
    if (player != null) {
      updateResumePosition();
      player.release();
      player = null;
    }
  }

  public final void updateResumePosition() {
    resumeWindow = player.getCurrentWindowIndex();
    // Negative content positions are clamped to 0.
    resumePosition = Math.max(0, player.getContentPosition());
  }

  public final void clearResumePosition() {
    resumeWindow = C.INDEX_UNSET;
    resumePosition = C.TIME_UNSET;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_video_player;
  }

  @Override
  public boolean isPinProtected() {
    return true;
  }

  @Override
  public Integer getExpectedScreenOrientation() {
    return null;
  }
}
