/*
 * Holds the current user's profile for the UI as LiveData, loading it from the repository in
 * viewModelScope. Emails the user has confirmed as invalid are remembered in memory, and
 * confirming one triggers a reload so observers re-check them.
 */
package com.lanvovo.android.profile.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.repository.ProfileRepository
import com.lanvovo.android.data.model.UserProfileInfo
import com.lanvovo.nucleus.android.util.viewModelFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import java.util.HashSet

class ProfileViewModel(private val repository: ProfileRepository): ViewModel() {

    private val _data = MutableLiveData<UserProfileInfo>()
    val data : LiveData<UserProfileInfo> get() = _data

    /**
     * Created on first confirmation and lives only as long as this ViewModel.
     */
    private var invalidEmailConfirmedMap: MutableSet<String>? = null

    companion object {
        val FACTORY = viewModelFactory { it: ProfileRepository -> ProfileViewModel(it) }
    }

    fun loadData() {
        viewModelScope.launch {
            try {
                _data.value = fetchData()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Keep the previous value.
            }
        }
    }

    suspend fun fetchData() : UserProfileInfo {
        return repository.retrieveMyProfileInfo()
    }

    fun markInvalidEmailAsConfirmed(email: String) {
        if (invalidEmailConfirmedMap == null) {
            invalidEmailConfirmedMap = HashSet()
        }
        invalidEmailConfirmedMap?.add(email)
        loadData()
    }

    fun isInvalidEmailConfirmed(email: String?): Boolean {
        // A null set or a null email yields false.
        return invalidEmailConfirmedMap?.contains(email) ?: false
    }

}
