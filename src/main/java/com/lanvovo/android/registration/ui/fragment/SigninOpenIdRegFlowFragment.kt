/*
 * Drives the sign-in step of the registration flow, offering a phone sign-in button, an optional
 * extra login button and one button per OpenID method from the UI state. An OpenID click requests
 * an authorization request from the fragment's own view model, launches the resulting intent,
 * receives the result in authActivityResult and submits the authorization code. handleAuthResponse
 * then chooses the next navigation destination. Both view models share state across these steps:
 * the base class's viewModel holds isLoginFlow and registrationToken, which are set at different
 * points and read by later screens.
 */
package com.lanvovo.android.registration.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.R
import com.lanvovo.android.databinding.FragmentRegflowSigninOpenidBinding
import com.lanvovo.android.profile.verification.data.model.OIDCConfig
import com.lanvovo.android.registration.data.model.RegStep
import com.lanvovo.android.registration.viewmodel.SignupPscRegFlowViewModel
import com.lanvovo.android.registration.viewmodel.models.RegFlowType
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.showToast
import com.lanvovo.protocol.Protos.MultiFactorAuth.Response
import com.lanvovo.protocol.Protos.MultiFactorAuth.Response.Result
import com.lanvovo.theme.LanvovoTheme
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import timber.log.Timber

