/*
 * Serves as the abstract base of chat list adapters, handing view type choice and holder creation
 * to a swappable ChatAdapterStrategy and binding by passing each item to
 * BaseViewHolder.configureWith. The constructor pulls its collaborators from a Hilt entry point on
 * the application. As an AudioProgressListener it keeps per-audio-URI maps of last position,
 * percent progress and the wave view to update, so rows can restore playback state when bound
 * again. openMediaViewer and undeleteMessage are message actions; undelete runs on an AsyncTask
 * and posts a reload request when it succeeds.
 */
package com.lanvovo.nucleus.android.ui.adapters;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.attachments.ui.util.AudioProgressListener;
import com.lanvovo.android.injection.entrypoints.adapter.ChatAdapterEntryPoint;
import com.lanvovo.android.util.glide.GlideAttachmentDownloader;
import com.lanvovo.android.Client;
import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.control.ConversationControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.control.RegistrationControl;
import com.lanvovo.nucleus.android.media.WrappedUri;
import com.lanvovo.nucleus.android.media.ui.AudioWaveView;
import com.lanvovo.nucleus.android.media.util.audio.OldAudioPlayerHelper;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.nucleus.android.model.Message;
import com.lanvovo.nucleus.android.proto.ui.util.AttachmentInfoViewModel;
import com.lanvovo.nucleus.android.ui.adapters.strategy.ChatAdapterStrategy;
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator;
import com.lanvovo.nucleus.android.util.io.IOUtils;
import com.lanvovo.tompoes.android.events.UiEvent;
import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;
import com.lanvovo.tompoes.util.EventBus;

