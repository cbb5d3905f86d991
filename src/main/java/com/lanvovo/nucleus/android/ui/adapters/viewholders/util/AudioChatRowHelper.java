/*
 * Binds an audio chat row: a waveform and duration for the message's first attachment, a
 * play/pause button driven by the adapter's shared player, and a download button for deleted
 * attachments. Waveform data comes from a view-model cache keyed by a hash of the attachment URLs;
 * on a miss it is fetched in the background, cached, and drawn only if the row still holds the
 * same audio. The button's tag holds the bound full-size URI, and both the click handler and the
 * async result compare against it. Row clicks open the media viewer unless the base class already
 * handled the click.
 */
package com.lanvovo.nucleus.android.ui.adapters.viewholders.util;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.android.R;
import com.lanvovo.android.injection.entrypoints.adapter.viewholder.AudioChatRowHelperEntryPoint;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.media.ui.AudioWaveView;
import com.lanvovo.nucleus.android.media.util.audio.OldAudioPlayerHelper;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.nucleus.android.model.Message;
import com.lanvovo.android.model.MessagePartStatus;
import com.lanvovo.nucleus.android.proto.ui.util.AttachmentInfoViewModel;
import com.lanvovo.nucleus.android.proto.util.AttachmentUtils;
import com.lanvovo.nucleus.android.ui.adapters.BaseChatAdapter;
import com.lanvovo.nucleus.android.util.LanvovoUtils;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.AsyncRunnable;
import com.lanvovo.tompoes.util.SaneExecutor;

import dagger.hilt.android.EntryPointAccessors;

import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

public class AudioChatRowHelper extends BaseChatRowHelper {

    public ImageView button;
    public AudioWaveView progressWave;
    public View audioPlayer;
    public View downloadButton;
    public TextView duration;
    public AttachmentInfoViewModel attachmentInfoCacheHelper;
    public OldAudioPlayerHelper audioPlayerHelper;
    public AudioChatRowHelperEntryPoint hiltEntryPoint;

    @Override
    public void onInit(BaseViewHolder viewHolder, View itemView) {
        super.onInit(viewHolder, itemView);
        button = itemView.findViewById(R.id.playPause);
        progressWave = itemView.findViewById(R.id.progressWave);
        downloadButton = itemView.findViewById(R.id.download);
        audioPlayer = itemView.findViewById(R.id.audioPlayer);
        duration = itemView.findViewById(R.id.duration);

        // The cache and player helper are taken from the adapter rather than created here, so
        // their state lives with the adapter, not with the recycled row.
        BaseChatAdapter adapter = (BaseChatAdapter) viewHolder.getAdapter();
        attachmentInfoCacheHelper = adapter.getAttachmentInfoViewModel();
        audioPlayerHelper = adapter.getAudioPlayerHelper();
        // The entry point supplies the client (for the own user id), media control and
        // conversation control used while binding.
        hiltEntryPoint = EntryPointAccessors.fromApplication(getContext(), AudioChatRowHelperEntryPoint.class);

    }

    @Override
    public void setupErrorMessage(Message message) {
        // Clears wave and duration so a recycled row shows nothing from a previous message, and
        // removes the listener before disabling the button.
        button.setImageResource(R.drawable.ic_error_white_24dp);
        button.setOnClickListener(null);
        button.setEnabled(false);
        progressWave.setBars(null);
        duration.setText(null);
    }

