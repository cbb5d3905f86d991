/*
 * Shows an audio attachment's duration and waveform and lets the user play or stop it through an
 * AudioPlayerUtil, which is built in onCreateView from the injected MediaControl. Playback events
 * come back through progressListener, which updates the waveform progress and the duration text
 * and then calls configurePlayerView, so the play icon and its click action follow isPlaying().
 * The binding exists only between onCreateView and onDestroyView, and onDestroyView stops playback
 * before clearing it. Attachment info is loaded in a coroutine on the view lifecycle scope and is
 * applied only when it is non-null.
 */
package com.lanvovo.android.attachments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.lanvovo.android.R
import com.lanvovo.android.attachments.ui.util.AudioPlayerUtil
import com.lanvovo.android.attachments.ui.util.AudioProgressListener
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.databinding.FragmentAttachmentAudioBinding
import com.lanvovo.android.model.AttachmentInfo
import com.lanvovo.android.util.formatTimestamp
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class AudioAttachmentFragment : Hilt_AudioAttachmentFragment() {

    @Inject
    lateinit var mediaControl: MediaControl

    var _binding: FragmentAttachmentAudioBinding? = null
    lateinit var audioPlayerUtil: AudioPlayerUtil

    /**
     * Every callback reads binding, so it must run only while the view exists.
     */
    val progressListener = object : AudioProgressListener {
        override fun onAudioStarted(fileUri: String) {
            binding.duration.setTextColor(ContextCompat.getColor(requireContext(), R.color.callToAction))
            configurePlayerView()
        }

        override fun onAudioProgressChanged(fileUri: String, position: Int, total: Int) {
            Timber.d("onAudioProgressChanged() called with fileUri: $fileUri, position: $position")

            // The progress is a percentage, and a total of 0 is replaced by 1 so the division
            // can't fail. For example, position 15000 with total 60000 gives 25.
            binding.progressWave.setProgress(position * 100 / if (total == 0) 1 else total)
            // The position is in milliseconds: 75000 gives 75 seconds, so minutes is 1 and the
            // text reads 01:15.
            val seconds = position / 1000
            val minutes = seconds / 60
            binding.duration.text = "%02d:%02d".format(minutes, seconds % 60)

            configurePlayerView()
        }

        override fun onAudioStopped(fileUri: String) {
            // Playback that stops before the wave reaches 100 keeps the call-to-action colour, and
            // a finished clip switches to the tertiary colour.
            binding.duration.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (binding.progressWave.progress < 100) R.color.callToAction else R.color.tertiaryText
                )
            )
            configurePlayerView()
        }
    }

    /**
     * This throws if it is read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAttachmentAudioBinding.inflate(inflater, container, false)
        audioPlayerUtil = AudioPlayerUtil(this, mediaControl).apply {
            audioProgressListener = progressListener
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Playback stops while _binding is still set, because the listener callbacks read binding.
        audioPlayerUtil.stop()
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.retrieveAttachmentInfo()?.let { attachmentInfo ->
                setupAttachmentInfo(attachmentInfo)
            }
        }
    }

    fun setupAttachmentInfo(attachmentInfo: AttachmentInfo) {
        // The duration is in seconds and is turned into milliseconds for formatting, so 95 becomes
        // 01:35.
        binding.duration.text = formatTimestamp(attachmentInfo.duration * 1000L, "mm:ss")
        binding.progressWave.setBars(attachmentInfo.samples)
        configurePlayerView()
    }

    override fun onResume() {
        super.onResume()
        // This refreshes the icon, because the playback state may have changed while the fragment
        // was not resumed.
        configurePlayerView()
    }

    override fun onPause() {
        super.onPause()
        if (audioPlayerUtil.isPlaying()) {
            stopPlaying()
        }
    }

    /**
     * Each call replaces the click listener, so a tap always matches the current isPlaying()
     * state.
     */
    fun configurePlayerView() {
        val playerView: ImageView = binding.playIcon
        if (audioPlayerUtil.isPlaying()) {
            playerView.setImageResource(R.drawable.ic_pause_dm)
            playerView.setOnClickListener { stopPlaying() }
        } else {
            playerView.setImageResource(R.drawable.ic_play_audio_dm)
            playerView.setOnClickListener {
                audioPlayerUtil.play(viewModel.attachmentDetails.uri)
            }
        }
    }

    private fun stopPlaying() {
        Timber.d("stopPlaying() called")
        audioPlayerUtil.stop()
    }

}
