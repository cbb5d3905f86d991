/*
 * Shows a profile row that previews up to three attachments from the secure archive, followed by a
 * fixed "see all" tile. setupItemView fetches the attachment list on a background AsyncTask
 * through the Hilt-provided MediaControl, keeps the first three entries and passes them to
 * setInfos on the main thread. setInfos switches between the grid and the empty state, filling
 * each preview slot with setupItem or setupEmptyItemView. For each attachment, setupItem chooses
 * indicators, background, label, audio wave or a blurred Glide thumbnail according to the media
 * type, and wires a click that opens the media viewer.
 */
package com.lanvovo.android.ui.adapter.viewholder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lanvovo.android.R;
import com.lanvovo.android.injection.entrypoints.adapter.viewholder.PhotosFilesViewHolderEntryPoint;
import com.lanvovo.android.profile.user.ui.adapter.MyProfileAdapter;
import com.lanvovo.android.ui.Screens;
import com.lanvovo.android.util.glide.GlideApp;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.model.media.MediaMetadata;
import com.lanvovo.protocol.AttachmentsProto.Attachment.Type;
import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.nucleus.android.media.ui.AudioWaveView;
import com.lanvovo.android.media.ui.activity.BaseMediaPreviewActivity;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.nucleus.android.proto.util.AttachmentUtils;
import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;
import com.lanvovo.tompoes.util.ActivityUtils;

import dagger.hilt.android.EntryPointAccessors;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Tile views are located by name through reflection in the constructor, so the layout must declare
 * ids photo_0 to photo_3, each containing the thumb, action and label child views used below.
 */
public class PhotosFilesViewHolder extends BaseViewHolder<TypedRecyclerViewAdapter, MyProfileAdapter.ViewType> {

