/*
 * Binds one attachment cell of a RecyclerView for any item type T: subclasses supply the metadata,
 * an AttachmentInfo, the image URI and the selection test, and this class does the view work.
 * BaseRowHelper.init must run first, since onInit looks up the cell's views and the Hilt entry
 * point that setupItemView and getMediaControl use. setupItemView resets the recycled cell and
 * then picks a layout by media type: an audio wave, a reference label, or an image loaded with
 * Glide plus a PDF size or video duration. After that it installs click listeners and selection
 * styling, in that order.
 */
package com.lanvovo.android.ui.adapter.viewholder.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvovo.android.R;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.injection.entrypoints.control.ControlsEntryPoint;
import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.media.ui.AudioWaveView;
import com.lanvovo.android.media.ui.activity.BaseMediaPreviewActivity;
import com.lanvovo.android.media.util.photoeditor.PhotoEditor;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.android.model.media.MediaMetadata;
import com.lanvovo.android.ui.adapter.AttachmentsAdapter;
import com.lanvovo.android.ui.util.BindableViewHolder;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AttachmentUtils;
import com.lanvovo.android.util.DateExtensionsKt;
import com.lanvovo.android.util.glide.GlideApp;
import com.lanvovo.protocol.AttachmentsProto;

import dagger.hilt.android.EntryPointAccessors;

public abstract class BaseAttachmentRowHelper<T> extends BaseRowHelper {
    public final AttachmentsAdapter adapter;
    /**
     * Optional in the layout; selection code checks it for null before use.
     */
    public View selectionIndicatorView;
    public ImageView imageView;
    /**
     * Optional in the layout; when null, setupMediaIndicators leaves both this icon and the
     * gradient overlay untouched.
     */
    public ImageView mediaIcon;
    public ControlsEntryPoint hiltEntryPoint;
    public AudioWaveView progressWave;
    public TextView durationView;
    public TextView sideInfoView;
    public View containerView;
    public View gradientOverlay;
    public View syncingIconView;

    public BaseAttachmentRowHelper(AttachmentsAdapter adapter) {
        this.adapter = adapter;
    }

    public FragmentActivity getActivity() {
        return getAdapter().getActivity();
    }

    public AttachmentsAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onInit(BindableViewHolder viewHolder, View view) {
        syncingIconView = view.findViewById(R.id.syncing_icon);
        selectionIndicatorView = view.findViewById(R.id.selected_icon);
        imageView = view.findViewById(R.id.image);
        mediaIcon = view.findViewById(R.id.media_icon);
        containerView = view.findViewById(R.id.attachment_image_container);
        gradientOverlay = view.findViewById(R.id.media_gradient);
        progressWave = view.findViewById(R.id.progress_wave);
        durationView = view.findViewById(R.id.duration);
        sideInfoView = view.findViewById(R.id.side_info);
        // Resolved once per cell; getMediaControl reads through it, so it must be set before
        // setupItemView runs.
        hiltEntryPoint = EntryPointAccessors.fromApplication(getContext(), ControlsEntryPoint.class);

    }

    public final void setupItemView(T item) {
        // getMediaMetadata must not return null here, since its media type is read unconditionally
        // below.
        MediaMetadata mediaMetadata = getMediaMetadata(item);

        var context = getContext();

        // Resets everything a previous item may have set on this recycled cell; clearing the Glide
        // target also cancels a pending load, so an old image cannot land after the new bind.
        durationView.setVisibility(View.GONE);
        GlideApp.with(adapter.getActivity()).clear(imageView);
        imageView.setImageDrawable(null);
        syncingIconView.setVisibility(View.GONE);
        progressWave.setVisibility(View.INVISIBLE);
        sideInfoView.setText(null);

        // May be null, which the sync check, setupAudioDetails and setupDuration all tolerate.
        AttachmentInfo info = toAttachmentInfo(item);
        WrappedUri uri = toWrappedUri(item);

        if (info != null && info.getArchiveStatus() == AttachmentInfo.ArchiveStatus.SYNC_REQUIRED) {
            syncingIconView.setVisibility(View.VISIBLE);
        }

        AttachmentsProto.Attachment.Type mediaType = mediaMetadata.getMediaType();

        setupMediaIndicators(mediaType);
        // The default background is reapplied on every bind; the reference branch and
        // setupSelection may replace it afterwards, so this call has to come first.
        setupBackground(R.color.quaternaryUI);

        if (mediaType == AttachmentsProto.Attachment.Type.AUDIO) {
            progressWave.setVisibility(View.VISIBLE);
            setupAudioDetails(info, progressWave, durationView, false);
        } else if (isReferenceFile(mediaType)) {
            // REFERENCE and UNRECOGNIZED types show a MIME label and a fixed background instead of
            // a thumbnail.
            String mimeTypeDisplayName = AttachmentUtils.getMimeTypeDisplayName(mediaMetadata.getMimeType());
            sideInfoView.setText(mimeTypeDisplayName);
            containerView.setBackgroundResource(R.drawable.ic_numbers_bg);
        } else {
            if (mediaType == AttachmentsProto.Attachment.Type.PDF) {
                long sizeInKbRaw = mediaMetadata.getSizeInKbRaw();
                // Size is shown only when positive; e.g. 512 is formatted into the
                // reference_file_size_kb string, while 0 leaves the side text empty.
                String resourcesString = sizeInKbRaw > 0 ? getResources().getString(R.string.reference_file_size_kb, sizeInKbRaw) : "";
                sideInfoView.setText(resourcesString);
            } else if (mediaType == AttachmentsProto.Attachment.Type.VIDEO) {
                setupDuration(info, durationView);
                // Runs after setupMediaIndicators made the video icon visible, so inside a media
                // preview activity it hides that icon again.
                if (adapter.getActivity() instanceof BaseMediaPreviewActivity) {
                    mediaIcon.setVisibility(View.GONE);
                }
            }
            String uriString = uri.asString();
            // When an editor is registered for this URI, its edited URI is loaded instead, so the
            // thumbnail reflects the edits.
            PhotoEditor photoEditor = getMediaControl().getPhotoEditor(uriString);
            setupImageView(photoEditor, photoEditor != null ? photoEditor.getEditedUri() : uriString);
        }

        // Selection runs last, so its transparent background overrides the one set above.
        setupRowClick(item);
        setupSelection(item, mediaType);
    }

