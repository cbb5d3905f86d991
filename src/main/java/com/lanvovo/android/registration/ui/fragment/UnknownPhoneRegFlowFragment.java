/*
 * Shows the step for a phone number with no known account, offering a mail-support button and a
 * continue action. Continuing counts as a new registration: onDoneClicked clears the view model's
 * login-flow flag and opens the terms step.
 */
package com.lanvovo.android.registration.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import com.lanvovo.android.R;
import com.lanvovo.android.registration.data.model.RegStep;
import com.lanvovo.android.registration.ui.RegFlowActivity;
import com.lanvovo.android.util.ActivityUtils;

public class UnknownPhoneRegFlowFragment extends BaseRegFlowFragment {
    public UnknownPhoneRegFlowFragment() {
        super(R.layout.fragment_regflow_unknown_phone);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RegFlowActivity activity = (RegFlowActivity)getActivity();
        configureMailTeamLanvovoButton(activity, getViewModel().getRegistrationConfig());
    }

    @Override
    public void onDoneClicked() {
        if(ActivityUtils.isAlive((RegFlowActivity)getActivity())) {
            // Clearing the flag makes later steps treat the user as registering, not logging in.
            getViewModel().setLoginFlow(false);
            NavHostFragment.findNavController(this).navigate(UnknownPhoneRegFlowFragmentDirections.Companion.openRegflowTerms());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewModel().setStep(RegStep.UNKNOWN_PHONE);
    }

    @Override
    public boolean isFormReady() {
        // The screen has no input, so continuing is allowed at once.
        return true;
    }
}
