/*
 * Shows a bottom sheet for a ModalInfo that travels as JSON in the fragment arguments. newModal
 * serializes the model and an optional tag, and onViewCreated decodes it and fills the
 * illustration, title, text and button. On dismissal the sheet dispatches an action carrying the
 * tag, plus the clicked item only when the done button closed it. Models from a show-modal
 * envelope are also marked as shown in the repository.
 */
package com.lanvovo.android.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvovo.android.R
import com.lanvovo.android.data.model.ModalInfo
import com.lanvovo.android.databinding.FragmentBottomsheetModalInfoBinding
import com.lanvovo.android.repository.LanvovoRepository
import com.lanvovo.android.ui.util.BottomSheetActionListener
import com.lanvovo.android.util.ModelUtils
import com.lanvovo.android.util.fromJson
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class ModalBottomSheetFragment :
    Hilt_ModalBottomSheetFragment(R.layout.fragment_bottomsheet_modal_info) {

    @Inject
    lateinit var lanvovoRepository: LanvovoRepository

    lateinit var modalInfo: ModalInfo

    private var _binding: FragmentBottomsheetModalInfoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    val binding: FragmentBottomsheetModalInfoBinding get() = _binding!!

    /**
     * Set only by the done button, so swipe or back dismissals leave it false when onDismiss reads
     * it.
     */
    private var doneClicked: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        modalInfo = retrieveInput()
        setupModalInfo(modalInfo)
    }

    fun setupModalInfo(modalInfo: ModalInfo) {
        modalInfo.lottieIllustrationResId?.let { binding.illustration.setAnimation(it) }

        binding.title.apply {
            text = modalInfo.title
            contentDescription = modalInfo.title
        }

        binding.content.apply {
            text = modalInfo.text
            contentDescription = modalInfo.text
        }

        binding.doneButton.apply {
            // A resource id label takes precedence over the plain label; if both are null, the
            // button text is null.
            val buttonLabel =
                modalInfo.buttonLabelResId?.let { resources.getString(it) } ?: modalInfo.buttonLabel
            text = buttonLabel
            contentDescription = buttonLabel
            setOnClickListener {
                onDoneClicked()
            }
        }
    }

    private fun onDoneClicked() {
        doneClicked = true
        dismiss()
    }

    /**
     * Throws unless the arguments hold "raw_data", so the fragment has to be built through
     * newModal.
     */
    fun retrieveInput(): ModalInfo =
        requireArguments().getString("raw_data")!!.fromJson(ModalInfo::class.java)

    fun getDialogTag(): String =
        arguments?.getString("tag") ?: "MODAL_INFO_DIALOG_TAG"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass inflates the layout passed to the constructor, and the binding attaches
        // to that view.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)!!
        _binding = FragmentBottomsheetModalInfoBinding.bind(rootView)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Relies on modalInfo having been set in onViewCreated. The action is dispatched before
     * super.onDismiss, and its second argument is the negation of fromShowModalEnvelope.
     */
    override fun onDismiss(dialog: DialogInterface) {
        Timber.d("onDismiss() called...doneClicked: $doneClicked")
        val tag = getDialogTag()
        val clickedItem = if (doneClicked)
            BottomSheetActionListener.ItemClicked(buttonActionId, arguments) else null
        val fromShowModalEnvelope = modalInfo.fromShowModalEnvelope
        dispatchEvent(BottomSheetActionListener.Action(tag, clickedItem), !fromShowModalEnvelope)
        if (fromShowModalEnvelope)
            lanvovoRepository.markModelInfoAsShown()
        super.onDismiss(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        Timber.d("onCancel() called")
        super.onCancel(dialog)
    }

    /**
     * Uses the enum position of buttonAction, so the first constant gives 0; when no action is
     * set, the value is 1.
     */
    val buttonActionId: Int
        get() = modalInfo.buttonAction?.ordinal ?: 1

    companion object {

        fun newModal(modalInfo: ModalInfo, dialogTag: String?): ModalBottomSheetFragment {
            return ModalBottomSheetFragment().apply {
                arguments = Bundle().also {
                    // A null tag is left out, so getDialogTag falls back to its default.
                    dialogTag?.let { tag ->
                        it.putString("tag", tag)
                    }
                    it.putString("raw_data", ModelUtils.toJson(modalInfo))
                }
            }
        }
    }
}
