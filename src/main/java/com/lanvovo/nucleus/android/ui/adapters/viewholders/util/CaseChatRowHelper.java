package com.lanvovo.nucleus.android.ui.adapters.viewholders.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lanvovo.android.util.glide.GlideApp;
import com.lanvovo.android.util.glide.GlideRequest;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.protocol.AttachmentsProto.Attachment.Type;
import com.lanvovo.nucleus.android.media.ui.AudioWaveView;
import com.lanvovo.nucleus.android.media.util.MetadataUtils;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.nucleus.android.model.Message;
import com.lanvovo.nucleus.android.ui.adapters.BaseChatAdapter;
import com.lanvovo.nucleus.android.ui.fragment.ChatFragment;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.AsyncRunnable;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.lanvovo.tompoes.util.SaneExecutor;
import com.lanvovo.tompoes.util.StringUtils;
import com.brisatra.nfc.R;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import timber.log.Timber;

public class CaseChatRowHelper extends BaseChatRowHelper {

    public TextView textView;
    public TextView sublineView;
    public View indicatorHolder;
    public TextView indicatorView;
    public RelativeLayout imageHolder;
    public int[] imageViewIds;

    @Override
    public void onInit(BaseViewHolder viewHolder, View itemView) {
        super.onInit(viewHolder, itemView);

        imageHolder = itemView.findViewById(R.id.imageHolder);

        // Three ids, one per thumbnail slot, created at init so each recycled row keeps them
        // stable.
        imageViewIds = new int[3];

        // create id for nested holders
        for (int i = 0; i < imageViewIds.length; i++) {
            imageViewIds[i] = View.generateViewId();
        }

        sublineView = itemView.findViewById(R.id.subline);
        textView = itemView.findViewById(R.id.text);
        indicatorHolder = itemView.findViewById(R.id.indicatorHolder);
        indicatorView = itemView.findViewById(R.id.indicator);
    }

