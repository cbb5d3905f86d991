/*
 * Shows a bottom sheet warning with a title, text and two buttons, post case and upload photo.
 * newModal serializes a ModalInfo into the "raw_data" argument and stores both callbacks on the
 * instance. onCreateView binds the layout, and onViewCreated reads the argument back and wires
 * each button to run its callback, then dismiss. onDestroyView drops the binding. The callbacks
 * live only in constructor fields, not in the arguments, so an instance built through the
 * no-argument constructor gets empty lambdas and its buttons only dismiss.
 */
package com.lanvovo.nucleus.android.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvovo.android.R
import com.lanvovo.android.databinding.FragmentCaseBottomsheetBinding
import com.lanvovo.android.model.ModalInfo
import com.lanvovo.tompoes.util.ModelUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class MinAttachmentsWarningBottomSheetFragment(
    val onUploadPhotoClick: () -> Unit,
    val onPostCaseClick: () -> Unit
) : Hilt_MinAttachmentsWarningBottomSheetFragment(R.layout.fragment_case_bottomsheet) {

    /**
     * Both lambdas do nothing, so the buttons just close the sheet.
     */
    constructor() : this({}, {})

    private var _binding: FragmentCaseBottomsheetBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    companion object {
        @JvmStatic
        fun newModal(title: String, text: String, buttonLabelResId: Int, onUploadPhotoClick: () -> Unit, onPostCaseClick: () -> Unit) =
            MinAttachmentsWarningBottomSheetFragment(onUploadPhotoClick, onPostCaseClick).apply {
                arguments = Bundle().apply {
                    putString(
                        "raw_data",
                        ModelUtils.toJson(
                            ModalInfo(title = title, text = text, buttonLabelResId = buttonLabelResId)
                        )
                    )
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An instance made without arguments, as by the no-argument constructor instead of
        // newModal, throws at requireArguments.
        val modal = ModelUtils.fromJson(requireArguments().getString("raw_data"), ModalInfo::class.java)
        Timber.d("MinAttachmentsWarningBottomSheetFragment() called with modal %s", modal)

        binding.apply {
            title.text = modal.title
            content.text = modal.text
            postButton.apply {
                text = getString(R.string.post_case_button)
                setOnClickListener {
                    onPostCaseClick()
                    dismiss()
                }
            }
            uploadButton.apply {
                text = getString(R.string.upload_photo_button)
                setOnClickListener {
                    onUploadPhotoClick()
                    dismiss()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The !! assumes the parent returns the inflated layout; binding then maps its views into
        // the binding fields.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!

        _binding = FragmentCaseBottomsheetBinding.bind(view)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed, which is why binding
        // must not be read after this point.
        _binding = null
    }
}
