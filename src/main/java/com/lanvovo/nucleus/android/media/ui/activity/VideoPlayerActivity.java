/*
 * Plays one video in a loop. The activity reads a media URI from its intent, copies the video into
 * a private temp file on a background task, and prepares an ExoPlayer on that file. The player is
 * created and released with the lifecycle: in onStart and onStop above Android M, and in onResume
 * and onPause on M and below. Each new player starts a fresh copy through loadData. Release saves
 * the window and position, which the next load seeks to, and temp copies of decrypted media are
 * deleted when replaced or on destroy.
 */
package com.lanvovo.nucleus.android.media.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.util.Pair;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.util.Util;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.media.WrappedUri;
import com.lanvovo.nucleus.android.proto.util.AttachmentUtils;
import com.lanvovo.nucleus.android.util.io.IOUtils;
import com.lanvovo.tompoes.ui.util.LoadingAsyncTask;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.brisatra.liveness.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Copies the video to a temporary file and plays it in a loop with ExoPlayer; Lanvovo media copies
 * are deleted on destroy.
 */
public class VideoPlayerActivity extends Hilt_VideoPlayerActivity {

    public PlayerView playerView;

    /**
     * Null whenever the player is released; loadData's post-execute step checks this before
     * preparing.
     */
    public SimpleExoPlayer player;
    /**
     * Set from the "media_uri" extra in onCreate and onNewIntent; it may be a wrapped URI, which
     * loadData unwraps.
     */
    public String mediaUri;
    /**
     * First is the temporary copy, second is true only for Lanvovo media, the only copies deleted
     * later.
     */
    public Pair<File, Boolean> tempVideoFileInfo;
    @Inject
    public MediaControl mediaControl;

    /**
     * Saved by updateResumePosition on release; INDEX_UNSET means playback starts from the
     * beginning.
     */
    public int resumeWindow;
    public long resumePosition;

    @Override
    public int getLayoutResId() {
        return com.lanvovo.android.R.layout.activity_video_player;
    }

    @Override
    public boolean isPinProtected() {
        return true;
    }

