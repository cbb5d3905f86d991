/*
 * Hosts the team inbox onboarding screen. The next button first calls the view model's
 * createInboxUseCase and then opens CreatePatientCaseActivity, while back simply closes this
 * activity.
 */
package com.lanvovo.android.teamhandle.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity
import com.lanvovo.android.patientcases.ui.CreatePatientCaseActivity
import com.lanvovo.android.ui.compose.contact_picker.TeamInboxOnboardingScreen

class OnboardingInboxTeamActivity : DefaultLanvovoActivity() {
    private val onboardingInboxTeamViewModel: OnboardingInboxTeamViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            TeamInboxOnboardingScreen(
                onNextBtnClick = {
                    onboardingInboxTeamViewModel.createInboxUseCase()
                    goCreatePatientCase()
                },
                onBackClick = {
                    finish()
                }
            )
        }
    }

    private fun goCreatePatientCase() {
        startActivity(
            Intent(this, CreatePatientCaseActivity::class.java)
        )
        // Finishing right after starting the next activity drops onboarding from the back stack,
        // so pressing back on the patient case screen does not reopen it.
        finish()
    }
}
