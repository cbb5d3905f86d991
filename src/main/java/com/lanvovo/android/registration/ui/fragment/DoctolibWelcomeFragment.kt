/*
 * Confirmation screen whose single way forward is the done button, which opens the notifications
 * step. Each resume reports the confirmation step to the shared view model from the base class.
 * The form always counts as ready, so nothing holds the button back.
 */
package com.lanvovo.android.registration.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.R
import com.lanvovo.android.registration.data.model.RegStep
import com.lanvovo.android.registration.viewmodel.DoctolibWelcomeViewModel
import com.lanvovo.android.util.ActivityUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DoctolibWelcomeFragment : Hilt_DoctolibWelcomeFragment(R.layout.fragment_regflow_doctolib_confirmation) {
    private val doctolibViewModel: DoctolibWelcomeViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call means a null lookup leaves the screen with no shadow, no listener and no
        // way forward.
        findViewById<View>(R.id.button_done)?.apply {
            configureButtonShadow(this)
            setOnClickListener { onDone() }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.setStep(RegStep.DOCTOLIB_CONFIRMATION)
    }

    private fun onDone() {
        // Navigating only while the host activity is alive keeps the nav controller from being
        // used after the activity has gone.
        if (ActivityUtils.isAlive(activity)) {
            findNavController().navigate(DoctolibWelcomeFragmentDirections.openRegflowNotifications())
        }
    }

    override fun isFormReady(): Boolean = true
}
