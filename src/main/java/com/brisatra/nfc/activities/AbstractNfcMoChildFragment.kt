/*
 * Plays a looping instruction video from the app's raw resources in the layout's video_view, for
 * child fragments to start once their view exists. onViewCreated prepares the video surface,
 * loadAndStartVideo starts playback, and onPause hides and stops it, so each resume must call
 * loadAndStartVideo again.
 */
package com.brisatra.nfc.activities

import android.graphics.PixelFormat
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.VideoView
import androidx.fragment.app.Fragment
import com.brisatra.nfc.R

abstract class AbstractNfcMoChildFragment : Fragment() {

    fun loadAndStartVideo(
        videoResourceId: Int
    ) {
        val videoUri = Uri.parse(
            "android.resource://${activity?.packageName}/$videoResourceId"
        )
        // Does nothing when the view is gone or the layout has no video_view.
        view?.findViewById<VideoView?>(R.id.video_view)?.apply {
            setVideoURI(videoUri)
            setOnPreparedListener { mediaPlayer ->
                mediaPlayer?.apply {
                    isLooping = true
                    // The video stays hidden until its first frame is rendered
                    setOnInfoListener { _, what, _ ->
                        return@setOnInfoListener if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            // onPause resets alpha to 0, so every restart stays hidden again until
                            // this first-frame event.
                            alpha = 1f
                            true
                        } else {
                            false
                        }
                    }
                }
                mediaPlayer?.seekTo(1)
            }
            start()
        }
    }

    override fun onPause() {
        view?.findViewById<VideoView?>(R.id.video_view)?.apply {
            alpha = 0.0f
            stopPlayback()
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<VideoView?>(R.id.video_view)?.apply {
            // Keeps the video surface behind the window and gives it a transparent pixel format.
            setZOrderOnTop(false)
            holder.setFormat(PixelFormat.TRANSPARENT)
        }
    }
}
