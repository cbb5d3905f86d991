/*
 * Turns each destination event from the patient-case creation flow into an action. Screen
 * destinations are pushed onto the NavHostController back stack, and FinishActivity closes the
 * activity. OpenCreatedPatientCase starts a chat for the new case's contact.
 */
package com.lanvovo.android.patientcases.ui

import androidx.navigation.NavHostController
import com.lanvovo.android.util.startChat

internal class NavigationEventListener(
    private val navController: NavHostController,
    private val activity: CreatePatientCaseActivity
) : Function1<CreatePatientCaseActivity.CreatePcDestinations, Unit> {
    override fun invoke(event: CreatePatientCaseActivity.CreatePcDestinations) {
        when (event) {
            // Navigating with a destination object uses it as a type-safe route. Each object
            // navigated here has a matching ObjectSerializer among these providers.
            CreatePatientCaseActivity.CreatePcDestinations.NewCase -> navController.navigate(CreatePatientCaseActivity.CreatePcDestinations.NewCase)
            CreatePatientCaseActivity.CreatePcDestinations.Participants -> navController.navigate(CreatePatientCaseActivity.CreatePcDestinations.Participants)
            CreatePatientCaseActivity.CreatePcDestinations.PatientCaseDetails -> navController.navigate(CreatePatientCaseActivity.CreatePcDestinations.PatientCaseDetails)
            // The activity is finished directly, with no navigation, so the back stack is left
            // untouched.
            CreatePatientCaseActivity.CreatePcDestinations.FinishActivity -> { activity.finish() }
            is CreatePatientCaseActivity.CreatePcDestinations.OpenCreatedPatientCase -> {
                // Only this branch reads data from the event, namely its contactId. The null and
                // true arguments after it are the same for every case.
                activity.startChat(
                    event.contactId,
                    null,
                    null,
                    true,
                    true
                )
            }
            CreatePatientCaseActivity.CreatePcDestinations.EditCase -> navController.navigate(CreatePatientCaseActivity.CreatePcDestinations.EditCase)
            CreatePatientCaseActivity.CreatePcDestinations.ViewPatientDetails -> navController.navigate(CreatePatientCaseActivity.CreatePcDestinations.ViewPatientDetails)
        }
    }
}
