/*
 * Shows a dialog that renders a section's terms HTML in a WebView and, once the user accepts,
 * records the acceptance through the view model and navigates onward. The binding is inflated in
 * onCreateDialog and set as the dialog's view, and onCreateView returns that same root after
 * wiring the buttons and loading the page. Accepting disables the button and observes the request:
 * on success it dismisses and navigates by tile type or to a case, and on error it shows a toast
 * and re-enables the button.
 */
package com.lanvovo.android.cases.terms.ui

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
import com.lanvovo.android.cases.data.model.SectionDetails
import com.lanvovo.android.cases.detail.ui.CaseDetailFragmentArgs
import com.lanvovo.android.cases.ui.viewmodel.CasesViewModel
import com.lanvovo.android.databinding.DialogPrismaTermsBinding
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.isAppInDarkMode
import com.lanvovo.android.util.showToast
import com.lanvovo.protocol.SpacesProto
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CasesTermsDialogFragment : Hilt_CasesTermsDialogFragment() {
  private var _binding: DialogPrismaTermsBinding? = null

  /**
   * Throws if read before onCreateDialog has inflated the binding or after onDestroyView has
   * cleared it.
   */
  private val binding
    get() = _binding!!

  private val casesViewModel: CasesViewModel by viewModels()

  private val args: CasesTermsDialogFragmentArgs by navArgs()

  lateinit var sectionDetails: SectionDetails

  lateinit var loadingView: LinearLayout

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return MaterialAlertDialogBuilder(requireActivity())
      .also {
        // Inflated here because the dialog needs its view when it is built; onCreateView runs
        // later and reuses this binding.
        _binding = DialogPrismaTermsBinding.inflate(layoutInflater)
        it.setView(binding.root)
      }
      .create()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Must be assigned before setupViews and setupWebView, which both read it.
    sectionDetails = args.sectionDetails

    setupViews()
    setupWebView()

    return binding.root
  }

  private fun setupViews() {
    with(binding) {
      close.setOnClickListener { dismiss() }

      with(acceptTermsBtn) {
        configureButtonShadow(this)

        this.text = sectionDetails.termsDialogAccept
        this.setOnClickListener { acceptTerms() }
      }

      // Kept in a field so the WebViewClient can hide it once the page finishes loading.
      loadingView = binding.loading.genericLoading
    }
  }

  fun setupWebView() {
    // Wraps the section's HTML fragment in a full page that declares both color schemes, applies
    // fixed colors under the dark media query and loads the font from app resources.
    val header =
      "<html><head><meta name=\"color-scheme\" content=\"dark light\">" +
        "<style>@font-face {font-family: tt_norms_regular; " +
        "src:url(\"file:///android_res/font/tt_norms_regular.otf\")}" +
        "body {font-family:tt_norms_regular;}" +
        "@media (prefers-color-scheme: dark) {\n" +
        "body { background: #0D111A; color: #B8BFCC; }\n" +
        "h2 {color: #EBEEF7; }\n" +
        "}\n" +
        "</style></head><body>"
    val footer = "</body></html>"
    val data = header + sectionDetails.termsDialogHtml + footer

    binding.webview.apply {
      // Explicitly support the dark version when the app is in dark mode
      if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
        if (requireActivity().isAppInDarkMode()) {
          // Force dark is only switched on here and never explicitly switched off.
          WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON)
        }
      }

      webViewClient =
        object : WebViewClient() {
          override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Every link the page tries to open is handed to an external ACTION_VIEW intent, and
            // returning true keeps the WebView from loading it itself.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            return true
          }

          override fun onPageFinished(view: WebView?, url: String?) {
            loadingView.hide()
          }
        }
    }

    binding.webview.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
  }

  fun acceptTerms() {
    // Stops repeat taps from sending the accept request more than once. It is re-enabled on error,
    // so the user can retry.
    binding.acceptTermsBtn.isClickable = false

    val result = casesViewModel.acceptTerms(sectionId = sectionDetails.sectionId)
    // Tied to the view lifecycle so updates stop once the dialog's view is destroyed.
    result.observe(viewLifecycleOwner) { response ->
      when (response.status) {
        Resource.Status.SUCCESS -> {
          dismiss()

          val tileDetails = args.tileDetails
          val caseId = args.caseId

          // Tile details take precedence over a case id; if both are null, the dialog only
          // dismisses.
          if (tileDetails != null) {
            val action =
              when (tileDetails.type) {
                // createCaseTemplate is asserted non-null and throws if a create-case tile arrives
                // without one.
                SpacesProto.TileInfo.TileType.CREATE_CASE ->
                  CasesTermsDialogFragmentDirections.openCreateCase(
                    createCaseTemplate = args.createCaseTemplate!!,
                    analyticsContext = args.analyticsContext,
                    sectionId = sectionDetails.sectionId,
                    tileId = tileDetails.id
                  )
                SpacesProto.TileInfo.TileType.ASSOCIATION_CONTACTS ->
                  CasesTermsDialogFragmentDirections.viewNetwork(
                    associationId = tileDetails.associationId ?: -1
                  )
                else ->
                  CasesTermsDialogFragmentDirections.openCasesList(
                    sectionId = sectionDetails.sectionId,
                    tileDetails = tileDetails
                  )
              }

            findNavController().navigate(action)
          } else if (caseId != null) {
            // Navigates to the case graph by id, passing the detail arguments as a bundle.
            findNavController()
              .navigate(
                R.id.case_view_graph,
                CaseDetailFragmentArgs(
                    caseId = caseId,
                    analyticsContext = args.analyticsContext,
                    sectionId = sectionDetails.sectionId
                  )
                  .toBundle()
              )
          }
        }
        Resource.Status.ERROR -> {
          requireContext().showToast(getString(R.string.error_something_went_wrong))
          binding.acceptTermsBtn.isClickable = true
        }
        else -> return@observe
      }
    }
  }

  /**
   * Wraps the view's existing outline provider so its shape is kept, then sets the outline alpha
   * to 0.30 to lighten the shadow.
   */
  private fun configureButtonShadow(view: View?) {
    val provider = view?.outlineProvider

    view?.outlineProvider =
      object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
          provider?.getOutline(view, outline)
          outline.setAlpha(0.30f)
        }
      }
  }

  override fun onDestroyView() {
    // Cleared before calling super so the binding is not held past the view's lifetime.
    _binding = null
    super.onDestroyView()
  }
}
