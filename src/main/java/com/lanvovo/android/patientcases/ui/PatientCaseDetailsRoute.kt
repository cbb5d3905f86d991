/*
 * Renders the patient-case details screen and wires its five callbacks to the owning activity:
 * back navigation, camera capture, gallery pick, archive pick and media preview. All screen state
 * is read from the activity's shared view model.
 */
package com.lanvovo.android.patientcases.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lanvovo.android.patientcases.ui.composables.PatientCaseDetailsContent
import com.lanvovo.protocol.AttachmentsProto

class PatientCaseDetailsRoute(
    private val activity: CreatePatientCaseActivity,
    private val navController: NavHostController
) {
    @Composable
    fun Content(scope: AnimatedContentScope, it: NavBackStackEntry) {
        PatientCaseDetailsContent(
            activity.createPatientCaseViewModel,
            {
                activity.executeBackAction(navController)
            },
            {
                // The camera capture is requested as an image attachment.
                activity.getMediaAccessHelper().pickFromCamera(AttachmentsProto.Attachment.Type.IMAGE)
            },
            {
                activity.getMediaAccessHelper().pickFromGallery()
            },
            {
                // The remaining attachments count is read from the view model at click time, not
                // when the screen is composed.
                activity.getMediaAccessHelper().pickFromArchive(
                    null,
                    activity.createPatientCaseViewModel.getRemainingAttachmentsCount()
                )
            },
            { uri ->
                activity.startMediaPreviewActivity(uri, true)
            }
        )
    }
}
