/*
 * Shows one audio attachment as a play/pause button, a waveform bar that fills with playback
 * progress, and a time label. onActivityCreated binds the views and asks the base class for
 * attachment info. When the info arrives, setupAttachmentInfo draws the waveform and total length,
 * then configurePlayerView wires the button. The player helper reports back through the
 * AudioProgressListener callbacks, which set the shared playing and lastPosition fields;
 * configurePlayerView reads these to pick the icon and click action. Playback is stopped on pause
 * and when the pager shows another page.
 */
package com.lanvovo.nucleus.android.media.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lanvovo.android.R;
import com.lanvovo.android.attachments.ui.util.AudioProgressListener;
import com.lanvovo.nucleus.android.events.CloudEvent;
import com.lanvovo.nucleus.android.media.ui.AudioWaveView;
import com.lanvovo.nucleus.android.media.util.audio.OldAudioPlayerHelper;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.nucleus.android.util.LanvovoUtils;
import com.lanvovo.tompoes.ui.util.EventfulOnPageChangeListener;
import com.lanvovo.tompoes.ui.util.OnSwipeListener;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.squareup.otto.Subscribe;

import java.text.DateFormat;
import java.util.Date;

import timber.log.Timber;

public class AudioViewFragment extends MediaViewerFragment implements AudioProgressListener {

    /**
     * Created in onActivityCreated; this fragment passes itself as the progress listener when it
     * starts playback.
     */
    public OldAudioPlayerHelper audioPlayerHelper;

    public ImageView button;
    public AudioWaveView progressWave;
    public TextView durationTextView;

    /**
     * Last reported position in milliseconds, handed back to the player so a new play resumes
     * where progress stopped.
     */
    public int lastPosition;
    /**
     * Set only by onAudioStarted and onAudioStopped; stopPlaying leaves it for the stop callback
     * to clear.
     */
    public boolean playing;
    public DateFormat formatter = LanvovoUtils.newMinuteSecondsFormatter();
    /**
     * Pager page this fragment shows, read from the index extra and compared with page-change
     * events.
     */
    public int pageIndex;

    public AudioViewFragment() {
        super(R.layout.fragment_audio_view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppCompatActivity activity = (AppCompatActivity) getActivity();

        pageIndex = getIntExtra("index");
        audioPlayerHelper = new OldAudioPlayerHelper(activity);

        // Views must be bound before updateAttachmentInfo below, because a cached result is
        // reported at once and touches them.
        button = (ImageView) findViewById(R.id.button);
        progressWave = (AudioWaveView) findViewById(R.id.progress_wave);
        durationTextView = (TextView) findViewById(R.id.length);

        updateAttachmentInfo(false);

        //Non-inline view opens media fullscreen on click
        View view = getMainView();
        // In inline mode the button plays in place; otherwise both the whole view and the button
        // open the fullscreen viewer.
        if(!mediaViewerSessionViewModel.isInlineAction()) {
            view.setOnClickListener(v -> openMediaFullscreen());
        }

        if(mediaViewerSessionViewModel.isSwipeDownToClose()) {
            view.setOnTouchListener(new OnSwipeListener(activity) {
                @Override
                public void onSwipeBottom() {
                    finish();
                }
            });
        }
    }

    /**
     * {@inheritDoc}
     * Clears the wave bars so a refresh starts with empty samples.
     */
    @Override
    public void updateAttachmentInfo(boolean force) {
        // Cleared before calling super, since super may report cached info synchronously and set
        // the bars again; the reverse order would wipe them.
        progressWave.setBars(null);
        super.updateAttachmentInfo(force);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playing) {
            stopPlaying();
        }
    }

    @Override
    public void onAttachmentInfoUpdated(final AttachmentInfo attachmentInfo){
        super.onAttachmentInfoUpdated(attachmentInfo);

        Timber.d("onAttachmentInfoUpdated() called with: " + attachmentInfo);

        // A null result leaves the waveform, time label and button as they are.
        if(attachmentInfo != null) {
                setupAttachmentInfo(attachmentInfo);
         }
    }

    public final void setupAttachmentInfo(final AttachmentInfo attachmentInfo) {
        String samples = attachmentInfo.getSamples();

        progressWave.setBars(samples);

        // Duration is in seconds and Date takes milliseconds, so 95 becomes 95000 ms before the
        // minute-seconds formatter renders it.
        Date date = new Date(attachmentInfo.getDuration() * 1000);
        String time = formatter.format(date);
        durationTextView.setText(time);

        configurePlayerView();
    }

    @Override
    public void onAudioStarted(String fileUri) {
        playing = true;
        durationTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey_blue));
        configurePlayerView();
    }

    @Override
    public void onAudioProgressChanged(String fileUri, int position, int duration) {
        Timber.d("onAudioProgressChanged() called with fileUri: " + fileUri + ", position: " + position);

        if (duration == 0) duration = 1; //to avoid divide by zero
        // Example: position 45000 of duration 180000 gives 100 * 45000 / 180000 = 25 percent.
        int percent = 100 * position / duration;
        this.lastPosition = position;

        progressWave.setProgress(percent);

        // Elapsed time as mm:ss: position 125000 gives 125 seconds, that is 2 minutes and 5
        // seconds, shown as 02:05.
        int seconds = position / 1000;
        int minutes = seconds / 60;
        seconds = seconds % 60;
        String time = String.format("%02d:%02d", minutes, seconds);
        durationTextView.setText(time);
        configurePlayerView();
    }

    @Override
    public void onAudioStopped(String fileUri) {
        playing = false;
        // Stopping before the end (progress under 100) keeps the playing colour; a finished track
        // turns the label silver.
        durationTextView.setTextColor(ContextCompat.getColor(getContext(), progressWave.getProgress() < 100 ? R.color.dark_grey_blue : R.color.silver));
        configurePlayerView();
    }

    /**
     * Called after every callback, replacing the previous click listener so the button always
     * matches the current playing flag.
     */
    public final void configurePlayerView() {
        if (playing) {
            button.setImageResource(R.drawable.ic_pause_white_24dp);
            button.setOnClickListener(v -> {
                if (ActivityUtils.isAlive(getActivity())) {
                    stopPlaying();
                }
            });
        } else {
            button.setImageResource(R.drawable.ic_play_arrow_white_24dp);
            button.setOnClickListener(v -> {
                if (ActivityUtils.isAlive(getActivity())) {
                    // Inline playback resumes from lastPosition; outside inline mode the tap opens
                    // fullscreen instead.
                    if (mediaViewerSessionViewModel.isInlineAction()) {
                        audioPlayerHelper.playAudioFile(mediaUri.getUri(), this,lastPosition);
                    } else {
                        openMediaFullscreen();
                    }
                }
            });
        }
    }

    public void stopPlaying() {
        Timber.d("stopPlaying() called");
        audioPlayerHelper.stopPlaying();
    }

    /**
     * A page change may have occurred after this audio player was created, stop any playback that may be active.
     */
    @Subscribe
    public void onViewPageChangedEvent(EventfulOnPageChangeListener.ViewPageChangedEvent event) {
        Timber.d("onViewPageChangedEvent() called with: " + event);
        // Stops only for another page, with a live activity and active playback; events for this
        // fragment's own page are ignored.
        if(event.getPageIndex() != pageIndex &&  ActivityUtils.isAlive(getActivity()) && playing) {
            stopPlaying();
        }
    }

    @Override
    @Subscribe
    public void onCloudEvent(CloudEvent event) {
        super.onCloudEvent(event);
    }
}
