/*
 * Supports the opening screen by recording the install referrer, pulling a contact id and a
 * validated deep link from the launching intent, and turning a bootstrap response into a
 * registration config. The referrer check runs asynchronously and writes to shared preferences
 * when the referrer service reports success. The config conversion also stores its result on the
 * registration repository, so later registration steps read the same config.
 */
package com.lanvovo.android.ui.viewmodel

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.lanvovo.android.registration.data.mapper.convertTo
import com.lanvovo.android.registration.data.model.RegistrationConfig
import com.lanvovo.android.registration.repository.RegistrationRepository
import com.lanvovo.android.ui.util.validateDeepLink
import com.lanvovo.protocol.Protos
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class OpeningViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val sharedPreferences: SharedPreferences,
    private val registrationRepository: RegistrationRepository
) : ViewModel() {

    var latestBootstrapResponse: Protos.Bootstrap.Response? = null

    fun checkForReferralDetails(context: Context) {

        Timber.d("checkForReferralDetails() called")

        val referrerClient = InstallReferrerClient.newBuilder(context).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {

            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                Timber.d("onInstallReferrerSetupFinished() called with responseCode: $responseCode")
                when (responseCode) {
                    // Only code 0, the client's OK response, reads the referrer; any other code
                    // just closes the connection.
                    0 -> {
                        try {
                            val response = referrerClient.getInstallReferrer()
                            sharedPreferences.edit().putString("PREF_INSTALL_REFERRER", response.installReferrer).apply()
                        } catch (e: Exception) {
                            Timber.e(e, "installReferrer exception")
                        }

                    }
                }
                // The connection closes after every setup result, so each call opens one
                // connection and releases it.
                referrerClient.endConnection()
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }

    fun retrieveContactIdFromIntent(intent: Intent): Long? {
        // The extra may arrive as a string or as a long, and the string form is tried first; a
        // non-numeric string makes toLong throw to the caller.
        val contactIdAsString = intent.runCatching {
            getStringExtra("contact_id")
        }.getOrNull()

        Timber.d("contactIdAsString :: $contactIdAsString")

        return (if (contactIdAsString.isNullOrEmpty()) {
            intent.getLongExtra("contact_id", -1)
        } else {
            contactIdAsString.toLong()
        }).takeIf {
            it != -1L
        }
    }

    fun getOpenLink(intent: Intent, appLinkHost: String, uri: Uri?): Uri? {
        Timber.d("uri: %s", uri)
        // An explicit uri takes precedence over the intent's data, and either one is returned only
        // when validateDeepLink accepts it for appLinkHost.
        val inputData = uri ?: intent.getData()
        if (!validateDeepLink(appLinkHost, inputData)) {
            if (inputData != null) {
                Timber.d("Ignored input data :: %s", inputData)
            }
            return null
        }
        return inputData
    }


    fun getRegistrationConfig(response: Protos.Bootstrap.Response): RegistrationConfig {
        val rc = response.registrationConfig.convertTo()
        Timber.d("registrationConfig---> $rc")
        registrationRepository.registrationConfig = rc
        return rc
    }

}