    @Override
    public void setupMessageContent(@NonNull Message message, int position) {
        BaseChatAdapter adapter = (BaseChatAdapter) getAdapter();
        button.setEnabled(true);
        // Only the first attachment is used, so the message must have at least one.
        AttachmentFile attachmentFile = message.getAttachmentFiles().get(0);
        String hash = null;
        String[] urls = attachmentFile.getUrls();
        if (!ArrayUtils.isEmpty(urls)) {
            hash = AttachmentUtils.hashUrls(urls);
        }
        // Without URLs there is no hash: for the user's own message the row is just blanked, with
        // no lookup or fetch, while a message from another sender still goes to the cache lookup
        // with a null hash.
        if (hash == null && message.getSenderId() == hiltEntryPoint.client().getUserId()) {
            progressWave.setBars(null);
            duration.setText(null);
        } else {
            AttachmentInfo cachedAttachmentInfo = attachmentInfoCacheHelper.getAttachmentInfo(hash);
            // A cache miss or an entry without samples blanks the row now and loads the info off
            // the main thread.
            if (cachedAttachmentInfo == null || TextUtils.isEmpty(cachedAttachmentInfo.getSamples())) {
                progressWave.setBars(null);
                duration.setText(null);
                final String finalHash = hash;
                SaneExecutor.execute(new AsyncRunnable<AttachmentInfo>() {
                    @Override
                    public AttachmentInfo doInBackground() {
                        // With no symmetric key nothing is fetched and null is returned, so the
                        // row stays blank.
                        if (attachmentFile.getSymmetricKey() != null) {
                            try {
                                String uri = MediaControl.getAttachmentUri(attachmentFile, AttachmentFile.Size.THUMBNAIL);
                                // The info is read from the thumbnail-size URI of the attachment.
                                return hiltEntryPoint.mediaControl().retrieveAttachmentInfo(Uri.parse(uri));
                            } catch (MediaControl.IllegalAudioException e) {
                                Timber.d(e, "Illegal audio file");
                                // An audio file rejected as illegal marks the message as an error;
                                // any other failure is only logged, and both paths return null.
                                hiltEntryPoint.conversationControl().markMessageAsError(message.getContactId(), message.getTs(), message.getMsgId());
                            } catch (Exception e) {
                                Timber.d(e, "Error downloading audio file");
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onPostExecute(AttachmentInfo attachmentInfo) {
                        super.onPostExecute(attachmentInfo);
                        if (attachmentInfo != null) {
                            // The result is always cached, but only drawn if the row still shows
                            // this message's attachment.
                            attachmentInfoCacheHelper.putAttachmentInfo(finalHash, attachmentInfo);
                            String boundUri = MediaControl.getAttachmentUri(attachmentFile, AttachmentFile.Size.FULL);
                            // The button's tag is set to the full-size URI further down this
                            // method, so a mismatch here means the row has since been rebound to
                            // another message.
                            if (boundUri != null && boundUri.equals(button.getTag())) {
                                setupAttachmentInfo(attachmentInfo);
                            }
                        }
                    }
                });
            } else {
                setupAttachmentInfo(cachedAttachmentInfo);
            }
        }
        // Hands this row's wave to the adapter under the full-size URI, the same key used below
        // for play position and progress.
        String audioUri = MediaControl.getAttachmentUri(message.getAttachmentFiles().get(0), AttachmentFile.Size.FULL);
        adapter.saveAudioPlayerWave(audioUri, progressWave);

        // Read once to choose the icon below; the click handler re-reads the adapter's current URI
        // so the pause-or-play decision uses the state at tap time.
        final String currentAudioPlayingUri = adapter.getCurrentlyPlayingAudioUri();
        button.setOnClickListener(v -> {
            if (ActivityUtils.isAlive(getActivity())) {
                // The URI comes from the tag at tap time, not from this bind, so it follows
                // whatever message the button currently holds.
                String uri = (String) v.getTag();
                if (!TextUtils.isEmpty(uri)) {
                    if (uri.equals(adapter.getCurrentlyPlayingAudioUri())) {
                        //pause
                        audioPlayerHelper.stopPlaying();
                    } else {
                        // Playback starts from the position the adapter stored for this URI, so a
                        // stopped clip resumes where it left off.
                        int pos = adapter.getAudioPlayPosition(uri);
                        //play
                        audioPlayerHelper.playAudioFile(uri, adapter, pos);
                    }
                }
            }
        });
        button.setTag(audioUri);
        progressWave.setProgress(adapter.getAudioPlayProgress(audioUri));

        // The pause icon is shown only when this row's URI equals the one playing at bind time; a
        // null current URI means the play icon.
        if (currentAudioPlayingUri == null || !currentAudioPlayingUri.equals(audioUri)) {
            button.setImageResource(R.drawable.ic_play_arrow_white_24dp);
        } else {
            button.setImageResource(R.drawable.ic_pause_white_24dp);
        }

        // A deleted attachment hides the player and offers a download button that asks the adapter
        // to undelete the message.
        if (attachmentFile.getStatus() == MessagePartStatus.DELETED) {
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.setOnClickListener(v -> {
                if (ActivityUtils.isAlive(getActivity())) {
                    adapter.undeleteMessage(message);
                }
            });
            audioPlayer.setVisibility(View.GONE);
        } else {
            downloadButton.setVisibility(View.GONE);
            audioPlayer.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Shared by the cache-hit path and the async result; the duration in seconds is multiplied by
     * 1000 for Date, e.g. 75 becomes 75000 ms.
     */
    public final void setupAttachmentInfo(AttachmentInfo info) {
        String samples = info.getSamples();
        progressWave.setBars(samples);
        SimpleDateFormat format = LanvovoUtils.newMinuteSecondsFormatter();
        String formatedTime = format.format(new Date(info.getDuration() * 1000));
        duration.setText(formatedTime);
    }

    public void setupRowClick(@NonNull Message message) {
        // A deleted attachment gets no row click, and the listener is cleared so a recycled row
        // does not keep an old one.
        boolean isDeletedAttachment = message.getFirstAttachmentFile().getStatus() == MessagePartStatus.DELETED;
        if (!isDeletedAttachment) {
            itemView.setOnClickListener(v -> {
                FragmentActivity activity = getActivity();
                if (ActivityUtils.isAlive(activity)) {
                    // A message status of 500 skips opening entirely; otherwise the toast appears
                    // only when the adapter fails to open the viewer.
                    if (message.getStatus() == 500 || !((BaseChatAdapter) getAdapter()).openMediaViewer(message)) {
                        Toast.makeText(activity, R.string.error_unable_open_attachment, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            itemView.setOnClickListener(null);
        }
    }

    @Override
    public boolean configureClickAction(Message message) {
        // The base class gets the first chance; the row click is installed only if it did not
        // handle the message, and its result is returned unchanged.
        boolean handled = super.configureClickAction(message);
        if (!handled) {
            setupRowClick(message);
        }
        return handled;
    }

}
