/*
 * Handles the registration step where the user signs in with a username and password. The username
 * is prefilled from the view model, and the submit button calls onDoneClicked. onDoneClicked
 * authenticates the pair on a LoadingAsyncTask and, when the server accepts, writes the username,
 * auth token, tablet-login flag and skip-phone permission into the shared view model before
 * navigating. The next destination depends on the view model's login-flow flag: phone input in the
 * login flow, terms otherwise.
 */
package com.lanvovo.android.registration.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.navigation.fragment.NavHostFragment;

import com.lanvovo.android.R;
import com.lanvovo.android.registration.data.model.RegStep;
import com.lanvovo.android.registration.ui.RegFlowActivity;
import com.lanvovo.android.registration.viewmodel.RegFlowViewModel;
import com.lanvovo.android.ui.util.LoadingAsyncTask;
import com.lanvovo.android.ui.util.SnackbarExtensionsKt;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.Resource;
import com.lanvovo.protocol.Protos;

/**
 * Controller of flow if a user has logged in to a Lanvovo Tablet before
 */
public class TabletLoginRegFlowFragment extends BaseRegFlowFragment {

    public EditText userNameEditText;
    public EditText passwordEditText;

    public TabletLoginRegFlowFragment() {
        super(R.layout.fragment_regflow_tablet_login);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userNameEditText = findViewById(R.id.reg_login);
        userNameEditText.addTextChangedListener(new RegFlowBaseFormFragment.RegFlowErrorResetTextWatcher(userNameEditText, this));
        passwordEditText = findViewById(R.id.reg_password);
        passwordEditText.addTextChangedListener(new RegFlowBaseFormFragment.RegFlowErrorResetTextWatcher(passwordEditText, this));

        View buttonSubmit = findViewById(R.id.button_done);
        buttonSubmit.setOnClickListener(v -> onDoneClicked());

        // Prefills the username stored earlier in the flow; the password field is not prefilled.
        userNameEditText.setText(getViewModel().getUsername());
    }

    @Override
    public boolean isFormReady() {
        // Both fields must be non-empty; onDoneClicked repeats the same check before sending.
        return !TextUtils.isEmpty(getInputValue(userNameEditText))
                && !TextUtils.isEmpty(getInputValue(passwordEditText));
    }

    @Override
    public void onDoneClicked() {
        final RegFlowActivity activity = (RegFlowActivity)getActivity();
        if(ActivityUtils.isAlive(activity)) {
            String login = getInputValue(userNameEditText);
            String password = getInputValue(passwordEditText);
            // With an empty field the submit does nothing and shows no message.
            if(!TextUtils.isEmpty(login) && !TextUtils.isEmpty(password)) {

                new LoadingAsyncTask<Pair, String, Resource>(activity) {

                    @Override
                    protected Resource doInBackground(Pair[] objects) {
                        String username = (String)objects[0].first;
                        String password = (String)objects[0].second;

                        // Runs off the main thread; on success the Resource holds a
                        // MultiFactorAuth.Response, otherwise an error message id used below.
                        return getRegistrationControl().authenticate(Protos.MultiFactorAuth.Context.USER_PASSWD,
                                username, password);
                    }

                    @Override
                    protected void onPostExecute(Resource result) {
                        super.onPostExecute(result);
                        RegFlowActivity activity = (RegFlowActivity)getActivity();
                        // Results are ignored if the activity has gone while the request ran.
                        if(ActivityUtils.isAlive(activity)) {
                            if (result.getStatus() == Resource.Status.SUCCESS) {
                                Protos.MultiFactorAuth.Response response = (Protos.MultiFactorAuth.Response) result.getData();

                                RegFlowViewModel viewModel = getViewModel();
                                switch(response.getResult()){
                                    case ACCEPTED:
                                    // A duplicate acceptance is handled exactly like a fresh one.
                                    case ACCEPTED_DUPLICATE:
                                        // In the login flow skipping the phone step stays
                                        // disallowed; in registration the server's details flag
                                        // decides, with false as the default.
                                        boolean loginFlow = viewModel.isLoginFlow();
                                        boolean allowSkipPhone = false;
                                        if(loginFlow){
                                            allowSkipPhone = false;
                                        }else {
                                            boolean hasDetails = response.getDetails() != null;
                                            if (hasDetails) {
                                                allowSkipPhone = response.getDetails().getAllowSkipPhone();
                                            }
                                        }
                                        viewModel.setAllowSkipPhone(allowSkipPhone);
                                        // The raw field text is stored here, not the getInputValue
                                        // result that was sent.
                                        viewModel.setUsername(userNameEditText.getText().toString());
                                        viewModel.setAuthToken(response.getAuthToken());
                                        viewModel.setHasTabletLogin(true);

                                        if(loginFlow) {
                                            NavHostFragment.findNavController(TabletLoginRegFlowFragment.this).navigate(TabletLoginRegFlowFragmentDirections.Companion.openRegflowPhoneinput());
                                        } else {
                                            NavHostFragment.findNavController(TabletLoginRegFlowFragment.this).navigate(TabletLoginRegFlowFragmentDirections.Companion.openRegflowTerms());
                                        }
                                        break;
                                    case REJECTED:
                                        Toast.makeText(activity, R.string.error_wrong_credentials, Toast.LENGTH_SHORT).show();
                                        // Only the password is cleared and marked red; the
                                        // username stays for another try.
                                        passwordEditText.setText(null);
                                        TabletLoginRegFlowFragment.this.highlightFieldWithRed(passwordEditText);
                                        break;
                                    default:
                                        // Any other server result gets a generic error and leaves
                                        // both fields unchanged.
                                        Toast.makeText(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                //Some Network error.
                                SnackbarExtensionsKt.showNetworkErrorSnackbar(passwordEditText, result.getErrorMessageId(), () -> {
                                    // Retry goes back through onDoneClicked, which re-reads both
                                    // fields.
                                    onDoneClicked();
                                    return null;
                                });
                            }
                        }
                    }
                }.execute(new Pair<>(login, password));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this step to the view model each time the screen resumes.
        getViewModel().setStep(RegStep.TABLET_LOGIN);
    }
}
