/*
 * Runs an identity-verification screen that lists ways to verify and closes once one of them
 * reports success. It reads a required StartResponse from the launching intent and gives it to the
 * view model, then rebuilds the RecyclerView through syncItems whenever the view model's
 * selectedCountry emits. Tapping a document-scan card starts VerificationActivity. Tapping an
 * OpenID card asks the view model for an AuthorizationRequest, launches the returned intent, and
 * submits the authorization code through executionViewModel; verificationSubmittedEvent then
 * finishes the screen or hides the loading overlay. The binding can only be read after
 * setupContentView has run and before onDestroy clears it.
 */
package com.lanvovo.android.profile.verification.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import com.lanvovo.android.R
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.data.model.Country
import com.lanvovo.android.databinding.ActivityMedVerificationBinding
import com.lanvovo.android.profile.repository.ProfileRepository
import com.lanvovo.android.profile.verification.data.model.IdType
import com.lanvovo.android.profile.verification.data.model.OIDCConfig
import com.lanvovo.android.profile.verification.data.model.RegistryCountry
import com.lanvovo.android.profile.verification.data.model.StartResponse
import com.lanvovo.android.profile.verification.ui.adapter.MedicalVerificationAdapter
import com.lanvovo.android.profile.verification.viewmodel.IdVerificationViewModel
import com.lanvovo.android.profile.verification.viewmodel.models.VerificationCountryRowInfo
import com.lanvovo.android.repository.CountryRepository
import com.lanvovo.android.repository.LanvovoRepository
import com.lanvovo.android.ui.adapter.util.RowInfo
import com.lanvovo.android.ui.adapter.util.SpaceBetweenItemsDecorator
import com.lanvovo.android.ui.helper.DialogExecutionStateHelper
import com.lanvovo.android.ui.helper.ExecutionStateHelper
import com.lanvovo.android.ui.util.BottomSheetActionListener
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.util.ExecutionViewModel
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.showToast
import com.lanvovo.protocol.AnalyticsProtos
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import timber.log.Timber

