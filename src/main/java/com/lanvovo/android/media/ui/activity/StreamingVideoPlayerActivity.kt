/*
 * Plays an HLS stream whose address comes in the "media_uri" extra. A new player is built in
 * onResume and released in onPause, so a player exists only while the screen is in front. The
 * position saved at pause becomes the next player's start position, and the screen stays on
 * meanwhile.
 */
package com.lanvovo.android.media.ui.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.lanvovo.android.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Plays a video streamed over HLS from the "media_uri" extra, keeping the position across pause
 * and resume.
 */
@AndroidEntryPoint
class StreamingVideoPlayerActivity : Hilt_StreamingVideoPlayerActivity() {

    private var player: ExoPlayer? = null
    private var resumePosition = 0L

    override fun getLayoutResId() = R.layout.activity_video_player

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (!checkAppState()) return
        displayBackArrow()
    }

    override fun onResume() {
        super.onResume()
        // Without the extra there is nothing to play, so the screen closes instead of building a
        // player.
        val uri = intent.getStringExtra("media_uri") ?: return finish()
        player = ExoPlayer.Builder(this).build().apply {
            // The MIME type forces HLS handling whatever the uri looks like; resumePosition is in
            // milliseconds, so 42000 resumes at 42 seconds.
            setMediaItem(MediaItem.Builder().setUri(uri).setMimeType(MimeTypes.APPLICATION_M3U8).build(), resumePosition)
            playWhenReady = true
            prepare()
        }
        findViewById<PlayerView>(R.id.video_view).player = player
    }

    override fun onPause() {
        super.onPause()
        player?.run {
            // Read before release, and a negative reading becomes 0 so the next start position is
            // never before the content's start.
            resumePosition = contentPosition.coerceAtLeast(0)
            release()
        }
        player = null
    }
}
