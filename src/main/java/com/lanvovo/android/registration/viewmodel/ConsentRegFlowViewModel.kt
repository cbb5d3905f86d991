/*
 * A ViewModel for the consent step of registration whose only state is an injected
 * ProfileRepository.
 */
package com.lanvovo.android.registration.viewmodel

import androidx.lifecycle.ViewModel
import com.lanvovo.android.profile.repository.ProfileRepository
import javax.inject.Inject

class ConsentRegFlowViewModel @Inject constructor(
        private val profileRepository: ProfileRepository
) : ViewModel()
