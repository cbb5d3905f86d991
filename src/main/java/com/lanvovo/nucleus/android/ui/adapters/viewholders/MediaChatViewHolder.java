/*
 * Binds chat rows whose body is media. The image drawing is delegated to
 * DefaultMediaChatRowHelper, which supplies the Glide transformations. Its bubble type is fixed at
 * construction and picks the mask shape, and whether the current user sent the message decides if
 * a gradient is added. configureRowBody keeps the base body setup and then adds tap-to-resend.
 */
package com.lanvovo.nucleus.android.ui.adapters.viewholders;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.model.Message;
import com.lanvovo.nucleus.android.ui.adapters.BaseChatAdapter;
import com.lanvovo.nucleus.android.ui.adapters.util.GradientTransform;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.util.MediaChatRowHelper;

import jp.wasabeef.glide.transformations.MaskTransformation;

public class MediaChatViewHolder extends BaseChatViewHolder {
    public MediaChatViewHolder(BaseChatAdapter adapter, View itemView, MediaBubbleType bubbleType, int viewType, ContactControl contactControl) {
        super(adapter, itemView, viewType, new DefaultMediaChatRowHelper(bubbleType));
    }

    @Override
    public void configureRowBody(Message message, boolean messageSentByMe) {
        super.configureRowBody(message, messageSentByMe);
        // Runs after the base body setup.
        configureTapToResendView(message);
    }

    @Override
    public boolean isQuotable() {
        return true;
    }

    public enum MediaBubbleType {
        ME,
        OTHER,
        SYSTEM
    }

    public static class DefaultMediaChatRowHelper extends MediaChatRowHelper {
        public final MediaBubbleType mediaBubbleType;

        public DefaultMediaChatRowHelper(MediaBubbleType mediaBubbleType) {
            this.mediaBubbleType = mediaBubbleType;
        }

        /**
         * ME and OTHER use the tailed mask only for the last message of a bunch; SYSTEM always
         * uses the info bubble. Center crop comes first so the mask cuts the cropped image. For
         * the sender's own messages the gradient sits before the mask, so it is clipped to the
         * bubble shape too.
         */
        @Override
        public Transformation<Bitmap>[] getTransformations(Message message, boolean messageSentByMe) {
            int maskDrawable;
            if (mediaBubbleType == MediaBubbleType.ME) {
                if (message.isLastOfBunch()) {
                    maskDrawable = R.drawable.bubble_me_tail;
                } else {
                    maskDrawable = R.drawable.bubble_me;
                }
            } else if (mediaBubbleType == MediaBubbleType.OTHER) {
                if (message.isLastOfBunch()) {
                    maskDrawable = R.drawable.bubble_other_tail;
                } else {
                    maskDrawable = R.drawable.bubble_other;
                }
            } else {
                maskDrawable = R.drawable.bubble_info;
            }
            if (messageSentByMe) {
                // A raw Transformation array, since Java cannot create arrays of a generic type
                // directly.
                return new Transformation[]{new CenterCrop(), new GradientTransform(getContext()), new MaskTransformation(maskDrawable)};
            } else {
                return new Transformation[]{new CenterCrop(), new MaskTransformation(maskDrawable)};
            }
        }
    }
}
