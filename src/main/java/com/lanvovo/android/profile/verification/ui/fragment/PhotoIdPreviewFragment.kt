/*
 * Preview screen for the chosen photo ID. It displays the shared view model's photo scaled and
 * rotated, and offers retry or confirm. Confirming saves the unscaled photo into
 * ProfileRepository, returns RESULT_OK with the photo's origin, and finishes the activity. The
 * back button counts as a retry.
 */
package com.lanvovo.android.profile.verification.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lanvovo.android.R
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.databinding.FragmentPhotoIdPreviewBinding
import com.lanvovo.android.media.util.MediaUtils
import com.lanvovo.android.profile.repository.ProfileRepository
import com.lanvovo.android.profile.verification.viewmodel.PhotoIdPickerViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects profileRepository when the fragment attaches, so it is available by the time
 * onViewCreated runs.
 */
@AndroidEntryPoint
class PhotoIdPreviewFragment : Hilt_PhotoIdPreviewFragment(R.layout.fragment_photo_id_preview) {

    private var _binding: FragmentPhotoIdPreviewBinding? = null
    private val binding get() = _binding!!

    private val viewModel by activityViewModels<PhotoIdPickerViewModel>()

    @Inject
    lateinit var profileRepository: ProfileRepository

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        // A photo must already be stored in the view model before this fragment is shown, or this
        // assertion throws.
        val photoData = viewModel.photoData.value!!
        // The scaled bitmap is only for display; the repository receives the original photoData.
        binding.imageView.setImageBitmap(MediaUtils.scaleRotateImageForBitmap(photoData, MediaControl.MAX_DIMENSION))
        binding.tryAgainButton.setOnClickListener { viewModel.tryAgain() }
        binding.confirmButton.setOnClickListener {
            val intent = Intent()
            // The repository is filled before the result is set and the activity finishes, so the
            // caller can read the photo once the result arrives.
            profileRepository.photoData = photoData
            // The extra carries the origin's enum name, such as CAMERA or LIBRARY.
            intent.putExtra("analytics_context", viewModel.origin.name)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        _binding = FragmentPhotoIdPreviewBinding.bind(view)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Back triggers the same tryAgain as the retry button, and the method returns true.
     */
    override fun onBackPressed() = true.also { viewModel.tryAgain() }
}