import dagger.hilt.android.EntryPointAccessors;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public abstract class BaseChatAdapter extends TypedRecyclerViewAdapter<Object, RecyclerView.ViewHolder> implements AudioProgressListener {

  /**
   * All three maps are keyed by the audio URI string; only the wave map is ever emptied here.
   */
  public final Map<String, Integer> audioPlayerPositionMap = new HashMap<>();
  public final Map<String, Integer> audioPlayerProgressMap = new HashMap<>();
  /**
   * Filled through saveAudioPlayerWave and cleared in onAudioStarted, so only views registered
   * after playback starts receive progress.
   */
  public final Map<String, AudioWaveView> audioPlayerWaveMap = new HashMap<>();
  public final AttachmentInfoViewModel attachmentInfoViewModel;
  public final ChatAdapterEntryPoint hiltEntryPoint;
  public final ContactControl contactControl;
  public final RegistrationControl registrationControl;
  public final GlideAttachmentDownloader glideAttachmentDownloader;
  public final ConversationControl conversationControl;
  public final ScreenNavigator screenNavigator;
  public final Client client;
  public final EventBus eventBus;
  public OldAudioPlayerHelper audioPlayerHelper;
  public String currentlyPlayingAudioUri;
  public ChatAdapterStrategy chatAdapterStrategy;

  public BaseChatAdapter(Fragment fragment, ChatAdapterStrategy chatAdapterStrategy, AttachmentInfoViewModel attachmentInfoViewModel) {
    super(fragment);

    this.attachmentInfoViewModel = attachmentInfoViewModel;
    // Needs the fragment attached, since the helper is built from its activity.
    audioPlayerHelper = new OldAudioPlayerHelper(fragment.getActivity());
    this.chatAdapterStrategy = chatAdapterStrategy;

    hiltEntryPoint = EntryPointAccessors
        .fromApplication(getContext(), ChatAdapterEntryPoint.class);

    glideAttachmentDownloader = hiltEntryPoint.glideAttachmentDownloader();
    // The returned MediaControl is discarded.
    hiltEntryPoint.mediaControl();
    contactControl = hiltEntryPoint.contactControl();
    registrationControl = hiltEntryPoint.registrationControl();
    conversationControl = hiltEntryPoint.conversationControl();
    eventBus = hiltEntryPoint.eventBus();
    client = hiltEntryPoint.client();
    screenNavigator = hiltEntryPoint.screenNavigator();
  }

  public ContactControl getContactControl() {
    return contactControl;
  }

  public RegistrationControl getRegistrationControl() {
    return registrationControl;
  }

  /**
   * getItemViewType and onCreateViewHolder read the strategy on every call, so a new one takes
   * effect on the next layout pass; the list is not refreshed here.
   */
  public void setChatAdapterStrategy(ChatAdapterStrategy chatAdapterStrategy) {
    this.chatAdapterStrategy = chatAdapterStrategy;
    Timber.d("setChatAdapterStrategy() called with %s", chatAdapterStrategy);
  }

  public ChatAdapterStrategy getChatAdapterStrategy() {
    return chatAdapterStrategy;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Object item = getItem(position);

    if (holder instanceof BaseViewHolder) {
      ((BaseViewHolder<?, Object>) holder).configureWith(item);
    }
  }

  @Override
  public int getItemViewType(int position) {
    return getChatAdapterStrategy().getItemViewType(this, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return getChatAdapterStrategy().createViewHolder(this, parent, viewType);
  }

  public Client getClient() {
    return client;
  }

  public OldAudioPlayerHelper getAudioPlayerHelper() {
    return audioPlayerHelper;
  }

  public void saveAudioPlayerWave(String audioUri, AudioWaveView audioWaveView) {
    audioPlayerWaveMap.put(audioUri, audioWaveView);
  }

  public AudioWaveView getAudioPlayerWave(String audioUri) {
    return audioPlayerWaveMap.get(audioUri);
  }

  public void saveAudioPlayerPosition(String audioUri, int position) {
    audioPlayerPositionMap.put(audioUri, position);
  }

  /**
   * Unknown URIs start at 0.
   */
  public int getAudioPlayPosition(String audioUri) {
    Integer audioPosition = audioPlayerPositionMap.get(audioUri);
    return audioPosition == null ? 0 : audioPosition;
  }

  public void saveAudioPlayerProgress(String audioUri, int progress) {
    audioPlayerProgressMap.put(audioUri, progress);
  }

  public int getAudioPlayProgress(String audioUri) {
    Integer progress = audioPlayerProgressMap.get(audioUri);
    return progress == null ? 0 : progress;
  }

  public void setCurrentlyPlayingAudioUri(String currentlyPlayingAudioUri) {
    this.currentlyPlayingAudioUri = currentlyPlayingAudioUri;
  }

  public String getCurrentlyPlayingAudioUri() {
    return currentlyPlayingAudioUri;
  }

  public AttachmentInfoViewModel getAttachmentInfoViewModel() {
    return attachmentInfoViewModel;
  }

  @Override
  public void onAudioStarted(String audioUri) {
    setCurrentlyPlayingAudioUri(audioUri);
    // Cleared before the full refresh so no stale wave view keeps getting progress updates.
    audioPlayerWaveMap.clear();
    notifyDataSetChanged();
  }

  @Override
  public void onAudioProgressChanged(String audioUri, int position, int duration) {
    saveAudioPlayerPosition(audioUri, position);
    // Integer percent: position 30000 of duration 120000 gives 3000000 / 120000 = 25. A zero
    // duration is treated as 1 to avoid dividing by zero.
    int progress = (position * 100) / (duration == 0 ? 1 : duration);
    saveAudioPlayerProgress(audioUri, progress);

    AudioWaveView audioWaveView = getAudioPlayerWave(audioUri);
    if (audioWaveView != null) {
      audioWaveView.setProgress(progress);
    }
  }

  @Override
  public void onAudioStopped(String audioUri) {
    // Saved position and progress are kept, so a row can still show where playback stopped.
    setCurrentlyPlayingAudioUri(null);
    notifyDataSetChanged();
  }

  /**
   * Returns true once navigation is requested; any exception, such as a message without an
   * attachment, is logged and gives false.
   */
  public boolean openMediaViewer(Message message) {
    try {
      AttachmentFile attachmentFile = message.getFirstAttachmentFile();

      String url = MediaControl.getAttachmentUri(attachmentFile, AttachmentFile.Size.FULL);

      Bundle bundle = new Bundle();

      // Extras for the viewer; topic_id is added only when the message has a topic.
      bundle.putBoolean("no_delete", false);
      bundle.putString("origin", "chat");
      bundle.putLong("contact_id", message.getContactId());
      if (message.getTopicId() != null) {
        bundle.putInt("topic_id", message.getTopicId());
      }

      // Built with the other WrappedUri class, then reparsed from its string form into this
      // package's WrappedUri.
      com.lanvovo.android.media.WrappedUri.Builder uriBuilder = new com.lanvovo.android.media.WrappedUri.Builder(url, attachmentFile.getMediaMetadata());

      WrappedUri uri = WrappedUri.parse(uriBuilder.build().asString());

      FragmentActivity activity = getActivity();

      screenNavigator.openMediaViewer(activity, uri, bundle);

      return true;
    } catch (Exception e) {
      Timber.e(e, "Unable to open media file in fullscreen");

      return false;
    }
  }

  /**
   * The anonymous AsyncTask holds a reference to the adapter; the lint warning about that is
   * suppressed.
   */
  @SuppressLint("StaticFieldLeak")
  public void undeleteMessage(Message message) {
    new AsyncTask<Message, Void, Boolean>() {

      @Override
      public Boolean doInBackground(Message... messages) {
        Message message = messages[0];

        // Runs off the main thread; the thumbnail step below runs only if this succeeds.
        boolean undeleted = conversationControl.undeleteAttachment(message.getMsgId(), message.getTs());

        if (undeleted) {
          AttachmentFile attachmentFile = message.getFirstAttachmentFile();

          String thumbnailUrl = null;

          InputStream thumbnailIS = null;

          byte[] symmetricKey = attachmentFile.getSymmetricKey();

          // A thumbnail URL is made only when the attachment has a symmetric key; otherwise
          // nothing is fetched.
          if (symmetricKey != null) {
            thumbnailUrl = MediaControl.getAttachmentUri(attachmentFile, AttachmentFile.Size.THUMBNAIL);
          }

          if (thumbnailUrl != null) {
            try {
              // The stream is opened and closed at once without being read; errors are only
              // logged.
              thumbnailIS = glideAttachmentDownloader.fetchMedia(Uri.parse(thumbnailUrl));
            } catch (Exception e) {
              Timber.e(e);
            } finally {
              IOUtils.closeQuietly(thumbnailIS);
            }
          }
        }

        // The result reflects only the undelete, not the thumbnail fetch.
        return undeleted;
      }

      @Override
      public void onPostExecute(Boolean undelete) {
        super.onPostExecute(undelete);

        // Nothing is posted on failure.
        if (undelete) {
          // Redraw chat
          eventBus.post(new UiEvent(UiEvent.Type.RELOAD_REQUEST));
        }
      }
    }.execute(message);
  }
}
