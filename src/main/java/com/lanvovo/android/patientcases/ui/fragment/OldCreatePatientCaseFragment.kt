package com.lanvovo.android.patientcases.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.R
import com.lanvovo.android.patientcases.model.CaseDetailsModel
import com.lanvovo.android.patientcases.ui.viewmodel.OldCreatePatientCaseViewModel
import com.lanvovo.theme.LanvovoTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Deprecated("Flow where we need to select patient registered via OPT Forms was reworked and now case creation idea changed")
@AndroidEntryPoint
class OldCreatePatientCaseFragment : Fragment() {
    /**
     * Scoped to the activity, so the case details survive this fragment's view being recreated and
     * are shared with other fragments of the same activity.
     */
    private val createPatientCaseViewModel: OldCreatePatientCaseViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The create-case screen writes its result under "caseDetailsData" into this entry's saved
        // state; observing with the view lifecycle stops delivery once the view is destroyed.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<CaseDetailsModel>(
            "caseDetailsData"
        )?.observe(viewLifecycleOwner) { createPatientCaseViewModel.updateCaseDetails(it) }

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When the view model refuses, the press is consumed and nothing happens, so the
                // user stays on this screen.
                if (createPatientCaseViewModel.checkIfCanNavigateBack()) {
                    isEnabled = false
                    // With this callback disabled first, the dispatcher passes the press to the
                    // next enabled callback or the default handling instead of re-entering this
                    // one.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                createPatientCaseViewModel.nextEvent.collect {
                    // contentIfNotHandled returns the payload only once, so a re-collected event
                    // after returning to STARTED does not navigate a second time.
                    val patientData = it.contentIfNotHandled
                    if (patientData != null) {
                        findNavController().navigate(
                            OldCreatePatientCaseFragmentDirections.openCreateCase(
                                cases = patientData,
                                title = resources.getString(R.string.case_details_screen_title),
                                titleHint = resources.getString(R.string.case_details_title_hint),
                                descriptionHint = resources.getString(R.string.case_details_description_hint),
                                caseDetails = (createPatientCaseViewModel.uiState.value).caseDetails,
                            )
                        )
                    }
                }
            }
        }
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LanvovoTheme {
                    CreatePatientCaseFields(
                        navigateBack = {
                            callback.handleOnBackPressed()
                        },
                        createPatientCaseViewModel = createPatientCaseViewModel
                    )
                }
            }
        }
    }
}
