/*
 * Shows the ways a user can prove medical registration for one country and sends whichever proof
 * they choose. The view model holds the start response, the selected country and the pending
 * submission fields. Each option card starts another activity through a launcher registered at
 * construction; its result fills those fields and runs a submit inside the execution view model,
 * which drives the progress dialog. A submitted event of true shows a thank-you sheet whose button
 * closes the screen. Skip actions report to the server, show a toast on failure and log analytics
 * either way.
 */
package com.lanvovo.android.profile.verification.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.lanvovo.android.R
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.data.model.Country
import com.lanvovo.android.data.model.ModalInfo
import com.lanvovo.android.databinding.ActivityMedVerificationBinding
import com.lanvovo.android.profile.repository.ProfileRepository
import com.lanvovo.android.profile.verification.data.model.IdType
import com.lanvovo.android.profile.verification.data.model.OIDCConfig
import com.lanvovo.android.profile.verification.data.model.RegistryCountry
import com.lanvovo.android.profile.verification.data.model.StartResponse
import com.lanvovo.android.profile.verification.ui.adapter.MedicalVerificationAdapter
import com.lanvovo.android.profile.verification.viewmodel.MedVerificationViewModel
import com.lanvovo.android.profile.verification.viewmodel.models.VerificationCountryRowInfo
import com.lanvovo.android.repository.CountryRepository
import com.lanvovo.android.repository.LanvovoRepository
import com.lanvovo.android.ui.adapter.util.RowInfo
import com.lanvovo.android.ui.adapter.util.SpaceBetweenItemsDecorator
import com.lanvovo.android.ui.fragment.ModalBottomSheetFragment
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
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import timber.log.Timber

@AndroidEntryPoint
class MedVerificationActivity : Hilt_MedVerificationActivity(R.layout.activity_med_verification), BottomSheetActionListener {

    @Inject
    lateinit var lanvovoRepository: LanvovoRepository
    @Inject
    lateinit var countryRepository: CountryRepository
    @Inject
    lateinit var profileRepository: ProfileRepository

    /*
    Data viewModel
     */
    val viewModel: MedVerificationViewModel by viewModels()
    /**
     * Owns the execution state that DialogExecutionStateHelper turns into a please-wait dialog;
     * every submit below runs through its launchExecute.
     */
    private val executionViewModel: ExecutionViewModel by viewModels()

    private var _binding: ActivityMedVerificationBinding? = null
    /**
     * Valid only from setupContentView until onDestroy clears the backing field; any access
     * outside that window throws on the non-null assertion.
     */
    private val binding get() = _binding!!

    lateinit var medicalVerificationAdapter: MedicalVerificationAdapter
    lateinit var executionStateHelper: ExecutionStateHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        executionStateHelper = DialogExecutionStateHelper(
            this,
            executionViewModel,
            R.string.msg_please_wait_while_we_process
        )
        // The caller must pass a StartResponse under "raw_data"; without it the activity fails in
        // onCreate rather than showing an empty screen.
        val rawData: StartResponse = intent.getParcelableExtra("raw_data")
            ?: throw IllegalArgumentException("Required value was null.")

        viewModel.verificationResponse = rawData

        // Each new selected country rebuilds the whole card list, so the cards always match the
        // current country.
        viewModel.selectedCountry.observe(this) {
            syncItems(it)
        }

