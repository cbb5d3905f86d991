/*
 * Supports a media pager screen by holding the index of the shown attachment in LiveData that the
 * pager can observe and update, and by loading the AttachmentInfo behind an AttachmentDetails. The
 * index starts at 0. retrieveAttachmentInfo wraps fetchAttachmentInfo for LiveData observers,
 * while fetchAttachmentInfo can also be awaited directly from other coroutines.
 */
package com.lanvovo.android.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.media.repository.MediaRepository
import com.lanvovo.android.model.AttachmentInfo
import com.lanvovo.android.model.media.AttachmentDetails
import com.lanvovo.android.util.launchForLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class MediaPagerViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val mediaControl: MediaControl,
    private val mediaRepository: MediaRepository
) : ViewModel() {


    val currentAttachmentIndexLiveData: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Null only if the LiveData value has been set to null.
     */
    val currentAttachmentIndex: Int?
        get() = currentAttachmentIndexLiveData.value

    fun retrieveAttachmentInfo(attachment: AttachmentDetails) = viewModelScope.launchForLiveData {
        fetchAttachmentInfo(attachment)
    }

    /**
     * Parses the uri string of the details and queries mediaControl on the IO dispatcher. Any
     * Exception is logged and becomes null, so callers must treat null as a missing or failed
     * lookup.
     */
    suspend fun fetchAttachmentInfo(attachment: AttachmentDetails): AttachmentInfo? {
        return withContext(Dispatchers.IO) {
            try {
                mediaControl.retrieveAttachmentInfo(Uri.parse(attachment.uri))
            } catch (e: Exception) {
                Timber.d(e, "Error in retrieveAttachmentInfo()")
                null
            }
        }
    }

}