    @Nullable
    public Integer getThumbnailSize() {
        return adapter.getThumbnailSize();
    }

    public void setupBackground(int color) {
        containerView.setBackgroundResource(color);
    }

    public void setupImageView(@Nullable PhotoEditor photoEditor, String uri) {
        // The disk cache is off for every load, and edited images also skip the memory cache, so a
        // changed edit is decoded again instead of reusing an earlier bitmap for the same URI.
        var request = GlideApp.with(adapter.getActivity())
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(photoEditor != null)
                .centerCrop();

        var thumbnailSize = getThumbnailSize();
        // The adapter's size is in dp and is converted to pixels; e.g. 100 at density 2.0 requests
        // a 200 by 200 image. When it is null, Glide sizes the image from the view.
        if (thumbnailSize != null) {
            float scale = getContext().getResources().getDisplayMetrics().density;
            request = request.override((int) (thumbnailSize * scale), (int) (thumbnailSize * scale));
        }

        request.into(imageView);

    }

    public void setupSelection(T item, @Nullable AttachmentsProto.Attachment.Type attachmentMediaType) {
        Context context = getContext();
        float scale = context.getResources().getDisplayMetrics().density;

        if (isSelected(item)) { //selected item
            if (selectionIndicatorView != null) {
                selectionIndicatorView.setVisibility(View.VISIBLE);
            }
            // 10dp padding around the selected image
            int marginOffsetSmall = (int) (10 * scale);
            // e.g. at density 3.0 the inset is 30 px on each side.
            imageView.setPadding(marginOffsetSmall, marginOffsetSmall, marginOffsetSmall, marginOffsetSmall);
            // Reference files keep their ic_numbers_bg background; other types turn transparent
            // around the inset image.
            if (!isReferenceFile(attachmentMediaType)) {
                containerView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            }

        } else {//not selected item
            if (selectionIndicatorView != null) {
                selectionIndicatorView.setVisibility(View.GONE);
            }
            // The background is not restored here; this relies on setupItemView having reapplied
            // the default before calling.
            imageView.setPadding(0, 0, 0, 0);
        }
    }


    public abstract boolean isSelected(T item);


    public void setupMediaIndicators(AttachmentsProto.Attachment.Type mediaType) {
        // All indicator work is skipped when the layout has no media icon, and gradientOverlay is
        // touched only inside this check.
        if (mediaIcon != null) {
            if (mediaType == AttachmentsProto.Attachment.Type.VIDEO) {
                mediaIcon.setImageResource(R.drawable.ic_videocamera_filled_light_24dp);
                mediaIcon.setVisibility(View.VISIBLE);
                gradientOverlay.setVisibility(View.VISIBLE);
            } else if (mediaType == AttachmentsProto.Attachment.Type.PDF) {
                mediaIcon.setImageResource(R.drawable.ic_pdf_light);
                mediaIcon.setVisibility(View.VISIBLE);
                gradientOverlay.setVisibility(View.VISIBLE);
            } else if (mediaType == AttachmentsProto.Attachment.Type.AUDIO) {
                mediaIcon.setImageResource(R.drawable.ic_mic_light);
                mediaIcon.setVisibility(View.VISIBLE);
                gradientOverlay.setVisibility(View.VISIBLE);
            } else if (isReferenceFile(mediaType)) {
                // Reference files get a link icon without the gradient used for video, PDF and
                // audio.
                mediaIcon.setImageResource(R.drawable.ic_hyperlink_light_20dp);
                mediaIcon.setVisibility(View.VISIBLE);
                gradientOverlay.setVisibility(View.GONE);
            } else {
                mediaIcon.setVisibility(View.GONE);
                gradientOverlay.setVisibility(View.GONE);
            }
        }
    }