    @Override
    public Integer getExpectedScreenOrientation() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the app-state check fails, the view and URI are never set up, so nothing after this
        // runs.
        if (!checkAppState()) {
            return;
        }
        displayBackArrow();
        // Starts with no saved position, so the first load plays from the start.
        clearResumePosition();
        playerView = findViewById(R.id.video_view);
        playerView.requestFocus();
        mediaUri = getIntent().getStringExtra("media_uri");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Release comes first because it records a resume position, which the next line then wipes
        // so the new video does not inherit the old window and position.
        releasePlayer();
        clearResumePosition();
        mediaUri = intent.getStringExtra("media_uri");
    }


    @SuppressLint("StaticFieldLeak")
    public final void loadData() {
        // A wrapped URI carries the real media URI inside it; any other value is used as it is.
        boolean isWrapped = WrappedUri.isWrappedUri(mediaUri);
        final String file = isWrapped ? WrappedUri.parse(mediaUri).getUri() : mediaUri;
        final Context context = getApplicationContext();
        // Reading and copying run off the main thread. The result is the temp file plus whether it
        // holds decrypted media, or null when opening or writing fails.
        new LoadingAsyncTask<String, Void, Pair<File, Boolean>>(this) {
            @Override
            public Pair<File, Boolean> doInBackground(String... params) {
                String media = params[0];
                InputStream is;
                // Lanvovo media is decrypted through MediaControl; anything else is read through the
                // content resolver.
                boolean lanvovoMedia = AttachmentUtils.isLanvovoMedia(media);
                if (lanvovoMedia) {
                    is = mediaControl.loadDecrytedMediaAsStream(media);
                } else {
                    try {
                        is = context.getContentResolver().openInputStream(Uri.parse(media));
                    } catch (IOException e) {
                        Timber.w(e, "Error opening video file");
                        is = null;
                    }
                }
                Pair<File, Boolean> result = null;
                if (is != null) {
                    try {
                        // Copies go into a videos subfolder of the private temp dir, and the
                        // millisecond timestamp keeps names apart, for example
                        // temp_video-12345.mpg.
                        File tmpDir = new File(mediaControl.getPrivateTempDir(), "videos");
                        tmpDir.mkdirs();
                        String fileName = "temp_video-" + System.currentTimeMillis() + ".mpg";
                        File tmpFile = new File(tmpDir, fileName);
                        boolean success = AttachmentUtils.writeToFile(is, tmpFile);
                        // When writing fails, result stays null, and onPostExecute turns that into
                        // an error toast and finish.
                        if (success) {
                            Timber.d("file path: " + tmpFile.getAbsolutePath());
                            Timber.d("file size: " + tmpFile.length());
                            result = new Pair<>(tmpFile, lanvovoMedia);
                        }
                    } finally {
                        // The source stream is closed whether or not the copy succeeded.
                        IOUtils.closeQuietly(is);
                    }
                }
                return result;
            }

            @Override
            public void onPostExecute(Pair<File, Boolean> result) {
                super.onPostExecute(result);
                // If the activity died while copying, nothing is played. A decrypted copy is
                // removed here at once, because it was never stored in tempVideoFileInfo and
                // ensureFileDeleted cannot see it.
                if (!ActivityUtils.isAlive(VideoPlayerActivity.this)) {
                    if (result != null && result.first != null && Boolean.TRUE.equals(result.second)) {
                        result.first.delete();
                    }
                    return;
                }
                // A null result or a file that no longer exists ends the screen with a generic
                // error.
                if (result == null || result.first == null || !result.first.exists()) {
                    Toast.makeText(VideoPlayerActivity.this, com.lanvovo.android.R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show();
                    VideoPlayerActivity.this.finish();
                    return;
                }
                // Deletes the previous decrypted copy before its reference is overwritten by this
                // result.
                ensureFileDeleted();
                tempVideoFileInfo = result;
                File file = result.first;
                Timber.d("Playing video file: " + file + "...size: " + result.first.length());
                DataSpec dataSpec = new DataSpec(Uri.fromFile(file));
                // The source is opened here so its URI can be passed to the media source; the
                // factory below returns this same instance every time.
                final FileDataSource fileDataSource = new FileDataSource();
                try {
                    fileDataSource.open(dataSpec);
                } catch (FileDataSource.FileDataSourceException e) {
                    e.printStackTrace();
                }
                DataSource.Factory factory = new DataSource.Factory() {

                    @Override
                    public DataSource createDataSource() {
                        return fileDataSource;
                    }
                };
                ExtractorMediaSource videoSource = new ExtractorMediaSource(fileDataSource.getUri(),
                        factory, new DefaultExtractorsFactory(), null, null);
                if (player != null) { // Player may have been released before the file was ready
                    // A saved window means this is a reload after release: seek there and prepare
                    // without resetting the position. Otherwise prepare from the start.
                    boolean haveResumePosition = resumeWindow != C.INDEX_UNSET;
                    if (haveResumePosition) {
                        player.seekTo(resumeWindow, resumePosition);
                    }
                    player.prepare(videoSource, !haveResumePosition, false);
                }
            }
        }.execute(file);
    }

    /**
     * Runs before each new copy is stored and on destroy. The field is cleared only for decrypted
     * copies, so a pair for other media stays referenced.
     */
    public void ensureFileDeleted() {
        // Non-Lanvovo copies are kept on disk.
        if (tempVideoFileInfo != null && tempVideoFileInfo.second) {
            // Only the temporary copy of Lanvovo media is deleted
            File file = tempVideoFileInfo.first;
            if (file.exists()) {
                Timber.d("deleting file: " + file);
                file.delete();
            }
            tempVideoFileInfo = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ensureFileDeleted();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Above M the player lives from onStart to onStop; on M and below it lives from onResume
        // to onPause, and the other three callbacks mirror this.
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            initializePlayer();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // On newer SDKs this also rebuilds a player that onNewIntent released while the activity
        // stayed started.
        if (Util.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            initializePlayer();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            releasePlayer();
        }
    }

    /**
     * Builds a fresh player each time that loops the single item and starts once ready, then
     * starts the copy that this player will play.
     */
    public final void initializePlayer() {
        AdaptiveTrackSelection.Factory trackSelectionFactory =
                new AdaptiveTrackSelection.Factory(null);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.setPlayWhenReady(true);

        playerView.setPlayer(player);

        loadData();
    }

    public final void releasePlayer() {
        // A null player makes this do nothing, so a second call after release has no effect. The
        // position is saved before release so the next initializePlayer can resume.
        if (player != null) {
            updateResumePosition();
            player.release();
            player = null;
        }
    }

    public final void updateResumePosition() {
        resumeWindow = player.getCurrentWindowIndex();
        // Negative positions are clamped to 0.
        resumePosition = Math.max(0, player.getContentPosition());
    }

    public final void clearResumePosition() {
        // INDEX_UNSET is the marker loadData checks to skip seeking.
        resumeWindow = C.INDEX_UNSET;
        resumePosition = C.TIME_UNSET;
    }
}
