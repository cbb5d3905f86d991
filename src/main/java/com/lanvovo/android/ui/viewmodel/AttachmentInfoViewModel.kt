/*
 * Keeps a cache of attachment info keyed by media URI string and loads missing or forced entries
 * through MediaControl on the IO dispatcher. Each cache change bumps a version counter exposed as
 * cacheUpdates, which tells observers to read the cache again. loadAttachmentInfo reads the cache
 * first, and fills it only when the entry is absent or force is set. loadAttachmentFileUri asks
 * MediaRepository whether the file is available and emits a full-size media URI or null.
 */
package com.lanvovo.android.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.media.repository.MediaRepository
import com.lanvovo.android.model.AttachmentInfo
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.model.media.toLanvovoMediaUri
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import timber.log.Timber

class AttachmentInfoViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val mediaControl: MediaControl,
    private val mediaRepository: MediaRepository,
) : ViewModel() {

    /**
     * Synchronized because loadAttachmentInfo writes from IO dispatcher threads while other
     * callers may read at the same time.
     */
    private val attachmentInfoMap: MutableMap<String, AttachmentInfo> =
        Collections.synchronizedMap(mutableMapOf<String, AttachmentInfo>())

    /**
     * The number itself means nothing and only has to change. StateFlow drops equal values, so
     * each mutation increments it, for example from 0 to 1 after the first put, to force an
     * emission.
     */
    private val versionFlow = MutableStateFlow(0)
    val cacheUpdates = versionFlow.asLiveData()

    fun resetAttachmentInfo(identifier: String) {
        attachmentInfoMap.remove(identifier)
        requestRefresh()
    }

    private fun requestRefresh() {
        versionFlow.update { it + 1 }
    }

    /**
     * A null identifier or info is ignored without a refresh. A forced load that returns null
     * therefore leaves the old entry in place.
     */
    fun putAttachmentInfo(identifier: String?, attachmentInfo: AttachmentInfo?) {
        if (identifier == null || attachmentInfo == null) {
            return
        }
        attachmentInfoMap[identifier] = attachmentInfo
        requestRefresh()
    }

    fun getAttachmentInfo(identifier: WrappedUri?): AttachmentInfo? {
        return getAttachmentInfo(identifier?.asString())
    }

    /**
     * A null identifier finds nothing, because putAttachmentInfo never stores a null key.
     */
    fun getAttachmentInfo(identifier: String?): AttachmentInfo? {
        return attachmentInfoMap[identifier]
    }

    /**
     * Each call builds a new cold flow, and the availability check runs once the returned LiveData
     * gets an active observer.
     */
    fun loadAttachmentFileUri(attachmentFile: AttachmentFile): LiveData<String?> {
        return flow<String?> {
            val isAvailable = mediaRepository.isFileAvailable(attachmentFile)
            val uriString = if (isAvailable) attachmentFile.toLanvovoMediaUri(AttachmentFile.Size.FULL) else null
            Timber.d("loadAttachmentFileUri $uriString")
            emit(uriString)
        }
            .flowOn(Dispatchers.IO)
            .asLiveData()
    }

    fun loadAttachmentInfo(mediaUri: WrappedUri, force: Boolean): LiveData<AttachmentInfo?> {
        return flow<AttachmentInfo?> {
            val identifier = mediaUri.asString()
            var attachmentInfo = getAttachmentInfo(identifier)
            // With force set, the cache is bypassed and its entry is overwritten whenever the load
            // returns a value.
            if (attachmentInfo == null || force) {
                attachmentInfo = mediaControl.loadAttachmentInfo(mediaUri)
                putAttachmentInfo(identifier, attachmentInfo)
            }
            emit(attachmentInfo)
        }
            .flowOn(Dispatchers.IO)
            .asLiveData()
    }
}
