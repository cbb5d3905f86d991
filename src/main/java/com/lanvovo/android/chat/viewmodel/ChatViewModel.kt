package com.lanvovo.android.chat.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class ChatViewModel
@Inject
constructor(
    val state: SavedStateHandle,
) : ViewModel() {

    // Null when nothing was saved under this key; assigning the property later does not write back
    // to the SavedStateHandle.
    var caseHeaderMediaViewerPos = state.get<Int>("case_header_media_viewer_position") // Current index in the case header media viewer, restored from saved state.
}
