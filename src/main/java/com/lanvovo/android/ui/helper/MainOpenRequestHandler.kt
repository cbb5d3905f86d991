/*
 * Routes open requests to the main activity's tabs, nested fragments, dialogs and activities.
 * handleIntent turns an Intent into an OpenRequest, passes it to the inherited onOpenRequest, and
 * then strips the consumed extras. handleOpenRequest logs push opens, picks a tab from "tab_name"
 * or from the action, switches the activity to that tab, and then dispatches on the action. It
 * returns true when it handles a request, returns false when required input is missing, and hands
 * actions it does not list to the superclass. Tile, directory and FAB actions post their work
 * through the inherited handler, so the target fragment is looked up only after a possible
 * navigation reset. A QR code is resolved through MainViewModel, and the result is fed back into
 * onOpenRequest as a new request.
 */
package com.lanvovo.android.ui.helper

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.R
import com.lanvovo.android.actions.OpenAction
import com.lanvovo.android.actions.OpenRequest
import com.lanvovo.android.actions.toOpenRequest
import com.lanvovo.android.cases.data.model.TileDetails
import com.lanvovo.android.cases.detail.ui.CaseDetailFragmentArgs
import com.lanvovo.android.cases.list.ui.CaseListFragmentArgs
import com.lanvovo.android.cases.ui.CasesFragment
import com.lanvovo.android.core.ui.fragment.MainTabHolderFragment
import com.lanvovo.android.network.peoplefromyournetwork.AddToGroupFragment
import com.lanvovo.android.network.ui.NetworkFeedListFragment
import com.lanvovo.android.profile.user.ui.fragment.MyProfileFragment
import com.lanvovo.android.protocol.extensions.toOpenRequest
import com.lanvovo.android.search.ui.fragment.UnverifiedConfirmDialogFragment
import com.lanvovo.android.search.ui.fragment.UnverifiedConfirmDialogType
import com.lanvovo.android.settings.model.FeatureKey
import com.lanvovo.android.ui.activity.GroupCreateActivity
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.dialog.ConfirmationDialog
import com.lanvovo.android.ui.fragment.ChatsFragment
import com.lanvovo.android.ui.util.showNetworkErrorSnackbar
import com.lanvovo.android.ui.viewmodel.GroupEditViewModel
import com.lanvovo.android.ui.viewmodel.MainViewModel
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.findChildFragment
import com.lanvovo.android.util.findNavHostFragment
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.showToast
import com.lanvovo.protocol.AnalyticsProtos
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.SpacesProto
import kotlinx.coroutines.launch
import retrofit2.Response
import timber.log.Timber

/**
 * Holds the activity whose tabs, pager adapter, FABs and fragment manager every branch acts on.
 * Also holds MainViewModel for settings, features and QR lookups, and GroupEditViewModel for the
 * unverified-contact check before adding a contact to a group.
 */
