/*
 * Collects a registration number for a registry chosen from the country passed in the launching
 * intent, and returns both to the caller as an activity result. onCreate reads the RegistryCountry
 * extra. With one registry, it selects that registry at once and hides the picker; with several,
 * the picker opens a bottom sheet. The view model's selectedRegistry sets the picker label and
 * whether the number field is enabled. Every text change refreshes the options menu so the done
 * action is enabled only while the field has input.
 */
package com.lanvovo.android.profile.verification.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.lanvovo.android.R
import com.lanvovo.android.databinding.ActivityRegistrationInputBinding
import com.lanvovo.android.profile.verification.data.model.RegistryCountry
import com.lanvovo.android.profile.verification.ui.fragment.RegistrationTypesBottomSheetDialogFragment
import com.lanvovo.android.profile.verification.viewmodel.RegistrationInputViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegistrationInputActivity : Hilt_RegistrationInputActivity(R.layout.activity_registration_input) {

    private var _binding: ActivityRegistrationInputBinding? = null
    /**
     * Throws if read before setupContentView has created the binding or after onDestroy has
     * cleared it.
     */
    val binding: ActivityRegistrationInputBinding get() = _binding!!

    val viewModel: RegistrationInputViewModel by viewModels()

    private var registrationTypesBottomSheetFragment: RegistrationTypesBottomSheetDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registrationTypesBottomSheetFragment = RegistrationTypesBottomSheetDialogFragment()

        binding.registrationSpinner.setOnClickListener {
            val registrationFragment = RegistrationTypesBottomSheetDialogFragment()
            registrationFragment.show(supportFragmentManager, registrationFragment.tag)
        }

        // If the extra is missing, nothing is preselected, the visibilities keep their layout
        // defaults and registryCountry is left unset.
        val intentRegistry = intent.getParcelableExtra<RegistryCountry>("country_registry")

        if(intentRegistry != null) {
            // Two or more registries let the user choose; otherwise the single registry is
            // selected here without user input.
            if(intentRegistry.registries.size > 1) {
                binding.registrationSpinner.visibility = View.VISIBLE
                binding.verifyHealthText.visibility = View.VISIBLE
            } else {
                binding.registrationSpinner.visibility = View.GONE
                binding.verifyHealthText.visibility = View.GONE
                viewModel.onRegistrySelected(intentRegistry.registries.first().registryId)
            }

            // The observer below resolves the registry name through registryCountry, so this must
            // be set before that observer's first delivery, which LiveData makes once the activity
            // starts.
            viewModel.registryCountry = intentRegistry
        }

        binding.registrationNumberEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Invalidating the menu makes the framework call onPrepareOptionsMenu again, which
                // re-evaluates the done action on every keystroke.
                invalidateOptionsMenu()
            }
            override fun afterTextChanged(editable: Editable?) {}
        })

        // Show the chosen registry's name and enable number input only once a registry is selected
        viewModel.selectedRegistry.observe(this) { registryId ->
            with(binding.registrationSpinnerText) {
                if (registryId != null) {
                    // An id with no matching registry leaves the label and field state unchanged.
                    viewModel.registryCountry?.registries?.firstOrNull {
                        it.registryId == registryId
                    }?.let {
                        text = it.name
                        setTextColor(resources.getColor(R.color.primaryText))
                        this@RegistrationInputActivity.binding.registrationNumberEdittext.apply {
                            isEnabled = true
                            setHintTextColor(ContextCompat.getColor(this@with.context, R.color.tertiaryText))
                        }
                    }
                } else {
                    text = getString(R.string.registration_choose)
                    setTextColor(resources.getColor(R.color.tertiaryText))
                    this@RegistrationInputActivity.binding.registrationNumberEdittext.apply {
                        isEnabled = false
                        setHintTextColor(ContextCompat.getColor(this@with.context, R.color.tertiaryText))
                    }
                }
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.action_done)?.apply {
            // Any character, including whitespace, enables the action.
            isEnabled = binding.registrationNumberEdittext.text.isNotEmpty()
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.med_registration_input, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done) {
            onDoneClicked()
        }
        // The superclass still runs after the done action has been handled.
        return super.onOptionsItemSelected(item)
    }

    fun onDoneClicked() {
        val intent = Intent()
        // Sends whatever selectedRegistry holds at the moment, alongside the raw field text.
        intent.putExtra("registry_id", viewModel.selectedRegistry.value)
        intent.putExtra("registration_string", binding.registrationNumberEdittext.text.toString())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun setupContentView(layoutResID: Int) {
        // Inflates the binding before setContentView so that binding is usable as soon as onCreate
        // runs.
        _binding = ActivityRegistrationInputBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the binding after destruction so that the destroyed views are no longer
        // referenced.
        _binding = null
    }
}