    @Override
    public void setupMessageContent(Message message, int status) {
        BaseChatAdapter adapter = getAdapter();
        boolean hasAttachments = !CollectionUtils.isEmpty(message.getAttachmentFiles());

        // setup topic title
        String topicTitle;
        String topicMessageTitle = message.getTitle();
        if (!TextUtils.isEmpty(topicMessageTitle)) {
            String dbTitle = topicMessageTitle;
            // Title is cut to 1000 characters before formatting and linkifying.
            if (dbTitle.length() > 1000) {
                dbTitle = dbTitle.substring(0, 1000);
            }
            topicTitle = getResources().getString(com.lanvovo.android.R.string.case_subline, String.valueOf(message.getTopicId()), dbTitle);
        } else {
            topicTitle = getResources().getString(com.lanvovo.android.R.string.case_title, String.valueOf(message.getTopicId()));
        }
        sublineView.setText(topicTitle);
        // The numeric arguments are passed as they stand to linkify for the subline.
        AndroidUtils.linkify(sublineView, 15, 4096);

        // setup the subject text
        String topicSubjectText = message.getText();
        if (!TextUtils.isEmpty(topicSubjectText)) {
            String dbSubjectText = topicSubjectText;
            // Same 1000-character cut as the title, applied to the subject text.
            if (dbSubjectText.length() > 1000) {
                dbSubjectText = dbSubjectText.substring(0, 1000);
            }

            textView.setText(dbSubjectText);
            textView.setVisibility(View.VISIBLE);
            AndroidUtils.linkify(textView, 15, 4096);
        } else {
            textView.setVisibility(View.GONE);
        }

        // should we highlight terms?
        FragmentActivity activity = getActivity();
        // Highlighting applies only inside ChatFragment and only to the message it is scrolling
        // to; it rewrites text already set above.
        if (adapter.getFragment() instanceof ChatFragment) {
            ChatFragment fragment = (ChatFragment) adapter.getFragment();
            if (fragment.getScrollToMessageId() == message.getMsgId()) {
                String[] highlightTerms = fragment.getScrollToMessageTerms();
                if (highlightTerms != null && highlightTerms.length > 0) {
                    int color = ContextCompat.getColor(activity, com.lanvovo.android.R.color.coral);

                    if (textView.getVisibility() == View.VISIBLE) {
                        textView.setText(StringUtils.highlightTerms(textView.getText().toString(), color, highlightTerms));
                    }

                    if (sublineView.getVisibility() == View.VISIBLE) {
                        sublineView.setText(StringUtils.highlightTerms(sublineView.getText().toString(), color, highlightTerms));
                    }
                }
            }
        }

        // setup indicator
        int topicUnreadCount = message.getUnreadTopicCount();
        // Layouts without an indicator holder skip the unread count.
        if (indicatorHolder != null) {
            if (topicUnreadCount > 0) {
                indicatorView.setText(String.valueOf(topicUnreadCount));
                indicatorHolder.setVisibility(View.VISIBLE);
            } else {
                indicatorHolder.setVisibility(View.GONE);
            }
        }

        // setup attachments
        boolean visibleThumbs = false;
        if (hasAttachments) {
            List<ViewGroup> imageHolderList = new ArrayList<>();
            imageHolderList.add((ViewGroup) imageHolder.findViewById(R.id.image1_holder));
            imageHolderList.add((ViewGroup) imageHolder.findViewById(R.id.image2_holder));
            imageHolderList.add((ViewGroup) imageHolder.findViewById(R.id.image3_holder));

            List<AttachmentFile> attachmentFiles = message.getAttachmentFiles();
            // Always three slots; each is emptied first so thumbnails from a recycled message do
            // not remain, and slots past the attachment count are hidden. Attachments beyond three
            // are not shown.
            for (int i = 0; i < 3; i++) {
                ViewGroup imageViewHolder = imageHolderList.get(i);
                imageViewHolder.removeAllViews();

                AttachmentFile thumbnail = i < attachmentFiles.size() ? attachmentFiles.get(i) : null;
                if (thumbnail != null) {
                    View newRendition2 = createThumbnailView(thumbnail);
                    imageViewHolder.addView(newRendition2);
                    imageViewHolder.setVisibility(View.VISIBLE);
                    visibleThumbs = true;
                } else {
                    imageViewHolder.setVisibility(View.GONE);
                }
            }
        }

        // The whole holder is hidden when no slot got a thumbnail, including messages with no
        // attachments.
        imageHolder.setVisibility(!visibleThumbs ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setupErrorMessage(Message message) {
    }

    public final View createThumbnailView(AttachmentFile attachmentFile) {
        Context context = getContext();

        View itemView;
        if (attachmentFile.getType() == Type.AUDIO) {
            itemView = new AudioWaveView(context);
        } else if (attachmentFile.getType() == Type.REFERENCE) {
            // Inflated without a parent; the caller adds it to the slot.
            itemView = getActivity().getLayoutInflater().inflate(com.lanvovo.android.R.layout.ref_back, null);
        } else {
            itemView = new ImageView(context);
        }

        // Without a symmetric key the URI is null, so Glide shows only the placeholder.
        String attachmentUri = attachmentFile.getSymmetricKey() == null ? null :
                MetadataUtils.forceDownloadUri(MediaControl.getAttachmentUri(attachmentFile, AttachmentFile.Size.THUMBNAIL));

        if (attachmentFile.getType() == Type.AUDIO) {
            showBars(attachmentUri, (AudioWaveView) itemView);
        } else {
            float density = context.getResources().getDisplayMetrics().density;

            if (itemView instanceof ImageView) {
                // Disk cache disabled for these thumbnails; images are loaded at the square target
                // size, center-cropped and corner-rounded at 16dp radius and 4dp margin.
                GlideRequest request = GlideApp.with(getActivity())
                        .load(attachmentUri)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                request.override(targetImageWidth, targetImageWidth)
                        .placeholder(com.lanvovo.android.R.drawable.ic_camera_white_48dp)
                        .transform(new CenterCrop(),
                                new RoundedCornersTransformation(
                                        (int) (16.0F * density),
                                        (int) (4.0F * density)))
                        .into((ImageView) itemView);
            }
        }

        return itemView;
    }

    public final void showBars(String uri, AudioWaveView audioWaveView) {
        // Attachment info is fetched off the main thread; the bars are set on completion, which
        // may land after the row has been rebound.
        SaneExecutor.execute(new AsyncRunnable<AttachmentInfo>() {
            @Override
            public AttachmentInfo doInBackground() {
                try {
                    return getMediaControl().retrieveAttachmentInfo(Uri.parse(uri));
                } catch (Exception e) {
                    // Failures are logged and yield null, so the wave view is left without bars.
                    Timber.d(e, "Error downloading audio file");
                    return null;
                }
            }

            @Override
            public void onPostExecute(AttachmentInfo attachmentInfo) {
                super.onPostExecute(attachmentInfo);
                if (attachmentInfo != null) {
                    // Takes at most the first 30 characters of the samples.
                    String samples = attachmentInfo.getSamples();
                    audioWaveView.setBars(samples.substring(0, Math.min(30, samples.length())));
                }
            }
        });
    }

    @Override
    public boolean configureClickAction(Message message) {
        boolean clickOnSelection = super.configureClickAction(message);
        // Outside selection mode a click opens the case, passing contact and topic ids both
        // directly and in the bundle.
        if (!clickOnSelection) {
            itemView.setOnClickListener(v -> {
                if (ActivityUtils.isAlive(getActivity())) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("contact_id", message.getContactId());
                    bundle.putInt("topic_id", message.getTopicId());
                    getScreenNavigator().openCase(getActivity(), message.getContactId(), message.getTopicId(), bundle);
                }
            });
        }

        return clickOnSelection;
    }
}
