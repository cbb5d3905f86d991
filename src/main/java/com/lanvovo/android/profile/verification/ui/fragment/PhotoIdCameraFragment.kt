/*
 * Camera screen for capturing a photo ID. A photo taken with the shutter button, or the first item
 * picked from the gallery, is stored in the activity-scoped PhotoIdPickerViewModel together with
 * its Origin. Because the view model belongs to the activity, other fragments of the activity,
 * such as the preview, read the same photo. The binding only exists between onCreateView and
 * onDestroyView.
 */
package com.lanvovo.android.profile.verification.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.otaliastudios.cameraview.PictureResult
import com.lanvovo.android.R
import com.lanvovo.android.databinding.FragmentPhotoIdCameraBinding
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.media.ui.fragment.CameraFragment
import com.lanvovo.android.media.util.FileAccessUtils
import com.lanvovo.android.media.util.MetadataUtils
import com.lanvovo.android.profile.verification.viewmodel.PhotoIdPickerViewModel
import com.lanvovo.protocol.AttachmentsProto
import timber.log.Timber

/**
 * Fragment to take photos from the camera.
 */
class PhotoIdCameraFragment : CameraFragment(R.layout.fragment_photo_id_camera) {

    private var _binding: FragmentPhotoIdCameraBinding? = null
    /**
     * This throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * activityViewModels returns the instance shared by every fragment in the host activity.
     */
    private val viewModel by activityViewModels<PhotoIdPickerViewModel>()

    /**
     * The launcher is registered while the fragment is constructed, which
     * registerForActivityResult requires to happen before the fragment is created.
     */
    private val pickFromGalleryActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK is handled, so a cancelled pick leaves the view model unchanged.
            val pickedMedia = MetadataUtils.retrieveDataFromIntent(activity, result.data)
            Timber.d("picked media $pickedMedia")
            // Only the first picked item is used. A null or empty result does nothing.
            pickedMedia?.firstOrNull()?.let {
                // The origin is set before the photo is stored, so it is already in place when the
                // photo arrives.
                viewModel.origin = PhotoIdPickerViewModel.Origin.LIBRARY
                viewModel.setPhotoData(it as WrappedUri)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // takePicture returns immediately, and the captured image arrives later in
        // onPictureResult.
        binding.shutterButton.setOnClickListener { cameraView.takePicture() }
        binding.chooseFromLibrary.setOnClickListener {
            pickFromGalleryActivityResult.launch(FileAccessUtils.preparePickFromGalleryIntent(AttachmentsProto.Attachment.Type.IMAGE))
        }
    }

    override fun onPictureResult(result: PictureResult?) {
        super.onPictureResult(result)
        // A null result is ignored.
        result?.let {
            viewModel.origin = PhotoIdPickerViewModel.Origin.CAMERA
            // The camera path writes the picture's data straight into photoData, while the library
            // path goes through setPhotoData.
            viewModel.photoData.value = it.data
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is attached to the view returned by the superclass, and this non-null
        // assertion throws if that view is null.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        _binding = FragmentPhotoIdCameraBinding.bind(view)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