        // getContentIfNotHandled hands the value over once, so a re-delivered event cannot show
        // the thank-you sheet twice; a false value shows nothing.
        viewModel.getVerificationSubmittedEvent().observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                if (it) {
                    val title = resources.getString(R.string.bottomsheet_med_verification_thankyou_title)
                    val description = resources.getString(R.string.bottomsheet_med_verification_thankyou_subtitle)
                    val actionButton = R.string.bottomsheet_med_verification_thankyou_done_button
                    val animation = R.raw.lottie_anim_modal_document_scan

                    val modal = ModalInfo(
                        title = title,
                        text = description,
                        buttonLabelResId = actionButton,
                        lottieIllustrationResId = animation
                    )
                    Timber.d("show medVerification success")
                    val fragment =
                        ModalBottomSheetFragment.newModal(modal, "med_verification_success_dialog_tag")
                    // The same tag is checked in onBottomSheetItemActionEvent, so the two strings
                    // must stay identical for the done button to close the screen.
                    fragment.show(supportFragmentManager, "med_verification_success_dialog_tag")
                }
            }
        }

        // Set after the observers above are registered, so they are already listening when the
        // start response's default country is applied.
        viewModel.selectedCountryIso.value = rawData.defaultCountry

        medicalVerificationAdapter = MedicalVerificationAdapter(
            this@MedVerificationActivity,
        )

        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = medicalVerificationAdapter
            addItemDecoration(
                SpaceBetweenItemsDecorator(
                    resources.getDimensionPixelSize(
                        R.dimen.spacer_margin_14
                    )
                )
            )
        }

        // The server call runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // mid-request.
        binding.noMedicalRegistration.setOnClickListener {
            lifecycleScope.launch {
                val result = try {
                    viewModel.noMedicalRegistration()
                } catch (_: IOException) {
                    false
                }

                if (!result) {
                    applicationContext.showToast(R.string.error_something_went_wrong)
                }

                // Logged whether or not the call succeeded, so "NO_REG" records the tap, not the
                // outcome.
                val logEvent =
                    LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.MEDICAL_REGISTRATION_SKIP).setStringParam(
                        "NO_REG"
                    )
                logEvent(
                    logEvent, this@MedVerificationActivity
                )
            }
        }
    }

    override fun onBottomSheetItemActionEvent(action: BottomSheetActionListener.Action) {
        // Sheets with any other tag are ignored; this tag finishes the activity once the user
        // confirms the thank-you sheet.
        if ("med_verification_success_dialog_tag" == action.tag) {
          finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.med_verification, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Runs the same report-toast-log sequence as the no-registration button, but calls skip
        // and logs "SKIP".
        if (item.itemId == R.id.action_skip) {
            lifecycleScope.launch {
                val result = try {
                    viewModel.skip()
                } catch (_: IOException) {
                    false
                }

                if (!result) {
                    applicationContext.showToast(R.string.error_something_went_wrong)
                }

                val logEvent =
                    LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.MEDICAL_REGISTRATION_SKIP).setStringParam(
                        "SKIP"
                    )
                logEvent(
                    logEvent, applicationContext
                )
            }
        }

        // Returns the superclass result even after handling the skip item, so the click is not
        // consumed here.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Launchers are created as property initializers because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    val countryActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // requireNotNull throws if the picker returns OK without a Country under
                // "raw_country_data"; a cancel only logs.
                val country = requireNotNull(result.data?.getParcelableExtra<Country>("raw_country_data"))
                viewModel.selectedCountryIso.value = country.iso

                val logEvent =
                    LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.MEDICAL_REGISTRATION_COUNTRY_PICKER)
                        .setAnalyticsContext(country.iso)
                        .setStringParam("DONE")
                logEvent(logEvent, this)
            } else {
                Timber.d("Country picker canceled")
            }
        }

    /**
     * The photo travels through the shared profileRepository rather than the result intent; it is
     * copied to the view model and cleared so a later result cannot submit the same photo again.
     */
    private val photoIdActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // retrieve the stored photo and submit it
                profileRepository.photoData?.let {
                    viewModel.photoData = it
                    profileRepository.photoData = null
                    executionViewModel.launchExecute {
                        viewModel.submitData()
                    }
                }
                // Logged even if no photo was stored, in which case nothing was submitted; the
                // context string may be null when the picker sets no extra.
                val clickValue = result.data?.getStringExtra("analytics_context")
                val logEvent =
                    LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.MEDICAL_REGISTRATION_PHOTO).setStringParam(
                        clickValue
                    )
                logEvent(logEvent, this)

            } else {
                Timber.d("Photo ID picker canceled")
            }
        }

    private val launcherId =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let {
                    // -1 is the default when "registry_id" is missing, so it marks an unusable
                    // result; non-OK results are ignored silently.
                    val registryId = it.getIntExtra("registry_id", -1)
                    val registrationString = it.getStringExtra("registration_string")
                    if (registryId != -1) {
                        viewModel.registryId = registryId
                        viewModel.registrationString = registrationString
                        executionViewModel.launchExecute {
                            viewModel.submitData()
                            // This log sits inside launchExecute after submitData, so it records
                            // only submissions that returned without throwing.
                            val logEvent =
                                LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.MEDICAL_REGISTRATION_ID_FILL).setIntParam(
                                    registryId.toLong()
                                ).setStringParam("DONE")
                            logEvent(logEvent, this@MedVerificationActivity)
                        }
                    } else {
                        Timber.d("Wrong result from RegistrationInputActivity")
                    }
                }
            }
        }

    /**
     * Builds the rows in order: the country row if one is selected, the photo card, the ID card,
     * then any OpenID cards. Example: a registry with noPhoto false and registries named A and B
     * gives country, photo card, ID card with subtitle "A, B", and the method "PHOTO_ID_FILL".
     */
    private fun syncItems(selectedCountry: VerificationCountryRowInfo?) {
        val items: MutableList<Any> = ArrayList()

        var photoUsed = false
        var idUsed = false

        selectedCountry?.let {
            items.add(it)
        }

        val countryRegistry = viewModel.getCountryRegistry()
        var infoRowData: RowInfo
        val res = resources
        // A missing registry also passes this test, so the photo card is shown unless the registry
        // explicitly sets noPhoto to true.
        if (countryRegistry?.noPhoto != true) {
            // This flag is set by the photo card and read below as "PHOTO"; the other flag is set
            // by the ID card.
            idUsed = true
            infoRowData = RowInfo(
                rowType = MedicalVerificationAdapter.Type.CARD.ordinal,
                icon = ResourcesCompat.getDrawable(res, R.drawable.ic_photoverification_icn, null),
                title = res.getString(R.string.verify_with_photo_title),
                subtitle = res.getString(R.string.verify_with_photo_subtitle),
                onClickListener = {
                    photoIdActivityResult.launch(Intent(this, PhotoIdPickerActivity::class.java))
                    val logEvent =
                        LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.MEDICAL_REGISTRATION_PHOTO).setStringParam(
                            "START"
                        )
                    logEvent(logEvent, this)
                }
            )
            items.add(infoRowData)
        }

        // Without a registry for the country there is no ID card and no OpenID cards, leaving the
        // photo card alone.
        countryRegistry?.let {
            photoUsed = true
            infoRowData = RowInfo(
                rowType = MedicalVerificationAdapter.Type.CARD.ordinal,
                icon = ResourcesCompat.getDrawable(res, R.drawable.ic_id_verification, null),
                title = res.getString(R.string.verify_with_id_title),
                subtitle = res.getString(R.string.verify_with_id_subtitle,
                    it.registries.joinToString { reg -> reg.name }),
                onClickListener = {
                    launcherId.launch(
                        Intent(this, RegistrationInputActivity::class.java).apply {
                            // The same registry object goes to RegistrationInputActivity, which
                            // returns the chosen registry id and string to launcherId.
                            putExtra("country_registry", countryRegistry)
                        }
                    )
                    val logEvent =
                        LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.MEDICAL_REGISTRATION_ID_FILL).setStringParam(
                            "START"
                        )
                    logEvent(logEvent, this)
                }
            )

            items.add(infoRowData)

            // verify if there are available additionalMethods (openId etc...)
            addOpenIdCards(it, selectedCountry?.country, items)
        }

        medicalVerificationAdapter.setItems(items)
        // Redraws the whole list, since the items are replaced on every country change.
        medicalVerificationAdapter.notifyDataSetChanged()

        // Photo card only gives "PHOTO", ID card only (noPhoto true) gives "ID_FILL", both give
        // "PHOTO_ID_FILL"; the last branch is also the fallback if neither flag is set.
        val method: String = if (idUsed && photoUsed) {
            "PHOTO_ID_FILL"
        } else if (idUsed) {
            "PHOTO"
        } else {
            "ID_FILL"
        }

        val logEvent =
            LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.MEDICAL_REGISTRATION_START)
                .setAnalyticsContext(selectedCountry?.country?.iso)
                .setStringParam(method)

        logEvent(logEvent, this)
    }

    private fun addOpenIdCards(
        it: RegistryCountry,
        selected: Country?,
        items: MutableList<Any>
    ) {
        // Keeps only OpenID methods that have a config; null when the registry has no additional
        // methods.
        val oidc = it.additionalMethods?.filter { method ->
            method.type == IdType.OPEN_ID && (method.oidcConfig != null)
        }

        // Cards appear only when the registry's country code matches the selected country,
        // ignoring case ("de" matches "DE"); a null selection never matches. A null or empty
        // filter result also adds nothing.
        if (!it.countryCode.equals(selected?.iso, ignoreCase = true) || oidc.isNullOrEmpty()) {
            return
        }

        oidc.forEach { method ->
            val infoRowData: RowInfo = RowInfo(
                rowType = MedicalVerificationAdapter.Type.CARD.ordinal,
                iconUrl = method.imageUrl,
                title = method.title,
                subtitle = method.subTitle,
                onClickListener = {
                    method.oidcConfig?.let { oidcConf ->
                        viewModel.registryId = method.registryId
                        makeOidcAuthRequest(oidcConf)
                    }
                }
            )

            items.add(infoRowData)
        }
    }

    fun makeOidcAuthRequest(oidcConfig: OIDCConfig) {
        // Every call attaches a new observer to a new LiveData tied to this activity's lifecycle;
        // LOADING shows the spinner and both end states hide it.
        viewModel.authRequestFlow(oidcConfig).observe(this) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    binding.loadingView.genericLoading.hide()
                    // A success that carries no request is handled as an error, so the user always
                    // gets feedback.
                    if (resource.data !== null) {
                        doAuthorization(resource.data)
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

    private fun authError() {
        showToast(R.string.error_something_went_wrong, Toast.LENGTH_SHORT)
    }

    private fun doAuthorization(authorizationRequest: AuthorizationRequest) {
        // If no intent is returned, nothing is launched and no error is shown.
        val authIntent =  viewModel.getAuthIntent(applicationContext, authorizationRequest)
        if (authIntent != null) {
            authActivityResult.launch(authIntent)
        }
    }

    private val authActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != RESULT_OK || result.data == null) {
            return@registerForActivityResult
        }

        val intent = result.data!!
        // AppAuth packs either a response or an exception into the returned intent; both are read
        // so the failure branch can log the exception.
        val response = AuthorizationResponse.fromIntent(intent)
        val ex = AuthorizationException.fromIntent(intent)

        // If there is no authorization code, the failure is logged and the user is told.
        if (response?.authorizationCode != null) {
            // The authorization code is sent through the execution view model, which shows the
            // progress dialog while it is submitted.
            executionViewModel.launchExecute {
                viewModel.submitOpenIdData(response.authorizationCode)
            }
        } else {
            Timber.d(ex, "OpenID flow failed")
            authError()
        }
    }


    /**
     * Replaces the base class's layout inflation with view binding; the layout id argument is not
     * used.
     */
    override fun setupContentView(layoutResID: Int) {
        _binding = ActivityMedVerificationBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
    }

    override fun onDestroy() {
        // The state is reset to IDLE before teardown so the progress dialog state does not outlive
        // the screen.
        executionViewModel.setState(ExecutionViewModel.ExecutionState.IDLE)
        super.onDestroy()
        // Cleared after super so any teardown in the superclass can still reach the views.
        _binding = null
    }

    companion object
}
