/*
 * Row helper for attachments identified by a URI string. isSelected checks the adapter's selected
 * list by string equality, and setupSelection uses that result to pad the container.
 * setupImageView loads the string with Glide without disk caching and keeps the container hidden
 * until the image arrives. It rounds the corners by the corners value in dp and resizes to the
 * thumbnail size when one is set. The attachment-info and metadata methods both go through
 * toWrappedUri, which parses the string on each call.
 */
package com.lanvovo.nucleus.android.ui.adapters.viewholders.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lanvovo.android.util.glide.GlideApp;
import com.lanvovo.android.util.glide.GlideRequest;
import com.lanvovo.nucleus.android.media.MediaMetadata;
import com.lanvovo.nucleus.android.media.MediaType;
import com.lanvovo.nucleus.android.media.WrappedUri;
import com.lanvovo.android.media.util.photoeditor.PhotoEditor;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.nucleus.android.ui.adapters.AttachmentsAdapter;
import com.lanvovo.tompoes.util.CollectionUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class WrappedUriAttachmentRowHelper extends BaseAttachmentRowHelper<String> {
    /**
     * Corner radius in dp; setupImageView multiplies it by the screen density, so a change through
     * setCorners only affects later loads.
     */
    public int corners = 3;

    @Override
    public boolean isSelected(String item) {
        AttachmentsAdapter adapter = (AttachmentsAdapter) getAdapter();
        // A null selection counts as empty, and non-String entries are ignored. For example, a
        // selection of ["a", "b"] with item "b" returns true at the second entry.
        for (Object o : CollectionUtils.orEmpty(adapter.getSelectedAttachments())) {
            if (o instanceof String && o.equals(item)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setupSelection(String item, MediaType type) {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        if (isSelected(item)) {
            // 2dp converted to pixels and truncated. Density 2.0 gives 4px, and density 1.75 gives
            // 3.5, truncated to 3px.
            int padding = (int) (2 * density);
            containerView.setPadding(padding, padding, padding, padding);
        } else {
            // Explicit reset, so a previously selected view that is rebound as unselected loses
            // its padding.
            containerView.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void setupBackground(Context context, int position) {
        // nop
    }

    /**
     * Returns this so it can be chained when the helper is built.
     */
    public WrappedUriAttachmentRowHelper setCorners(int corners) {
        this.corners = corners;
        return this;
    }

    @Override
    public void setupImageView(PhotoEditor photoEditor, String attachment) {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // Hidden before the request starts; only onResourceReady makes it visible again, so a
        // failed load leaves the container hidden.
        containerView.setVisibility(View.GONE);

        GlideRequest request = GlideApp.with(getActivity())
                .load(attachment)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                // the memory cache is skipped when a photo editor is attached
                .skipMemoryCache(photoEditor != null)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its default failure handling
                        // for the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        containerView.setVisibility(View.VISIBLE);
                        // Returning false lets Glide still put the drawable into the image view.
                        return false;
                    }
                })
                .transform(new CenterCrop(), new RoundedCornersTransformation((int) (corners*density), 0));

        // With no thumbnail size, Glide sizes the image from the target view. A size of 100 at
        // density 3.0 overrides to 300 by 300 px.
        Integer thumbnailSize = getThumbnailSize();
        if (thumbnailSize != null) {
            request = request.override((int) (thumbnailSize * density), (int) (thumbnailSize * density));
        }

        request.into(imageView);
    }

    @Override
    public AttachmentInfo toAttachmentInfo(String attachment) {
        // Casts the adapter to AttachmentsAdapter and lets it load info for the parsed URI when
        // needed.
        return ((AttachmentsAdapter) getAdapter()).loadAttachmentInfoIfNecessary(toWrappedUri(attachment));
    }

    @Override
    public WrappedUri toWrappedUri(String attachment) {
        return WrappedUri.parse(attachment);
    }

    @Override
    public MediaMetadata getMediaMetadata(String attachment) {
        // Parses the string again on every call; nothing is cached here.
        WrappedUri wrappedUri = toWrappedUri(attachment);
        return wrappedUri.getMediaMetadata();
    }

}
