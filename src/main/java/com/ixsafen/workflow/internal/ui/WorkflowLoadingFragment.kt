/*
 * Displays a loading screen whose title and subtitle follow the view state of
 * WorkflowLoadingViewModel. onCreateView injects dependencies, inflates the binding and starts
 * collecting viewState, and each emitted state is drawn by renderState. onResume and onPause
 * forward the fragment's lifecycle to the view model.
 */
package com.ixsafen.workflow.internal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixsafen.android.sdk.capture.component.utils.createViewModelFactory
import com.ixsafen.android.sdk.capture.utils.toInvisible
import com.ixsafen.android.sdk.capture.utils.toVisible
import com.ixsafen.javax.inject.Inject
import com.ixsafen.javax.inject.Provider
import com.ixsafen.workflow.databinding.WorkflowLoadingFragmentBinding
import com.ixsafen.workflow.internal.di.WorkflowComponent
import com.ixsafen.workflow.internal.ui.WorkflowLoadingViewModel.ViewState

internal class WorkflowLoadingFragment : Fragment() {

    @Inject
    lateinit var viewModelProvider: Provider<WorkflowLoadingViewModel>

    private lateinit var binding: WorkflowLoadingFragmentBinding
    /**
     * Lazy, so the provider is read on first access. The factory lambda runs only when the
     * fragment's ViewModelStore holds no instance yet.
     */
    private val viewModel by viewModels<WorkflowLoadingViewModel> { createViewModelFactory { viewModelProvider.get() } }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must run before anything touches viewModel, because the factory reads the lateinit
        // viewModelProvider.
        WorkflowComponent.get(requireContext()).inject(this)
        binding = WorkflowLoadingFragmentBinding.inflate(inflater, container, false)

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Collection stops when the view drops below STARTED and restarts from a new
            // subscription on each later start.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect(::renderState)
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    private fun renderState(state: WorkflowLoadingViewModel.ViewState) {
        when (state) {
            // The title and subtitle are made invisible without changing their text.
            ViewState.ShowProgressOnly -> {
                binding.title.toInvisible()
                binding.subtitle.toInvisible()
            }
            is ViewState.ShowWaitingMessages -> {
                binding.title.toVisible()
                binding.subtitle.toVisible()
                // Visibility is set first so the text change animates on shown views.
                binding.title.setTextWithAnimation(state.titleId)
                binding.subtitle.setTextWithAnimation(state.subTitleId)
            }
        }
    }
}
