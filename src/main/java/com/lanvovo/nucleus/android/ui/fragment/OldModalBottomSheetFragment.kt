/*
 * Shows a bottom sheet described by a ModalInfo, which newModal stores as JSON in the arguments
 * and onViewCreated parses back to fill the illustration, title, text and button. The view binding
 * exists only between onCreateView and onDestroyView. Pressing the button opens
 * VerificationActivity when buttonAction is 1 and then dismisses the sheet. Every call to dismiss
 * goes through the override, which records in MainRepository that the modal was shown.
 */
package com.lanvovo.nucleus.android.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvovo.android.R
import com.lanvovo.android.databinding.FragmentModalBottomsheetBinding
import com.lanvovo.android.model.ModalInfo
import com.lanvovo.android.profile.verification.ui.VerificationActivity
import com.lanvovo.android.repository.MainRepository
import com.lanvovo.tompoes.util.ModelUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Bottom sheet modal
 */
@AndroidEntryPoint
@Deprecated("Use the com.lanvovo.android.ui.fragment.ModalBottomSheetFragment")
class OldModalBottomSheetFragment :
    Hilt_OldModalBottomSheetFragment(R.layout.fragment_modal_bottomsheet) {
    /**
     * Backing field for binding; it is non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentModalBottomsheetBinding? = null

    /**
     * Reading this outside that window throws because of the !! assertion.
     */
    val binding: FragmentModalBottomsheetBinding
        get() = _binding!!

    @Inject
    lateinit var mainRepository: MainRepository

    companion object {
        @JvmStatic
        fun newModal(modalInfo: ModalInfo): OldModalBottomSheetFragment =
            OldModalBottomSheetFragment().apply {
                // The "raw_data" argument is the only way the info reaches onViewCreated, so
                // requireArguments throws there if the fragment was created without newModal.
                arguments = Bundle().apply { putString("raw_data", ModelUtils.toJson(modalInfo)) }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass inflates the layout given to the constructor, and root!! asserts that a
        // view was produced before binding to it.
        val root = super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentModalBottomsheetBinding.bind(root!!)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val info =
            ModelUtils.fromJson(requireArguments().getString("raw_data"), ModalInfo::class.java)
        info.lottieIllustrationResId?.let {
            binding.illustration.setAnimation(it)
        }
        binding.title.text = info.title
        binding.content.text = info.text

        binding.doneButton.apply {
            // A label resource takes precedence over the plain label; when buttonLabelResId is
            // null, buttonLabel is used as given.
            text = info.buttonLabelResId?.let { requireContext().resources.getString(it) }
                ?: info.buttonLabel
            setOnClickListener {
                // Action 1 opens the verification flow
                if (info.buttonAction == 1) {
                    startActivity(
                        Intent(
                            activity,
                            VerificationActivity::class.java
                        ).apply {
                            putExtra(
                                "context",
                                "contact_search"
                            )
                        }
                    )
                }
                // Runs for every button action, so the modal is marked as shown even when the
                // verification flow was started.
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to the destroyed view hierarchy while the
        // fragment instance lives on.
        _binding = null
    }

    override fun dismiss() {
        super.dismiss()

        // Runs after the superclass dismissal on every explicit dismiss call.
        mainRepository.markModelInfoAsShown()
    }
}
