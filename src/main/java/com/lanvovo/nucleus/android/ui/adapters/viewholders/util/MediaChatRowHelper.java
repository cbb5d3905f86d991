/*
 * Binds a chat row that shows a media attachment as a thumbnail, with progress, error and deleted
 * states. onInit looks up the row's views and the Hilt entry point once, and setupMessageContent
 * then redraws them on every bind. Each bind first sets the pending-progress overlay, then picks
 * one of three states: status 500, a deleted first attachment with a restore button, or a Glide
 * thumbnail masked to the bubble shape. In that last state a play or document icon is added once
 * the image is ready. configureClickAction installs the media-viewer click only when the base
 * class reports the message as not moved, and isSelectable excludes deleted attachments.
 */
package com.lanvovo.nucleus.android.ui.adapters.viewholders.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lanvovo.android.R;
import com.lanvovo.android.injection.entrypoints.control.ControlsEntryPoint;
import com.lanvovo.android.util.glide.GlideApp;
import com.lanvovo.nucleus.android.control.ConversationControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.protocol.AttachmentsProto.Attachment.Type;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.nucleus.android.model.Message;
import com.lanvovo.android.model.MessagePartStatus;
import com.lanvovo.nucleus.android.ui.adapters.BaseChatAdapter;
import com.lanvovo.nucleus.android.ui.adapters.util.GradientTransform;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.CollectionUtils;

import dagger.hilt.android.EntryPointAccessors;

import jp.wasabeef.glide.transformations.MaskTransformation;

public class MediaChatRowHelper extends BaseChatRowHelper {
    public ImageView imageView;
    public ImageView mediaIconView;
    public View gradientOverlay;
    public View downloadButton;
    public View progressHolder;
    public ProgressBar progressBar;
    public int targetImageWidth;
    public ControlsEntryPoint hiltEntryPoint;

    @Override
    public void onInit(BaseViewHolder baseViewHolder, View view) {
        super.onInit(baseViewHolder, view);

        imageView = (ImageView) view.findViewById(R.id.image);
        mediaIconView = (ImageView) view.findViewById(R.id.iconView);
        gradientOverlay = view.findViewById(R.id.gradientOverlay);
        downloadButton = view.findViewById(R.id.downloadButton);
        progressHolder = view.findViewById(R.id.progressHolder);
        progressBar = view.findViewById(R.id.progressBar);
        // The thumbnail size is 200dp in pixels, so a density of 2.0 gives 400. It is passed as
        // both width and height to Glide's override, so thumbnails are decoded to a square of that
        // size.
        targetImageWidth = (int) (200 * getResources().getDisplayMetrics().density);
        // The entry point is resolved once from the application context and later supplies
        // ConversationControl for the pending checks.
        hiltEntryPoint = EntryPointAccessors.fromApplication(getContext(), ControlsEntryPoint.class);
    }

    public View getDownloadButton() {
        return this.downloadButton;
    }