class MainOpenRequestHandler(
    val mainActivity: MainActivity,
    private val viewModel: MainViewModel,
    val groupCreateViewModel: GroupEditViewModel
) : DefaultOpenRequestHandler(mainActivity) {

    fun handleIntent(intent: Intent) {
        Timber.d("handleIntent() called with $intent")

        // The request is built from this intent before cleanup runs, so the extras are still
        // present when toOpenRequest reads them.
        onOpenRequest(intent.toOpenRequest())
        cleanupIntentInputParams(intent)
    }

    /**
     * Removes the consumed input extras, the action and the data from the intent.
     */
    fun cleanupIntentInputParams(intent: Intent) {
        // Clearing the action and data as well leaves the intent with no open target; keys not
        // named here stay in place.
        intent.apply {
            removeExtra("access_token")
            removeExtra("session_id")
            removeExtra("case_id")
            removeExtra("contact_id")
            removeExtra("msg_id")
            removeExtra("from_push")
            removeExtra("tab_name")
            this.action = null
            this.data = null
        }
    }

    override fun handleOpenRequest(
        request: OpenRequest,
        analyticsContextOverride: String?
    ): Boolean {
        Timber.d("handleOpenRequest() called with $request, analyticContextOverride: $analyticsContextOverride")

        val params = request.data

        // Bundle.getBoolean yields false when the key is absent, so only requests flagged as push
        // opens log PUSH_OPEN. The string parameter records whether notification text is being
        // replaced.
        if (params.getBoolean("from_push")) {
            val settings = if (viewModel.securityRepository.isNotificationTextReplaced()) {
                "no_preview"
            } else "preview"

            AnalyticsProtos.Analytics.UserAnalytic.Type.PUSH_OPEN.logEvent(
                mainActivity,
                stringParam = settings
            )
        }

        // An explicit tab_name takes precedence. When it resolves to null, the action's own tab
        // from getMainTab is used instead.
        var tab = MainTab.valueOfSafely(params.getString("tab_name"))
        if (tab == null) {
            tab = request.action.getMainTab()
        }

        // A null tab leaves the current tab unchanged, for example for OPEN_SPACES without
        // tab_name.
        if (tab != null) {
            mainActivity.currentTab = tab
        }

        when (request.action) {
            OpenAction.OPEN_PROFILE,
            OpenAction.OPEN_SPACES,
            OpenAction.OPEN_NETWORK,
            OpenAction.OPEN_CASES,
            OpenAction.OPEN_FEED -> {
                // the chosen tab is already selected above
            }

            OpenAction.OPEN_NETWORK_TILE,
            OpenAction.OPEN_CASES_TILE -> {
                val sectionId = request.data.getLong("section_id")
                val tileId = request.data.getLong("tile_id")

                // The tab is non-null here: without tab_name, getMainTab maps OPEN_CASES_TILE to
                // CASES and OPEN_NETWORK_TILE to NETWORK_FEED.
                val tabFragment = mainActivity.pagerAdapter.getFragmentForTab(requireNotNull(tab))
                        as MainTabHolderFragment?

                if (tabFragment != null) {
                    // When resetNavigationStack reports true, lookup of the CasesFragment waits
                    // 500 ms; otherwise it uses a delay of 0. If no CasesFragment is found when
                    // the posted block runs, the request does nothing and still returns true.
                    val delay = if (tabFragment.resetNavigationStack()) {
                        Timber.d("resetNavigationStack() done...adding delayed start")
                        500L
                    } else {
                        0L
                    }

                    handler.postDelayed({
                        tabFragment.findChildFragment { it is CasesFragment }
                            ?.let {
                                (it as CasesFragment).requestOpenTile(
                                    sectionId,
                                    tileId
                                )
                            }
                    }, delay)
                }
            }

            OpenAction.OPEN_FAB_CASES,
            OpenAction.OPEN_FAB_NETWORK,
            OpenAction.OPEN_FAB_PROFILE,
            OpenAction.OPEN_FAB_CHATS -> {
                // The FAB click always runs after a fixed 500 ms delay. OPEN_FAB_NETWORK clicks
                // the create-post button; the three other FAB actions open the main FAB instead.
                handler.postDelayed({
                    if (request.action == OpenAction.OPEN_FAB_NETWORK) {
                        mainActivity.createPostFab.performClick()
                    } else {
                        mainActivity.fab.open()
                    }
                }, 500L)
            }

            OpenAction.OPEN_QR_CODE -> {
                // A QR request without an original URI cannot be resolved, so it returns false.
                request.originalUri?.let {
                    val uri = it.toString()
                    handleQrCodeInput(uri)
                } ?: return false
            }

            OpenAction.OPEN_NETWORK_DIRECTORY,
            OpenAction.OPEN_SPACES_DIRECTORY -> {
                val entryId = params.getString("entry_id")

                // Both null and "" for entry_id reject the request before any tab work is done.
                if (entryId.isNullOrEmpty()) {
                    Timber.w("handleFocusingOnSection()...EXTRA_ENTRY_ID not provided...ignoring request")
                    return false
                }

                // getMainTab maps OPEN_NETWORK_DIRECTORY to NETWORK_FEED but gives null for
                // OPEN_SPACES_DIRECTORY. So a spaces directory request without tab_name returns
                // false here.
                val tabFragment = mainActivity.pagerAdapter.getFragmentForTab(tab ?: return false)
                        as MainTabHolderFragment?

                if (tabFragment != null) {
                    val delay = if (tabFragment.resetNavigationStack()) {
                        Timber.d("resetNavigationStack() done...adding delayed start")
                        500L
                    } else {
                        0L
                    }

                    handler.postDelayed({
                        tabFragment.findChildFragment { it is NetworkFeedListFragment }
                            ?.let {
                                (it as NetworkFeedListFragment).setSectionToFocus(
                                    entryId
                                )
                            }
                    }, delay)
                }
            }

            OpenAction.OPEN_EDIT_PROFILE -> {
                // getMainTab returns null for this action, so tab_name must supply the tab;
                // otherwise requireNotNull throws IllegalArgumentException. If no
                // MyProfileFragment is found, nothing opens.
                val tabFragment = mainActivity.pagerAdapter.getFragmentForTab(requireNotNull(tab))
                tabFragment?.findChildFragment { it is MyProfileFragment }
                    ?.let { (it as MyProfileFragment).openEditProfile() }
            }

            OpenAction.OPEN_CONTACT_SEARCH -> {
                // Same precondition as edit profile: without tab_name, tab is null and
                // requireNotNull throws. If no ChatsFragment is found, nothing opens.
                val tabFragment = mainActivity.pagerAdapter.getFragmentForTab(requireNotNull(tab))
                tabFragment?.findChildFragment { it is ChatsFragment }
                    ?.let { (it as ChatsFragment).openGlobalSearch() }
            }

            OpenAction.OPEN_CASE_DETAIL,
            OpenAction.OPEN_NETWORK_CASE_DETAIL -> {
                // The result of handleOpenCaseDetail becomes this request's result, so a missing
                // case or section can report false.
                return handleOpenCaseDetail(tab, params)
            }

            OpenAction.OPEN_CHAT_ADD_TO_GROUP -> {
                // getLong yields 0 when contact_id is absent. The analytics context falls back
                // from the override, to the bundle's analytics_context, to "deeplink".
                val contactId = request.data.getLong("contact_id")
                val analyticsContext =
                    analyticsContextOverride ?: (params.getString("analytics_context")
                        ?: "deeplink")

                // An unverified contact needs to be confirmed before the bottom sheet is shown
                val countNotYetVerified =
                    groupCreateViewModel.countNotYetVerified(setOf(contactId))
                // When the bottom sheet flag is on and the contact is unverified, the confirm
                // dialog comes first. The sheet then opens once for each confirmEvent whose
                // unhandled content is true. The collector runs while the activity is at least
                // STARTED and lives in the activity's lifecycleScope.
                if (groupCreateViewModel.shouldShowBottomSheet() && countNotYetVerified > 0) {
                    UnverifiedConfirmDialogFragment.newInstance(
                        1,
                        UnverifiedConfirmDialogType.GROUP,
                        contactId,
                        null,
                        analyticsContext,
                        false
                    )
                        .show(mainActivity.supportFragmentManager, null)
                    mainActivity.lifecycleScope.launch {
                        mainActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            groupCreateViewModel.confirmEvent.collect { event ->
                                if (event.getContentIfNotHandled() == true) {
                                    showBottomSheet(contactId, analyticsContext)
                                }
                            }
                        }
                    }
                } else {
                    showBottomSheet(contactId, analyticsContext)
                }
            }

            OpenAction.OPEN_CHAT_CREATE_A_GROUP -> {
                // A group started by deeplink always reports "deeplink" as its analytics context,
                // whatever the request carried.
                val bundle = Bundle().apply {
                    putString(
                        "analytics_context",
                        "deeplink"
                    )
                }

                val groupCreateIntent =
                    Intent(mainActivity, GroupCreateActivity::class.java)
                        .apply {
                            putExtras(bundle)
                        }
                mainActivity.startActivity(groupCreateIntent)
            }

            OpenAction.DEFAULT -> {
                // Only web chat session requests are handled under DEFAULT. The token and session
                // ID travel to ConfirmationDialog in its params bundle, and any other DEFAULT
                // request returns false.
                if (params.getBoolean("from_webchat_online")) {
                    Timber.d("handling WEBCHAT online action")
                    val token = params.getString("access_token")
                    val session = params.getString("session_id")

                    val dialogParams = Bundle().apply {
                        putString("access_token", token)
                        putString("session_id", session)
                    }

                    val dialog = ConfirmationDialog.Creator.create(
                        mainActivity.getString(R.string.websession_confirmation_title),
                        mainActivity.getString(R.string.websession_confirmation_text),
                        mainActivity.getString(R.string.not_me),
                        mainActivity.getString(R.string.dismiss),
                        dialogParams
                    )
                    dialog.show(mainActivity.supportFragmentManager, "confirm_web_session")
                } else {
                    return false
                }
            }

            else -> return super.handleOpenRequest(request, analyticsContextOverride)
        }

        // Reached by every branch that did not return early, including those whose posted work
        // later finds no target fragment.
        return true
    }

    /**
     * Shows AddToGroupFragment as a bottom sheet on the activity's fragment manager under a fixed
     * tag.
     */
    fun showBottomSheet(contactId: Long, analyticsContext: String) {
        AddToGroupFragment.newBottomSheet(contactId, analyticsContext)
            .show(mainActivity.supportFragmentManager, "ADD_TO_GROUP_DIALOG_TAG")
    }

    /**
     * Opens a case detail inside the CASES or NETWORK_FEED tab, returning false for a missing
     * case_id, for any other tab, or for a null tab. The analytics context defaults to "push" when
     * the bundle has none.
     */
    fun handleOpenCaseDetail(tab: MainTab?, params: Bundle): Boolean {
        val caseId = params.getString("case_id")

        if (caseId.isNullOrEmpty()) {
            Timber.w("handleOpenCaseDetail()...EXTRA_CASE_ID not provided...ignoring request")
            return false
        }

        val analyticsContext = params.getString("analytics_context") ?: "push"

        when (tab) {
            MainTab.CASES -> {
                // The CASES route is refused while the local teams cases tab feature is disabled.
                if (!viewModel.featuresRepository.isFeatureEnabled(FeatureKey.LOCAL_FEATURE_TEAMS_CASES_TAB)) {
                    Timber.w("Request for CASES tab but it is not enabled...ignoring request")
                    return false
                }

                val tabFragment = mainActivity.pagerAdapter.getFragmentForTab(tab) as MainTabHolderFragment?
                val tileId = params.getLong("tile_id", -1L)
                val sectionId = params.getLong("section_id", -1L)

                Timber.d("Handling OPEN_CASE with caseId: $caseId")

                if (sectionId == -1L || tileId == -1L) {
                    return false
                }

                // The stack is reset before navigating, so the two destinations below land on a
                // fresh stack rather than on whatever the tab showed.
                tabFragment?.resetNavigationStack()

                val navigation = tabFragment?.findNavHostFragment()
                    ?.findNavController()

                // The case list for the section and tile is opened first and the detail second, so
                // the detail sits above that list on the back stack. Without a NavController,
                // nothing opens, yet the method still returns true.
                if (navigation != null) {
                    // DeepLink directly to the Case details within the Cases tab
                    navigation.navigate(
                        R.id.open_case_list,
                        CaseListFragmentArgs(
                            sectionId,
                            TileDetails(
                                tileId,
                                SpacesProto.TileInfo.TileType.CASES_LIST
                            )
                        ).toBundle()
                    )
                    navigation.navigate(
                        R.id.case_view_graph,
                        CaseDetailFragmentArgs(
                            caseId,
                            analyticsContext,
                            sectionId,
                            null,
                            null
                        ).toBundle()
                    )
                }
            }

            MainTab.NETWORK_FEED -> {
                val tabFragment =
                    mainActivity.pagerAdapter.getFragmentForTab(tab) as MainTabHolderFragment?
                tabFragment?.resetNavigationStack()
                // Here a missing NavController returns false, unlike the CASES branch.
                val navigation = tabFragment?.findNavHostFragment()
                    ?.findNavController() ?: return false

                // The network feed route has no section, so it passes 0L as the section ID, along
                // with an extra trailing true flag.
                navigation.navigate(
                    R.id.case_view_graph,
                    CaseDetailFragmentArgs(
                        caseId,
                        analyticsContext,
                        0L,
                        null,
                        null,
                        true
                    ).toBundle()
                )
            }

            else -> return false
        }

        return true
    }

    /**
     * Each call observes a new LiveData from MainViewModel, with mainActivity as the lifecycle
     * owner. On SUCCESS, the response body is cast to a ScanResponse and turned into an
     * OpenRequest, which goes back through onOpenRequest. If no request can be built, the scan's
     * default message is shown as a long toast.
     */
    fun handleQrCodeInput(qrCodeUrl: String) {
        Timber.d("handleQrCodeInput() called with $qrCodeUrl")
        viewModel.handleQrCodeInput(qrCodeUrl)
            .observe(mainActivity) {
                if (it.status == Resource.Status.SUCCESS) {
                    val data =
                        (it.data as Response<*>).body() as ContactsProto.QRCode.ScanResponse
                    val openRequest = data.toOpenRequest()
                    if (openRequest != null) {
                        onOpenRequest(openRequest)
                    } else {
                        mainActivity.showToast(data.defaultMessage, Toast.LENGTH_LONG)
                    }
                } else if (it.status == Resource.Status.ERROR) {
                    // The snackbar's retry action calls this method again with the same URL, which
                    // registers a fresh observer for the new attempt.
                    mainActivity.viewPager.showNetworkErrorSnackbar(it.errorMessageId) {
                        handleQrCodeInput(qrCodeUrl)
                    }
                }
            }
    }
}

/** The main tab that an open request of this action shows, if any. */
private fun OpenAction.getMainTab(): MainTab? = when (this) {
    OpenAction.OPEN_PROFILE, OpenAction.OPEN_FAB_PROFILE -> MainTab.PROFILE
    OpenAction.OPEN_CASES, OpenAction.OPEN_CASES_TILE, OpenAction.OPEN_FAB_CASES -> MainTab.CASES
    // OPEN_SPACES, OPEN_SPACES_DIRECTORY, OPEN_EDIT_PROFILE and OPEN_CONTACT_SEARCH are not listed
    // here, so they fall to null and depend on tab_name for a tab.
    OpenAction.OPEN_NETWORK, OpenAction.OPEN_FEED, OpenAction.OPEN_NETWORK_TILE, OpenAction.OPEN_FAB_NETWORK,
    OpenAction.OPEN_NETWORK_DIRECTORY -> MainTab.NETWORK_FEED
    OpenAction.OPEN_FAB_CHATS -> MainTab.CHATS
    else -> null
}
