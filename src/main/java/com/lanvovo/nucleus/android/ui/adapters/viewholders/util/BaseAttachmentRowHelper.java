/*
 * Base for attachment grid tiles of any item type T: subclasses adapt T into metadata, an
 * AttachmentInfo, a thumbnail URI and a selection flag, and setupItemView draws the tile from
 * those. Binding first resets every reused view, then picks a layout by media type (audio
 * waveform, reference-file label, or a Glide thumbnail that may point at a photo-editor result),
 * then wires clicks and selection from the adapter's state. The adapter must be an
 * AttachmentsAdapter, because thumbnail size, selection mode and click callbacks are read from it
 * by cast.
 */
package com.lanvovo.nucleus.android.ui.adapters.viewholders.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvovo.android.injection.entrypoints.control.ControlsEntryPoint;
import com.lanvovo.android.util.glide.GlideApp;
import com.lanvovo.android.util.glide.GlideRequest;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.media.MediaMetadata;
import com.lanvovo.nucleus.android.media.MediaType;
import com.lanvovo.nucleus.android.media.WrappedUri;
import com.lanvovo.nucleus.android.media.ui.AudioWaveView;
import com.lanvovo.nucleus.android.media.ui.activity.BaseMediaPreviewActivity;
import com.lanvovo.android.media.util.photoeditor.PhotoEditor;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.nucleus.android.proto.util.AttachmentUtils;
import com.lanvovo.nucleus.android.ui.adapters.AttachmentsAdapter;
import com.lanvovo.nucleus.android.util.LanvovoUtils;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.brisatra.nfc.R;