    public ImageView getMediaIconView() {
        return this.mediaIconView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public View getGradientOverlay() {
        return gradientOverlay;
    }

    @Override
    public void setupMessageContent(Message message, int status) {
        final BaseChatAdapter adapter = (BaseChatAdapter) getAdapter();

        // while the message is pending, show the progress overlay
        if (progressHolder != null && progressBar != null) {
            // The overlay is only touched when the layout has both progress views. A null progress
            // leaves the bar at whatever value it already holds.
            ConversationControl conversationControl = hiltEntryPoint.conversationControl();

            if (conversationControl.isPendingMessage(message)) {
                progressHolder.setVisibility(View.VISIBLE);

                Integer progress = conversationControl.getPendingMessageProgress(message);
                if (progress != null) {
                    progressBar.setProgress(progress);
                }
            } else {
                progressHolder.setVisibility(View.GONE);
            }
        }

        // When there are no attachments nothing below runs, so getFirstAttachmentFile is only
        // called after this check has passed.
        if (CollectionUtils.isEmpty(message.getAttachmentFiles())) {
            return;
        }

        final ImageView imageView = getImageView();
        final AttachmentFile attachmentFile = message.getFirstAttachmentFile();
        final ImageView mediaIconView = getMediaIconView();
        // This flag becomes true only when the icon view exists, the status is not 500 and the
        // type is VIDEO or PDF. It then selects the transformation chain that includes the
        // gradient.
        boolean useGradientOverlay = false;
        if (mediaIconView != null) {
            // The icon starts hidden on each bind and is only shown again from onResourceReady, so
            // it appears only after a thumbnail has actually loaded.
            mediaIconView.setVisibility(View.GONE);
            if (status != 500) {
                if (attachmentFile.getType() == Type.VIDEO
                        || attachmentFile.getType() == Type.PDF) {
                    useGradientOverlay = true;
                }
            }
        }

        // Rows are recycled, so the download button, colour filter, padding and any earlier Glide
        // request are reset first. Clearing the request stops an older load from landing in this
        // ImageView after it has been rebound.
        View downloadButton = getDownloadButton();
        downloadButton.setVisibility(View.GONE);
        imageView.clearColorFilter();
        imageView.setPadding(0, 0, 0, 0);
        GlideApp.with(getActivity()).clear(imageView);

        // Status 500 is checked before the attachment status, so it wins even when the attachment
        // is also marked deleted.
        if (status == 500) {
            View contentLayout = getGradientOverlay();
            contentLayout.setBackground(
                    ContextCompat.getDrawable(getContext(), R.drawable.chat_media_missing_background));
            contentLayout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.ic_error_white_48dp);
            imageView.setColorFilter(Color.argb(0xff, 0xb6, 0xc4, 0xc8));
            // The 50dp side padding shrinks the error icon inside the image area. At a density of
            // 3.0 that is 150 pixels on each side.
            int pixels = (int) (50 * getResources().getDisplayMetrics().density);
            imageView.setPadding(pixels, 0, pixels, 0);
        } else if (attachmentFile.getStatus() == MessagePartStatus.DELETED) {
            gradientOverlay.setBackground(
                    ContextCompat.getDrawable(getContext(), R.drawable.chat_media_missing_background));
            gradientOverlay.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.ic_warning_white_48dp);
            imageView.setColorFilter(Color.argb(0xff, 0xb6, 0xc4, 0xc8));

            downloadButton.setVisibility(View.VISIBLE);
            // The click restores the message captured by this bind through the adapter, and only
            // while the hosting activity is alive.
            downloadButton.setOnClickListener(view -> {
                FragmentActivity activity = getActivity();
                if (ActivityUtils.isAlive(activity)) {
                    adapter.undeleteMessage(message);
                }
            });
            int pixels = (int) (50 * getResources().getDisplayMetrics().density);
            imageView.setPadding(pixels, 0, pixels, 0);
        } else {
            gradientOverlay.setVisibility(View.GONE);

            // A URI is built only when the attachment has a symmetric key; otherwise null is
            // passed to Glide as the model.
            final String thumbnailUri = attachmentFile.getSymmetricKey() != null ? MediaControl.getAttachmentUri(
                    attachmentFile,
                    AttachmentFile.Size.THUMBNAIL)
                    : null;
            // PDFs get their own placeholder and every other type gets the generic image
            // placeholder.
            final int placeholderResource = attachmentFile.getType() == Type.PDF
                    ? R.drawable.ic_pdf_placeholder
                    : R.drawable.noimage_placeholder;

            final Transformation[] transformations = getTransformations(message,
                    useGradientOverlay);

            // With DiskCacheStrategy.NONE the thumbnail is not stored in Glide's disk cache, so it
            // is fetched and decoded again on every bind.
            GlideApp.with(getActivity())
                    .load(thumbnailUri)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(targetImageWidth, targetImageWidth)
                    .placeholder(placeholderResource)
                    .transform(transformations)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model,
                                Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide carry on with its default failure
                            // handling. The media icon then stays hidden, because it was hidden
                            // before the load started.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                Target<Drawable> target, DataSource dataSource,
                                boolean isFirstResource) {
                            // VIDEO gets a play icon and PDF a document icon, and any other type
                            // keeps the icon hidden. Returning false lets Glide still put the
                            // drawable into the ImageView.
                            ImageView mediaIconView = getMediaIconView();
                            if (mediaIconView != null) {
                                mediaIconView.setVisibility(View.GONE);
                                if (attachmentFile.getType() == Type.VIDEO) {
                                    mediaIconView.setImageResource(R.drawable.ic_buttonplay);
                                    mediaIconView.setVisibility(View.VISIBLE);
                                } else if (attachmentFile.getType() == Type.PDF) {
                                    mediaIconView.setImageResource(R.drawable.ic_document);
                                    mediaIconView.setVisibility(View.VISIBLE);
                                } else {
                                    mediaIconView.setVisibility(View.GONE);
                                }
                            }
                            return false;
                        }
                    })
                    .into(imageView);
        }
    }

    /**
     * The transformations are applied in array order. CenterCrop first fills the square target,
     * the optional gradient goes over the cropped image, and MaskTransformation last cuts the
     * result to the bubble_info shape.
     */
    public Transformation<Bitmap>[] getTransformations(Message message,
            boolean useGradientOverlay) {
        if (useGradientOverlay) {
            return new Transformation[] {
                    new CenterCrop(),
                    new GradientTransform(getContext()),
                    new MaskTransformation(R.drawable.bubble_info)
            };
        } else {
            return new Transformation[] {
                    new CenterCrop(),
                    new MaskTransformation(R.drawable.bubble_info)
            };
        }
    }

    /**
     * A deleted first attachment gets a null listener, so a recycled row does not keep a listener
     * from an earlier message. Otherwise a click shows a toast when the status is 500 or when the
     * adapter's openMediaViewer returns false.
     */
    public void setupRowClick(final Message message) {
        if (message.getFirstAttachmentFile().getStatus() != MessagePartStatus.DELETED) {
            itemView.setOnClickListener(v -> {
                FragmentActivity activity = getActivity();
                if (ActivityUtils.isAlive(activity)) {
                    if (message.getStatus() == 500 || !((BaseChatAdapter) getAdapter()).openMediaViewer(
                            message)) {
                        AndroidUtils.showToast(activity, R.string.error_unable_open_attachment, Toast.LENGTH_SHORT);
                    }
                }
            });
        } else {
            itemView.setOnClickListener(null);
        }
    }

    @Override
    public void setupErrorMessage(Message message) {
        // The error state hides the media icon and progress overlay where the layout has them, and
        // replaces the image with the error drawable.
        ImageView mediaIconView = this.getMediaIconView();
        if (mediaIconView != null) {
            mediaIconView.setVisibility(View.GONE);
        }
        this.getImageView().setImageResource(R.drawable.ic_error_white_48dp);
        if (progressHolder != null) {
            progressHolder.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean configureClickAction(Message message) {
        // The row click is installed only when the base class reports that the message was not
        // moved, and its result is returned unchanged.
        boolean messageMoved = super.configureClickAction(message);
        if (!messageMoved) {
            setupRowClick(message);
        }

        return messageMoved;
    }

    @Override
    public boolean isSelectable(Message message) {
        // A message whose first attachment is deleted is never selectable; every other message
        // defers to the base class.
        if (!CollectionUtils.isEmpty(message.getAttachmentFiles())) {
            AttachmentFile afi = message.getFirstAttachmentFile();
            if (afi != null && afi.getStatus() == MessagePartStatus.DELETED) {
                return false;
            }
        }

        return super.isSelectable(message);
    }
}
