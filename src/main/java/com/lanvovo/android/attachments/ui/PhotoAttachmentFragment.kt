/*
 * Shows a photo attachment in a zoomable image view, loaded from the view model's attachment URI
 * with a camera placeholder, and hides the plain image view. A downward fling on the photo
 * navigates up, and a tap flips the immersiveMode flag held by the parent
 * AttachmentsViewPagerFragment's view model. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.lanvovo.android.attachments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.R
import com.lanvovo.android.databinding.FragmentAttachmentPhotoBinding
import com.lanvovo.android.ui.util.SwipeGestureListener
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.loadImageWithPlaceholder
import com.lanvovo.android.ui.util.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PhotoAttachmentFragment : Hilt_PhotoAttachmentFragment() {

    var _binding: FragmentAttachmentPhotoBinding? = null

    /**
     * This throws if it is read outside the view lifecycle.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAttachmentPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageUri = viewModel.attachmentDetails.uri
        binding.zoomImage.loadImageWithPlaceholder(imageUri, R.drawable.ic_camera_white_48dp)

        // Only the zoomable view stays visible, and the gesture listeners below are attached to
        // it.
        binding.zoomImage.show()
        binding.image.hide()

        setCloseOnSwipeDown()
        toggleHideyBar()
    }

    fun setCloseOnSwipeDown() {
        val callbacks = object : SwipeGestureListener.SwipeCallbacks {
            override fun onSwipeBottom() {
                findNavController().navigateUp()
            }
        }
        val swipeListener = SwipeGestureListener(callbacks)
        // Each fling is passed to SwipeGestureListener, which calls onSwipeBottom for a downward
        // swipe, and its return value says whether the fling was consumed.
        binding.zoomImage.setOnSingleFlingListener { e1, e2, velocityX, velocityY ->
            return@setOnSingleFlingListener swipeListener.onFling(
                e1,
                e2,
                velocityX,
                velocityY
            )
        }
    }

    private fun toggleHideyBar() {
        // Tapping the photo toggles immersive mode in the parent pager.
        binding.zoomImage.setOnPhotoTapListener { view, x, y ->
            val frag = (parentFragment as AttachmentsViewPagerFragment)
            // The cast throws unless the parent is an AttachmentsViewPagerFragment, and the
            // force-unwrap throws if immersiveMode holds no value yet.
            frag.viewModel.immersiveMode.value = !frag.viewModel.immersiveMode.value!!
        }

    }

}
