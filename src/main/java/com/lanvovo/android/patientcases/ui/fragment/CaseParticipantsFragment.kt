package com.lanvovo.android.patientcases.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.lanvovo.android.patientcases.ui.viewmodel.CaseParticipantsViewModel
import com.lanvovo.android.util.openChat
import com.lanvovo.android.util.openContactProfile
import com.lanvovo.theme.LanvovoTheme

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CaseParticipantsFragment : Fragment() {

  /**
   * Scoped to the activity, so the same view model outlives this fragment and is shared with other
   * fragments of the activity.
   */
  val viewModel: CaseParticipantsViewModel by activityViewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Content draws behind the system bars, so the Compose layout has to handle insets itself.
    WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
  }

  @OptIn(ExperimentalMaterial3Api::class)
  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    // Null when the launching intent has no such extra, and that null is still passed on.
    val currentPatientCaseId =
        requireActivity().intent.getStringExtra("edit_specific_patient_case_id")

    viewModel.updateCurrentPatientCaseId(currentPatientCaseId)

    return ComposeView(requireContext()).apply {
      // The composition is disposed when the view tree lifecycle is destroyed, which fits the
      // fragment view being recreated.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        LanvovoTheme {
          // Taken during composition so the removal callback gets a context without reading it
          // from the fragment.
          val context = LocalContext.current
          CaseParticipants(
              caseParticipantViewModel = viewModel,
              onStartChat = { requireActivity().openChat(userIdToConnect = it) },
              onContactClick = { userId -> requireActivity().openContactProfile(userId, contactName = "") },
              onBackPressed = { requireActivity().onBackPressed() },
              onRemoveParticipant = { viewModel.removeParticipant(context = context, it) },
          )
        }
      }
    }
  }
}
