/*
 * Shows the signup choice screen of the registration flow: a Compose column with a phone signup
 * button plus one button per OpenID method found in the fragment-scoped view model's UI state.
 * Picking an OpenID method asks that view model for an AppAuth authorization request, launches the
 * resulting intent through an activity-result launcher, and sends the returned authorization code
 * back for submission. The submission result picks the next registration screen, and any failure
 * shows one generic toast. The base fragment's `viewModel` receives the flow type, login flag,
 * registration token and current step.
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
import com.lanvovo.android.databinding.FragmentRegflowSignupOpenidBinding
import com.lanvovo.android.profile.verification.data.model.OIDCConfig
import com.lanvovo.android.registration.data.model.RegStep
import com.lanvovo.android.registration.viewmodel.SignupPscRegFlowViewModel
import com.lanvovo.android.registration.viewmodel.models.RegFlowType
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.showToast
import com.lanvovo.protocol.Protos
import com.lanvovo.protocol.Protos.MultiFactorAuth.Response.Result
import com.lanvovo.theme.LanvovoTheme
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import timber.log.Timber

class SignupOpenIdRegFlowFragment : BaseRegFlowFragment(R.layout.fragment_regflow_signup_openid) {

    /**
     * Set in onCreateView. The `binding` getter below throws if it is read while this is null.
     */
    private var _binding: FragmentRegflowSignupOpenidBinding? = null
    private val signupPscRegFlowViewModel: SignupPscRegFlowViewModel by viewModels()

    private val binding get() = _binding!!

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. A RESULT_OK with no intent data does nothing, and
     * RESULT_CANCELED is silent.
     */
    private val authActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when (it.resultCode) {
            Activity.RESULT_OK -> {
                val intent = it.data
                if (intent != null) {
                    val response = AuthorizationResponse.fromIntent(intent)
                    val exception = AuthorizationException.fromIntent(intent)

                    // A present authorization code means AppAuth succeeded. Otherwise the
                    // exception parsed from the same intent, possibly null, is logged and a toast
                    // is shown.
                    if (response?.authorizationCode != null) {
                        val authLiveData = signupPscRegFlowViewModel.submitAuthentication(response.authorizationCode!!)
                        // Each successful return observes a new LiveData, tied to the view
                        // lifecycle so the observer is dropped when the view is destroyed.
                        authLiveData.observe(viewLifecycleOwner) { authResponse ->
                            handleAuthResponse(authResponse)
                        }
                    } else {
                        Timber.d(exception, "OpenID flow failed")
                        authError()
                    }
                }
            }
            // Cancelled by the user: nothing to report
            Activity.RESULT_CANCELED -> {}
            else -> authError()
        }
    }

    /**
     * Maps the submission result to a navigation action. ACCEPTED with displayProfessions true
     * goes to the profession screen, and false goes to notifications. ACCEPTED_DUPLICATE also
     * stores the auth token and goes to the duplicated-phone screen. ACCEPTED_DOCTOLIB navigates
     * without storing a token. Any other result, including null data, toasts. LOADING is ignored.
     */
    private fun handleAuthResponse(authResponse: Resource<*>) {
        when (authResponse.status) {
            Resource.Status.SUCCESS -> {
                val protoBundle = authResponse.data as Protos.MultiFactorAuth.Response?
                val navAction = when (protoBundle?.result) {
                    Result.ACCEPTED -> {
                        viewModel.registrationToken = (authResponse.data as Protos.MultiFactorAuth.Response).authToken
                        if ((authResponse.data as Protos.MultiFactorAuth.Response).details.displayProfessions) {
                            SignupOpenIdRegFlowFragmentDirections.openRegflowProfession()
                        } else SignupOpenIdRegFlowFragmentDirections.openRegflowNotifications()
                    }
                    Result.ACCEPTED_DUPLICATE -> {
                        viewModel.registrationToken = (authResponse.data as Protos.MultiFactorAuth.Response).authToken
                        SignupOpenIdRegFlowFragmentDirections.openRegflowDuplicatedPhone()
                    }
                    Result.ACCEPTED_DOCTOLIB -> {
                        SignupOpenIdRegFlowFragmentDirections.openRegflowDuplicatedDoctolib()
                    }
                    else -> null.also { authError() }
                }
                // Null means no result matched and the error toast has already been shown, so the
                // screen stays put.
                if (navAction != null) {
                    findNavController().navigate(navAction)
                }
            }
            Resource.Status.ERROR -> authError()
            else -> {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The parent inflates the layout passed to the constructor. `!!` assumes it returned a
        // view, which the binding then wraps.
        return super.onCreateView(inflater, container, savedInstanceState)!!.apply {
            _binding = FragmentRegflowSignupOpenidBinding.bind(this)

            binding.buttonsCompose.apply {
                // Disposes the composition with the fragment's view tree rather than with the
                // fragment, so a recreated view gets a fresh composition.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    LanvovoTheme {
                        ButtonContent()
                    }
                }
            }
        }
    }

    @Composable
    private fun ButtonContent() {
        // Recomposes whenever uiState emits, collecting only while the lifecycle is at least
        // STARTED.
        val state by signupPscRegFlowViewModel.uiState.collectAsStateWithLifecycle()

        Surface() {
            Column(
                modifier = Modifier
                    .background(colorResource(R.color.white))
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.End
            ) {
                val buttonModifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()

                // Sets the Default flow type before navigating, so later steps see a phone signup.
                RegFlowButton(
                    modifier = buttonModifier,
                    label = stringResource(R.string.reg_psc_signup_cta_phone),
                    onClick = {
                        viewModel.regFlowType = RegFlowType.Default
                        onNewUserClicked()
                    }
                )

                // When authMethods is null, only the phone button appears. Each method's name is
                // formatted into the OpenID label string.
                state.authMethods?.forEach { method ->
                    RegFlowButton(
                        modifier = buttonModifier,
                        label = stringResource(R.string.reg_psc_signup_cta_openid, method.name),
                        imageUrl = method.imageUrl,
                        onClick = {
                            viewModel.regFlowType = RegFlowType.OpenId
                            makeOidcAuthRequest(method.oidcConfig, method.id)
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Marks this path as signup, not login, for the rest of the flow.
        viewModel.isLoginFlow = false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the step is set again when the user navigates back to this
        // screen.
        viewModel.setStep(RegStep.JOIN_OR_LOGIN)
    }

    private fun onNewUserClicked() {
        val navDirections = SignupOpenIdRegFlowFragmentDirections.openRegflowNames()
        findNavController().navigate(navDirections)
    }

    private fun makeOidcAuthRequest(oidcConfig: OIDCConfig, id: String) {
        // Each click observes a new LiveData. The loading view is shown during LOADING and hidden
        // on SUCCESS or ERROR before anything else happens.
        val oidLiveData = signupPscRegFlowViewModel.authRequestFlow(oidcConfig, id)
        oidLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    binding.loadingView.genericLoading.hide()
                    if (it.data != null) {
                        // The cast assumes a SUCCESS payload is always an AuthorizationRequest. A
                        // wrong type would throw here.
                        doAuthorization(it.data as AuthorizationRequest)
                    } else {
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
        // The application context is passed so the view model does not hold onto the fragment's
        // activity.
        val intent = signupPscRegFlowViewModel.getAuthIntent(requireContext().applicationContext, authorizationRequest)
        authActivityResult.launch(intent)
    }

    /**
     * Every failure path in this screen ends here with the same short toast. No detail about the
     * failure reaches the user.
     */
    private fun authError() {
        requireActivity().showToast(R.string.error_something_went_wrong, Toast.LENGTH_SHORT)
    }
}