    // Looks up a resource id by its field name via reflection
    public static int getResId(String resName, Class<?> c) {

        // Reads the static int field with the given name from the class, e.g. "photo_2" on R.id
        // yields the value of R.id.photo_2.
        try {
            Field idField = c.getDeclaredField(resName);
            return idField.getInt(idField);
        } catch (Exception e) {
            // Any lookup failure, such as a missing field, is swallowed and -1 is returned, and
            // the caller then passes -1 to findViewById.
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Holds four tiles: indices 0 to 2 show attachment previews, and index 3 carries the see_all
     * button.
     */
    public final View[] photoViews;
    public final View emptyView;
    public final View gridView;
    /**
     * Supplies MediaControl and the screen navigator; it is resolved from the application
     * component through the adapter's context.
     */
    public final PhotosFilesViewHolderEntryPoint hiltEntryPoint;

    public PhotosFilesViewHolder(TypedRecyclerViewAdapter adapter, View itemView) {
        super(adapter, itemView);

        hiltEntryPoint = EntryPointAccessors.fromApplication(
                adapter.getContext(),
                PhotosFilesViewHolderEntryPoint.class
        );

        photoViews = new View[4];

        // Builds the ids photo_0 to photo_3 by name, so the loop bound must match the length of
        // photoViews.
        for (int i = 0; i < 4; i++) {
            String viewId = "photo_" + i;
            int id = getResId(viewId, R.id.class);
            photoViews[i] = itemView.findViewById(id);
        }

        // These two sibling views are toggled against each other by setInfos.
        gridView = findViewById(R.id.photos_files_grid);
        emptyView = findViewById(R.id.photos_files_no_items);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void setupItemView(MyProfileAdapter.ViewType item) {

        // When the activity is no longer alive, no load is started and the tiles keep whatever
        // they showed before.
        if (!ActivityUtils.isAlive(getActivity())) {
            return;
        }

        // doInBackground runs off the main thread and onPostExecute runs on it. Every bind starts
        // a new task, and each finished task calls setInfos with its own result.
        AsyncTask<Void, Void, List<AttachmentInfo>> asyncTask = new AsyncTask<Void, Void, List<AttachmentInfo>>() {
            @Override
            protected List<AttachmentInfo> doInBackground(Void... params) {

                MediaControl mediaControl = hiltEntryPoint.mediaControl();
                // Queries only the SECURE_ONLY archive set, the same set named in the viewer
                // arguments in setupClickListener.
                return mediaControl.retrieveAttachmentInfos(MediaControl.ArchiveSet.SECURE_ONLY, null);

            }

            @Override
            protected void onPostExecute(List<AttachmentInfo> attachmentInfos) {
                super.onPostExecute(attachmentInfos);

                // Copies at most the first three entries, e.g. 7 infos keep indices 0, 1 and 2,
                // while 2 infos are copied whole.
                List<AttachmentInfo> subList = new ArrayList<>();
                if (attachmentInfos.size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        subList.add(attachmentInfos.get(i));
                    }
                } else { // 3 or fewer
                    subList.addAll(attachmentInfos);
                }
                setInfos(subList);
            }
        };
        asyncTask.execute();
    }

    public final void setInfos(List<AttachmentInfo> infos) {
        // With no attachments, the empty view is shown and its add_photos button opens
        // MEDIA_PINNED_VIEW with the add_photos flag set to true.
        if (infos.isEmpty()) {
            gridView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            findViewById(R.id.add_photos).setOnClickListener(v->{
                Bundle args = new Bundle();
                args.putBoolean("add_photos", true);
                hiltEntryPoint.screenNavigator()
                        .openScreen(Screens.MEDIA_PINNED_VIEW, getActivity(), args);
            });
        } else {
            gridView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // Only slots 0 to 2 are filled here. A slot past the end of the list, or one holding
            // null, gets the placeholder; e.g. 2 infos fill slots 0 and 1, and slot 2 becomes
            // empty.
            for (int i = 0; i < 3; i++) {
                if (infos.size() > i && infos.get(i) != null) {
                    setupItem(photoViews[i], infos.get(i));
                } else {
                    setupEmptyItemView(photoViews[i]);
                }
            }
            // The fourth tile always opens MEDIA_PINNED_VIEW, without an arguments bundle.
            View view = photoViews[3];
            View button = view.findViewById(R.id.see_all);
            button.setOnClickListener(v -> {
               hiltEntryPoint.screenNavigator()
                       .openScreen(
                               Screens.MEDIA_PINNED_VIEW,
                               getActivity()
                       );
            });
        }
    }

    /**
     * Resets a tile to the placeholder look by hiding all content views and showing only the
     * transparent thumb on the light silver background.
     */
    public final void setupEmptyItemView(View itemView) {
        View container = itemView.findViewById(R.id.thumb);
        View actionContainer = itemView.findViewById(R.id.action_container);
        ImageView action = (ImageView) itemView.findViewById(R.id.action);
        ImageView image = (ImageView) itemView.findViewById(R.id.image);
        ImageView syncingIndicator = (ImageView) itemView.findViewById(R.id.syncing_indicator);
        ImageView transparentThumb = (ImageView) itemView.findViewById(R.id.transparent_thumb);
        TextView fileLabelTextView = (TextView) itemView.findViewById(R.id.file_label);
        AudioWaveView waveView = (AudioWaveView) itemView.findViewById(R.id.wave_view);

        transparentThumb.setVisibility(View.VISIBLE);
        image.setVisibility(View.GONE);
        action.setVisibility(View.GONE);
        actionContainer.setVisibility(View.GONE);
        fileLabelTextView.setVisibility(View.GONE);
        waveView.setVisibility(View.GONE);
        syncingIndicator.setVisibility(View.GONE);

        setupBackgroundRoundedSilverLight(container);

        // Removes any click listener left from an earlier bind, so the placeholder does not open
        // the viewer for an old attachment.
        container.setOnClickListener(null);
    }

    public final void setupItem(View itemView, AttachmentInfo attachmentInfo) {
        ImageView image = (ImageView) itemView.findViewById(R.id.image);
        ImageView transparentThumb = (ImageView) itemView.findViewById(R.id.transparent_thumb);
        ImageView action = (ImageView) itemView.findViewById(R.id.action);
        View actionContainer = itemView.findViewById(R.id.action_container);

        AudioWaveView waveView = (AudioWaveView) itemView.findViewById(R.id.wave_view);
        TextView fileLabelTextView = (TextView) itemView.findViewById(R.id.file_label);
        ImageView syncingIndicator = (ImageView) itemView.findViewById(R.id.syncing_indicator);
        View container = itemView.findViewById(R.id.thumb);

        // Tiles are reused, so every optional view is hidden first and the branches below show
        // only what the media type needs; action and actionContainer are set by
        // setupMediaIndicators instead.
        image.setVisibility(View.GONE);
        transparentThumb.setVisibility(View.GONE);
        waveView.setVisibility(View.GONE);
        fileLabelTextView.setVisibility(View.GONE);
        syncingIndicator.setVisibility(View.GONE);

        WrappedUri wrappedUri = toWrappedUri(attachmentInfo);
        // An attachment whose archive status is SYNC_REQUIRED shows the syncing indicator on top
        // of its tile.
        if (attachmentInfo != null && attachmentInfo.getArchiveStatus() == AttachmentInfo.ArchiveStatus.SYNC_REQUIRED) {
            syncingIndicator.setVisibility(View.VISIBLE);
        }

        MediaMetadata mediaMetadata = attachmentInfo.getMediaMetadata();
        Type mimeType = mediaMetadata.getMediaType();

        // Runs before the type branches, so the video branch below can still hide the action icon
        // that this call made visible.
        setupMediaIndicators(mimeType, action, actionContainer);
        setupBackgroundRoundedSilver(container);

        // Audio shows the wave, reference and unspecified types show a mime-type label over the
        // link background that replaces the silver one, and every other type loads an image
        // thumbnail.
        if (mimeType == Type.AUDIO) {
            waveView.setVisibility(View.VISIBLE);
            setupAudioDetails(attachmentInfo, waveView);
        } else if (mimeType == Type.REFERENCE || mimeType == Type.TYPE_UNSPECIFIED) {
            String displayName = AttachmentUtils.getMimeTypeDisplayName(mediaMetadata.getMimeType());
            fileLabelTextView.setVisibility(View.VISIBLE);
            fileLabelTextView.setText(displayName);
            container.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tile_link_background));
        } else {
            if (mimeType == Type.PDF) {
                long sizeInKb = mediaMetadata.getSizeInKbRaw();
                // A positive size is formatted through the string resource, e.g. 250 gives the
                // label for 250 KB; a size of 0 or less gives an empty text, and the label stays
                // visible.
                String sizeLabel = sizeInKb > 0 ? getResources().getString(R.string.reference_file_size_kb, sizeInKb) : "";
                fileLabelTextView.setVisibility(View.VISIBLE);
                fileLabelTextView.setText(sizeLabel);
            } else if (mimeType == Type.VIDEO && getActivity() instanceof BaseMediaPreviewActivity) {
                // Inside a BaseMediaPreviewActivity the video camera icon is hidden, while its
                // action container stays visible.
                action.setVisibility(View.GONE);
            }

            // Uses the thumbnail-size URI built earlier by toWrappedUri.
            String fullPath = wrappedUri.asString();
            setupImageView(fullPath, image, container);
        }

        // A click listener is attached for every media type, including audio and reference tiles.
        setupClickListener(container, attachmentInfo);
    }

