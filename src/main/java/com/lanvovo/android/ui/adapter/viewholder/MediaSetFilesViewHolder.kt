/*
 * Binds a media grid row from a pair. The first half is the media set info and the second half is
 * its list of items. Both halves go to a MediaGridRowHelper, which also holds the fragment and the
 * gallery-open callback.
 */
package com.lanvovo.android.ui.adapter.viewholder

import android.os.Bundle
import android.view.View

import androidx.core.util.Pair
import androidx.fragment.app.Fragment

import com.lanvovo.android.model.MediaSetInfo
import com.lanvovo.android.ui.adapter.viewholder.util.MediaGridRowHelper
import com.lanvovo.android.ui.util.BindableViewHolder

class MediaSetFilesViewHolder(
    fragment: Fragment,
    itemView: View,
    openMediaGalleryClickCallback: (MediaSetInfo, Bundle?) -> Unit
) : BindableViewHolder<Pair<MediaSetInfo, List<*>>>(itemView) {

    /**
     * Created once for each holder and reused on every bind.
     */
    val photoFilesRowHelper = MediaGridRowHelper(fragment, this.itemView, openMediaGalleryClickCallback)

    override fun bindWith(data: Pair<MediaSetInfo, List<*>>) {
        photoFilesRowHelper.setupAttachments(data.first, data.second)
    }
}
