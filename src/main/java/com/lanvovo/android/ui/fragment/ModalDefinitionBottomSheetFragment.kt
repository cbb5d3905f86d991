/*
 * Shows a bottom sheet built from a ModalDefinition passed in the fragment arguments, and fills
 * the title, body text and button from it. The button's action decides what a tap does.
 * START_VERIFICATION asks VerificationViewModel to start a verification in a coroutine, then
 * routes by the returned flow to ID verification, medical verification or a service-desk chat.
 * DEEPLINK parses actionData into an OpenRequest and starts its intent, and any other action just
 * dismisses. The binding exists only between onCreateView and onDestroyView, and modalDefinition
 * is set in onViewCreated, so onDoneClicked relies on the view having been created first.
 */
package com.lanvovo.android.ui.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanvovo.android.R
import com.lanvovo.android.actions.OpenRequest
import com.lanvovo.android.data.model.ModalDefinition
import com.lanvovo.android.databinding.FragmentBottomsheetModalInfoBinding
import com.lanvovo.android.profile.verification.ui.IdVerificationActivity
import com.lanvovo.android.profile.verification.ui.MedVerificationActivity
import com.lanvovo.android.profile.verification.viewmodel.VerificationViewModel
import com.lanvovo.android.repository.LanvovoRepository
import com.lanvovo.android.util.openChat
import com.lanvovo.android.util.showToast
import com.lanvovo.protocol.MiscProto.DesignComponents.ModalDefinition.ModalAction.DEEPLINK
import com.lanvovo.protocol.MiscProto.DesignComponents.ModalDefinition.ModalAction.START_VERIFICATION
import com.lanvovo.protocol.Protos
import com.lanvovo.protocol.Protos.Verification.VerificationFlow.MEDICAL_REGISTRATION
import com.lanvovo.protocol.Protos.Verification.VerificationFlow.IXSAFEN
import com.lanvovo.protocol.Protos.Verification.VerificationFlow.TEAM_LANVOVO
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
open class ModalDefinitionBottomSheetFragment :
    Hilt_ModalDefinitionBottomSheetFragment(R.layout.fragment_bottomsheet_modal_info) {

    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared on destroy so the
     * fragment does not keep the old view hierarchy.
     */
    private var _binding: FragmentBottomsheetModalInfoBinding? = null
    /**
     * Throws if read outside that window, for example from a callback that arrives after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Set from the arguments in onViewCreated; reading it earlier throws because it is lateinit.
     */
    lateinit var modalDefinition: ModalDefinition

    @Inject
    lateinit var lanvovoRepository: LanvovoRepository

    private val viewModel: VerificationViewModel by viewModels()
    /**
     * Holds the in-flight start request so that a second tap while it runs is ignored instead of
     * starting a duplicate verification.
     */
    private var startVerificationJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        modalDefinition = retrieveInput()

        binding.title.apply {
            text = modalDefinition.title
            contentDescription = modalDefinition.title
        }

        binding.content.apply {
            text = modalDefinition.text
            contentDescription = modalDefinition.text
        }

        binding.doneButton.apply {
            text = modalDefinition.buttonText
            contentDescription = modalDefinition.buttonText
            setOnClickListener {
                onDoneClicked()
            }
        }
    }

    fun onDoneClicked() {
        val activity = requireActivity()
        // Falls back to an empty string when the sheet was created with a null analyticsContext,
        // because showModalDefinition then leaves the key out.
        val analyticsContext =
            arguments?.getString("analytics_context") ?: ""

        when (modalDefinition.buttonAction) {
            START_VERIFICATION -> {
                // A job that has finished or been cancelled is not active, so a new request is
                // allowed; only a job that is still running blocks.
                startVerificationJob?.apply {
                    if (isActive) {
                        return
                    }
                }
                // Runs in the fragment's lifecycleScope, so the request is cancelled if the
                // fragment is destroyed before it returns.
                startVerificationJob = lifecycleScope.launch {
                    val responseBody: Protos.Verification.StartResponse? =
                        viewModel.startVerification(analyticsContext)
                    // A null response or an unlisted flow falls through to the else branch, which
                    // shows a generic error and dismisses.
                    when (responseBody?.useFlow) {
                        IXSAFEN -> {
                            // open id verification
                            goToIdVerification()
                        }
                        MEDICAL_REGISTRATION -> {
                            // open med verification
                            goToMedVerification()
                        }
                        TEAM_LANVOVO -> {
                            // Opens a chat with the service-desk contact id from the config
                            // resources; the sheet is not dismissed on this path.
                            requireActivity().openChat(resources.getInteger(R.integer.config_service_desk_contact_id).toLong())
                        }

                        else -> {
                            Timber.d("finishEvent....called")
                            activity.applicationContext.showToast(
                                R.string.error_something_went_wrong,
                                Toast.LENGTH_SHORT
                            )
                            dismiss()
                        }
                    }

                }
            }
            DEEPLINK -> {
                // If the link cannot be parsed, nothing happens and the sheet stays open.
                val openRequest = OpenRequest.parseLink(modalDefinition.actionData)
                openRequest?.let {
                    activity.startActivity(it.toIntent(activity, true, analyticsContext))
                    dismiss()
                }
            }
            else -> dismiss()
        }
    }

    private fun goToMedVerification() {
        Timber.d("goToMedVerification() called")
        val intent = Intent(requireActivity(), MedVerificationActivity::class.java)
        // Reads the response stored in the view model's state rather than the value returned to
        // onDoneClicked; if that state holds nothing, an error toast is shown instead of opening
        // the screen.
        val responseBody = viewModel.verificationViewModelState.value.startVerificationResponse
        if (responseBody != null) {
            intent.putExtra("raw_data", responseBody)
            startActivity(intent)
        } else {
            requireActivity().applicationContext.showToast(R.string.error_something_went_wrong, Toast.LENGTH_SHORT)
        }
        // Dismisses in both branches, so the sheet closes once the flow has been routed.
        dismiss()
    }

    fun goToIdVerification() {
        Timber.d("goToIdVerification() called")
        val intent = Intent(requireActivity(), IdVerificationActivity::class.java)
        // Follows the same pattern as goToMedVerification: the stored response is passed as
        // raw_data, or a toast is shown when it is missing.
        val responseBody = viewModel.verificationViewModelState.value.startVerificationResponse
        if (responseBody != null) {
            intent.putExtra("raw_data", responseBody)
            startActivity(intent)
        } else {
            requireActivity().applicationContext.showToast(R.string.error_something_went_wrong, Toast.LENGTH_SHORT)
        }
        dismiss()
    }

    fun retrieveInput(): ModalDefinition {

        // Throws IllegalArgumentException when the argument is missing, so the fragment must be
        // created through showModalDefinition or with an equivalent bundle.
        return (requireArguments().getParcelable<ModalDefinition>("modal_definition")
            ?: throw IllegalArgumentException("Required value was null."))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass inflates the layout passed to the constructor; this view is only bound
        // here, not inflated again.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        _binding = FragmentBottomsheetModalInfoBinding.bind(view)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {

        fun showModalDefinition(
            modalDefinition: ModalDefinition,
            dialogTag: String,
            analyticsContext: String?
        ): ModalDefinitionBottomSheetFragment {
            return ModalDefinitionBottomSheetFragment().apply {
                val args = bundleOf(
                    "tag" to dialogTag,
                    "modal_definition" to modalDefinition
                )
                // A null analytics context leaves the key out, and onDoneClicked turns that into
                // an empty string.
                if (analyticsContext != null) {
                    args.putString("analytics_context", analyticsContext)
                }
                arguments = args
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        Timber.d("onCancel() called")
        super.onCancel(dialog)
    }
}
