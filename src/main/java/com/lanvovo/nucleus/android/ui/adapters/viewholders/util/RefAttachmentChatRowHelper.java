/*
 * Binds a chat row for a referenced file attachment, showing the file's name and a type label.
 * setupMessageContent keys the attachment by a hash of its URLs joined with the message id, then
 * looks that key up in the AttachmentInfoViewModel shared through the adapter. On a miss it
 * fetches the info on a background executor, unless a fetch for the key is already running, then
 * caches the result and fills the labels. boundFileId records which key the row is currently
 * showing, so a result that arrives late is only drawn if the recycled row still shows that
 * attachment. Click handling follows the same rules as media rows.
 */
package com.lanvovo.nucleus.android.ui.adapters.viewholders.util;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.android.R;
import com.lanvovo.android.injection.entrypoints.control.ControlsEntryPoint;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.model.media.MediaMetadata;
import com.lanvovo.nucleus.android.media.util.MetadataUtils;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.nucleus.android.model.Message;
import com.lanvovo.android.model.MessagePartStatus;
import com.lanvovo.nucleus.android.proto.ui.util.AttachmentInfoViewModel;
import com.lanvovo.nucleus.android.proto.util.AttachmentUtils;
import com.lanvovo.nucleus.android.ui.adapters.BaseChatAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.AsyncRunnable;
import com.lanvovo.tompoes.util.SaneExecutor;

import dagger.hilt.android.EntryPointAccessors;

import timber.log.Timber;

public class RefAttachmentChatRowHelper extends BaseChatRowHelper {
    public ImageView refIconImageView;
    public TextView fileTypeView;
    public TextView fileNameView;
    public AttachmentInfoViewModel attachmentInfoCacheHelper;
    public View chatBubbleBody;
    public ControlsEntryPoint hiltEntryPoint;
    /**
     * This holds the key of the attachment currently bound to the row, or null when the attachment
     * has no URLs. It is compared in onPostExecute.
     */
    private String boundFileId;

    @Override
    public void onInit(BaseViewHolder baseViewHolder, View view) {
        super.onInit(baseViewHolder, view);

        // The view model comes from the adapter, so the cache and the in-progress markers are
        // shared by every row of that adapter.
        attachmentInfoCacheHelper = ((BaseChatAdapter) baseViewHolder.getAdapter()).getAttachmentInfoViewModel();

        refIconImageView = (ImageView) view.findViewById(R.id.refIconImageView);
        fileTypeView = (TextView) view.findViewById(R.id.fileTypeView);
        fileNameView = (TextView) view.findViewById(R.id.fileNameView);

        chatBubbleBody = view.findViewById(R.id.chatBubbleBody);
        hiltEntryPoint = EntryPointAccessors.fromApplication(getContext(), ControlsEntryPoint.class);

    }

    @Override
    public void setupErrorMessage(Message message) {
        refIconImageView.setImageResource(R.drawable.ic_error_white_48dp);
        chatBubbleBody.setVisibility(View.GONE);
    }