    public void configureClickListeners(
            View.OnClickListener imageViewClickListener,
            View.OnLongClickListener imageViewLongClickListener
    ) {
        imageView.setOnClickListener(imageViewClickListener);
        imageView.setOnLongClickListener(imageViewLongClickListener);
    }

    public boolean isReferenceFile(AttachmentsProto.Attachment.Type mediaType) {
        // UNRECOGNIZED is the value protobuf gives enum numbers this client does not know, so
        // unknown types render like references; null returns false.
        return mediaType == AttachmentsProto.Attachment.Type.REFERENCE || mediaType == AttachmentsProto.Attachment.Type.UNRECOGNIZED;
    }


    public abstract WrappedUri toWrappedUri(T item);

    public void setupAudioDetails(AttachmentInfo info, AudioWaveView progressWave, TextView durationView, boolean displayAllBars) {
        // Without info, the wave keeps its previous state and no duration is shown.
        if (info == null)
            return;
        progressWave.setDefaultColor(Color.WHITE);

        String samples = info.getSamples();
        // Null samples leave the bars unchanged, but the duration is still set.
        if (samples != null) {
            if (displayAllBars) {
                progressWave.setBars(samples);
            } else {
                // Uses at most the first 30 characters of samples.
                progressWave.setBars(samples.substring(0, Math.min(30, samples.length())));
            }
        }
        setupDuration(info, durationView);
    }

    public final boolean setupDuration(AttachmentInfo info, TextView durationView) {
        // Duration is multiplied by 1000 before formatting as mm:ss, e.g. 75 becomes 75000; zero
        // or negative leaves the view hidden and returns false.
        if (info != null && info.getDuration() > 0) {
            durationView.setVisibility(View.VISIBLE);
            durationView.setText(DateExtensionsKt.formatTimestamp(info.getDuration() * 1000, "mm:ss"));
            return true;
        }
        return false;
    }

    public void setupRowClick(T item) {
        // Captured at bind time and handed to the item click callback, so a row that moves without
        // a rebind reports its old position.
        int itemPosition = getAdapterPosition();
        AttachmentsAdapter.AttachmentSelectionCallbacks callbacks = adapter.getAttachmentSelectionCallbacks();
        AttachmentInfo info = item instanceof AttachmentInfo ? (AttachmentInfo) item : null;
        // Also fixed at bind time, so the long-press check sees the selection state of the last
        // bind.
        boolean selected = isSelected(item); //selected item

        // Items that are not AttachmentInfo count as clickable; only an AttachmentInfo that still
        // needs sync is blocked.
        boolean contactClickable = (info != null ? info.getArchiveStatus() : null) != AttachmentInfo.ArchiveStatus.SYNC_REQUIRED;

        View.OnLongClickListener longClickListener = contactClickable && callbacks != null ? view -> {
            if (ActivityUtils.isAlive(adapter.getActivity())) {
                if (adapter.isSelectionModeEnabled() && !selected) {
                    return false; // ignore unselected items while selection mode is on
                }
                // A long press flips selection mode, selecting this item when the mode turns on
                // and unselecting it when the mode turns off.
                adapter.setSelectionModeEnabled(!adapter.isSelectionModeEnabled());
                if (adapter.isSelectionModeEnabled()) {
                    adapter.select(item);
                } else {
                    adapter.unSelect(item);
                }
                return true;
            } else {
                return false;
            }
        } : null;

        AttachmentsAdapter.OnAttachmentItemClickListener itemClickListener = adapter.getOnAttachmentItemClickListener();

        // The mode is read at bind time, so rows must be rebound after selection mode changes for
        // taps to switch between toggling selection and opening the item; in selection mode a
        // syncing item gets no tap listener.
        View.OnClickListener clickListener = adapter.isSelectionModeEnabled() ? (contactClickable ? view -> {
            if (ActivityUtils.isAlive(adapter.getActivity())) {
                adapter.toggleSelection(item);
            }
        } : null) : (itemClickListener != null ? (view) -> itemClickListener.onAttachmentItemClicked(adapter, viewHolder, itemPosition) : null);

        configureClickListeners(clickListener, longClickListener);
    }

    public abstract MediaMetadata getMediaMetadata(T item);

    public abstract AttachmentInfo toAttachmentInfo(T item);

    public MediaControl getMediaControl() {
        // Only valid after onInit has set hiltEntryPoint.
        return hiltEntryPoint.mediaControl();
    }
}
