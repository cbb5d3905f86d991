/*
 * Holds camera screen state as LiveData: the flash setting (starting at AUTO), the capture mode
 * (starting at PHOTO), and the latest picture and video results, which start empty.
 */
package com.lanvovo.nucleus.android.media.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Flash
import com.lanvovo.nucleus.android.media.repository.MediaRepository
import com.lanvovo.nucleus.android.media.ui.util.CaptureMode
import com.lanvovo.nucleus.android.util.viewModelFactory

class CameraViewModel(
        repository: MediaRepository
) : ViewModel() {
    val flashMode = MutableLiveData<Flash>(Flash.AUTO)
    val captureMode = MutableLiveData<CaptureMode>(CaptureMode.PHOTO)
    val pictureResult = MutableLiveData<PictureResult>()
    val videoResult = MutableLiveData<VideoResult>()

    companion object {
        // Takes a MediaRepository and returns a factory built from the constructor reference, so
        // the ViewModel can be created through ViewModelProvider with that repository.
        val FACTORY: (MediaRepository) -> ViewModelProvider.NewInstanceFactory = viewModelFactory(::CameraViewModel)
    }
}