    public final void setupClickListener(View container, AttachmentInfo attachmentInfo) {
        // The attachment is reopened from its metadata at click time. Images open the FULL size id
        // and every other type opens the THUMBNAIL id.
        container.setOnClickListener(v -> {
            if (!ActivityUtils.isAlive(getActivity())) {
                return;
            }
            MediaMetadata mediaMetadata = attachmentInfo.getMediaMetadata();
            Type mimeType = mediaMetadata.getMediaType();
            AttachmentFile.Size size = mimeType == Type.IMAGE
                    ? AttachmentFile.Size.FULL : AttachmentFile.Size.THUMBNAIL;
            String id = AttachmentUtils.getIdUri(attachmentInfo.getId(), size);
            WrappedUri wrappedUri = new WrappedUri.Builder(id, mediaMetadata).build();

            // These flags configure the viewer: deletion is allowed, the origin is marked as the
            // archive, editing is shown, and the archive set is named so it matches the query in
            // setupItemView.
            Bundle args = new Bundle();
            args.putBoolean("no_delete", false);
            args.putString("origin", "archive");
            args.putBoolean("show_edit", true);
            args.putString("archive_set", MediaControl.ArchiveSet.SECURE_ONLY.name());

            hiltEntryPoint.
                    screenNavigator()
                    .openMediaViewer(
                            getActivity(),
                            com.lanvovo.nucleus.android.media.WrappedUri.parse(wrappedUri.asString()),
                            args
                    );
        });
    }

