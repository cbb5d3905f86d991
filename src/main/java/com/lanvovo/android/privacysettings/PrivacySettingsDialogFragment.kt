/*
 * Shows a privacy dialog with three toggles (crash reporting, last seen online, upsell consent),
 * seeded from SharedPreferences, and saves the user's choices when they confirm. Checking a row
 * changes that item's isSelected in place, so the adapter's current list holds the live choices.
 * On confirm, that list goes to PrivacySettingsDialogViewModel to be saved, the dialog closes, and
 * the activity-scoped MainViewModel is told. onCreateDialog must inflate the binding before
 * setupSettingsList and confirmPrivacySettings run, since both read it.
 */
package com.lanvovo.android.privacysettings

import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanvovo.android.R
import com.lanvovo.android.databinding.FragmentPrivacySettingsDialogBinding
import com.lanvovo.android.model.FixedValue
import com.lanvovo.android.privacysettings.ui.PrivacySettingsAdapter
import com.lanvovo.android.ui.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DialogFragment::class)
class PrivacySettingsDialogFragment : Hilt_PrivacySettingsDialogFragment() {

    /**
     * Scoped to this fragment, so it is cleared when the dialog fragment is destroyed.
     */
    val viewModel: PrivacySettingsDialogViewModel by viewModels()
    /**
     * Scoped to the host activity, so the confirm signal reaches state that outlives this dialog.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    private lateinit var builder: MaterialAlertDialogBuilder
    private lateinit var binding: FragmentPrivacySettingsDialogBinding
    /**
     * Injected by Hilt when the fragment attaches, which is before onCreateDialog reads it through
     * privacySettingsForNewUser.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    private lateinit var adapter: PrivacySettingsAdapter

    companion object {
        fun newInstance(): PrivacySettingsDialogFragment {
            return PrivacySettingsDialogFragment()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        builder = MaterialAlertDialogBuilder(requireActivity())
        binding = FragmentPrivacySettingsDialogBinding.inflate(layoutInflater)
        builder.setView(binding.root)
        builder.setCancelable(false)
        setupSettingsList()
        confirmPrivacySettings()

        return builder.create()
    }

    fun setupSettingsList() {
        // Changes the item object itself instead of submitting a new list, so adapter.currentList
        // already holds the toggled states when confirm is pressed.
        adapter = PrivacySettingsAdapter { viewItem, isChecked ->
            viewItem.isSelected = isChecked
        }
        binding.privacyList.privacySettingsList.adapter = adapter
        val privacySettings = privacySettingsForNewUser()
        adapter.submitList(privacySettings)
    }

    fun confirmPrivacySettings() {
        binding.btnConfirmPrivacySettings.setOnClickListener {
            val currentSettings = adapter.currentList
            viewModel.confirmAllPrivacySettings(
                requireContext(),
                currentSettings,
                "app_privacy_popup"
            )
            // The dialog is dismissed first, and only then is the activity-level view model
            // notified.
            dialog?.dismiss()
            mainViewModel.privacySettingsDialogConfirmed()
        }
    }

    /**
     * Returns defaultValue when the key has never been written, for example false on a fresh
     * install.
     */
    fun getSettingFromPreferences(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    /**
     * These keys are the SharedPreferences keys the view model writes back. The upsell key must
     * match the literal that view model checks before sending analytics. Upsell consent always
     * starts unchecked, whatever was stored before.
     */
    fun privacySettingsForNewUser(): List<FixedValue> {
        return listOf(
            FixedValue(
                "privacy_crash_reporting",
                getString(R.string.settings_crash_reporting_title),
                getSettingFromPreferences("privacy_crash_reporting", false),
                resources.getString(R.string.settings_crash_reporting_summary)
            ),
            FixedValue(
                "privacy_last_seen_online",
                resources.getString(R.string.settings_last_seen_online_title),
                getSettingFromPreferences("privacy_last_seen_online", false),
                getString(R.string.settings_last_seen_online_summary)
            ),
            FixedValue(
                "privacy_upsell_consent",
                resources.getString(R.string.settings_keep_posted),
                false,
                getString(R.string.settings_keep_posted_summary)
            ),
        )
    }
}
