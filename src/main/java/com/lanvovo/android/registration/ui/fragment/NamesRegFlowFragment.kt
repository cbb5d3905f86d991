/*
 * Collects the user's first and last name as one step of the registration flow. Both fields are
 * prefilled from the shared viewModel in onViewCreated, and each gets a
 * RegFlowErrorResetTextWatcher. populateEntries writes the current text back to the viewModel.
 * onDoneClicked moves on to the profession step only when both names are non-empty and the
 * activity passes ActivityUtils.isAlive.
 */
package com.lanvovo.android.registration.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.R
import com.lanvovo.android.registration.data.model.RegStep
import com.lanvovo.android.registration.ui.RegFlowActivity
import com.lanvovo.android.util.ActivityUtils

class NamesRegFlowFragment : BaseRegFlowFragment(R.layout.fragment_regflow_names) {

    var firstNameInputText: EditText? = null
    var lastNameInputText: EditText? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firstNameInputText = findViewById<EditText>(R.id.reg_first_name).also {
            it.setText(viewModel.firstName)
            it.addTextChangedListener(RegFlowBaseFormFragment.RegFlowErrorResetTextWatcher(it, this@NamesRegFlowFragment))
        }
        lastNameInputText = findViewById<EditText>(R.id.reg_last_name).also {
            it.setText(viewModel.lastName)
            it.addTextChangedListener(RegFlowBaseFormFragment.RegFlowErrorResetTextWatcher(it, this@NamesRegFlowFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation, so the viewModel's step is set back to NAMES
        // whenever this screen becomes active again.
        viewModel.setStep(RegStep.NAMES)
    }

    override fun populateEntries() {
        // The names are stored before super.populateEntries() is called, so the viewModel already
        // holds them when the base implementation runs.
        viewModel.firstName = getInputValue(firstNameInputText)
        viewModel.lastName = getInputValue(lastNameInputText)
        super.populateEntries()
    }

    /**
     * Both fields must be non-empty; TextUtils.isEmpty treats null the same as an empty value.
     */
    override fun isFormReady(): Boolean =
            !TextUtils.isEmpty(getInputValue(firstNameInputText)) && !TextUtils.isEmpty(getInputValue(lastNameInputText))

    override fun onDoneClicked() {
        if (ActivityUtils.isAlive(activity as RegFlowActivity) && isFormReady()) {
            findNavController().navigate(NamesRegFlowFragmentDirections.openRegflowProfession())
        }
    }
}
