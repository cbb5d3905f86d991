/*
 * Renders the chat message list as a composable by passing ChatRows the fragment's view models,
 * controls and client, plus one action object per user gesture. Each action object holds the
 * fragment and calls back into it or its activity when invoked. The LazyListState comes from the
 * constructor rather than being created here, so whoever builds this object owns the scroll state,
 * and ChatRows decides where the header is placed.
 */
package com.lanvovo.android.ui.fragment

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

class ChatRowsContent(private val fragment: ChatFragment, private val chatLazyListState: LazyListState) {
    @Composable
    operator fun invoke(header: @Composable () -> Unit
    ) {
        // The names cross here: openMediaViewer gets the Message-based OpenMessageMediaAction,
        // while openCaseMediaViewer gets OpenMediaViewerAction, which opens a WrappedUri. Fresh
        // action objects are built on every recomposition.
        ChatRows(
            chatViewModel = fragment.chatViewModel,
            reactionsViewModel = fragment.reactionsViewModelNew,
            attachmentInfoViewModel = fragment.attachmentInfoViewModel,
            contactControl = fragment.contactControl,
            mediaControl = fragment.mediaControl,
            client = fragment.client,
            quoteUIHelper = fragment.quoteUIHelper,
            openContactProfile = OpenContactProfileAction(fragment),
            showAllEmojis = ShowEmojiPickerAction(fragment),
            showAttachmentToast = AttachmentErrorToastAction(fragment),
            openCase = OpenCaseAction(fragment),
            openMediaViewer = OpenMessageMediaAction(fragment),
            openCaseMediaViewer = OpenMediaViewerAction(fragment),
            chatLazyListState = chatLazyListState,
            header = header,
        )
    }
}
