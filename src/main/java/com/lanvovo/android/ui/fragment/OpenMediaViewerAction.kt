/*
 * Opens a media viewer for a wrapped URI with its session ids, always passing the literal "chats"
 * and false, and does nothing without an activity.
 */
package com.lanvovo.android.ui.fragment

import android.os.Bundle

import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.util.openMediaViewer

class OpenMediaViewerAction(private val fragment: ChatFragment) : (WrappedUri, Bundle?) -> Unit {
    override fun invoke(media: WrappedUri, sessionIds: Bundle?) {
        fragment.activity?.openMediaViewer(media, sessionIds, "chats", false)
    }
}
