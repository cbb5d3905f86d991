/*
 * Shows an audio attachment as a waveform with a play/pause button and an mm:ss time label inside
 * the media viewer. After the base class has set up the view models and media URI, it clears the
 * wave and requests attachment info; when the info arrives it fills the wave bars from the samples
 * string and shows the total duration. Playback is handed to the helper with this fragment as its
 * progress listener, and the started, progress and stopped callbacks update the playing flag, wave
 * percentage, label text and color, then rebuild the button. Playback is stopped on pause and when
 * a page-change event names a different page.
 */
package com.lanvovo.android.media.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lanvovo.android.R;
import com.lanvovo.android.attachments.ui.util.AudioProgressListener;
import com.lanvovo.android.event.CloudEvent;
import com.lanvovo.android.media.ui.AudioWaveView;
import com.lanvovo.android.media.util.audio.OldAudioPlayerHelper;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.tompoes.ui.util.EventfulOnPageChangeListener;
import com.lanvovo.android.ui.util.OnSwipeListener;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.DateExtensionsKt;
import com.squareup.otto.Subscribe;

import timber.log.Timber;

public class AudioViewFragment extends MediaViewerFragment implements AudioProgressListener {

    /**
     * Page position taken from the "index" extra, compared against page-change events to tell
     * whether this page is still the visible one.
     */
    public int pageIndex;
    public AudioWaveView progressWave;
    public ImageView button;
    public TextView durationTextView;
    /**
     * Last reported playback position, in milliseconds as the time formatting treats it, passed
     * back as the start offset so the next play resumes where it stopped.
     */
    public int lastPosition;
    /**
     * Set only by the helper's started and stopped callbacks, and read to choose the button's icon
     * and action.
     */
    public boolean playing;
    public OldAudioPlayerHelper audioPlayerHelper;

    public AudioViewFragment() {
        super(R.layout.fragment_audio_view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        pageIndex = getIntExtra("index");
        audioPlayerHelper = new OldAudioPlayerHelper(activity);
        button =  findViewById(R.id.play_icon);
        progressWave =  findViewById(R.id.progress_wave);
        durationTextView =  findViewById(R.id.duration);

        // Must run after the views are looked up, because the override below touches progressWave
        // before the load starts.
        updateAttachmentInfo(false);

        View mainView = getMainView();

        // Outside inline mode, a tap anywhere on the page opens the full viewer instead of playing
        // in place.
        if (!mediaViewerSessionViewModel.isInlineAction()) {
            mainView.setOnClickListener(v -> openMediaFullscreen());
        }
        if(mediaViewerSessionViewModel.isSwipeDownToClose()) {
            mainView.setOnTouchListener(new OnSwipeListener(activity) {
                @Override public void onSwipeBottom() {
                    AudioViewFragment.this.finish();
                }
            });
        }
    }

    @Override
    public void updateAttachmentInfo(boolean cancelDownload) {
        // Clears the waveform before each reload, so bars from earlier data are not shown while
        // new info is loading or if loading fails.
        progressWave.setBars(null);
        super.updateAttachmentInfo(cancelDownload);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops audio when the page leaves the foreground.
        if (playing) {
            stopPlaying();
        }
    }


    @Override
    public void onAttachmentInfoLoaded(@Nullable AttachmentInfo attachmentInfo) {
        super.onAttachmentInfoLoaded(attachmentInfo);
        Timber.d("onAttachmentInfoLoaded() called with: " + attachmentInfo);
        // A null result leaves the labels untouched; the base class has already shown the error
        // view.
        if (attachmentInfo != null) {
            setupAttachmentInfo(attachmentInfo);
        }
    }

    private void setupAttachmentInfo(AttachmentInfo attachmentInfo) {
        String range = attachmentInfo.getSamples();
        progressWave.setBars(range);
        // Duration is multiplied by 1000 to get milliseconds, e.g. 75 becomes 75000 and is shown
        // as "01:15".
        String time = DateExtensionsKt.formatTimestamp(attachmentInfo.getDuration() * 1000, "mm:ss");
        durationTextView.setText(time);
        configurePlayerView();
    }


    @Override
    public void onAudioStarted(String fileUri) {
        playing = true;
        durationTextView.setTextColor(ContextCompat.getColor(getContext(),R.color.callToAction));
        configurePlayerView();
    }

    @Override
    public void onAudioProgressChanged(String fileUri, int position, int duration) {
        Timber.d("onAudioProgressChanged() called with fileUri: " + fileUri + ", position: " + position);
        // Integer percentage of the track played, e.g. position 30000 of duration 120000 gives 25;
        // a zero duration is divided by 1 to avoid division by zero.
        int progress = (int) (((position * 100) / (duration == 0 ? 1 : duration)));
        this.lastPosition = position;
        progressWave.setProgress(progress);

        // Formats the current position as minutes and seconds, e.g. 75500 ms gives 75 seconds and
        // "01:15".
        String time = String.format("%02d:%02d", position/1000/60, position/1000 % 60);
        durationTextView.setText(time);
        configurePlayerView();
    }

    @Override
    public void onAudioStopped(String fileUri) {
        playing = false;
        // The label keeps the call-to-action color when stopped before the end (progress under
        // 100) and turns silver once the wave reached 100.
        durationTextView.setTextColor((progressWave.getProgress()<100)?ContextCompat.getColor(getContext(),R.color.callToAction):ContextCompat.getColor(getContext(),R.color.silver));
        configurePlayerView();
    }


    /**
     * Replaces the button's icon and click listener on every state change, so the button always
     * matches the playing flag.
     */
    private void configurePlayerView() {
        if (playing) {
            button.setImageResource(R.drawable.ic_pause_dm);
            button.setOnClickListener(v -> {
                if (ActivityUtils.isAlive(getActivity())) stopPlaying();
            });
        } else {
            button.setImageResource(R.drawable.ic_play_audio_dm);
            button.setOnClickListener(v -> {
                if (ActivityUtils.isAlive(getActivity())) {
                    if (mediaViewerSessionViewModel.isInlineAction()){
                        // Plays in place only in inline mode, starting from lastPosition with this
                        // fragment receiving the progress callbacks; otherwise the tap opens the
                        // full viewer.
                        audioPlayerHelper.playAudioFile(mediaUri.getUri(), this, lastPosition);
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


    @Subscribe
    public void onViewPageChangedEvent(EventfulOnPageChangeListener.ViewPageChangedEvent event) {
        Timber.d("onViewPageChangedEvent() called with: " + event);
        // Any page other than this one becoming current stops playback, so audio does not continue
        // from an off-screen page.
        if (event.getPageIndex() != pageIndex) {
            if (ActivityUtils.isAlive(getActivity())) {
                if (playing) stopPlaying();
            }
        }
    }


    /**
     * Re-declares the subscription on this class so cloud events keep reaching the base handler
     * when this subclass is registered on the bus.
     */
    @Subscribe @Override public void onCloudEvent(CloudEvent event) {
        super.onCloudEvent(event);
    }

}