    @Override
    public void setupMessageContent(final Message message, final int status) {
        // The bubble body is made visible again because setupErrorMessage hides it, and a recycled
        // row may have been in that state.
        chatBubbleBody.setVisibility(View.VISIBLE);
        refIconImageView.setImageResource(R.drawable.butn_link);

        // Only the first attachment is used; an empty attachment list would throw at this get.
        final AttachmentFile attachmentFile = message.getAttachmentFiles().get(0);

        String fileId = null;
        if (!ArrayUtils.isEmpty(attachmentFile.getUrls())) {
            // The key is the URL hash with the message id appended, so the same URLs in two
            // messages get two keys. Without URLs the key stays null, so no lookup or fetch
            // happens and the labels stay empty.
            fileId = AttachmentUtils.hashUrls(attachmentFile.getUrls()) + message.getMsgId();
        }

        boundFileId = fileId;
        // Both labels are cleared before the lookup, so a recycled row does not show the previous
        // file's details while a fetch is running.
        fileTypeView.setText(null);
        fileNameView.setText(null);
        if (fileId != null) {
            final AttachmentInfo attachmentInfo = attachmentInfoCacheHelper.getAttachmentInfo(fileId);
            if (attachmentInfo == null) {
                // The in-progress marker stops rows that share a key from starting duplicate
                // fetches. Because it is removed in onPostExecute whatever the result, a failed
                // fetch can be retried on a later bind.
                if (!attachmentInfoCacheHelper.isAttachmentInfoFetchingInProgress(fileId)) {
                    attachmentInfoCacheHelper.addAttachmentInfoFetchingInProgress(fileId);
                    final String hashUrls = fileId;
                    SaneExecutor
                            .execute(new AsyncRunnable<AttachmentInfo>() {
                                @Override
                                public AttachmentInfo doInBackground() {
                                    AttachmentInfo attachmentInfo = null;
                                    // Without a symmetric key the fetch returns null, so nothing
                                    // is cached and the labels stay empty.
                                    if (attachmentFile.getSymmetricKey() != null) {
                                        try {
                                            String uri = MediaControl.getAttachmentUri(attachmentFile, AttachmentFile.Size.THUMBNAIL);
                                            String forcedUri = MetadataUtils.forceDownloadUri(uri);
                                            attachmentInfo = hiltEntryPoint.mediaControl()
                                                    .retrieveAttachmentInfo(Uri.parse(forcedUri));
                                        } catch (MediaControl.IllegalAudioException e) {
                                            Timber.d(e, "Illegal audio file");
                                            hiltEntryPoint.conversationControl()
                                                    .markMessageAsError(message.getContactId(), message.getTs(),
                                                            message.getMsgId());
                                        } catch (Exception e) {
                                            Timber.d(e, "Error downloading audio file");
                                        }
                                    }
                                    return attachmentInfo;
                                }

                                @Override
                                public void onPostExecute(AttachmentInfo result) {
                                    super.onPostExecute(result);

                                    // The marker is removed before the result is checked, so a
                                    // null result clears it too.
                                    attachmentInfoCacheHelper.removeAttachmentInfoFetchingInProgress(hashUrls);

                                    if (result != null) {
                                        attachmentInfoCacheHelper.putAttachmentInfo(hashUrls, result);
                                        // The labels are only written while this recycled row
                                        // still shows the message the fetch started for.
                                        if (hashUrls.equals(boundFileId)) {
                                            setupAttachmentInfo(result);
                                        }
                                    }
                                }
                            });
                }
            } else {
                setupAttachmentInfo(attachmentInfo);
            }
        }
    }

    /**
     * The name comes from the metadata. The MIME type's display name, or the unknown-type string
     * when there is none, is upper-cased into ref_file_info, so a display name of Pdf is shown as
     * PDF.
     */
    public final void setupAttachmentInfo(AttachmentInfo attachmentInfo) {
        MediaMetadata metadata = attachmentInfo.getMediaMetadata();
        fileNameView.setText(metadata.getName());

        String mimeType = AttachmentUtils.getMimeTypeDisplayName(metadata.getMimeType());
        if (mimeType == null) {
            mimeType = getResources().getString(R.string.unknown_mime_type);
        }

        fileTypeView.setText(getResources().getString(R.string.ref_file_info, mimeType.toUpperCase()));
    }

    /**
     * A deleted first attachment gets a null listener so a recycled row drops any earlier one.
     * Otherwise a click shows a toast when the status is 500 or when the adapter's openMediaViewer
     * returns false.
     */
    public void setupRowClick(final Message message) {
        if (message.getFirstAttachmentFile().getStatus() != MessagePartStatus.DELETED) {
            itemView.setOnClickListener(v -> {
                FragmentActivity activity = getActivity();
                if (ActivityUtils.isAlive(activity)) {
                    if (message.getStatus() == 500 || !((BaseChatAdapter) getAdapter()).openMediaViewer(
                            message)) {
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
        // The row click is installed only when the base class reports that the message was not
        // moved, and that result is returned unchanged.
        boolean messageMoved = super.configureClickAction(message);
        if (!messageMoved) {
            setupRowClick(message);
        }

        return messageMoved;
    }
}