    /**
     * The drawable is cleared before the plain color is applied, replacing a rounded background
     * set earlier.
     */
    public final void setupBackground(View view, int colorResource) {
        view.setBackground(null);
        view.setBackgroundColor(ContextCompat.getColor(getContext(), colorResource));
    }

    public final void setupBackgroundRoundedSilver(View view) {
        view.setBackground(getContext().getDrawable(R.drawable.round_silver));
    }

    public final void setupBackgroundRoundedSilverLight(View view) {
        view.setBackground(getContext().getDrawable(R.drawable.round_silver_light));
    }

    /**
     * Nothing happens when action is null. Video, PDF and audio show their icon inside a visible
     * container; reference and unspecified types show the link icon but hide the container; any
     * other type hides both.
     */
    public final void setupMediaIndicators(Type mediaType, ImageView action, View container) {
        if (action != null) {
            if (mediaType == Type.VIDEO) {
                action.setImageResource(R.drawable.ic_videocam);
                action.setVisibility(View.VISIBLE);
                container.setVisibility(View.VISIBLE);

            } else if (mediaType == Type.PDF) {
                action.setImageResource(R.drawable.ic_document);
                action.setVisibility(View.VISIBLE);
                container.setVisibility(View.VISIBLE);

            } else if (mediaType == Type.AUDIO) {
                action.setImageResource(R.drawable.ic_mic_white_24dp);
                action.setVisibility(View.VISIBLE);
                container.setVisibility(View.VISIBLE);

            } else if (mediaType == Type.REFERENCE || mediaType == Type.TYPE_UNSPECIFIED){
                action.setImageResource(R.drawable.tile_link);
                action.setVisibility(View.VISIBLE);
                container.setVisibility(View.GONE);

            } else {
                action.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
            }
        }
    }

    private static final int CUSTOM_SIZE_DP = 100;

    public final void setupImageView(String path, ImageView image, View container) {

        // Converts dp to pixels, e.g. at density 2.0 the border becomes 20 px and the override
        // becomes 200 by 200 px.
        float scale = getContext().getResources().getDisplayMetrics().density;
        int border = (int) (10 * scale);

        image.setVisibility(View.VISIBLE);
        // A white background is set under the image, replacing the silver background chosen in
        // setupItem.
        setupBackground(container, R.color.white);
        Activity activity = (Activity) getActivity();

        // When the activity is not alive, the load is skipped and the image stays visible but is
        // not updated.
        if(ActivityUtils.isAlive(activity)) {
            GlideApp.with(activity)
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .transform(
                            new BlurTransformation(20)
                            , new CenterCrop()
                            , new RoundedCornersTransformation(border, 0)
                    )
                    .override(
                            (int) (CUSTOM_SIZE_DP * scale),
                            (int) (CUSTOM_SIZE_DP * scale)
                    )
                    .into(image);
        }
    }

    /**
     * Always builds the thumbnail-size id URI; the click handler builds its own URI to request the
     * full size for images.
     */
    public final WrappedUri toWrappedUri(AttachmentInfo info) {
        String id = AttachmentUtils.getIdUri(info.getId(), AttachmentFile.Size.THUMBNAIL);

        return new WrappedUri.Builder(id, info.getMediaMetadata())
                .build();
    }

    public final void setupAudioDetails(AttachmentInfo attachmentInfo, AudioWaveView waveView) {

        // With a null attachment, the wave view is left as it is.
        if (attachmentInfo == null) {
            return;
        }

        waveView.setDefaultColor(-1);
        // Crop samples to at most 30
        String bars = attachmentInfo.getSamples();
        // For example, a 45-character sample string keeps its first 30 characters, while a
        // 12-character one is passed whole; when the samples are null, setBars is not called.
        if (bars != null) {
            waveView.setBars(bars.substring(0, Math.min(30, bars.length())));
        }
    }
}
