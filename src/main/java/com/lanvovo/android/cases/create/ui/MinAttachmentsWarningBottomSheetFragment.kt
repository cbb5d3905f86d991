/*
 * Shows a bottom sheet whose title and text travel as a JSON string under raw_data in the fragment
 * arguments, with two buttons that run caller callbacks and then close the sheet. newModal builds
 * the instance and its arguments, and onCreateView binds the layout inflated by the superclass.
 * onViewCreated decodes the JSON and wires the buttons, and onDestroyView drops the binding. The
 * callbacks live only in the instance fields, not in the arguments.
 */
package com.lanvovo.android.cases.create.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvovo.android.R
import com.lanvovo.android.data.model.ModalInfo
import com.lanvovo.android.databinding.FragmentCaseBottomsheetBinding
import com.lanvovo.android.util.ModelUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class MinAttachmentsWarningBottomSheetFragment(
  private val onUploadPhotoClick: () -> Unit,
  private val onPostCaseClick: () -> Unit
) : Hilt_MinAttachmentsWarningBottomSheetFragment(R.layout.fragment_case_bottomsheet) {

  /**
   * The framework uses this no-argument constructor when it recreates the fragment, and in that
   * case both buttons only dismiss the sheet.
   */
  constructor() : this({}, {})

  private var _binding: FragmentCaseBottomsheetBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView, and any access outside that window throws.
   */
  private val binding
    get() = _binding!!

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Reads the JSON written by newModal and turns it back into a ModalInfo holding the title and
    // text.
    val modal = ModelUtils.fromJson(
      requireArguments().getString("raw_data"),
      ModalInfo::class.java
    ) as ModalInfo
    Timber.d("MinAttachmentsWarningBottomSheetFragment() called with modal %s", modal)

    binding.title.text = modal.title
    binding.content.text = modal.text

    binding.postButton.apply {
      text = getString(R.string.post_case_button)
      setOnClickListener {
        onPostCaseClick()
        // The callback runs before dismiss, so it still executes while the sheet is attached.
        dismiss()
      }
    }
    binding.uploadButton.apply {
      text = getString(R.string.upload_photo_button)
      setOnClickListener {
        onUploadPhotoClick()
        dismiss()
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The superclass inflates the layout passed to its constructor, and the non-null assertion
    // relies on it returning that view.
    val view = super.onCreateView(inflater, container, savedInstanceState)!!
    _binding = FragmentCaseBottomsheetBinding.bind(view)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the field releases the view hierarchy while the fragment instance may live on.
    _binding = null
  }

  companion object {
    fun newModal(
      title: String, text: String, minAttachments: Int,
      onUploadPhotoClick: () -> Unit,
      onPostCaseClick: () -> Unit
    ): MinAttachmentsWarningBottomSheetFragment {
      val fragment = MinAttachmentsWarningBottomSheetFragment(onUploadPhotoClick, onPostCaseClick)
      // Only the title and text are serialized here, and the callbacks passed to the constructor
      // are not part of the arguments.
      fragment.arguments = Bundle().apply {
        putString(
          "raw_data",
          ModelUtils.toJson(
            ModalInfo(
              title = title,
              text = text
            )
          )
        )
      }
      return fragment
    }
  }
}
