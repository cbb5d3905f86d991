/*
 * Shows a non-cancelable claim dialog for one scanned QR string, which is passed in through
 * newInstance's arguments. Tapping the call-to-action hands that string to
 * DLClaimViewModel.authorizeClaim. The view model's uiState flow then decides which of the
 * layout's sections is visible. "Try again" closes the dialog and asks the hosting MainActivity to
 * reopen the QR scanner.
 */
package com.lanvovo.android.dlclaim.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lanvovo.android.R
import com.lanvovo.android.databinding.FragmentDlClaimBottomsheetBinding
import com.lanvovo.android.dlclaim.ui.viewmodel.DLClaimViewModel
import com.lanvovo.android.ui.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DlClaimDialogFragment : Hilt_DlClaimDialogFragment(R.layout.fragment_dl_claim_bottomsheet) {

    private val viewModel : DLClaimViewModel by viewModels()
    private var _binding: FragmentDlClaimBottomsheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass inflates the layout id given to the constructor, and the non-null
        // assertion relies on that.
        val contentView = super.onCreateView(inflater, container, savedInstanceState)!!

        _binding = FragmentDlClaimBottomsheetBinding.bind(contentView)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside taps no longer close the dialog, so the buttons are the only
        // way out.
        isCancelable = false

        binding.dlClaimLink.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(getString(R.string.claim_dl_link_url))
            })
        }

        // Arguments take priority, with saved state as the fallback; when both are null, the CTA
        // and try-again buttons do nothing.
        val qrScan: String? = arguments?.getString("qr_code_string") ?: savedInstanceState?.getString("qr_code_string")

        binding.btnDismiss.setOnClickListener {
            dismiss()
        }
        binding.btnCta.setOnClickListener {
            qrScan?.let {
                viewModel.authorizeClaim(it)
            }
        }
        binding.btnTryAgain.setOnClickListener {
            qrScan?.let {
                // The cast requires the host activity to be MainActivity, otherwise this throws.
                dismiss()
                (activity as MainActivity).openQRScanner()
            }
        }

        // Replaces the listener set earlier on btnDismiss with the same behaviour.
        binding.btnDismiss.setOnClickListener { dismiss() }
        binding.btnDismiss2.setOnClickListener { dismiss() }
        binding.btnDismiss3.setOnClickListener { dismiss() }
        binding.btnDismiss4.setOnClickListener { dismiss() }


        lifecycleScope.launch {

            // Collection stops when the fragment goes below STARTED and restarts from the flow's
            // current state. Debounce drops states replaced within 200 ms, so a LOADING followed
            // by SUCCESS 100 ms later shows only SUCCESS.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Show only the section that matches the current claim state
                viewModel.uiState.debounce(200).collect {
                    // Clearing first keeps at most one section visible; states outside the four
                    // listed leave everything hidden.
                    hideAll()

                    when(it){
                        DLClaimViewModel.DLClaimUIState.START -> {
                            binding.content.visibility = View.VISIBLE
                        }
                        DLClaimViewModel.DLClaimUIState.LOADING -> {
                            binding.claimProgress.visibility = View.VISIBLE
                        }
                        DLClaimViewModel.DLClaimUIState.SUCCESS -> {
                            binding.contentSuccess.visibility = View.VISIBLE
                        }
                        DLClaimViewModel.DLClaimUIState.ERROR -> {
                            binding.contentFailConnect.visibility = View.VISIBLE
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each section's layout space reserved.
     */
    private fun hideAll() {
        binding.claimProgress.visibility = View.INVISIBLE
        binding.content.visibility = View.INVISIBLE
        binding.contentSuccess.visibility = View.INVISIBLE
        binding.contentFailConnect.visibility = View.INVISIBLE
        binding.contentFailAlreadyConnected.visibility = View.INVISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy isn't retained.
        _binding = null
    }


    companion object {
        fun newInstance(qrCodeString: String): DlClaimDialogFragment {
            val args = Bundle()
            // Uses the same key that onViewCreated reads.
            args.putString("qr_code_string", qrCodeString)

            val fragment = DlClaimDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
