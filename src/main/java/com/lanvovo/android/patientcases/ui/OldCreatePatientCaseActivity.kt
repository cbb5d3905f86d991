/*
 * Hosts a multi-screen flow that creates a patient case and then opens its chat. Picked contacts
 * and case details go into OldCreatePatientCaseViewModel. If chat is enabled and some contacts are
 * unverified, a confirm dialog is shown and a true confirm event from groupEditViewModel later
 * triggers createPatientCase; otherwise creation runs at once. The returned LiveData drives the
 * loading state and, on success, opens the chat for the new case's chat contact. A navigation
 * listener tracks the current screen for transition analytics, and onDestroy logs a cancel event
 * only if no creation request was made.
 */
package com.lanvovo.android.patientcases.ui

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment

import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity
import com.lanvovo.android.databinding.ActivityCreatePatientCaseBinding
import com.lanvovo.android.patientcases.model.CaseDetailsModel
import com.lanvovo.android.patientcases.ui.viewmodel.OldCreatePatientCaseViewModel
import com.lanvovo.android.search.ui.fragment.UnverifiedConfirmDialogFragment
import com.lanvovo.android.search.ui.fragment.UnverifiedConfirmDialogType
import com.lanvovo.android.ui.viewmodel.GroupEditViewModel
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.showToast
import com.lanvovo.android.util.startChat
import com.lanvovo.protocol.AnalyticsProtos
import com.lanvovo.protocol.PatientCasesProto

import kotlinx.coroutines.launch

import timber.log.Timber

@Deprecated("")
class OldCreatePatientCaseActivity : DefaultLanvovoActivity(R.layout.activity_create_patient_case) {
    /**
     * Set in setupContentView and cleared in onDestroy; reading binding outside that window
     * throws.
     */
    private var _binding: ActivityCreatePatientCaseBinding? = null

    val binding: ActivityCreatePatientCaseBinding get() = _binding!!

    val createPatientCaseViewModel: OldCreatePatientCaseViewModel by viewModels()

    val groupEditViewModel: GroupEditViewModel by viewModels()

    /**
     * Analytics
     */
    private var currentAnalyticsScreen: String = "patient_details"
    /**
     * Set when any creation request starts and never reset, so even a failed request suppresses
     * the cancel event on exit.
     */
    private var hasMadeRequest = false

    /**
     * Inflates the binding instead of using layoutResId, then registers the nav listener, which
     * looks up the NavHostFragment in the content view set just before.
     */
    override fun setupContentView(layoutResId: Int) {
        _binding = ActivityCreatePatientCaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAnalyticsListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return to it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                groupEditViewModel.confirmEvent.collect { event ->
                    event.getContentIfNotHandled().takeIf { it == true }?.let {
                        createPatientCase()
                    }
                }
            }
        }
    }

    fun onContactsPicked(
        selectedContacts: Set<Long>,
        caseDetails: CaseDetailsModel?
    ) {
        // Both values are stored first because createPatientCase passes only contentResolver, so
        // the view model must already hold them.
        createPatientCaseViewModel.updateCaseDetails(caseDetails)
        createPatientCaseViewModel.saveContacts(selectedContacts)

        val notYetVerifiedContactsCount =
            createPatientCaseViewModel.notYetVerifiedContactsCount(selectedContacts)

        // Check if anyone needs to be verified
        if (createPatientCaseViewModel.isChatFeatureEnabled() && notYetVerifiedContactsCount > 0) {
            UnverifiedConfirmDialogFragment.newInstance(
                notYetVerifiedContactsCount,
                UnverifiedConfirmDialogType.PATIENT
            ).show(supportFragmentManager, null)
        } else {
            createPatientCase()
        }
    }

    fun createPatientCase() {
        hasMadeRequest = true
        createPatientCaseViewModel.setLoadingState(true)
        // Each call registers a new observer tied to this activity's lifecycle.
        createPatientCaseViewModel.createPatientCase(contentResolver).observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    val data: PatientCasesProto.CreatePatientCase.Response? = it.data
                    // Logs an empty id when the response or its header is missing.
                    handleAnalyticsForPatientCaseCreation(
                        data?.caseHeader?.caseId.orEmpty()
                    )
                    createPatientCaseViewModel.setLoadingState(false)
                    val header = data?.caseHeader

                    // With no header there is no chat contact to open, so the user gets a generic
                    // error toast instead.
                    if (header != null) {
                        startChat(header.chatContactId, null, "chat_list", false)
                    } else {
                        showToast(R.string.error_something_went_wrong, Toast.LENGTH_SHORT)
                        Timber.e("Patient Case Creation: chatContactId is null")
                    }
                }

                Resource.Status.ERROR -> {
                    createPatientCaseViewModel.setLoadingState(false)
                    showToast(R.string.error_something_went_wrong, Toast.LENGTH_SHORT)
                    Timber.e("Patient Case Creation Error: ${it.status.name}")
                }
                Resource.Status.LOADING -> {
                    createPatientCaseViewModel.setLoadingState(true)
                }

                else -> {
                    // no op
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reports the screen last recorded by the nav listener.
        handleAnalyticsForPatientCaseExit()
        _binding = null
    }

    /**
     * Analytics
     */
    fun initAnalyticsListener() {
        // If no NavHostFragment is found, no listener is added and the screen stays
        // "patient_details".
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.export_content) as NavHostFragment?
        val navController = navHostFragment?.navController
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            val previousScreen = currentAnalyticsScreen
            // Any destination other than the two known fragments maps to "add_participants".
            currentAnalyticsScreen = when (destination.id) {
                R.id.fragment_create_patient_case -> "patient_details"
                R.id.fragment_create_case -> "case_details"
                else -> "add_participants"
            }
            // Moves between destinations with the same label log nothing; patient_details to
            // case_details logs from patient_details to case_details.
            if (!previousScreen.contentEquals(currentAnalyticsScreen)) {
                handleAnalyticsForPatientCaseTransitions(
                    previousScreen,
                    currentAnalyticsScreen
                )
            }
        }
    }

    fun handleAnalyticsForPatientCaseExit() {
        if (!hasMadeRequest) {
            AnalyticsProtos.Analytics.UserAnalytic.Type.PATIENT_CASE_CREATION_CANCEL.logEvent(
                applicationContext,
                analyticsContext = "{'from': $currentAnalyticsScreen}"
            )
        }
    }

    private fun handleAnalyticsForPatientCaseCreation(patientCaseId: String) {
        AnalyticsProtos.Analytics.UserAnalytic.Type.PATIENT_CASE_CREATE.logEvent(
            applicationContext,
            analyticsContext = patientCaseId,
        )
    }

    private fun handleAnalyticsForPatientCaseTransitions(from: String, to: String) {
        AnalyticsProtos.Analytics.UserAnalytic.Type.PATIENT_CASE_CREATION_TRANSITION.logEvent(
            applicationContext,
            analyticsContext = "{'from': $from, 'to': $to}"
        )
    }

}