@AndroidEntryPoint
class IdVerificationActivity : Hilt_IdVerificationActivity(R.layout.activity_med_verification),
    BottomSheetActionListener {

    @Inject
    lateinit var countryRepository: CountryRepository

    /**
     * Built in onCreate over executionViewModel with a please-wait message, not injected like the
     * repositories.
     */
    lateinit var executionStateHelper: ExecutionStateHelper

    private lateinit var medicalVerificationAdapter: MedicalVerificationAdapter

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var lanvovoRepository: LanvovoRepository

    val viewModel: IdVerificationViewModel by viewModels()
    val executionViewModel: ExecutionViewModel by viewModels()

    /**
     * Handles the country picker's result. On RESULT_OK the Country extra is required, and
     * requireNotNull throws IllegalArgumentException if it is missing. The chosen ISO is stored in
     * the view model and logged as the analytics context with the "DONE" parameter.
     */
    val countryActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val countryResult =
                    requireNotNull<Country>(result.data?.getParcelableExtra("raw_country_data"))

                viewModel.selectedCountryIso.value = countryResult.iso
                val dataEvent =
                    LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.MEDICAL_REGISTRATION_COUNTRY_PICKER)
                        .setAnalyticsContext(countryResult.iso)
                        .setStringParam("DONE")

                logEvent(dataEvent, this)
            } else {
                Timber.d("Country picker canceled")
            }
        }

    /**
     * Handles the AppAuth browser result. A non-null authorization code is submitted inside
     * executionViewModel.launchExecute; any other OK result logs the exception parsed from the
     * same intent, hides the overlay and shows the generic error toast.
     */
    private val authActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let {
                    val response = AuthorizationResponse.fromIntent(it)
                    val e = AuthorizationException.fromIntent(it)
                    if (response?.authorizationCode != null) {
                        executionViewModel.launchExecute {
                            // The code was checked for null on the line above. It is read again
                            // here inside the launched block.
                            viewModel.submitOpenIdData(response.authorizationCode!!)
                        }
                    } else {
                        Timber.d(e, "OpenID flow failed")
                        binding.loadingView.genericLoading.hide()
                        authError()
                    }
                }
            } else {
                // A canceled authorization only removes the overlay and shows no error toast,
                // unlike the failure branch above.
                binding.loadingView.genericLoading.hide()
            }
        }

    /**
     * Finishing depends only on the result code; the extra read below does not affect the outcome.
     */
    private val ixsafenVerificationResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.getBooleanExtra("ixsafen_completed", false)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        executionStateHelper =
            DialogExecutionStateHelper(this, executionViewModel, R.string.msg_please_wait_while_we_process)

        // The screen cannot run without the StartResponse, so a missing "raw_data" extra throws
        // here.
        val rawData = requireNotNull<StartResponse>(intent.getParcelableExtra("raw_data"))
        viewModel.verificationResponse = rawData

        // LiveData sends values only once the lifecycle reaches STARTED, so syncItems cannot run
        // before the lateinit adapter is assigned a few lines below.
        viewModel.selectedCountry.observe(this) { syncItems(it) }

        // Acts only when contentIfNotHandled yields a value. True closes the screen; false hides
        // the overlay so the user can try again.
        viewModel.verificationSubmittedEvent.observe(this) {
            it.contentIfNotHandled?.let {
                if (it) finish() else binding.loadingView.genericLoading.hide()
            }
        }
        // The default country comes from the StartResponse and is set after the observers are
        // registered.
        viewModel.selectedCountryIso.value = rawData.defaultCountry

        this.medicalVerificationAdapter = MedicalVerificationAdapter(this)

        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = medicalVerificationAdapter
            addItemDecoration(
                SpaceBetweenItemsDecorator(resources.getDimensionPixelSize(R.dimen.spacer_margin_14))
            )
        }

        binding.verifyHealthTitle.text = getString(R.string.verify_health_title_id_verification)
        binding.verifyHealthText.text = getString(R.string.verify_health_text_id_verification)
        binding.noMedicalRegistration.visibility = View.GONE

        // With no up arrow, the skip menu item or the success bottom sheet is how this screen
        // closes itself.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * Only the success dialog's tag is acted on; actions with any other tag are ignored.
     */
    override fun onBottomSheetItemActionEvent(action: BottomSheetActionListener.Action) {
        when (action.tag) {
            "med_verification_success_dialog_tag" -> {
                finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.med_verification, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Skip finishes the screen but still passes the item to super, whose return value is used.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_skip) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds the list in a fixed order: the country row (left out when null), then the
     * document-scan card, then any OpenID cards. The whole list is replaced and fully rebound on
     * each call.
     */
    fun syncItems(verificationCountryRowInfo: VerificationCountryRowInfo?) {
        val items = mutableListOf<Any>()

        verificationCountryRowInfo?.let {
            items.add(verificationCountryRowInfo)
        }

        items.add(
            RowInfo(
                rowType = MedicalVerificationAdapter.Type.CARD.ordinal,
                icon = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_photoverification_icn,
                    null
                ),
                title = resources.getString(R.string.verify_by_scanning_id),
                subtitle = resources.getString(R.string.scan_your_document_to_verify_ID),
                onClickListener = {
                    val verificationIntent = Intent(this, VerificationActivity::class.java)
                    verificationIntent.putExtra("analytics_context", "profile_card")
                    verificationIntent.putExtra("raw_data", viewModel.verificationResponse)
                    ixsafenVerificationResult.launch(verificationIntent)
                }
            )
        )

        // A null registry adds no OpenID cards, leaving only the country row and the scan card.
        viewModel.getCountryRegistry()?.run {
            addOpenIdCards(this, verificationCountryRowInfo?.country, items)
        }
        medicalVerificationAdapter.setItems(items)
        medicalVerificationAdapter.notifyDataSetChanged()
    }

    /**
     * Adds one card per additional method whose type is OPEN_ID and that has an oidcConfig. Cards
     * are added only when the registry's countryCode equals the selected country's ISO, ignoring
     * case; for example, "de" matches "DE", while "de" against "FR" adds nothing.
     */
    fun addOpenIdCards(registry: RegistryCountry, country: Country?, list: MutableList<Any>) {
        val openIdMethods = registry.additionalMethods?.filter {
            it.type == IdType.OPEN_ID && it.oidcConfig != null
        }

        if (registry.countryCode.equals(country?.iso, true)) {
            if (!openIdMethods.isNullOrEmpty()) {
                openIdMethods.forEach { method ->
                    list.add(
                        RowInfo(
                            rowType = MedicalVerificationAdapter.Type.CARD.ordinal,
                            iconUrl = method.imageUrl,
                            title = method.title,
                            subtitle = method.subTitle,
                            onClickListener = {
                                method.oidcConfig?.let {
                                    // The registry id is stored on the view model before the auth
                                    // flow starts, and each tap overwrites it. The overlay stays
                                    // visible until a result callback hides it.
                                    viewModel.registryId = method.registryId
                                    binding.loadingView.genericLoading.show()
                                    makeOidcAuthRequest(it)
                                }
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Each call observes the LiveData returned by that call. SUCCESS with data starts
     * authorization. SUCCESS without data and ERROR are both treated as failures. Other statuses
     * change nothing, so the overlay stays up.
     */
    fun makeOidcAuthRequest(oidcConfig: OIDCConfig) {
        viewModel.authRequestFlow(oidcConfig).observe(this, {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    if (it.data != null) {
                        doAuthorization(it.data)
                    } else {
                        binding.loadingView.genericLoading.hide()
                        authError()
                    }
                }
                Resource.Status.ERROR -> {
                    binding.loadingView.genericLoading.hide()
                    authError()
                }
                else -> {
                    // ignore
                }
            }
        })
    }

    fun authError() {
        showToast(R.string.error_something_went_wrong, Toast.LENGTH_SHORT)
    }

    /**
     * When getAuthIntent returns null, no intent is launched.
     */
    fun doAuthorization(authorizationRequest: AuthorizationRequest) {
        viewModel.getAuthIntent(applicationContext, authorizationRequest)?.let {
            authActivityResult.launch(it)
        }
    }

    companion object

    private var _binding: ActivityMedVerificationBinding? = null
    /**
     * Throws a NullPointerException if read before setupContentView or after onDestroy.
     */
    val binding get() = _binding!!

    /**
     * The layout is inflated through view binding rather than from layoutResId.
     */
    override fun setupContentView(layoutResId: Int) {
        _binding = ActivityMedVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onDestroy() {
        // The execution state is reset to IDLE before teardown. The binding is cleared only after
        // super.onDestroy returns, so it stays readable during that call.
        executionViewModel.setState(ExecutionViewModel.ExecutionState.IDLE)
        super.onDestroy()
        _binding = null
    }
}
