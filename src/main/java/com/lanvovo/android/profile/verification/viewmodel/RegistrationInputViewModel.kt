/*
 * Exposes the chosen registry id as read-only LiveData, null until onRegistrySelected sets it,
 * next to a plain registryCountry field that callers assign directly.
 */
package com.lanvovo.android.profile.verification.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lanvovo.android.profile.verification.data.model.RegistryCountry

class RegistrationInputViewModel : ViewModel() {
    private val _selectedRegistry = MutableLiveData<Int?>(null)
    val selectedRegistry: LiveData<Int?> get() = _selectedRegistry

    var registryCountry: RegistryCountry? = null

    fun onRegistrySelected(itemId: Int) {
        _selectedRegistry.value = itemId
    }
}
