/*
 * Renders attachment rows in which each item is a URI string. A row counts as selected when its
 * string equals a String entry in the adapter's selection, and a selected row gets a padded frame.
 * The image loads through Glide with no disk cache, center-cropped with rounded corners and
 * optionally resized to the thumbnail size. The container stays hidden until the image arrives.
 * Strings become WrappedUri values through parse, which also supplies media metadata and
 * attachment info.
 */
package com.lanvovo.android.ui.adapter.viewholder.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.media.util.photoeditor.PhotoEditor;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.android.model.media.MediaMetadata;
import com.lanvovo.android.ui.adapter.AttachmentsAdapter;
import com.lanvovo.android.util.CollectionUtils;
import com.lanvovo.android.util.glide.GlideApp;
import com.lanvovo.android.util.glide.GlideRequest;
import com.lanvovo.protocol.AttachmentsProto;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class WrappedUriAttachmentRowHelper extends BaseAttachmentRowHelper<String> {
    /**
     * Corner radius in dp, default 3, converted to pixels at load time; setCorners returns this so
     * it can be chained after construction.
     */
    public int corners = 3;
    public WrappedUriAttachmentRowHelper(AttachmentsAdapter adapter) {
        super(adapter);
    }

    @Override
    public boolean isSelected(String object) {
        // A null selection is treated as empty, and entries that are not Strings never match, so
        // only URI-string selections highlight this row.
        for(Object selected : CollectionUtils.orEmpty(getAdapter().getSelectedAttachments())){
            if(selected instanceof String && selected.equals(object)){
                return true;
            }
        }
        return false;
    }

    @Override
    public void setupSelection(String item, AttachmentsProto.Attachment.Type type) {
        // The 2dp selection padding is scaled by screen density, so at density 3.0 each side gets
        // 6 px; unselected rows are reset to 0 because row views are reused.
        float dp = getContext().getResources().getDisplayMetrics().density;
        if(isSelected(item)){
            int padding = (int)(2F * dp);
            containerView.setPadding(padding, padding , padding, padding);
        }
        else {
            containerView.setPadding(0, 0, 0, 0);
        }
    }
    public WrappedUriAttachmentRowHelper setCorners(int corners){
        this.corners = corners;
        return this;
    }
    @Override
    public void setupImageView(PhotoEditor photoEditor, String url) {
        float dp = getContext().getResources().getDisplayMetrics().density;
        // The container stays hidden until onResourceReady shows it, so a failed load leaves the
        // row invisible. Both callbacks return false, which lets Glide go on with its normal
        // target handling.
        containerView.setVisibility(View.GONE);
        GlideRequest request = GlideApp.with(getActivity())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(photoEditor != null)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        containerView.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .transform(new CenterCrop(), new RoundedCornersTransformation((int)(corners * dp), 0));
        Integer size = getThumbnailSize();
        // Without a thumbnail size Glide sizes the image to the target; a size of 80 at density
        // 2.0 requests 160 by 160 px.
        request = size != null ?  request.override((int)(size * dp), (int)(size * dp)) : request;
        request.into(imageView);
    }

    public AttachmentInfo toAttachmentInfo(String uri) {
        // Parses the string and hands the resulting WrappedUri to the adapter, which returns the
        // AttachmentInfo.
        return getAdapter().loadAttachmentInfoIfNecessary(toWrappedUri(uri));
    }

    @Override
    public WrappedUri toWrappedUri(String item) {
        return WrappedUri.parse(item);
    }

    @Override
    public MediaMetadata getMediaMetadata(String item) {
        return toWrappedUri(item).getMediaMetadata();
    }

    @Override
    public void setupBackground(int addFlags) {
        //nothing
    }
}
