/*
 * Shows a capture button that opens the camera for a preview bitmap and hands the JPEG bytes to
 * its view model. The view model is built from the fragment's arguments. Its button flag drives
 * the button, and each outcome it publishes is forwarded as a fragment result under
 * DocumentCaptureScreen's request key for as long as the view exists.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.common.di.SdkComponent
import com.ixsafen.android.sdk.capture.component.utils.createViewModelFactory
import com.ixsafen.android.sdk.capture.ui.camera.document.DocumentCaptureScreen.Companion.DOCUMENT_TYPE
import com.ixsafen.android.sdk.capture.ui.camera.document.DocumentCaptureScreen.Companion.PROOF_OF_ADDRESS
import com.ixsafen.android.sdk.capture.ui.camera.document.DocumentCaptureScreen.DocumentCaptureResult
import com.ixsafen.workflow.IxsafenWorkflow.WorkflowException
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** The document capture screen: the camera app takes the picture, then it is uploaded. */
internal class DocumentCaptureFragment : Fragment(R.layout.ixsafen_fragment_document_capture) {

    /**
     * Built lazily on first access, so requireArguments throws unless DocumentCaptureScreen has
     * set the arguments first.
     */
    private val viewModel by viewModels<DocumentCaptureViewModel> {
        createViewModelFactory {
            val args = requireArguments()
            SdkComponent.get(requireActivity()).documentCaptureViewModel(
                BundleCompat.getSerializable(args, DOCUMENT_TYPE, DocumentType::class.java),
                args.getBoolean(PROOF_OF_ADDRESS),
            )
        }
    }

    /**
     * Registered as a field because the activity result API requires registration before the
     * fragment starts.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        // No picture when the user backs out of the camera: the screen stays for another try.
        bitmap ?: return@registerForActivityResult
        // TakePicturePreview returns a small thumbnail-sized bitmap rather than a full-resolution
        // photo.
        viewModel.onPictureTaken(ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val captureButton = ViewCompat.requireViewById<View>(view, R.id.captureButton)
        captureButton.setOnClickListener {
            // launch throws when no camera app can handle the request; that becomes an Error
            // result instead of a crash.
            runCatching { takePicture.launch(null) }.onFailure {
                viewModel.result.value = DocumentCaptureResult.Error(WorkflowException.WorkflowUnknownException("No camera", it))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            launch { viewModel.showCaptureButton.collect { captureButton.isVisible = it } }
            // The state flow replays its current value, so a recreated view posts the last result
            // again; null means there is no outcome yet.
            viewModel.result.filterNotNull().collect {
                setFragmentResult(DocumentCaptureScreen.REQUEST_KEY, bundleOf(DocumentCaptureScreen.RESULT to it))
            }
        }
    }
}
