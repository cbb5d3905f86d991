package com.lanvovo.android.search.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lanvovo.android.R
import com.lanvovo.android.search.ui.fragment.viewmodel.UnverifiedConfirmViewModel
import com.lanvovo.android.ui.viewmodel.GroupEditViewModel
import com.lanvovo.theme.LanvovoTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UnverifiedConfirmDialogFragment : Hilt_UnverifiedConfirmDialogFragment() {
    val viewModel by viewModels<UnverifiedConfirmViewModel>()
    /**
     * Shared with the activity so the confirmation reaches the group editor that opened this
     * dialog.
     */
    private val groupCreateViewModel: GroupEditViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Keeps the composition alive until the view tree's lifecycle is destroyed, matching the
        // dialog's view rather than the window attachment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            LanvovoTheme {
                ConfirmBottomSheet(
                    resultHost = requireActivity(),
                )
            }
        }

        // Collection runs only while STARTED, so events emitted while stopped are seen on restart;
        // the handled-once check stops a replay from confirming twice.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.groupConfirmedEvent.collect { event ->
                    // Only a pending `true` event counts as a confirmation
                    event.getContentIfNotHandled()?.takeIf { it }?.let {
                        // Tell the activity-scoped model before dismissing, while the fragment is
                        // still attached.
                        groupCreateViewModel.confirmed()
                        dismiss()
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.dismissEvent.collect { event ->
                    event.getContentIfNotHandled()?.takeIf { it }?.let {
                        dismiss()
                    }
                }
            }
        }
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    companion object {

        fun newInstance(
            amount: Int,
            type: UnverifiedConfirmDialogType, // Should be in UnverifiedConfirmViewModel arguments?
            contactId: Long? = null,
            bundle: Bundle? = null, // Should be in UnverifiedConfirmViewModel arguments?
            analyticsContext: String? = null,
            finishAfterOpening: Boolean = false,
        ) = UnverifiedConfirmDialogFragment().apply {
            // Keys here must match those read by UnverifiedConfirmViewModel; renaming one side
            // breaks the other.
            arguments = bundleOf(
                "UNVERIFIED_AMOUNT" to amount,
                "UNVERIFIED_TYPE" to type,
                "UNVERIFIED_ANALYTICS_CONTEXT" to analyticsContext,
                "UNVERIFIED_FINISH_AFTER_OPENING" to finishAfterOpening,
                "UNVERIFIED_BUNDLE" to bundle
            ).apply {
                // Put only when non-null, so a missing contact leaves the key absent rather than
                // stored as null; readers must check for the key.
                contactId?.let { putLong("UNVERIFIED_CONTACT_ID", it) }
            }
        }
    }
}
