/*
 * Shows the consent step of registration as a list of three privacy toggles. On Done, it hands the
 * chosen values on for later saving, then moves to the PIN step. onCreateView binds the inflated
 * layout, onViewCreated wires the Done button and fills the list, and onResume reports the step to
 * the shared view model. Toggles are written straight onto the FixedValue items, so onDone reads
 * the final choices from the adapter's current list.
 */
package com.lanvovo.android.registration.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.R
import com.lanvovo.android.databinding.FragmentRegflowConsentBinding
import com.lanvovo.android.model.FixedValue
import com.lanvovo.android.privacysettings.PrivacySettingsDialogViewModel
import com.lanvovo.android.privacysettings.ui.PrivacySettingsAdapter
import com.lanvovo.android.registration.data.model.RegStep
import com.lanvovo.android.util.ActivityUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConsentRegFlowFragment: Hilt_ConsentRegFlowFragment(R.layout.fragment_regflow_consent) {

    val privacySettingsViewModel by viewModels<PrivacySettingsDialogViewModel>()
    private var _binding: FragmentRegflowConsentBinding? = null
    /**
     * Valid only after onCreateView assigns _binding; reading it before then throws.
     */
    val binding: FragmentRegflowConsentBinding
    get() = _binding!!

    private lateinit var adapter: PrivacySettingsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout id passed to the superclass constructor is inflated here, so it is bound
        // rather than inflated again.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        _binding = FragmentRegflowConsentBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout has no button_done, neither the shadow nor the click handler is set.
        findViewById<View>(R.id.button_done)?.let {
            configureButtonShadow(it)
            it.setOnClickListener { onDone() }
        }
        setupSettingsList()
    }

    private fun setupSettingsList() {
        // The callback changes the item in place rather than submitting a new list.
        adapter = PrivacySettingsAdapter { fixedValue, newValue ->
            fixedValue.isSelected = newValue
        }
        binding.privacyList.privacySettingsList.adapter = adapter
        adapter.submitList(privacySettingsForNewUser())
    }

    private fun privacySettingsForNewUser(): List<FixedValue> {
        // The first two toggles start from stored preferences and default to off when nothing is
        // saved.
        val helpAggregatePrivacy = FixedValue(
            "privacy_crash_reporting",
            getString(R.string.settings_crash_reporting_title),
            getSettingFromPreferences("privacy_crash_reporting", false),
            resources.getString(R.string.settings_crash_reporting_summary),
        )

        val lastSeenOnline = FixedValue(
            "privacy_last_seen_online",
            resources.getString(R.string.settings_last_seen_online_title),
            getSettingFromPreferences("privacy_last_seen_online", false),
            getString(R.string.settings_last_seen_online_summary),
        )

        // Starts off every time, without reading preferences.
        val upsell = FixedValue(
            "privacy_upsell_consent",
            resources.getString(R.string.settings_keep_posted),
            false,
            getString(R.string.settings_keep_posted_summary),
        )

        return listOf(helpAggregatePrivacy, lastSeenOnline, upsell)
    }

    private fun getSettingFromPreferences(setting: String, default: Boolean) =
        getSharedPreferences().getBoolean(setting, default)

    override fun onResume() {
        super.onResume()
        viewModel.setStep(RegStep.CONSENT)
    }

    fun onDone() {
        // When the activity is not alive, nothing is stored and no navigation happens.
        if (ActivityUtils.isAlive(activity)) {
            val currentList = adapter.currentList
            // The update is stored, not run here; requireContext is evaluated only when it is
            // invoked, so the fragment must be attached then.
            viewModel.deferredSettingsUpdate = { -> privacySettingsViewModel.confirmAllPrivacySettings(
                requireContext(),
                currentList,
                "reg_privacy_popup"
            )
            }

            findNavController().navigate(ConsentRegFlowFragmentDirections.openRegflowDefinePin())
        }
    }

    override fun isFormReady() = true
}
