/*
 * Loads the user profile for a welcome screen: the repository call is wrapped in resourceFlow and
 * exposed as LiveData, which starts collecting when it gains an active observer.
 */
package com.lanvovo.android.registration.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.lanvovo.android.profile.repository.ProfileRepository
import com.lanvovo.android.util.resourceFlow
import javax.inject.Inject

class DoctolibWelcomeViewModel @Inject constructor(
        private val profileRepository: ProfileRepository
) : ViewModel() {

    val userNameLiveData = resourceFlow {
        profileRepository.retrieveUserProfile()
    }.asLiveData()

}