import dagger.hilt.android.EntryPointAccessors;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class BaseAttachmentRowHelper<T> extends BaseRowHelper<T> {
    /**
     * These views are located in onInit; selectionIndicatorView and mediaIcon are null-checked
     * before use, and gradientOverlay is touched only when mediaIcon exists.
     */
    public View syncingIconView;
    public View selectionIndicatorView;
    public ImageView imageView;
    public ImageView mediaIcon;
    public View containerView;
    public View gradientOverlay;
    public AudioWaveView progressWave;
    public TextView durationView;
    public ControlsEntryPoint hiltEntryPoint;

    public TextView sideInfoView;

    @Override
    public void onInit(BaseViewHolder baseViewHolder, View itemView) {
        syncingIconView = baseViewHolder.findViewById(com.lanvovo.android.R.id.thumbnail_syncing);
        selectionIndicatorView = baseViewHolder.findViewById(com.lanvovo.android.R.id.thumbnail_selected);
        // The image id comes from a different R class than the other views.
        imageView = (ImageView) baseViewHolder.findViewById(R.id.image);
        mediaIcon = (ImageView) baseViewHolder.findViewById(com.lanvovo.android.R.id.thumbnail_media_tag);
        containerView = baseViewHolder.findViewById(com.lanvovo.android.R.id.media_item);
        gradientOverlay = baseViewHolder.findViewById(com.lanvovo.android.R.id.thumbnail_gradient_overlay);
        progressWave = (AudioWaveView) baseViewHolder.findViewById(com.lanvovo.android.R.id.progressWave);
        durationView = (TextView) baseViewHolder.findViewById(com.lanvovo.android.R.id.duration);
        sideInfoView = (TextView) baseViewHolder.findViewById(com.lanvovo.android.R.id.thumbnail_side_info);
        hiltEntryPoint = EntryPointAccessors.fromApplication(getContext(), ControlsEntryPoint.class);
    }

    /**
     * setupItemView calls each of the first three adapters once directly per bind, while
     * isSelected is called from both setupRowClick and setupSelection.
     */
    public abstract MediaMetadata getMediaMetadata(T item);

    /**
     * A null result is handled: the tile then shows no sync icon, no audio details and no
     * duration.
     */
    public abstract AttachmentInfo toAttachmentInfo(T item);

    public abstract WrappedUri toWrappedUri(T item);

    public abstract boolean isSelected(T item);

    public final void setupItemView(T item) {
        MediaMetadata mm = getMediaMetadata(item);
        Context context = getContext();
        // Reset first, since a recycled holder may still carry the previous item's image request,
        // duration, sync icon, wave and side text.
        durationView.setVisibility(View.GONE);
        GlideApp.with(getActivity()).clear(imageView);
        imageView.setImageDrawable(null);
        syncingIconView.setVisibility(View.GONE);
        progressWave.setVisibility(View.INVISIBLE);
        sideInfoView.setText(null);

        AttachmentInfo attachmentInfo = toAttachmentInfo(item);
        WrappedUri wrappedUri = toWrappedUri(item);

        AttachmentInfo.ArchiveStatus archiveStatus = attachmentInfo != null ? attachmentInfo.getArchiveStatus() : null;
        // SYNC_REQUIRED shows the syncing icon, and the same status blocks selection in
        // setupRowClick.
        if (archiveStatus == AttachmentInfo.ArchiveStatus.SYNC_REQUIRED) {
            syncingIconView.setVisibility(View.VISIBLE);
        }

        MediaType mediaType = mm.getMediaType();
        setupMediaIndicators(mediaType);
        // This is the default background; the audio branch replaces it with silver, and
        // setupSelection may later make it transparent.
        setupBackground(context, com.lanvovo.android.R.color.silver_30);

        if (mediaType == MediaType.AUDIO) {
            progressWave.setVisibility(View.VISIBLE);
            containerView.setBackgroundColor(getResources().getColor(com.lanvovo.android.R.color.silver));
            // Compact mode, so at most 30 sample characters are drawn.
            setupAudioDetails(attachmentInfo, progressWave, durationView, false);
        } else if (isReferenceFile(mediaType)) {
            String mimeType = AttachmentUtils.getMimeTypeDisplayName(mm.getMimeType());
            sideInfoView.setText(mimeType);
            Drawable linkBackground = ContextCompat.getDrawable(context, com.lanvovo.android.R.drawable.tile_link_background);
            containerView.setBackground(linkBackground);
        } else {
            // All remaining types, images included, load a thumbnail from the wrapped URI.
            String filePath = wrappedUri.asString();
            if (mediaType == MediaType.PDF) {
                long sizeInKb = mm.getSizeInKbRaw();
                // A label is shown only for a positive size, e.g. 250 is passed to the
                // reference_file_size_kb format; zero or less gives an empty label.
                String label = (sizeInKb > 0) ? getResources().getString(com.lanvovo.android.R.string.reference_file_size_kb, sizeInKb) : "";
                sideInfoView.setText(label);
            } else if (mediaType == MediaType.VIDEO) {
                setupDuration(attachmentInfo, durationView);
                // Inside a media preview activity the video icon set by setupMediaIndicators is
                // hidden again.
                if (getActivity() instanceof BaseMediaPreviewActivity)
                    mediaIcon.setVisibility(View.GONE);
            }

            PhotoEditor photoEditor = getMediaControl().getPhotoEditor(filePath);
            // When an editor exists for this path, its edited URI is loaded instead of the
            // original.
            String editedUri = photoEditor != null ? photoEditor.getEditedUri() : filePath;
            setupImageView(photoEditor, editedUri);
        }

        setupRowClick(item);
        // Selection runs last so its transparent background overrides the backgrounds set above.
        setupSelection(item, mediaType);
    }

    public MediaControl getMediaControl() {
        return hiltEntryPoint.mediaControl();
    }

    public Integer getThumbnailSize() {
        // The returned size may be null, which means no explicit size override for the thumbnail.
        AttachmentsAdapter adapter = (AttachmentsAdapter) getAdapter();
        return adapter.getThumbnailSize();
    }

    public void setupBackground(Context context, @ColorRes int colorRes) {
        containerView.setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }

    public void setupImageView(PhotoEditor photoEditor, String uri) {
        GlideRequest drawableGlideRequest = GlideApp.with(getActivity())
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(photoEditor != null)
                .centerCrop();

        Integer thumbnailSize = getThumbnailSize();
        if (thumbnailSize != null) {
            // The size is in dp and is scaled by density, e.g. 120 at density 2.75 gives 330 px on
            // both sides; the int cast drops any fraction.
            float density = getContext().getResources().getDisplayMetrics().density;
            int width = (int) (thumbnailSize * density);
            int height = (int) (thumbnailSize * density);
            drawableGlideRequest = drawableGlideRequest.override(width, height);
        }

        drawableGlideRequest.into(imageView);
    }

    public void setupSelection(T item, MediaType mediaType) {
        Context ctx = getContext();
        float density = ctx.getResources().getDisplayMetrics().density;
        if (isSelected(item)) {
            if (selectionIndicatorView != null)
                selectionIndicatorView.setVisibility(View.VISIBLE);
            // Selected tiles get a 10 dp inset on every side, e.g. 30 px at density 3; reference
            // tiles keep their link background instead of turning transparent.
            int padding = (int) (density * 10);
            imageView.setPadding(padding, padding, padding, padding);
            //set bg color to transparent for selected media
            if (!isReferenceFile(mediaType))
                containerView.setBackgroundColor(ContextCompat.getColor(ctx, android.R.color.transparent));
        } else {
            if (selectionIndicatorView != null)
                selectionIndicatorView.setVisibility(View.GONE);
            // Resetting padding to zero keeps a recycled, formerly selected tile from keeping its
            // inset.
            imageView.setPadding(0, 0, 0, 0);
        }
    }

    public void setupMediaIndicators(MediaType mediaType) {
        // Without a media icon view, all indicator handling is skipped, including the gradient
        // overlay.
        if (mediaIcon != null) {
            if (mediaType == MediaType.VIDEO) {
                mediaIcon.setImageResource(com.lanvovo.android.R.drawable.ic_videocam);
                mediaIcon.setVisibility(View.VISIBLE);
                gradientOverlay.setVisibility(View.VISIBLE);
            } else if (mediaType == MediaType.PDF) {
                mediaIcon.setImageResource(com.lanvovo.android.R.drawable.ic_document);
                mediaIcon.setVisibility(View.VISIBLE);
                gradientOverlay.setVisibility(View.VISIBLE);
            } else if (mediaType == MediaType.AUDIO) {
                mediaIcon.setImageResource(com.lanvovo.android.R.drawable.ic_mic_white_24dp);
                mediaIcon.setVisibility(View.VISIBLE);
                gradientOverlay.setVisibility(View.VISIBLE);
            } else if (isReferenceFile(mediaType)) {
                // Reference files get the link icon but no gradient.
                mediaIcon.setImageResource(com.lanvovo.android.R.drawable.tile_link);
                mediaIcon.setVisibility(View.VISIBLE);
                gradientOverlay.setVisibility(View.GONE);
            } else {
                mediaIcon.setVisibility(View.GONE);
                gradientOverlay.setVisibility(View.GONE);
            }
        }
    }

    public void configureClickListeners(View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
        // Listeners go on the image view, not the whole item; null arguments remove earlier
        // listeners.
        imageView.setOnClickListener(onClickListener);
        imageView.setOnLongClickListener(onLongClickListener);
    }

    public boolean isReferenceFile(MediaType mediaType) {
        return mediaType == MediaType.REFERENCE
                || mediaType == MediaType.OTHER;
    }

    public void setupAudioDetails(AttachmentInfo attachment, AudioWaveView wave, TextView duration, boolean showAllSamples) {
        if (attachment != null) {
            wave.setDefaultColor(Color.WHITE);
            String samples = attachment.getSamples();
            // Null samples leave the bars unchanged, but the white default color is still applied.
            if (samples != null) {
                if (showAllSamples) {
                    wave.setBars(samples);
                } else {
                    // Compact tiles show at most the first 30 sample characters.
                    String temp = samples.substring(0, Math.min(30, samples.length()));
                    wave.setBars(temp);
                }
            }
            setupDuration(attachment, duration);
        }
    }

    public final boolean setupDuration(AttachmentInfo attachment, TextView duration) {
        // Returns whether a duration was shown. A null info or zero duration leaves the view
        // untouched, which is why setupItemView hides it beforehand. Seconds are multiplied by
        // 1000, e.g. 90 becomes 90000 ms.
        if (attachment != null && attachment.getDuration() > 0) {
            duration.setVisibility(View.VISIBLE);
            SimpleDateFormat format = LanvovoUtils.newMinuteSecondsFormatter();
            String formatedTime = format.format(new Date(attachment.getDuration() * 1000));
            duration.setText(formatedTime);
            return true;
        }
        return false;
    }

    public void setupRowClick(T item) {
        // The position and selection state are captured now, so these listeners reflect this bind
        // until the tile is bound again.
        int adapterPosition = getAdapterPosition();
        AttachmentsAdapter adapter = (AttachmentsAdapter) getAdapter();
        AttachmentsAdapter.AttachmentSelectionCallbacks selectionCallbacks = adapter.getAttachmentSelectionCallbacks();

        // Only AttachmentInfo items carry an archive status; for any other T it stays null and
        // selection is allowed.
        AttachmentInfo info = item instanceof AttachmentInfo ? (AttachmentInfo) item : null;
        final boolean isSelected = isSelected(item);
        AttachmentInfo.ArchiveStatus archiveStatus = info != null ? info.getArchiveStatus() : null;
        boolean canSelect = archiveStatus != AttachmentInfo.ArchiveStatus.SYNC_REQUIRED;
        // With selection mode off, a long click turns it on and selects the item. With the mode on
        // and the item selected, it turns the mode off and unselects the item. With the mode on
        // and the item not selected, it returns false and does not consume the event. There is no
        // long-click listener when selection is blocked or the adapter has no selection callbacks.
        View.OnLongClickListener onLongClickListener = canSelect && selectionCallbacks != null ? (v) -> {
            Activity activity = getActivity();
            if (ActivityUtils.isAlive(activity)) {
                if (!adapter.isSelectionModeEnabled() || isSelected) {
                    adapter.setSelectionModeEnabled(!adapter.isSelectionModeEnabled());
                    if (adapter.isSelectionModeEnabled()) {
                        adapter.select(item);
                    } else {
                        adapter.unSelect(item);
                    }
                    return true;
                }
            }
            return false;
        } : null;
        View.OnClickListener onClickListener;
        AttachmentsAdapter.OnAttachmentItemClickListener onAttachmentItemClickListener = adapter.getOnAttachmentItemClickListener();
        // In selection mode a tap toggles the item, unless selection is blocked, in which case no
        // click listener is set.
        if (adapter.isSelectionModeEnabled()) {
            onClickListener = canSelect ? (v) -> {
                if (ActivityUtils.isAlive(getActivity())) {
                    adapter.toggleSelection(item);
                }
            } : null;
        } else {
            // Outside selection mode a tap goes to the adapter's item listener with this holder
            // and the position captured at bind time.
            onClickListener = onAttachmentItemClickListener != null ? (v) -> onAttachmentItemClickListener.onAttachmentItemClicked(adapter, viewHolder, adapterPosition) : null;
        }

        configureClickListeners(onClickListener, onLongClickListener);
    }

}
