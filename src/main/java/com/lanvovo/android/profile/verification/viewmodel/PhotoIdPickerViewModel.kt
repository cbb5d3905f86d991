/*
 * Holds the picked photo's origin and its raw bytes for the photo ID picker screen. setPhotoData
 * reads the content URI off the main thread and publishes the bytes through photoData. tryAgain
 * clears photoData to null again.
 */
package com.lanvovo.android.profile.verification.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lanvovo.android.media.WrappedUri

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhotoIdPickerViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Defaults to CAMERA until a caller sets it.
     */
    var origin = Origin.CAMERA
    val photoData = MutableLiveData<ByteArray?>()

    fun tryAgain() {
        // Sets the value directly, so it must be called on the main thread.
        photoData.value = null
    }

    fun setPhotoData(wrappedUri: WrappedUri) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on the IO dispatcher. Null is posted when
            // openInputStream returns null, and use closes the stream after reading.
            photoData.postValue(getApplication<Application>().contentResolver.openInputStream(wrappedUri.toUri())?.use {
                it.readBytes()
            })
        }
    }

    enum class Origin {
        CAMERA, LIBRARY
    }
}
