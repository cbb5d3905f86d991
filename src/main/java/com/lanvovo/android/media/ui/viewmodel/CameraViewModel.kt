/*
 * Keeps camera screen state in observable LiveData and writes captured output to a temporary file.
 * Flash and capture mode start with defaults, and the two result holders start empty. saveOutput
 * does its file work on the IO dispatcher, so a caller on the main thread can suspend on it.
 */
package com.lanvovo.android.media.ui.viewmodel

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Flash
import com.lanvovo.android.media.repository.MediaRepository
import com.lanvovo.android.media.ui.util.CaptureMode
import com.lanvovo.protocol.AttachmentsProto
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CameraViewModel @Inject constructor(private val state: SavedStateHandle, private val repository: MediaRepository) : ViewModel() {

    /**
     * These starting values are what observers first receive: flash AUTO and PHOTO capture mode.
     * Both result holders stay null until a capture sets them.
     */
    val flashMode: MutableLiveData<Flash> = MutableLiveData(Flash.AUTO)
    val captureMode: MutableLiveData<CaptureMode> = MutableLiveData(CaptureMode.PHOTO)
    val pictureResult: MutableLiveData<PictureResult?> = MutableLiveData()
    val videoResult: MutableLiveData<VideoResult?> = MutableLiveData()

    /**
     * Switches to Dispatchers.IO, asks the repository for a temporary camera file URI for the
     * attachment type, then stores data at that URI. The value returned is whatever storeFile
     * returns, so it may be null.
     */
    suspend fun saveOutput(contentResolver: ContentResolver, data: Any?, type: AttachmentsProto.Attachment.Type): Uri? = withContext(Dispatchers.IO) {
        val uri = repository.generateTempCameraFileUri(type)
        repository.storeFile(contentResolver, data, uri)
    }
}
