/*
 * Lets the user confirm a document chosen in the parent fragment and sends the flow on to its next
 * step. The layout is inflated by hand into a binding that holds the root and one required button.
 * onViewCreated gets a fragment-scoped view model and treats the parent fragment as the selection
 * source. A click copies the selected document into the shared AppConfig state. The fragment then
 * signals NFC or cropping through view model callbacks, sometimes only after loading masking
 * templates. Before any click, if no result document exists yet, a passport or default document is
 * put into the shared state.
 */
package com.brisatra.core.flow.views.flowJ.j1

import app.sdk.core.AppConfig
import lib.sdk.core.databinding.J1Binding
import lib.sdk.core.flow.views.flowj.BaseJFragment
import lib.sdk.core.flow.views.flowj.DocumentSelectionInterface
import app.sdk.core.flow.screens.flowj.j1.J1ViewModel
import brisatra.internal.core.documents.DocumentProvider
import lib.sdk.core.documents.api.MaskingTemplateApi
import brisatra.internal.core.documents.model.DocumentData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.brisatra.core.R
import com.brisatra.core.Brisatra
import com.brisatra.core.domain.brisatraLicence.BrisatraLicenceHelper
import com.brisatra.core.extensions.getMrzSide
import com.brisatra.core.extensions.getNumberOfSides
import com.brisatra.core.extensions.toBrisatraDocumentResult
import com.brisatra.core.flow.views.uiComponents.buttons.BrisatraPositiveButton
import com.brisatra.core.internal.Side
import com.brisatra.core.internal.api.ApiAccess
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

internal class J1ChildFragment : BaseJFragment() {

    /**
     * Valid only between onCreateView and onDestroyView; it is cleared there so the destroyed view
     * is not kept alive.
     */
    private var binding: J1Binding? = null
    private lateinit var viewModel: J1ViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view: View = inflater.inflate(R.layout.fragment_j1, container, false)

        val buttonSelectModel: BrisatraPositiveButton? =
            view.findViewById(R.id.button_select_model)

        // check if button found
        if (buttonSelectModel == null) {
            // Puts the resource name in the exception so the missing view can be identified from
            // the crash.
            val missingId: String = view.resources.getResourceName(R.id.button_select_model)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // Requires the layout root to be a LinearLayout; any other root type fails here with a
        // ClassCastException.
        binding = J1Binding(
            view as LinearLayout,
            buttonSelectModel
        )

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setTitle(R.string.SCREEN_J_NAV_TITLE)

        viewModel = ViewModelProvider(this, Brisatra.getViewModelFactory())[J1ViewModel::class.java]

        // Precondition: the parent fragment must implement DocumentSelectionInterface, otherwise
        // this cast throws.
        val selectionListener: DocumentSelectionInterface =
            parentFragment as DocumentSelectionInterface

        binding?.button?.apply {
            setOnClickListener {

                // Read at click time, so the step that follows uses whatever is selected at that
                // moment.
                val document: DocumentData = selectionListener.currentDocument()
                AppConfig.Capture.side = document.getMrzSide()
                AppConfig.Phase.run {
                    this.document = document
                    // Session data and result.document are updated only when both the session
                    // holder and its data are non-null.
                    this.sessionHolder?.sessionData?.let {
                        it.document = document
                        result.document = document.toBrisatraDocumentResult()
                    }
                }
                // Reads back the document assigned just above, so this matches
                // document.getNumberOfSides() == 1.
                AppConfig.Phase.isSingleSided = AppConfig.Phase.document?.getNumberOfSides() == 1

                // The first true branch wins: with both NFC and cropped image required, only
                // onNfcRequired is called.
                when {
                    AppConfig.ConfigHolder.config.require_nfc_when_available -> viewModel.onNfcRequired?.invoke(true)
                    AppConfig.ConfigHolder.config.require_cropped_image -> viewModel.onCroppingChecked?.invoke(document.getNumberOfSides() == 1)
                    else -> {
                        // Filled inside the coroutine and read in its completion handler after the
                        // coroutine has finished.
                        val maskingItems = ArrayList<Any?>()

                        // The handler suppresses the exception, but invokeOnCompletion still
                        // receives it; for example, a failed request gives a non-null throwable
                        // and leads to the cropping step.
                        viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                            val licence = BrisatraLicenceHelper.licenceInfo
                            val maskingTemplates = ApiAccess
                                .api
                                .create(MaskingTemplateApi::class.java)
                                .getMaskingTemplates(
                                    licence?.id,
                                    licence?.token,
                                    Locale.getDefault().language
                                )
                            // A null response leaves the list empty, so with no error the NFC step
                            // follows.
                            maskingTemplates?.let { maskingItems.addAll(it) }
                        }.invokeOnCompletion {
                            // No masking templates loaded without error: go to NFC, otherwise to cropping
                            if (it == null && maskingItems.isEmpty()) viewModel.onNfcRequired?.invoke(true)
                            else viewModel.onCroppingChecked?.invoke(document.getNumberOfSides() == 1)
                        }
                    }
                }
            }
        }

        // Seeds state only when no document result exists yet; for MRZ type "P" the capture side
        // is FRONT and the document counts as single-sided.
        if (AppConfig.Phase.result.document == null) {
            if (AppConfig.Phase.result.mrzData?.documentType == "P") {
                AppConfig.Capture.side = Side.FRONT
                AppConfig.Phase.isSingleSided = true
                AppConfig.Phase.document = DocumentProvider.passportDocument()
            } else {
                AppConfig.Phase.document = DocumentProvider.defaultDocument()
                // isSingleSided is left unchanged on this path; only the document and its MRZ side
                // are set.
                AppConfig.Capture.side = DocumentProvider.defaultDocument().getMrzSide()
            }
        }

        // Manual entry is offered only when enable_manual is set, and only from the listener's
        // whenReady callback.
        selectionListener.whenReady {

            if (AppConfig.ConfigHolder.config.enable_manual) {
                Brisatra.logger?.log("J1 List has been initialized")
                viewModel.onManualEnabled?.invoke()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }
}
