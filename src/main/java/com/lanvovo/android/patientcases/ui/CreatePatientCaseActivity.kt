/*
 * Runs the patient-case flow as a Compose navigation graph whose first screen depends on the mode
 * held by the view model. onCreate hands the launch intent to the view model, builds the media
 * helper and only then sets content, so both exist before any screen composes. The view model
 * sends navigation events and toasts, which the graph collects. In creation-flow mode, route
 * changes and new case ids are logged as analytics. Picked media reaches the view model as
 * strings, preview intents carry stored attachments plus the new selection, and activity results
 * go on to the media helper.
 */
package com.lanvovo.android.patientcases.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import androidx.activity.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.lanvovo.android.Constants.Params.CreatePatientCaseMode
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.media.ui.activity.MediaPreviewActivity
import com.lanvovo.android.media.util.MediaAccessHelper
import com.lanvovo.android.media.util.MediaAccessHelper.MediaRequestCode
import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel
import com.lanvovo.android.ui.util.ObserveAsEvents
import com.lanvovo.android.ui.util.MultiMediaAccessCallbacks
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.ArrayUtils
import com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic
import com.lanvovo.theme.LanvovoTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.Serializable
import timber.log.Timber

@AndroidEntryPoint
class CreatePatientCaseActivity : Hilt_CreatePatientCaseActivity(),
    MediaAccessHelper.MediaAccessHelperHolder {
    val createPatientCaseViewModel: CreatePatientCaseViewModel by viewModels()
    private lateinit var mediaAccessHelper: MediaAccessHelper
    /**
     * Holds the analytics name of the last screen seen, so each route change can be compared with
     * it; a null on either side of a change logs nothing.
     */
    private var currentAnalyticsScreen: String? = "patient_details"

    /**
     * Stored attachments come first and newly selected URIs are appended without removing
     * duplicates, so stored [a] plus extra [b] becomes [a, b]; with no stored list and no extra
     * the array is empty.
     */
    private fun configureMediaPreviewForExtendedMode(intent: Intent) {
        val selectedUris = intent.getStringArrayExtra("media_uri_list")
        val storedUris = createPatientCaseViewModel.uiState.value.caseDetails.attachments ?: emptyList()
        val allUris = storedUris.toMutableList()
        selectedUris?.let { allUris.addAll(it) }

        intent.putExtra("media_uri_list", allUris.toTypedArray())
        intent.putExtra("extended_mode", true)
    }

    @Composable
    private fun CreatePatientCaseNavigation(
        navController: NavHostController = rememberNavController()
    ) {
        val context = LocalContext.current
        // Read as state so the analytics effect below restarts whenever the current route changes.
        val navBackStackEntry by navController.currentBackStackEntryAsState()
        val analyticsPcId by createPatientCaseViewModel.analyticsPcId.collectAsStateWithLifecycle()

        InitAnalyticsListener(navBackStackEntry, analyticsPcId)
        InitNavigationListener(navController)

        ObserveAsEvents(
            flow = createPatientCaseViewModel.toastMessageFlow,
            onEvent = AlertMessageToast(context)
        )

        // The start destination is picked from the mode, so edit and view modes open directly on a
        // single screen rather than at the start of the flow.
        NavHost(
            navController = navController,
            startDestination = getStartDestinationRoute(createPatientCaseViewModel.createPatientCaseMode),
            modifier = Modifier
                .imePadding()
                .navigationBarsPadding(),
            enterTransition = CreatePatientCaseEnterTransition(),
            exitTransition = CreatePatientCaseExitTransition(),
            popEnterTransition = CreatePatientCasePopEnterTransition(),
            popExitTransition = CreatePatientCasePopExitTransition()
        ) {
            composable<CreatePcDestinations.Participants> {
                // Each route gets the activity, and some also get the controller, so screens can
                // reach the shared view model and this activity's helpers.
                PickParticipantsRoute(this@CreatePatientCaseActivity).Content(this, it)
            }

            composable<CreatePcDestinations.NewCase> {
                NewCaseRoute(this@CreatePatientCaseActivity, navController).Content(this, it)
            }

            composable<CreatePcDestinations.PatientCaseDetails> {
                PatientCaseDetailsRoute(this@CreatePatientCaseActivity, navController).Content(this, it)
            }

            composable<CreatePcDestinations.EditCase> {
                EditCaseRoute(this@CreatePatientCaseActivity).Content(this, it)
            }

            composable<CreatePcDestinations.ViewPatientDetails> {
                ViewPatientDetailsRoute(this@CreatePatientCaseActivity).Content(this, it)
            }
            // No screen registered for EditPatientDetails.
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Extras go to the view model before composition reads createPatientCaseMode or its UI
        // state.
        createPatientCaseViewModel.extractExtras(intent)
        // The helper's callbacks close over this activity and its view model; it is kept in a
        // lateinit field because onActivityResult and getMediaAccessHelper use it later.
        mediaAccessHelper = MediaAccessHelper(this, createMediaAccessCallbacks()).setSupportsAddMultiple(
            true
        )
        setContent {
            LanvovoTheme {
                CreatePatientCaseNavigation()
            }
        }
    }

    @Composable
    fun InitNavigationListener(navController: NavHostController) {
        ObserveAsEvents(
            flow = createPatientCaseViewModel.navigationEvent,
            onEvent = NavigationEventListener(navController, this)
        )
    }

    /**
     * In the creation flow, back goes one screen up the stack; in every other mode it closes the
     * activity.
     */
    fun executeBackAction(navController: NavHostController) {
        if (createPatientCaseViewModel.isPcCreationFlowMode()) navController.navigateUp()
        else finish()
    }

    /**
     * The when covers all five modes; for example, VIEW_PATIENT_DETAILS and EDIT_PATIENT_DETAILS
     * both open ViewPatientDetails.
     */
    private fun getStartDestinationRoute(mode: CreatePatientCaseMode): CreatePcDestinations {
        return when (mode) {
            CreatePatientCaseMode.EDIT_PARTICIPANTS, CreatePatientCaseMode.CREATE_PATIENT_CASE -> CreatePcDestinations.Participants
            CreatePatientCaseMode.EDIT_PC_DETAILS -> CreatePcDestinations.EditCase
            CreatePatientCaseMode.VIEW_PATIENT_DETAILS, CreatePatientCaseMode.EDIT_PATIENT_DETAILS -> CreatePcDestinations.ViewPatientDetails
        }
    }

    @Composable
    private fun InitAnalyticsListener(
        currentBackStackEntry: NavBackStackEntry?,
        analyticsPcId: String
    ) {
        // Keyed on the route string, so it runs again on each navigation; for example, going from
        // Participants to NewCase logs a move from "add_participants" to "case_details".
        LaunchedEffect(currentBackStackEntry?.destination?.route) {
            // Outside the creation flow no screen is tracked, and currentAnalyticsScreen keeps its
            // last value.
            if (!createPatientCaseViewModel.isPcCreationFlowMode()) return@LaunchedEffect

            val previousScreen = currentAnalyticsScreen
            val newScreen = CreatePcDestinations.convertToAnalyticsRoute(
                currentBackStackEntry?.destination?.route
            )
            // Updated before logging, so a route that maps to null, such as EditCase, still
            // replaces the previous name.
            currentAnalyticsScreen = newScreen

            if (previousScreen != newScreen) {
                handleAnalyticsForPatientCaseTransitions(previousScreen, newScreen)
            }
        }

        // Keyed on the case id, so a creation event is logged once for each new non-blank id the
        // view model emits; blank ids are skipped.
        LaunchedEffect(analyticsPcId) {
            if (createPatientCaseViewModel.isPcCreationFlowMode() && analyticsPcId.isNotBlank())
                handleAnalyticsForPatientCaseCreation(analyticsPcId)
        }
    }

    private fun handleAnalyticsForPatientCaseCreation(patientCaseId: String) {
        UserAnalytic.Type.PATIENT_CASE_CREATE.logEvent(
            applicationContext,
            analyticsContext = patientCaseId,
        )
    }

    private fun handleAnalyticsForPatientCaseTransitions(
        previousRoute: String?,
        newRoute: String?,
    ) {
        // The context is a hand-built string with unquoted values, such as {'from':
        // add_participants, 'to': case_details}.
        if (previousRoute != null && newRoute != null) {
            UserAnalytic.Type.PATIENT_CASE_CREATION_TRANSITION.logEvent(
                applicationContext,
                analyticsContext = "{'from': $previousRoute, 'to': $newRoute}"
            )
        }
    }

    override fun getMediaAccessHelper() = mediaAccessHelper

    private fun createMediaAccessCallbacks(): MediaAccessHelper.MediaAccessCallbacks {
        return object : MultiMediaAccessCallbacks(this) {
            /**
             * Null URIs, and URIs whose asString() is null, are dropped; an empty result still
             * reaches updateAttachmentUrls as an empty list.
             */
            public override fun onMediaConfirmationFinished(
                code: MediaRequestCode?,
                vararg uris: WrappedUri,
            ) {
                Timber.d("Receiving URIs: ${uris.joinToString()}")
                val uriList = mutableListOf<String>()
                if (!ArrayUtils.isEmpty(uris)) {
                    for (uri in uris) {
                        if (uri != null) {
                            uri.asString()?.let { uriList.add(it) }
                        }
                    }
                }

                createPatientCaseViewModel.updateAttachmentUrls(uriList)
            }

            /**
             * Gives helper-started previews the same merged URI list and extended-mode flag as
             * previews opened from startMediaPreviewActivity.
             */
            override fun configureMediaPreviewIntent(intent: Intent) {
                configureMediaPreviewForExtendedMode(intent)
            }
        }
    }

    /**
     * The preview is started with REQUEST_CODE_ARCHIVE, so its result comes back through
     * onActivityResult to the media helper.
     */
    fun startMediaPreviewActivity(selectedItemUri: String?, editMode: Boolean) {
        val mediaPreviewIntent = Intent(
            this, MediaPreviewActivity::class.java
        )
        configureMediaPreviewForExtendedMode(mediaPreviewIntent)
        // The selected URI goes in beside the full merged list, so the preview opens on that item.
        mediaPreviewIntent.putExtra("media_uri", selectedItemUri)
        mediaPreviewIntent.putExtra("edit_mode", editMode)
        startActivityForResult(
            mediaPreviewIntent, MediaRequestCode.REQUEST_CODE_ARCHIVE.code
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded whatever its request code, leaving the helper to decide which
        // codes are its own.
        mediaAccessHelper.onActivityResult(requestCode, resultCode, data)
    }

    @Serializable
    sealed class CreatePcDestinations {
        @Serializable
        data object Participants : CreatePcDestinations()

        @Serializable
        data object NewCase : CreatePcDestinations()

        @Serializable
        data object PatientCaseDetails : CreatePcDestinations()

        @Serializable
        data object EditCase : CreatePcDestinations()

        @Serializable
        data object ViewPatientDetails : CreatePcDestinations()
        data object FinishActivity : CreatePcDestinations()
        data class OpenCreatedPatientCase(val contactId: Long) : CreatePcDestinations()

        companion object {
            /**
             * Compares against qualifiedName because a type-safe object route's string is its
             * default serial name, the class's qualified name; any other route, including null,
             * maps to null.
             */
            fun convertToAnalyticsRoute(route: String?): String? {
                return when (route) {
                    PatientCaseDetails::class.qualifiedName -> "patient_details"
                    NewCase::class.qualifiedName -> "case_details"
                    Participants::class.qualifiedName -> "add_participants"
                    else -> null
                }
            }
        }
    }
}
