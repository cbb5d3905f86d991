/*
 * Shows the first registration choice between joining and logging in, and clears the view model's
 * login and terms flags each time the view is built. A coroutine tied to the view lifecycle
 * watches window layout info and marks the device foldable when any folding feature appears. Both
 * click handlers read that flag, so a tablet that is not foldable goes to tablet login and other
 * devices continue to the normal steps.
 */
package com.lanvovo.android.registration.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import com.lanvovo.android.R
import com.lanvovo.android.registration.data.model.RegStep
import com.lanvovo.android.util.isTabletUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JoinOrLoginRegFlowFragment: BaseRegFlowFragment(R.layout.fragment_regflow_join_or_login) {

    /**
     * Only the collector in onViewCreated sets it, and only to true, so it stays false until a
     * folding feature is reported and then stays true for this fragment instance.
     */
    var isPhoneFoldable = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch(Dispatchers.Main) {
            // Collection starts each time the view reaches STARTED and is cancelled when it falls
            // below that state, so no layout updates are handled while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val windowInfoTracker = WindowInfoTracker.getOrCreate(requireContext())
                windowInfoTracker.windowLayoutInfo(requireActivity())
                    .collect { info ->
                        if (info.displayFeatures.any { it is FoldingFeature }) isPhoneFoldable = true
                    }
            }
        }

        val newReg: View = findViewById(R.id.button_new_user)
        newReg.setOnClickListener { onNewUserClicked() }
        val exReg: View = findViewById(R.id.button_existing_user)
        exReg.setOnClickListener { onExistingUserClicked() }

        configureButtonShadow(newReg)
        configureButtonShadow(exReg)
        viewModel.isLoginFlow = false
        viewModel.termsAgreed = false
    }

    override fun onResume() {
        super.onResume()

        viewModel.setStep(RegStep.JOIN_OR_LOGIN)
    }

    override fun hasBackArrow(): Boolean = false

    override fun onBackPressed(): Boolean {
        return false
    }

    fun onExistingUserClicked() {
        viewModel.isLoginFlow = true
        // Sensitive data is reset before the login destination is chosen.
        viewModel.resetSensitiveData()

        // True only when the config's login flag is off and authMethods is empty. A true value
        // leads to phone input, and any other value leads to signin psc.
        val signInWithEmail = !(viewModel.registrationConfig.showDoctolibLogin || !viewModel.registrationConfig.authMethods.isEmpty())
        // The tablet check comes first, so a tablet that is not foldable always opens tablet
        // login, whatever the config says.
        val nav: NavDirections = if (resources.isTabletUser() && !isPhoneFoldable) JoinOrLoginRegFlowFragmentDirections.openRegflowTabletLogin()
        else if (signInWithEmail) JoinOrLoginRegFlowFragmentDirections.openRegflowPhoneinput() else JoinOrLoginRegFlowFragmentDirections.openRegflowSigninPsc()
        findNavController().navigate(nav)
    }

    fun onNewUserClicked() {
        viewModel.isLoginFlow = false

        // New users skip the config check: tablets that are not foldable go to tablet login, and
        // everyone else goes to terms.
        val nav: NavDirections = if (resources.isTabletUser() && !isPhoneFoldable) JoinOrLoginRegFlowFragmentDirections.openRegflowTabletLogin()
        else JoinOrLoginRegFlowFragmentDirections.openRegflowTerms()
        findNavController().navigate(nav)
    }
}
