/*
 * Exposes createInboxUseCase, which only invokes the injected setOnboardingShownUseCase and
 * returns nothing.
 */
package com.lanvovo.android.teamhandle.ui

import androidx.lifecycle.ViewModel
import com.lanvovo.android.teamhandle.usecase.SetOnboardingShownUseCase
import javax.inject.Inject

class OnboardingInboxTeamViewModel @Inject constructor(
    private val setOnboardingShownUseCase: SetOnboardingShownUseCase
) : ViewModel() {
    fun createInboxUseCase() {
        setOnboardingShownUseCase()
    }
}
