/*
 * Shows a network's terms as HTML in a WebView inside a Material alert dialog and lets the user
 * accept them. The binding is inflated in onCreateDialog, onCreateView then wires the buttons and
 * loads the terms, and onDestroyView drops the binding. Accepting calls the view model, and on
 * success the dialog writes the navigation arguments plus terms_accepted=true into the previous
 * back-stack entry's SavedStateHandle, while closing writes terms_accepted=false, so the calling
 * screen reads the outcome from there. A loading view stays visible until the page finishes
 * rendering.
 */
package com.lanvovo.android.network.terms.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Outline
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanvovo.android.R
import com.lanvovo.android.databinding.DialogNetworkTermsBinding
import com.lanvovo.android.network.terms.viewmodel.NetworkTermsViewModel
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.isAppInDarkMode
import com.lanvovo.android.util.showToast

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NetworkTermsDialogFragment: Hilt_NetworkTermsDialogFragment() {

    /**
     * Set only between onCreateDialog and onDestroyView, and reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: DialogNetworkTermsBinding? = null
    val binding get() = _binding!!

    val viewModel by viewModels<NetworkTermsViewModel>()
    val args by navArgs<NetworkTermsDialogFragmentArgs>()
    lateinit var loadingView: LinearLayout

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireActivity())
        // onCreateView depends on this having run first, because DialogFragment calls
        // onCreateDialog while it obtains its layout inflater, before onCreateView.
        _binding = DialogNetworkTermsBinding.inflate(layoutInflater)
        builder.setView(binding.root)
        return builder.create()
    }

    /**
     * Ignores the given inflater and returns the root already inflated in onCreateDialog and set
     * on the dialog builder.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        setupViews()
        setupWebView()
        return binding.root
    }

    private fun setupViews() {
        with(binding) {
            close.setOnClickListener {
                dismiss()

                // Tell the previous screen that the terms were not accepted
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "terms_accepted",
                    false
                )
            }

            acceptTermsBtn.apply {
                configureButtonShadow(this)
                text = args.networkCard.terms.termsAcceptButtonText
                setOnClickListener {
                    acceptTerms()
                }
            }

            // Kept in a lateinit field so the WebViewClient callback can hide it, and setupViews
            // runs before setupWebView so it is set before any page loads.
            loadingView = loading.genericLoading
        }
    }

    private fun acceptTerms() {
        // Blocks repeat taps while a request is in flight; clicks come back only on ERROR, since
        // SUCCESS dismisses the dialog.
        binding.acceptTermsBtn.isClickable = false
        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed, and any
        // status other than SUCCESS or ERROR leaves the UI unchanged.
        viewModel.acceptNetworkTerms(args.networkCard.id.toLong()).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    dismiss()

                    // Pass the results back to the previous screen
                    findNavController().previousBackStackEntry?.savedStateHandle?.apply {
                        set("from_fab", args.fromFab)
                        set("create_case_template", args.createCaseTemplate)
                        set("network_card", args.networkCard)
                        set("terms_accepted", true)
                    }
                }
                Resource.Status.ERROR -> {
                    requireContext().showToast(getString(R.string.error_something_went_wrong))
                    binding.acceptTermsBtn.isClickable = true
                }
                else -> {}
            }

        }
    }

    /**
     * Wraps the view's existing outline provider so its shape is kept but the outline alpha is
     * 0.3, which lightens the elevation shadow drawn from it; a null view is left untouched.
     */
    private fun configureButtonShadow(view: View?) {
        val provider = view?.outlineProvider
        view?.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                provider?.getOutline(view, outline)
                outline.alpha = 0.3f
            }
        }
    }

    @SuppressLint("RequiresFeature")
    private fun setupWebView() {
        // Wraps the terms HTML with a color-scheme meta tag, a dark-mode media query and the app
        // font loaded from android_res, so the page colours follow the system theme.
        val htmlDocument = "<html><head><meta name=\"color-scheme\" content=\"dark light\"><style>@font-face {font-family: tt_norms_regular; src:url(\"file:///android_res/font/tt_norms_regular.otf\")}body {font-family:tt_norms_regular;}@media (prefers-color-scheme: dark) {\nbody { background: #0D111A; color: #B8BFCC; }\nh2 {color: #EBEEF7; }\n}\n</style></head><body>" +
            "${args.networkCard.terms.termsHtml}</body></html>"
        with(binding.webview) {
            // Force-dark is applied only when the WebView supports it and the app is in dark mode;
            // otherwise the CSS media query alone sets the colours.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK) && requireActivity().isAppInDarkMode()) {
                WebSettingsCompat.setForceDark(this.settings, WebSettingsCompat.FORCE_DARK_ON)
            }

            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    // Every link the user follows is handed to an external ACTION_VIEW activity,
                    // and returning true stops the WebView from loading it.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    return true
                }
                override fun onPageFinished(view: WebView?, url: String?) {
                    loadingView.hide()
                }
            }

            // Loads the assembled string as UTF-8 HTML, and onPageFinished then hides the loading
            // view.
            loadDataWithBaseURL(null, htmlDocument, "text/html", "UTF-8", null)
        }
    }

    /**
     * Clears the binding before super so the fragment does not hold the view past its lifecycle.
     */
    override fun onDestroyView() {
        _binding = null

        super.onDestroyView()
    }
}
