/*
 * Base class for the registration flow screens. It takes a layout resource id and injects the
 * shared controls. It also exposes a RegFlowViewModel scoped to the activity, so every step reads
 * and writes the same flow state. Subclasses get a helper that turns a button into a "mail
 * support" action. Back presses pop the navigation back stack, and populateEntries runs on every
 * pause before the superclass pause.
 */
package com.lanvovo.android.registration.ui.fragment

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.Client
import com.lanvovo.android.R
import com.lanvovo.android.control.CryptoControl
import com.lanvovo.android.control.RegistrationControl
import com.lanvovo.android.registration.data.model.RegistrationConfig
import com.lanvovo.android.registration.viewmodel.RegFlowViewModel
import com.lanvovo.android.registration.viewmodel.RegFlowViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
abstract class BaseRegFlowFragment : Hilt_BaseRegFlowFragment {

    @Inject
    lateinit var client: Client

    @Inject
    lateinit var cryptoControl: CryptoControl

    @Inject
    lateinit var registrationControl: RegistrationControl

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var viewModelFactory: RegFlowViewModelFactory

    /**
     * Lazily resolved on first access, which must happen after the fragment is attached to its
     * activity.
     */
    val viewModel by activityViewModels<RegFlowViewModel> { viewModelFactory }

    constructor(@LayoutRes resourceId: Int) : super(resourceId)

    // region Button workers
    fun configureMailTeamLanvovoButton(
        activity: FragmentActivity,
        registrationConfig: RegistrationConfig
    ): View? {
        val email = getString(R.string.lanvovo_support_email)
        val mailTeamLanvovoButton: View? = findViewById(R.id.button_call_team_lanvovo)
        // The button is looked up by id, and the non-null assertion throws NullPointerException
        // when the layout lacks it.
        return configureMailTeamLanvovoButton(mailTeamLanvovoButton!!, email)
    }

    fun configureMailTeamLanvovoButton(
        mailTeamLanvovoButton: View,
        supportEmail: String
    ): View {
        // The intent is built at click time, so the subject string resolves against the current
        // configuration.
        mailTeamLanvovoButton.setOnClickListener {
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            // A bare mailto: URI limits ACTION_SENDTO to email apps; the recipient travels
            // separately as a one-element EXTRA_EMAIL array.
            emailIntent.data = Uri.parse("mailto:")
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(supportEmail))
            emailIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                getString(R.string.contact_team_lanvovo_subject)
            )
            emailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                startActivity(emailIntent)
            } catch (ex: Exception) {
            }
        }
        // The same button instance is returned, so callers can chain further setup on it.
        configureButtonShadow(mailTeamLanvovoButton)
        return mailTeamLanvovoButton
    }
    // endregion

    // region Actions
    override fun onBackPressed(): Boolean {
        super.onBackPressed()

        // Returning true reports the back press as handled whether or not the back stack had an
        // entry to pop.
        findNavController().popBackStack()
        return true
    }

    override fun onPause() {
        populateEntries()
        super.onPause()
    }
    // endregion
}
