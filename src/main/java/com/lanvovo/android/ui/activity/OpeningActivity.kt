/*
 * Decides where the app goes at launch. A close request ends it at once; a registered client goes
 * to the main screen with the incoming link, the original extras and any contact id; anyone else
 * gets the registration flow, built from a bootstrap response cached in the view model or fetched
 * off the main thread. The registration result then either opens the main screen or just closes
 * this activity.
 */
package com.lanvovo.android.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanvovo.android.R
import com.lanvovo.android.actions.OpenRequest
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.client.push.helper.PushHelper
import com.lanvovo.android.control.AccountControl
import com.lanvovo.android.control.CryptoControl
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.registration.repository.RegistrationRepository
import com.lanvovo.android.registration.ui.RegFlowActivity
import com.lanvovo.android.ui.viewmodel.OpeningViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The launcher: a registered user goes on to the main screen, a new one to registration with the
 * configuration of a fresh bootstrap; an incoming app link and contact id are passed on.
 */
@AndroidEntryPoint
class OpeningActivity : Hilt_OpeningActivity() {

    /**
     * These fields are filled by injection during super.onCreate, and reading one earlier throws.
     */
    @Inject lateinit var accountControl: AccountControl
    @Inject lateinit var registrationRepository: RegistrationRepository
    @Inject lateinit var mediaControl: MediaControl
    @Inject lateinit var conversationControl: ConversationControl
    @Inject lateinit var cryptoControl: CryptoControl
    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var pushHelper: PushHelper

    private val viewModel: OpeningViewModel by viewModels()

    /** The registration flow answers RESULT_OK once the user is registered: the main screen follows. */
    private val registration = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) startActivity(Intent(this, nextScreen(true)))
        // finish() runs whatever the result, so cancelling registration also closes the launcher.
        finish()
    }

    override fun getLayoutResId() = R.layout.activity_opening

    override fun isPinProtected() = false

    override fun shouldPollInForeground() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base onCreate comes first so that the injected fields are ready before the intent is
        // read.
        super.onCreate(savedInstanceState)
        // Another screen asked to close the app.
        if (intent.getBooleanExtra("exit_request", false)) {
            finish()
            return
        }
        // The app's own links (OpenRequest.toIntent, getOpenAppIntent) pass on as they are; others only as app links.
        val link = intent.data?.takeIf { OpenRequest.isOpenRequestLink(it) } ?: viewModel.getOpenLink(intent, getString(R.string.app_link_host), null)
        if (client.isRegistered) {
            // Extras are copied first and contact_id is put after them, so a found contact id
            // replaces any contact_id already in the extras; a null link leaves the intent without
            // data.
            openNext(Intent(this, nextScreen(true)).setData(link).apply {
                intent.extras?.let { putExtras(it) }
                viewModel.retrieveContactIdFromIntent(intent)?.let { putExtra("contact_id", it) }
            })
            // Returning here skips the referral check and the bootstrap, which only a new user
            // needs.
            return
        }
        viewModel.checkForReferralDetails(this)
        lifecycleScope.launch {
            // A cached response is reused, and because the view model outlives configuration
            // changes, a rotation does not bootstrap again.
            val response = viewModel.latestBootstrapResponse
                ?: withContext(Dispatchers.IO) { accountControl.bootstrap(null) }
            viewModel.latestBootstrapResponse = response
            // Without a bootstrap there is no registration config: the screen stays until the
            // user starts the app again.
            if (response != null) {
                registration.launch(Intent(this@OpeningActivity, nextScreen(false))
                    .putExtra("registration_config", viewModel.getRegistrationConfig(response))
                    .putExtra(RegFlowActivity.KEY_INCOMING_LINK, link?.toString()))
            }
        }
    }

    private fun openNext(next: Intent) {
        startActivity(next)
        finish()
    }

    companion object {
        /** The main screen for a registered user, the registration flow for a new one. */
        @JvmStatic
        fun nextScreen(registered: Boolean): Class<out Activity> =
            if (registered) MainActivity::class.java else RegFlowActivity::class.java
    }
}
