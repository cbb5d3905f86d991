/*
 * Shows the signed-in user's own profile tab. A Compose tree inside a view-binding layout renders
 * state collected from MyProfileViewModel. User actions in that tree return through a
 * MyProfileCallback that this fragment builds, and each one leads to a screen launch, a bottom
 * sheet or a view-model call. Profile data is refreshed or marked invalidated when the profile tab
 * is selected, when main content changes, in onResume, when the edit screen or media gallery
 * returns OK, and on contact events for this user. The binding and the event-bus registration last
 * from onViewCreated to onDestroyView.
 */
package com.lanvovo.android.profile.user.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.lanvovo.android.Client
import com.lanvovo.android.R
import com.lanvovo.android.control.CryptoControl
import com.lanvovo.android.data.model.TeamView
import com.lanvovo.android.databinding.FragmentMyProfileViewBinding
import com.lanvovo.android.event.ContactEvent
import com.lanvovo.android.model.MediaSetInfo
import com.lanvovo.android.profile.user.ui.activity.MyProfileEditActivity
import com.lanvovo.android.profile.user.ui.activity.OrganisationEditActivity
import com.lanvovo.android.profile.user.ui.adapter.viewholder.helper.AssociationFormRowItemViewHelper
import com.lanvovo.android.profile.user.viewmodel.MyProfileViewModel
import com.lanvovo.android.profile.verification.data.mapper.convertTo
import com.lanvovo.android.profile.verification.ui.IdVerificationActivity
import com.lanvovo.android.profile.verification.ui.MedVerificationActivity
import com.lanvovo.android.repository.LanvovoRepository
import com.lanvovo.android.settings.ui.SettingsActivity
import com.lanvovo.android.teamhandle.ui.CreateInboxTeamActivity
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.compose.profile.MyProfileContent
import com.lanvovo.android.ui.compose.profile.SharedInboxBottomSheet
import com.lanvovo.android.ui.fragment.VerificationStatusInfoBottomSheetFragment
import com.lanvovo.android.ui.util.TooltipHelper
import com.lanvovo.android.ui.util.makeMoveUpSnackbarCallback
import com.lanvovo.android.ui.util.showNetworkErrorSnackbar
import com.lanvovo.android.ui.util.showSnackbarWithDrawable
import com.lanvovo.android.ui.viewmodel.InviteViewModel
import com.lanvovo.android.ui.viewmodel.MainViewModel
import com.lanvovo.android.unavailability.ui.UnavailabilityStatusBottomSheetFragment
import com.lanvovo.android.unavailability.ui.viewmodel.UnavailabilityViewModel
import com.lanvovo.android.util.EncodingUtils
import com.lanvovo.android.util.EventBus
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.observeEvent
import com.lanvovo.android.util.openChat
import com.lanvovo.android.util.openInviteScreen
import com.lanvovo.android.util.prepareMediaGalleryViewIntent
import com.lanvovo.android.util.showToast
import com.lanvovo.protocol.AnalyticsProtos
import com.lanvovo.protocol.ContactsProto.User.AssociationView
import com.lanvovo.protocol.ContactsProto.User.Profile.Email
import com.lanvovo.protocol.Protos
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MyProfileFragment : Hilt_MyProfileFragment() {

    /**
     * binding is only valid b/w onCreateView & onDestroyView
     */
    private var _binding: FragmentMyProfileViewBinding? = null
    /**
     * The !! throws outside the window between onCreateView and onDestroyView. Code that may run
     * after the view is gone, such as showLoading, reads _binding directly instead.
     */
    val binding: FragmentMyProfileViewBinding get() = _binding!!

    @Inject
    lateinit var client: Client

    @Inject
    lateinit var lanvovoRepository: LanvovoRepository

    @Inject
    lateinit var cryptoControl: CryptoControl

    @Inject
    lateinit var eventBus: EventBus

    /**
     * These view models are scoped to the host activity, so their state outlives this fragment's
     * view and is shared with other fragments of the same activity.
     */
    val myProfileViewModel: MyProfileViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    val unavailabilityViewModel: UnavailabilityViewModel by activityViewModels()

    private val editProfileActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only marks the data stale here. The actual reload is left to a later refreshData
            // call, such as the one in onResume.
            myProfileViewModel.markProfileDataAsInvalidated()
        }
    }

    private val lanvovoMediaGalleryActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A gallery closing with RESULT_OK reloads at once, because media attachments are part
            // of the profile state.
            myProfileViewModel.refreshData()
        }
    }

    /**
     * Assigned in onViewCreated. dismissTooltip throws UninitializedPropertyAccessException if it
     * runs before that.
     */
    lateinit var tooltipHelper: TooltipHelper

    init {
        // Runs during construction, so the options-menu flag is set before the fragment is
        // attached.
        @Suppress("DEPRECATION")
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentMyProfileViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainActivity = requireActivity()
        // Registration lets onContactEvent receive bus events. It is paired with the unregister in
        // onDestroyView, so each new view registers again.
        eventBus.register(this)

        //When this tab on mainTab gets selected.
        val currentTabInfoLiveData = lanvovoRepository.currentTabLiveData
        // Fires on every tab change and with the current value once the view is started. For
        // example, switching to PROFILE dismisses the tooltip, refreshes, resets the FAB and
        // bottom bar, and logs PROFILE_VIEW with context "own". Switching away only dismisses the
        // tooltip.
        currentTabInfoLiveData.observe(viewLifecycleOwner) { currentTabInfo ->
            Timber.d("currentTabInfoLiveData changed with $currentTabInfo")

            dismissTooltip()

            val isNowCurrentTab = currentTabInfo?.mainTab == MainTab.PROFILE

            if (isNowCurrentTab) {
                myProfileViewModel.refreshData()
            }

            if (isNowCurrentTab) {
                (requireActivity() as MainActivity).resetFabAndBottomBarVisibility()
                AnalyticsProtos.Analytics.UserAnalytic.Type.PROFILE_VIEW.logEvent(
                    mainActivity, analyticsContext = "own"
                )
            }
        }

        tooltipHelper = TooltipHelper(mainActivity, R.layout.tooltip_photos_files)

        //Setup UI
        setupToolbar()
        setupUI()

        //Subscribe for MainViewModel's updated
        mainViewModel.mainContentLiveData.observe(viewLifecycleOwner) {
            Timber.d("main content updated...")
            myProfileViewModel.refreshData()
        }

        //unavailable status changes
        mainViewModel.cachedPersistentSettings
            .observe(viewLifecycleOwner) { persistentSettings ->
                Timber.d("user availability updated...")
                // A null settings object, or one without an unavailability entry, leaves the view
                // model's current setting unchanged.
                persistentSettings?.unavailability?.let {
                    myProfileViewModel.setUnavailabilitySetting(it)
                }
            }

        //show snack when unavailability status gets changed
        observeUnavailabilityStatusChanges()
    }

    fun observeUnavailabilityStatusChanges() {
        // Each saving message is handled once through observeEvent on the view lifecycle, and an
        // empty message shows nothing. When the host is not MainActivity, the bottom navigation
        // view and FAB are null and are passed as such.
        unavailabilityViewModel.unavailabilityStatusSavingMessage.observeEvent(
            viewLifecycleOwner
        ) { message ->
            if (message.isNotEmpty()) {
                val mainActivity = activity as? MainActivity
                val bottomNavView = mainActivity?.bottomNavigationView
                binding.root.showSnackbarWithDrawable(
                    message,
                    R.drawable.ic_checkbox_circle,
                    0,
                    " ",
                    null,
                    bottomNavView,
                    makeMoveUpSnackbarCallback(mainActivity?.fab),
                    -1
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("MyProfileFragment onResume() called")
        // Marks the data invalidated before refreshing, so this refresh runs with the invalidation
        // already recorded.
        myProfileViewModel.markProfileDataAsInvalidated()
        myProfileViewModel.refreshData()
    }

    fun setupUI() {
        val myProfileCallback = createProfileCallback()

        // Computed once per setupUI call, not per recomposition. A missing public key or any
        // exception while encoding it yields null, which is passed on as the fingerprint.
        val publicKeyFingerprint = try {
            cryptoControl.publicKey?.toBytes()?.let { EncodingUtils.getFingerprint(it) }
        } catch (_: Exception) {
            null
        }

        binding.contentComposeView.apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the ComposeView is detached, so it matches the binding's lifetime.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Collection runs only while the view lifecycle is at least STARTED. Each new
                // uiState re-runs this block.
                val uiState by myProfileViewModel.uiState.collectAsStateWithLifecycle()

                // Rebuilt on each recomposition. An email qualifies if it is invalid and the user
                // has not yet confirmed it (see onInvalidEmailCardClicked), or if it is flagged
                // showUnverifiedCard.
                val shouldRequestVerification = mutableListOf<Email>()
                uiState.lastUserProfileInfo?.email?.forEach { email ->
                    if (email != null && email.invalid && !myProfileViewModel.isInvalidEmailConfirmed(email.emailAddress)) {
                        shouldRequestVerification.add(email)
                    }
                    if (email != null && email.showUnverifiedCard) {
                        shouldRequestVerification.add(email)
                    }
                }

                uiState.lastUserProfileInfo?.let {
                    // Profile content is composed only when profile info exists. Null entries from
                    // the association helper are dropped before display.
                    MyProfileContent(
                        userProfileInfo = it,
                        mediaAttachments = uiState.mediaAttachments,
                        unavailabilitySetting = uiState.unavailabilitySetting,
                        invalidOrUnverifiedEmails = shouldRequestVerification,
                        associationItems = AssociationFormRowItemViewHelper.setupAssociationItems(
                            resources,
                            it.associationViews
                        ).filterNotNull(),
                        fingerprint = publicKeyFingerprint,
                        fragment = this@MyProfileFragment,
                        myProfileCallback = myProfileCallback
                    )
                }

                // The organisation picker is composed only when more than one organisation allows
                // team creation. With exactly one, createSharedBox opens creation directly. Its
                // visibility comes from uiState.bottomSheetVisibility, and dismissal writes false
                // back to the view model.
                uiState.lastUserProfileInfo?.teamCreationAllowedFor
                    ?.takeIf { it.size > 1 }
                    ?.let { associations ->
                        SharedInboxBottomSheet(
                            isVisible = uiState.bottomSheetVisibility,
                            organisations = associations,
                            onVisibilityChanged = { visible ->
                                if (!visible) {
                                    myProfileViewModel.setBottomSheetVisibility(false)
                                }
                            },
                            onOrganisationClicked = { associationId ->
                                myProfileViewModel.setBottomSheetVisibility(false)
                                goToCreateInboxTeam(associationId.toInt())
                            }
                        )
                    }

                // Runs inside composition, so the classic empty view is toggled on every
                // recomposition. It shows exactly when no profile info is loaded.
                val showNoProfileAvailable = uiState.lastUserProfileInfo == null
                showEmptyScreen(show = showNoProfileAvailable)
            }
        }
    }

    private fun setupToolbar() {
        // Settings opens as a plain activity with no result handling.
        binding.settings.setOnClickListener {
            startActivity(Intent(activity, SettingsActivity::class.java))
        }
        // The toolbar title is set from the tab's string resource rather than from profile data.
        binding.toolbarTitle.setText(R.string.tab_profile)
    }

    /**
     * The verification start response is converted with convertTo and passed under the "raw_data"
     * key. goToIdVerification uses the same key.
     */
    fun goToMedVerification(startResponseResult: Protos.Verification.StartResponse) {
        Timber.d("goToMedVerification() called")
        val intent = Intent(requireActivity(), MedVerificationActivity::class.java)
        intent.putExtra("raw_data", startResponseResult.convertTo())
        startActivity(intent)
    }

    fun goToIdVerification(startResponseResult: Protos.Verification.StartResponse) {
        Timber.d("goToIdVerification() called")
        val intent = Intent(requireActivity(), IdVerificationActivity::class.java)
        intent.putExtra("raw_data", startResponseResult.convertTo())
        startActivity(intent)
    }

    fun goToCreateInboxTeam(
        forAssociationId: Int
    ) {
        Timber.d("goToCreateInboxTeam() called")
        // Opens team creation directly at its details destination for the given association id.
        val intent = Intent(requireActivity(), CreateInboxTeamActivity::class.java)
        intent.putExtra(
            "inbox_team_start_destination",
            CreateInboxTeamActivity.CreateInboxTeamDestinations.CreateInboxDetails(
                associationId = forAssociationId,
            )
        )
        startActivity(intent)
    }

    fun openTeamProfile(teamView: Any?) {
        Timber.d("openTeamProfile() called")
        // The parameter is typed Any?. A null or non-TeamView value only shows the generic error
        // toast. Otherwise the activity starts at its InboxProfile destination with the team
        // attached.
        if (teamView is TeamView) {
            val teamViewIntent = Intent(requireActivity(), CreateInboxTeamActivity::class.java)
            teamViewIntent.putExtra(
                "inbox_team_start_destination",
                CreateInboxTeamActivity.CreateInboxTeamDestinations.InboxProfile
            )
            teamViewIntent.putExtra("team_view", teamView)
            startActivity(teamViewIntent)
        } else {
            requireActivity().showToast(
                getString(R.string.error_something_went_wrong)
            )
        }
    }

    fun goToLanvovoMediaGallery(
        mediaSetInfo: MediaSetInfo,
        extras: Bundle?
    ) {
        // Launched through the gallery launcher, so a RESULT_OK return triggers refreshData.
        val intent = activity?.prepareMediaGalleryViewIntent(mediaSetInfo, extras)
        lanvovoMediaGalleryActivityResult.launch(intent)
    }

    fun openEditProfile(extras: Bundle? = null) {
        val intent = Intent(requireActivity(), MyProfileEditActivity::class.java)
        // Extras are optional. onEditEmailClicked uses them to pass the selected address under
        // "email".
        if (extras != null) {
            intent.putExtras(extras)
        }
        editProfileActivityResult.launch(intent)
    }

    fun startVerification() {
        val isShow = AtomicBoolean(false)
        if (isShow.get().not()) {
            isShow.set(true)
            // lifecycleScope follows the fragment, not its view, so this coroutine can outlive the
            // view. That is why showLoading tolerates a null binding.
            lifecycleScope.launch {
                try {
                    showLoading(true)
                    val startResult = myProfileViewModel.startVerification("profile_card")
                    // A null start result maps to -1, which matches no flow and falls through to
                    // the log-only branch, so the !! below is reached only with a non-null result.
                    val flow = startResult?.useFlow ?: -1
                    if (flow == Protos.Verification.VerificationFlow.IXSAFEN) {
                        goToIdVerification(startResult!!)
                    } else if (flow == Protos.Verification.VerificationFlow.MEDICAL_REGISTRATION) {
                        goToMedVerification(startResult!!)
                    } else if (flow == Protos.Verification.VerificationFlow.TEAM_LANVOVO) {
                        val serviceDeskUserId =
                            resources.getInteger(R.integer.config_service_desk_contact_id).toLong()
                        requireActivity().openChat(serviceDeskUserId)
                    } else {
                        Timber.d("finishEvent....called")
                    }
                } finally {
                    // Runs on success, exception or cancellation, so the loading overlay is always
                    // hidden when the coroutine ends.
                    showLoading(false)
                    isShow.set(false)
                }
            }
        }
    }

    fun resendVerificationEmail(email: Email) {
        lifecycleScope.launch {
            // On success the profile is marked stale so the email's pending state can be reloaded,
            // and a short toast confirms it.
            val isResendSuccess = myProfileViewModel.requestVerificationEmail(email)
            if (isResendSuccess) {
                myProfileViewModel.markProfileDataAsInvalidated()
                requireActivity().showToast(
                    R.string.profile_section_email_resend_email_sent,
                    Toast.LENGTH_SHORT
                )
            } else {
                val rootView = requireActivity().window.decorView.rootView
                // The snackbar action calls this method again with the same email, so every
                // failure offers another retry.
                rootView.showNetworkErrorSnackbar(R.string.network_error) {
                    resendVerificationEmail(email)
                }
            }
        }
    }

    fun showUnavailabilityStatus() {
        val unavailabilityStatusBottomSheetFragment =
            UnavailabilityStatusBottomSheetFragment()
        // A new sheet instance is created on each call. The analytics event is sent after the
        // sheet is shown.
        unavailabilityStatusBottomSheetFragment.show(
            requireActivity().supportFragmentManager,
            unavailabilityStatusBottomSheetFragment.tag
        )
        sendTapUpdateStatusAnalytics()
    }

    fun sendTapUpdateStatusAnalytics() {
        // Encodes availability for analytics: 0 when the user is available, 1 when unavailable.
        val isAvailableVal = myProfileViewModel.isUserAvailable()
        AnalyticsProtos.Analytics.UserAnalytic.Type.TAP_UPDATE_STATUS.logEvent(
            activity,
            analyticsContext = "profile",
            intParam = if (isAvailableVal) 0L else 1L
        )
    }

    fun createSharedBox() {
        val associations =
            myProfileViewModel.uiState.value.lastUserProfileInfo?.teamCreationAllowedFor
        val firstUnitId = associations?.firstOrNull()?.associationId
        // More than one organisation opens the picker sheet. Exactly one opens creation for its
        // associationId. A null or empty list does nothing. For example, a list of [12] starts
        // creation with id 12.
        if ((associations?.size ?: 0) > 1) {
            myProfileViewModel.setBottomSheetVisibility(true)
        } else if (firstUnitId != null) {
            goToCreateInboxTeam(firstUnitId)
        }
    }

    fun createProfileCallback(): MyProfileCallback {
        // Returns a new callback object on each call. setupUI creates one and the composition
        // keeps it, and every click handler forwards to a member of this fragment.
        return object : MyProfileCallback {
            override fun onEditProfileClicked() {
                openEditProfile()
            }

            override fun onEditEmailClicked(email: Email?) {
                // A null email still puts the "email" key, with a null value.
                val extras = Bundle().apply {
                    putString("email", email?.emailAddress)
                }
                openEditProfile(extras)
            }

            override fun onUnavailabilityStatusClicked() {
                showUnavailabilityStatus()
            }

            override fun onProfileStatusClicked() {
                val verificationStatusInfoBottomSheetFragment =
                    VerificationStatusInfoBottomSheetFragment()
                verificationStatusInfoBottomSheetFragment.show(
                    requireActivity().supportFragmentManager,
                    verificationStatusInfoBottomSheetFragment.tag
                )
            }

            override fun onStartVerificationCLicked() {
                startVerification()
            }

            override fun onInvalidEmailCardClicked(email: Email) {
                // After confirmation, isInvalidEmailConfirmed returns true for this address, so
                // the invalid-email condition in setupUI no longer selects it.
                myProfileViewModel.markInvalidEmailAsConfirmed(email.emailAddress)
            }

            override fun onPendingEmailCardClicked(email: Email) {
                resendVerificationEmail(email)
            }

            override fun onEmptySharedBoxClicked() {
                createSharedBox()
            }

            override fun onOpenTeamProfileClicked(teamView: TeamView) {
                openTeamProfile(teamView)
            }

            override fun onOrganisationClicked(associationView: AssociationView) {
                val editOrgIntent = Intent(requireActivity(), OrganisationEditActivity::class.java)
                editOrgIntent.putExtra("association_id", associationView.associationId)
                startActivity(editOrgIntent)
            }

            override fun onInviteColleaguesClicked() {
                // Any exception while opening the invite screen is swallowed and shown as the
                // generic error toast.
                try {
                    requireActivity().openInviteScreen(
                        InviteViewModel.InviteTab.SEND_INVITE,
                        analyticsContext = "profile"
                    )
                } catch (_: Exception) {
                    requireActivity().showToast(
                        R.string.error_something_went_wrong
                    )
                }
            }

            override fun onLanvovoMediaClicked(mediaSetInfo: MediaSetInfo, extras: Bundle?) {
                goToLanvovoMediaGallery(mediaSetInfo, extras)
            }
        }
    }

    /**
     * Delivered by the bus only while registered, from onViewCreated to onDestroyView.
     */
    @Subscribe
    fun onContactEvent(event: ContactEvent) {
        Timber.d("onContactEvent() called with: $event")
        // Only update events are handled. For an update carrying this user's id, the profile is
        // marked stale. A null id means the update affects many contacts, so a refresh runs. An
        // update carrying another user's id is ignored.
        if (event.type == ContactEvent.Type.CONTACT_UPDATED ||
            event.type == ContactEvent.Type.CONTACTS_UPDATED
        ) {
            val eventContactId = event.data as Long?
            if (eventContactId == null || eventContactId != client.userId) {
                if (event.data == null) {
                    myProfileViewModel.refreshData()
                }
            } else {
                myProfileViewModel.markProfileDataAsInvalidated()
            }
        }
    }

    fun showLoading(show: Boolean) {
        // Returns quietly when the view is gone, because startVerification's coroutine can finish
        // after onDestroyView.
        val currentBinding = _binding ?: return
        currentBinding.includedGenericLoading.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showEmptyScreen(show: Boolean) {
        // Uses the non-null binding, so it must run while the view exists. The composition that
        // calls it is disposed together with the view.
        binding.empty.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onPause() {
        super.onPause()
        // The tooltip is dismissed whenever the fragment pauses, as well as on every tab change.
        dismissTooltip()
    }

    private fun dismissTooltip() {
        tooltipHelper.dismissTooltip()
    }

    override fun onDestroyView() {
        // The binding is cleared and the bus unregistered before super.onDestroyView, so no later
        // event or view call reaches the destroyed layout through them.
        _binding = null
        EventBus.unregister(eventBus, this)
        super.onDestroyView()
    }
}