class SigninOpenIdRegFlowFragment :
    BaseRegFlowFragment(R.layout.fragment_regflow_signin_openid) {

    /**
     * Set in onCreateView; reading binding before then throws a NullPointerException from the !!
     * operator.
     */
    private var _binding: FragmentRegflowSigninOpenidBinding? = null
    val binding get() = _binding!!
    /**
     * Scoped to this fragment and separate from the base class's viewModel, which carries the
     * flow-wide fields.
     */
    val signinPscRegFlowViewModel: SignupPscRegFlowViewModel by viewModels()

    // Receives the result of the OpenID authorization activity
    private val authActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // With RESULT_OK the intent may carry either an authorization response or an
                // AuthorizationException, so both are parsed.
                Activity.RESULT_OK -> {
                    result.data?.run {
                        val response = AuthorizationResponse.fromIntent(this)
                        val error = AuthorizationException.fromIntent(this)

                        // Only a present authorization code leads to submission; otherwise the
                        // error is logged, possibly as null, and a toast is shown.
                        if (response?.authorizationCode != null) {
                            // The observer is bound to viewLifecycleOwner, so it stops once the
                            // view is destroyed, and every emission, LOADING included, goes to
                            // handleAuthResponse.
                            signinPscRegFlowViewModel.submitAuthentication(authorizationCode = checkNotNull(response.authorizationCode)).observe(viewLifecycleOwner) {
                                handleAuthResponse(it)
                            }
                        } else {
                            Timber.d(error, "OpenID flow failed")
                            authError()
                        }
                    }
                }
                // Cancelling restores isLoginFlow to true, undoing the false set in
                // makeOidcAuthRequest, and hides the spinner left visible since the request
                // loaded.
                Activity.RESULT_CANCELED -> {
                    viewModel.isLoginFlow = true
                    binding.loadingView.genericLoading.hide()
                }
                else -> {
                    authError()
                }
            }
        }

    /**
     * Maps the submission result to a destination, for example ACCEPTED with displayProfessions
     * true goes to the profession step, and false goes to notifications.
     */
    fun handleAuthResponse(authResponse: Resource<*>) {
        when (authResponse.status) {
            Resource.Status.SUCCESS -> {
                // A null data value gives a null result, which falls to the else branch and
                // reports an error.
                val response = authResponse.data as Response?
                val directions = when (response?.result) {
                    Result.ACCEPTED -> {
                        binding.loadingView.genericLoading.hide()
                        // The auth token is stored as the registration token so later registration
                        // steps can use it.
                        viewModel.registrationToken = (authResponse.data as Response).authToken
                        if ((authResponse.data as Response).details.displayProfessions)
                            SigninOpenIdRegFlowFragmentDirections.openRegflowProfession()
                        else
                            SigninOpenIdRegFlowFragmentDirections.openRegflowNotifications()
                    }
                    // An already registered account is treated as a login and sent to backup
                    // restore.
                    Result.ACCEPTED_DUPLICATE -> {
                        binding.loadingView.genericLoading.hide()
                        viewModel.registrationToken = (authResponse.data as Response).authToken
                        viewModel.isLoginFlow = true
                        SigninOpenIdRegFlowFragmentDirections.openRegflowBackupRestore()
                    }
                    // Unlike the other accepted results, no token is stored before navigating.
                    Result.ACCEPTED_DOCTOLIB -> {
                        binding.loadingView.genericLoading.hide()
                        SigninOpenIdRegFlowFragmentDirections.openRegflowDuplicatedDoctolib()
                    }
                    else -> {
                        authError()
                        null
                    }
                }
                // Navigation happens only for the three accepted results; the else branch has
                // already shown the error.
                if (directions != null) findNavController().navigate(directions)
            }
            Resource.Status.ERROR -> authError()
            else -> {
                // Still loading, nothing to do
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class inflates the layout passed to its constructor, and the check turns the
        // nullable Fragment return into a View.
        val view = checkNotNull(super.onCreateView(inflater, container, savedInstanceState))
        _binding = FragmentRegflowSigninOpenidBinding.bind(view)

        with(binding.buttonsCompose) {
            // Ties disposal of the composition to the view tree's lifecycle, so it lives as long
            // as the fragment's view and not the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LanvovoTheme {
                    ButtonContent()
                }
            }
        }

        return binding.root
    }

    @Composable
    fun ButtonContent() {
        // Recomposes on each uiState change, and collection pauses while the lifecycle is below
        // STARTED.
        val uiState by signinPscRegFlowViewModel.uiState.collectAsStateWithLifecycle()
        Surface {
            Column(
                modifier = Modifier
                    .background(color = colorResource(id = R.color.white))
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp,
                        bottom = 24.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.End
            ) {
                val buttonModifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()

                // The phone sign-in button is always shown, whatever the UI state holds.
                RegFlowButton(
                    modifier = buttonModifier,
                    label = stringResource(id = R.string.reg_psc_signin_cta_phone),
                    onClick = { onExistingUserClicked() }
                )

                // This extra login button appears only when the UI state flag is set.
                if (uiState.showDoctolibLogin) {
                    RegFlowButton(
                        modifier = buttonModifier,
                        label = stringResource(id = R.string.button_log_in_doctolib),
                        imageResourceId = R.drawable.doctolib_d_logo,
                        onClick = { onDoctolibLoginClicked() }
                    )
                }

                // A null list shows no OpenID buttons, and each method's name is formatted into
                // the button label.
                uiState.authMethods?.let { methods ->
                    methods.forEach { method ->
                        RegFlowButton(
                            modifier = buttonModifier,
                            label = stringResource(
                                id = R.string.reg_psc_signin_cta_openid,
                                method.name
                            ),
                            imageUrl = method.imageUrl,
                            onClick = { makeOidcAuthRequest(method.oidcConfig, method.id) }
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this screen resets the flow to a login of
        // OpenId type.
        viewModel.isLoginFlow = true
        viewModel.regFlowType = RegFlowType.OpenId
    }

    override fun onResume() {
        super.onResume()
        // Also runs when returning from the authorization activity, which re-marks the step as
        // JOIN_OR_LOGIN.
        viewModel.setStep(RegStep.JOIN_OR_LOGIN)
    }

    fun onDoctolibLoginClicked() {
        // Sensitive data is cleared before leaving for another sign-in path.
        viewModel.resetSensitiveData()
        val directions = SigninOpenIdRegFlowFragmentDirections.openRegflowDoctolibLogin()
        findNavController().navigate(directions)
    }

    private fun onExistingUserClicked() {
        viewModel.resetSensitiveData()
        val directions =
            SigninOpenIdRegFlowFragmentDirections.openRegflowPhoneinput()
        findNavController().navigate(directions)
    }

    /**
     * Marks the flow as not a login and shows the spinner while loading. The spinner stays visible
     * through the external authorization, which the activity result callback later resolves.
     */
    fun makeOidcAuthRequest(oidcConfig: OIDCConfig, id: String) {
        viewModel.isLoginFlow = false
        viewModel.resetSensitiveData()
        signinPscRegFlowViewModel.authRequestFlow(oidcConfig, id).observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    if (res.data != null) {
                        doAuthorization(res.data)
                    } else {
                        // authError hides the spinner shown during LOADING.
                        authError()
                    }
                }
                Resource.Status.ERROR -> {
                    binding.loadingView.genericLoading.hide()
                    authError()
                }
                Resource.Status.LOADING -> {
                    binding.loadingView.genericLoading.show()
                }
            }
        }
    }

    private fun doAuthorization(authorizationRequest: AuthorizationRequest) {
        val authIntent =
            signinPscRegFlowViewModel.getAuthIntent(requireContext().applicationContext, authorizationRequest)
        authActivityResult.launch(authIntent)
    }

    /**
     * Shared by every failure path; it hides the spinner before showing the toast, so no failure
     * leaves the loading view up.
     */
    private fun authError() {
        binding.loadingView.genericLoading.hide()
        requireActivity().showToast(R.string.error_something_went_wrong, Toast.LENGTH_SHORT)
    }
}
