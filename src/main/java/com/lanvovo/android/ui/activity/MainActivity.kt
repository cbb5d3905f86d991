/*
 * Hosts the app's main screen: a bottom navigation bar, a ViewPager2 of tab pages and a speed-dial
 * floating action menu, plus the permission, privacy, terms and in-app review prompts around them.
 * The bottom bar's selected item is the single source of the current tab: selecting an item runs
 * onTabChanged, which moves the pager, updates the floating buttons and reports the tab to the
 * repository. onCreate wires views and LiveData observers once. Each onResume re-observes the
 * bootstrap response to decide which prompt to show, registers for bus events that onPause drops,
 * and hands the launch intent to the open-request handler once per intent.
 */
package com.lanvovo.android.ui.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.iterator
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkInfo
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import com.lanvovo.android.ActiveClientLifecycleObserver
import com.lanvovo.android.Client
import com.lanvovo.android.R
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.call.data.repository.CallControl
import com.lanvovo.android.cases.common.data.repository.CasesRepository
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.chat.ui.ChatActivity
import com.lanvovo.android.contacts.util.ContactPickerInfo
import com.lanvovo.android.control.AccountControl
import com.lanvovo.android.control.CloudControl
import com.lanvovo.android.data.mapper.convertTo
import com.lanvovo.android.data.model.ModalInfo
import com.lanvovo.android.dlclaim.ui.DlClaimDialogFragment
import com.lanvovo.android.event.ActivityEvent
import com.lanvovo.android.notifications.helper.NotificationsHelper
import com.lanvovo.android.patientcases.ui.CreatePatientCaseActivity
import com.lanvovo.android.privacysettings.PrivacySettingsDialogFragment
import com.lanvovo.android.protocol.util.isBlockingBootstrap
import com.lanvovo.android.qrcode.ui.QRCodeScannerActivity
import com.lanvovo.android.registration.data.model.RegistrationConfig
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.repository.LanvovoRepository
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.security.screenguardian.data.model.PinEvent
import com.lanvovo.android.settings.model.FeatureKey
import com.lanvovo.android.settings.model.PersistentSettingsInfo
import com.lanvovo.android.settings.repository.FeaturesRepository
import com.lanvovo.android.ui.adapter.MainTabPagerAdapter
import com.lanvovo.android.ui.dialog.ConfirmationDialog
import com.lanvovo.android.ui.dialog.MessageDialog
import com.lanvovo.android.ui.fragment.FreemiumDialogFragment
import com.lanvovo.android.ui.fragment.ModalBottomSheetFragment
import com.lanvovo.android.ui.helper.MainOpenRequestHandler
import com.lanvovo.android.ui.helper.OpenRequestHandler
import com.lanvovo.tompoes.ui.util.BlockingAsyncTask
import com.lanvovo.android.ui.util.ContextMenuState
import com.lanvovo.android.ui.util.showNetworkErrorSnackbar
import com.lanvovo.android.ui.util.TooltipHelper
import com.lanvovo.android.ui.util.custom.CustomSnackbar
import com.lanvovo.android.ui.util.fab.FabItem
import com.lanvovo.android.ui.util.fab.FloatingActionButtonHelper
import com.lanvovo.android.ui.viewmodel.GroupEditViewModel
import com.lanvovo.android.ui.viewmodel.MainViewModel
import com.lanvovo.android.util.ActivityUtils
import com.lanvovo.android.util.Event
import com.lanvovo.android.util.EventBus
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.util.LanvovoUtils
import com.lanvovo.android.util.StringUtils
import com.lanvovo.android.util.TabInfo
import com.lanvovo.android.util.ArrayUtils
import com.lanvovo.android.util.asCommaSeparatedString
import com.lanvovo.android.util.convertTo
import com.lanvovo.android.util.getDialogExtras
import com.lanvovo.android.util.hasAddressBookPermissions
import com.lanvovo.android.util.isTabletUser
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.openChat
import com.lanvovo.android.util.openQrCodeInfo
import com.lanvovo.android.util.postRunnable
import com.lanvovo.android.util.showToast
import com.lanvovo.android.util.permissions.PermissionRationaleInfo
import com.lanvovo.android.util.permissions.requestActivityPermission
import com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic
import com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic.Type.APPRATING_SHOWN
import com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic.Type.CONVERSATION_MENU
import com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic.Type.FAB_PRESSED
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.Protos
import com.lanvovo.protocol.SpacesProto
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), FragmentManager.OnBackStackChangedListener {

  companion object {}

  /**
   * Speed-dial menu returned by floatingActionButtonHelper.setup(); it is assigned in setupFAB, so
   * it can only be used after onCreate has called that method.
   */
  lateinit var fab: SpeedDialView
  private lateinit var floatingActionButtonHelper: FloatingActionButtonHelper
  lateinit var viewPager: ViewPager2
  lateinit var pagerAdapter: MainTabPagerAdapter

  lateinit var bottomNavigationView: BottomNavigationView
  /**
   * Kept as a field so that setupFAB can turn off its analytics logging while it closes the menu
   * after an action is chosen.
   */
  private var startMenuOnChangeListener: StartMenuOnChangeListener? = null
  private var contentHolderView: View? = null

  /** A boolean flag that specifies whether or not the contact syncing should be done */
  private var checkAddressBook = false

  /** A boolean flag that specifies whether or not the contact syncing is in progress */
  private var checkAddressBookInProgress = false

  /**
   * Scoped to this activity, so it outlives configuration changes; flags kept on it, such as
   * isFreemiumDialogVisible, survive rotation while fields of the activity do not.
   */
  val viewModel: MainViewModel by viewModels()

  private var mainOpenRequestHandler: MainOpenRequestHandler? = null

  private var tooltipHelper: TooltipHelper? = null

  private var networkErrorSnackBar: CustomSnackbar? = null

  @Inject lateinit var client: Client
  /**
   * Text waiting to be forwarded. It is read when the contact picker returns result 340 and when
   * the forward confirmation is answered, and it is cleared when the picker is cancelled or the
   * confirmation is handled.
   */
  private var forwardingText: String? = null

  @Inject lateinit var eventBus: EventBus

  @Inject lateinit var sharedPreferences: SharedPreferences

  @Inject lateinit var accountControl: AccountControl

  @Inject lateinit var lanvovoRepository: LanvovoRepository

  @Inject lateinit var contactRepository: ContactRepository

  @Inject lateinit var cloudControl: CloudControl

  @Inject lateinit var notificationsHelper: NotificationsHelper

  @Inject lateinit var callControl: CallControl

  @Inject lateinit var conversationControl: ConversationControl

  @Inject lateinit var casesRepository: CasesRepository

  @Inject lateinit var featuresRepository: FeaturesRepository

  @Inject lateinit var activeClientLifecycleObserver: ActiveClientLifecycleObserver

  /**
   * Epoch millis of the last time the privacy dialog was shown. Starting at 0 means the ten-minute
   * throttle in showPrivacySettingsDialogIfNecessary never blocks the first check.
   */
  private var privacySettingsDialogLastDisplayedTime = 0L

  lateinit var createPostFab: FloatingActionButton
  /**
   * True while the system notification-permission prompt is up; checkRequiredActions then defers
   * the contacts check by setting checkAddressBook, so two permission prompts are never requested
   * at the same time.
   */
  private var notificationPermissionShowing = false

  /**
   * Whatever the settings screen returns, the address-book upload is retried with no rationale, so
   * a permission granted there starts the sync.
   */
  val openAppSettingsResult =
      registerForActivityResult(StartActivityForResult()) { uploadAddressBook(null) }

  /**
   * The scanner result is only acted on when it is RESULT_OK, carries data and sets the "claim_qr"
   * flag; the raw scanned text then opens the claim dialog, and any other scan result is ignored
   * here.
   */
  private val openQRScanner = registerForActivityResult(StartActivityForResult()) { result ->
    if (result.resultCode == RESULT_OK && result.data != null) {
      if (result.data?.getBooleanExtra("claim_qr", false) == true) {

        result.data
            ?.getStringExtra("raw_data")
            ?.let { DlClaimDialogFragment.newInstance(it).show(supportFragmentManager, null) }
      }
    }
  }

  /**
   * Result of the notification permission request. The address-book check deferred while this
   * prompt was showing is run first, whether or not permission was granted, and a denial shows an
   * explanation and records the time so the prompt is held back for three days.
   */
  private val requestPermissionLauncher =
      registerForActivityResult(RequestPermission()) { isGranted: Boolean ->

        notificationPermissionShowing = false

        if (checkAddressBook) {
          Timber.d("uploadAddressBook activated")
          checkAddressBookPermission()
          checkAddressBook = false
        }

        if (!isGranted) {
          val okay: String = getString(R.string.okay)

          val message: String =
              getString(R.string.permission_request_message_denial_error_notifications)

          val messageDialog = MessageDialog.Creator.create("", message, okay, false)
          messageDialog.show(supportFragmentManager, "notification_permission_denied")
          viewModel.recordDeniedNotificationPermissionDecision()
        }
      }

  val groupCreateViewModel: GroupEditViewModel by viewModels()
  /**
   * Set once the current intent has been handed to the open-request handler in onResume;
   * onNewIntent clears it so that each new intent is handled exactly once.
   */
  private var intentConsumed: Boolean = false

  /**
   * Unread chat count last passed to setBadgeIndicator for the CHATS tab; the in-app review is
   * only offered while it is 0.
   */
  private var totalUnreadConversationsCount: Int = 0

  /**
   * Used while the speed-dial menu is open: the items are disabled and an overlay-coloured
   * foreground dims the bar; enabling restores the items and a transparent foreground.
   */
  fun enableBottomNavigationView(areEnabled: Boolean) {

    if (areEnabled) {
      val menu = bottomNavigationView.menu
      menu.iterator().forEach { menuItem: MenuItem -> menuItem.isEnabled = true }

      bottomNavigationView.foreground =
          ColorDrawable(ContextCompat.getColor(this, R.color.transparent))
    } else {

      val menu = bottomNavigationView.menu
      menu.iterator().forEach { menuItem: MenuItem -> menuItem.isEnabled = false }

      bottomNavigationView.foreground =
          ColorDrawable(ContextCompat.getColor(this, R.color.backgroundOverlay))
    }
  }

  /**
   * Sets up views, listeners and observers in one pass. The order matters: the FAB helper must
   * exist before setupFAB and configureFabItems, and the pager adapter and bottom bar before
   * loadTabs, because loadTabs reads the bar's menu and the adapter's tabs.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // checkAppState comes from the base class; when it reports false, nothing below runs, so none
    // of the lateinit views are assigned.
    if (!checkAppState()) {
      return
    }

    // A missing or unreadable registration extra leaves registrationConfig unset;
    // showPrivacySettingsDialogIfNecessary then falls back to the age-gate value stored in shared
    // preferences.
    try {
      viewModel.registrationConfig =
          intent.getParcelableExtra<RegistrationConfig>("registration_config")
    } catch (ex: Exception) {}

    lifecycle.addObserver(activeClientLifecycleObserver)

    StringUtils.initHighlightRadius(resources.displayMetrics.density * 4)

    contentHolderView = findViewById(R.id.content_holder)
    tooltipHelper = TooltipHelper(this, R.layout.tooltip_prisma_moved, false)

    startMenuOnChangeListener = StartMenuOnChangeListener()
    val fabMenu = findViewById<View>(R.id.fab_menu_main) as SpeedDialView
    // The helper receives the change listener here, so FAB open and close events reach
    // StartMenuOnChangeListener.
    floatingActionButtonHelper = FloatingActionButtonHelper(fabMenu, startMenuOnChangeListener)
    setupFAB()

    createPostFab = findViewById(R.id.fab_create_post)
    createPostFab.setOnClickListener { _: View -> viewModel.createPost() }

    pagerAdapter = MainTabPagerAdapter(this)
    viewPager = findViewById(R.id.viewpager)
    with(viewPager) {
      // Swiping is turned off, so pages only change through the bottom bar, which keeps the pager
      // and the selected menu item in step.
      isUserInputEnabled = false
      currentItem = Int.MAX_VALUE
      // Keeps up to three pages on each side of the current one alive, so switching tabs does not
      // rebuild their fragments.
      offscreenPageLimit = 3
      adapter = pagerAdapter
    }

    bottomNavigationView = findViewById(R.id.bottom_navigation)
    bottomNavigationView.itemIconTintList = null
    // Runs before the bar marks the new item selected, so inside onTabChanged currentTab still
    // reports the previous tab. If onTabChanged throws IllegalArgumentException because the tab
    // has no pager page, the selection falls back to CHATS.
    bottomNavigationView.setOnItemSelectedListener { item: MenuItem ->
      val tab: MainTab?

      try {
        tab = MainTab.getTabById(item.itemId)
        checkNotNull(tab)
        onTabChanged(tab)
      } catch (ex: IllegalArgumentException) {
        currentTab = MainTab.CHATS
        Timber.e("onTabChanged with $ex")
      }
      true
    }

    // A reselected tab, other than the network feed, is reported with its flag set to true, which
    // lets the repository's observers tell a reselection from a plain tab change.
    bottomNavigationView.setOnItemReselectedListener { item: MenuItem ->
      val tabId = item.itemId
      val tab = MainTab.getTabById(tabId)

      if (tab != null && tab != MainTab.NETWORK_FEED) {
        Timber.d("bottomNavigation changed...tab: %s", tab)

        lanvovoRepository.setCurrentTab(TabInfo(tab, true))
      }
    }

    Timber.d("Online as UserId: " + client.userId)
    // Bootstrap runs in the background; its response reaches bootstrapLiveData, which
    // checkRequiredActions observes to drive the privacy, contacts and terms prompts.
    accountControl.bootstrapAsynchronously()
    loadTabs(savedInstanceState)

    // Read once here; the observer below compares later values against this snapshot, not against
    // the current setting.
    val isCasesFeatureEnabledFromSettings =
        featuresRepository.isFeatureEnabled(FeatureKey.LOCAL_FEATURE_TEAMS_CASES_TAB)
    val casesFeatureEnabledEvent = viewModel.isCasesFeatureEnabled
    casesFeatureEnabledEvent.observe(this) { isCasesFeatureEnabled: Boolean? ->
      // Reload the tabs when the cases feature state differs from the local setting.
      if (isCasesFeatureEnabled != null &&
          isCasesFeatureEnabled != isCasesFeatureEnabledFromSettings) {
        loadTabs(savedInstanceState)
      }
    }

    // contentIfNotHandled yields the payload only once, so a re-delivered event, for example after
    // rotation, does not show the bottom sheet a second time.
    lanvovoRepository.modalInfoEvent.observe(this) { modalInfoEvent: Event<*>? ->
      val modalInfo = modalInfoEvent?.contentIfNotHandled as ModalInfo? ?: return@observe
      Timber.d("onModalInfoEvent() called with %s", modalInfo)

      ModalBottomSheetFragment.newModal(modalInfo, "MODAL_INFO_DIALOG_TAG")
          .show(supportFragmentManager, "MODAL_INFO_DIALOG_TAG")
    }

    // When the main content changes, the tabs and FAB items are rebuilt. An open menu is closed
    // without animation first and reopened afterwards, so the user sees it stay open while its
    // items change.
    viewModel.mainContentLiveData.observe(
        this,
        Observer {
          Timber.d("refresh main content data...")

          val isFabOpened = floatingActionButtonHelper.isOpened()
          if (isFabOpened) {
            floatingActionButtonHelper.close(false)
          }

          loadTabs(null)
          configureFabItems()

          if (isFabOpened) {
            floatingActionButtonHelper.open(false)
          }
        })

    mainOpenRequestHandler =
        MainOpenRequestHandler(this, viewModel, groupCreateViewModel)

    // Logs a TAB_VIEW analytic for every tab change. For CASES and NETWORK_FEED the section ids
    // cached in casesRepository for that tab are attached with asCommaSeparatedString; other tabs,
    // or an empty or missing id array, send an empty string.
    lanvovoRepository.currentTabLiveData.observe(
        this,
        Observer { tabInfo: TabInfo? ->
          val mainTab = tabInfo?.mainTab
          val sectionIdsArray: LongArray?
          val sectionIds: String

          when (mainTab) {
            MainTab.CASES,
            MainTab.NETWORK_FEED -> {
              val statefulMainTab = mainTab.convertTo()
              sectionIdsArray = casesRepository.sectionIdsMap[statefulMainTab]

              sectionIds =
                  if (ArrayUtils.isEmpty(sectionIdsArray)) ""
                  else sectionIdsArray?.asCommaSeparatedString() ?: ""
            } else -> sectionIds = ""
          }

          logEvent(
              UserAnalytic.Type.TAB_VIEW,
              this,
              mainTab?.analyticsContext,
              stringParam = sectionIds)
        })

    // The profile tab badge shows unavailable only while the current time lies strictly between
    // the unavailability start and end. With start 1000 and end 2000, a time of 1500 falls in
    // (1001..<2000), so the badge is unavailable; a time of 2000 shows available again.
    viewModel.cachedPersistentSettings.observe(this) {
        persistentSettingsInfo: PersistentSettingsInfo? ->
      val unavailabilitySetting = persistentSettingsInfo?.unavailability
      if (unavailabilitySetting != null) {
        val time = System.currentTimeMillis()
        setProfileBadgeIndicator(
            MainTab.PROFILE, !(time in (unavailabilitySetting.startTime + 1)..<unavailabilitySetting.endTime))
      } else {
        setProfileBadgeIndicator(MainTab.PROFILE, true)
      }
    }

    val pinEventLiveData = viewModel.securityRepository.pinEventLiveData
    pinEventLiveData.observe(this) { pinEvent: PinEvent? -> onPinEvent(pinEvent) }

    configureFabItems()

    // The notification prompt is started before the first bootstrap response can arrive, which is
    // how checkRequiredActions can find notificationPermissionShowing already set.
    showNotificationPermissionIfNecessary()
    setupCreatePostFabObserver()
    setupKeepLegacyCasesNameObserver()
  }

  /**
   * repeatOnLifecycle starts the collection each time the activity reaches STARTED and cancels it
   * when it falls below, so nothing is collected while the screen is stopped.
   */
  private fun setupKeepLegacyCasesNameObserver() {
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectKeepLegacyCasesName(this@MainActivity)
      }
    }
  }

  /**
   * A true event shows the create-post button and false hides it with INVISIBLE, which keeps its
   * layout space; an event that was already consumed is ignored.
   */
  private fun setupCreatePostFabObserver() {
    viewModel.showCreatePostFabLiveData.observe(this) { visible: Event<*> ->
      when (val shouldShowFab = visible.contentIfNotHandled as Boolean?) {
        null -> return@observe
        else -> createPostFab.visibility = if (shouldShowFab) View.VISIBLE else View.INVISIBLE
      }
    }
    // Requests the contacts permission with the same request code and rationale that
    // uploadAddressBook uses, so the result goes through the same handling in
    // onRequestPermissionsResult.
    viewModel.requestContactsPermissionEvent.observe(this) {
      if (it.contentIfNotHandled == true) requestActivityPermission(Manifest.permission.READ_CONTACTS, 20, preparePermissionRationaleInfoForReadContacts())
    }
  }

  /**
   * Each chosen action closes the menu, starts its screen and logs FAB_PRESSED with the current
   * tab's analytics context. Returning false for an unknown id or a destroyed activity tells the
   * speed-dial that the click was not handled.
   */
  private fun setupFAB() {
    fab = floatingActionButtonHelper.setup()
    fab.setOnActionSelectedListener { actionItem: SpeedDialActionItem ->
      if (!ActivityUtils.isAlive(this)) {
        return@setOnActionSelectedListener false
      }

      // Logging is switched off around close so that onToggleChanged does not also log a "close"
      // event for an action selection, then switched back on for manual toggles.
      startMenuOnChangeListener?.isEventLoggingEnabled = false
      fab.close(true)
      startMenuOnChangeListener?.isEventLoggingEnabled = true
      val currentTab = currentTab
      val analyticsContext = currentTab?.analyticsContext

      when (actionItem.id) {
        R.id.fab_new_chat -> {
          val intent = getContactPickerIntent(
              ContactPickerInfo(ContactPickerInfo.PickerMode.NEW_CHAT,
              ContactPickerInfo.SelectionMode.SINGLE,
              getString(R.string.title_new_message), null, "compose", null, null))
          // Request code 360 is the one onActivityResult reads to open a chat with the first
          // picked contact.
          startActivityForResult(intent, 360)
          logEvent(FAB_PRESSED,
              this,
              analyticsContext,
              stringParam = "chat")
        }

        R.id.fab_new_group_chat -> {
          startActivity(Intent(this, GroupCreateActivity::class.java))
          logEvent(FAB_PRESSED,
              this,
              analyticsContext,
              stringParam = "group")
        }

        R.id.fab_scan_qr_code -> {
          openQRScanner()
          logEvent(FAB_PRESSED,
              this,
              analyticsContext,
              stringParam = "qr")
        }

        R.id.fab_connect_with_colleague -> {
          logEvent(FAB_PRESSED,
              this,
              analyticsContext,
              stringParam = "connect")
          openQrCodeInfo(null, "fab")
        }

        R.id.fab_open_camera -> {
          startActivity(Intent(this, LanvovoCameraActivity::class.java))
          logEvent(FAB_PRESSED,
              this,
              analyticsContext,
              stringParam = "camera")
        }

        R.id.fab_new_patient_case -> {
          startActivity(Intent(this, CreatePatientCaseActivity::class.java))
          logEvent(FAB_PRESSED,
              this,
              analyticsContext,
              stringParam = "patient_case")
        }
        else -> return@setOnActionSelectedListener false
      }
      return@setOnActionSelectedListener true
    }
  }

  /**
   * The scanner result returns through the openQRScanner launcher field declared above, not
   * through onActivityResult.
   */
  fun openQRScanner() {
    val bundle =
        Bundle().apply {
          putString("title", getString(R.string.qr_scanner_title))
          putString("subtitle", getString(R.string.qr_scanner_subtitle))
        }
    Intent(this, QRCodeScannerActivity::class.java).apply {
      putExtras(bundle)
      openQRScanner.launch(this)
    }
  }

  override val openRequestHandler: OpenRequestHandler?
    get() = mainOpenRequestHandler

  override fun getLayoutResId(): Int = R.layout.activity_main

  /**
   * Rebuilds the speed-dial items in a fixed order: new chat, new group, optional patient case,
   * camera, QR scan. Existing items are cleared first, so the many callers, such as each bootstrap
   * delivery and each content refresh, never duplicate entries.
   */
  private fun configureFabItems() {
    Timber.d("configureFabItems() called")
    if (floatingActionButtonHelper.getItemsCount() > 0) {
      floatingActionButtonHelper.clearActionItems()
    }

    floatingActionButtonHelper
        .addFabItem(
            FabItem(R.id.fab_new_chat, R.drawable.ic_fab_new_chat, R.string.fab_new_chat))
        .addFabItem(
            FabItem(
                R.id.fab_new_group_chat, R.drawable.ic_fab_new_group_chat, R.string.fab_new_group))

    // The patient-case action appears only when the latest bootstrap response enables it; before
    // any response arrives the value is null and the item is left out.
    if (viewModel.bootstrapLiveData.value?.features?.createPatientCaseEnabled == true) {
      floatingActionButtonHelper.addFabItem(
          FabItem(
              R.id.fab_new_patient_case,
              R.drawable.ic_fab_new_patient_case,
              R.string.fab_new_patient_case))
    }

    floatingActionButtonHelper
        .addFabItem(
            FabItem(R.id.fab_open_camera, R.drawable.ic_fab_open_camera, R.string.fab_open_camera))
        .addFabItem(
            FabItem(R.id.fab_scan_qr_code, R.drawable.ic_fab_scan_qr_code, R.string.fab_scan_qr_code))

    // Pushes the newly built item list to the visible speed-dial view.
    floatingActionButtonHelper.resyncFabItems()
  }

  fun showFab() {
    floatingActionButtonHelper.showFab()
  }

  fun hideFab() {
    floatingActionButtonHelper.hideFab()
  }

  fun showBottomBar() {
    bottomNavigationView.visibility = View.VISIBLE
  }

  fun hideBottomBar() {
    bottomNavigationView.visibility = View.GONE
  }

  /**
   * An open speed-dial menu takes the first back press; only a closed menu lets the press reach
   * the default handling.
   */
  override fun onBackPressed() {

    if (fab.isOpen) {
      fab.close(true)
    } else super.onBackPressed()
  }

  fun resetFabAndBottomBarVisibility() {
    showFab()
    showBottomBar()
  }

  /**
   * Works out which tabs are enabled from the bottom bar's menu, dropping CASES when its local
   * feature is off, and then chooses the tab to show: a saved tab name wins over the current one,
   * and any tab that is not enabled falls back to CHATS. Does nothing once the activity is
   * finishing or destroyed.
   */
  fun loadTabs(savedInstanceState: Bundle?) {
    if (!ActivityUtils.isAlive(this)) {
      return
    }

    val isCasesTabFeatureEnabled =
        featuresRepository.isFeatureEnabled(FeatureKey.LOCAL_FEATURE_TEAMS_CASES_TAB)
    Timber.d("loadTabs....casesTabFeatureEnabled: %b", isCasesTabFeatureEnabled)

    val configuredTabs: MutableList<MainTab> = ArrayList()
    val menu = bottomNavigationView.menu
    for (i in 0..<menu.size()) {
      // Menu items that do not map to a MainTab are skipped rather than failing.
      val tab = MainTab.getTabById(menu.getItem(i).itemId) ?: continue

      if (tab == MainTab.CASES && !isCasesTabFeatureEnabled) continue

      configuredTabs.add(tab)
    }

    configureEnabledTabs(configuredTabs)

    // Set current tab.
    var selectedTab = currentTab

    if (savedInstanceState != null) {
      val savedTabName = savedInstanceState.getString("SAVED_TAB_NAME", null)

      try {
        // A missing or unknown saved name throws; the error is logged and the currently selected
        // tab is kept.
        selectedTab = MainTab.valueOf(checkNotNull(savedTabName))
      } catch (ex: Exception) {
        Timber.e(ex, "error restoring saved tab")
      }
    }

    if (!configuredTabs.contains(selectedTab)) {
      selectedTab = MainTab.CHATS
    }

    Timber.d(
        "loadTabs()...bottomNavigationView.getSelectedItemId(): " +
            bottomNavigationView.selectedItemId +
            "...configureTabPosition selectedTab: " +
            selectedTab)

    currentTab = selectedTab
    // Selecting the already selected tab only reselects it: the pager is moved to its page here.
    viewPager.currentItem = enabledTabs.indexOf(selectedTab)
  }

  /**
   * Only the tab name is saved; loadTabs turns it back into a MainTab with valueOf when the
   * activity is recreated.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    val currentTab = currentTab
    if (currentTab != null) {
      outState.putString("SAVED_TAB_NAME", currentTab.name)
    }

    super.onSaveInstanceState(outState)
  }

  /**
   * The bottom bar holds the state. The setter changes selectedItemId, which runs the
   * item-selected listener and so onTabChanged; a null tab selects id 0, which maps to no tab.
   */
  var currentTab: MainTab?
    get() = MainTab.getTabById(bottomNavigationView.selectedItemId)
    set(newTab) {
      Timber.d("setCurrentTab() called with newTab: $newTab")
      bottomNavigationView.selectedItemId = newTab?.tabId ?: 0
    }

  /**
   * Replacing the activity's intent and clearing intentConsumed lets the next onResume pass this
   * intent to the open-request handler.
   */
  override fun onNewIntent(intent: Intent) {
    Timber.d("onNewIntent() called with: $intent")
    intentConsumed = false
    setIntent(intent)
    super.onNewIntent(intent)
  }

  /**
   * Registers with the event bus, which onPause undoes. While an ongoing-call notification is
   * showing and the call has info, the call screen is opened and the rest is skipped, including
   * the prompts and the intent handling, until a later resume.
   */
  override fun onResume() {
    Timber.d("onResume")
    super.onResume()
    eventBus.register(this)

    // Return to the ongoing call screen while a call is in progress
    var currentCall = callControl.currentCall!=null
    if (currentCall && callControl.isShowingOnGoingCallNotification()) {
      val callInfo = callControl.currentCall?.callInfo
      if (callInfo != null) {
        Timber.d("callInfo --> %s", callInfo)

        val intent = callControl.getOngoingCallIntent(callInfo)

        startActivity(intent)
        return
      }
    }

    checkRequiredActions()

    if (!intentConsumed) {
      intentConsumed = true

      floatingActionButtonHelper.onResume()

      resetBottomBarAndFabVisibility()

      // The intent is handled 200 ms later instead of immediately, and only once per intent
      // because intentConsumed is set first.
      postRunnable({ mainOpenRequestHandler?.handleIntent(intent) }, 200)
    }
  }

  private fun resetBottomBarAndFabVisibility() {
    showFab()
    showBottomBar()
  }

  /**
   * Returns -1 when the adapter has no page for the tab; onTabChanged turns that into an
   * exception.
   */
  private fun getTabPosition(tab: MainTab): Int {
    return pagerAdapter.indexOf(tab)
  }

  /**
   * Applies a tab switch: closes the speed-dial, shows the create-post button only on the network
   * feed and the speed-dial only elsewhere, moves the pager, and reports the tab to the repository
   * with the reselection flag false. Throws IllegalArgumentException for a tab that has no page.
   */
  private fun onTabChanged(newTab: MainTab) {
    Timber.d("onTabChanged() called with tab:$newTab")

    // Mark tab as seen if we are leaving the network feed tab or we are receiving the event to
    // navigate to that tab from other sources
    if (currentTab === MainTab.NETWORK_FEED || newTab === MainTab.NETWORK_FEED) {
      viewModel.markFeedAsSeen()
    }

    fab.close(true)

    viewModel.shouldDisplayCreatePostFab(newTab === MainTab.NETWORK_FEED)

    if (newTab === MainTab.NETWORK_FEED) {
      fab.hide()
    } else {
      fab.show()
    }

    val position = getTabPosition(newTab)
    if (position == -1) {
      throw IllegalArgumentException("No tab position for tab: $newTab")
    }

    viewPager.currentItem = position

    lanvovoRepository.setCurrentTab(TabInfo(newTab, false))

    viewModel.callTabPromoAnalyticsCallbacks(newTab)
    // Rebuilds the options menu so that it matches the new tab.
    supportInvalidateOptionsMenu()
  }


  private fun preparePermissionRationaleInfoForReadContacts(): PermissionRationaleInfo =
      PermissionRationaleInfo(
          getString(R.string.permission_request_title_read_contacts),
          getString(R.string.permission_request_message_rationale_read_contacts_alt),
          getString(R.string.ok),
          getString(R.string.dont_allow),
          null)

  /**
   * Runs on every resume. An old network snackbar is dismissed and the network check is repeated
   * after one second; the bootstrap observer then decides which prompt comes next.
   */
  private fun checkRequiredActions() {
    Timber.d("checkRequiredActions ")

    networkErrorSnackBar?.let {
      it.dismiss()
    }

    postRunnable({ checkNetworkConnection() }, 1000)

    // The observer from an earlier resume is replaced, so only one stays registered.
    viewModel.bootstrapLiveData.removeObservers(this)
    viewModel.bootstrapLiveData.observe(
        this,
        Observer { response: Protos.Bootstrap.Response? ->
          if (!showPrivacySettingsDialogIfNecessary()) {
            if (notificationPermissionShowing) {
              checkAddressBook = true
            } else {
              checkAddressBookPermission()
            }
          }

          // The terms dialog is shown at most once while the view model's visibility flag stays
          // set, never after the terms have been accepted, and only when the response asks for it;
          // it cannot be cancelled.
          if (!viewModel.isFreemiumDialogVisible &&
              !viewModel.isFreemiumAccepted &&
              response != null &&
              response.showTerms) {
            val domainFreemiumDialog = FreemiumDialogFragment()
            viewModel.termsDialogData = response.termsDialog.convertTo()

            domainFreemiumDialog.isCancelable = false
            domainFreemiumDialog.show(supportFragmentManager, "freemium_dialog")
            viewModel.isFreemiumDialogVisible = true
          }

          configureFabItems()
        })
  }

  /**
   * Switches the cases tab's title and icon between the cases and prisma resources.
   */
  fun updateCasesPrismaTabButton(keepLegacyCasesName: Boolean) {
    if (keepLegacyCasesName) {
      bottomNavigationView.menu.findItem(R.id.tab_cases).apply {
        title = getString(R.string.tab_cases)
        setIcon(R.drawable.ic_tab_cases_selector)
      }
    } else {
      bottomNavigationView.menu.findItem(R.id.tab_cases).apply {
        title = getString(R.string.tab_prisma)
        setIcon(R.drawable.ic_tab_prisma_selector)
      }
    }
  }

  /**
   * When offline, a snackbar is shown whose retry action runs this check again, so it keeps
   * offering a retry until the network is back. It is kept so that checkRequiredActions can
   * dismiss it.
   */
  private fun checkNetworkConnection() {
    if (!viewModel.isNetworkAvailable()) {
      networkErrorSnackBar =
          contentHolderView?.let {
            it.showNetworkErrorSnackbar(R.string.network_error) { checkNetworkConnection() }
          }
    }
  }

  /**
   * Starts the contacts upload or permission request, unless a permission request is already in
   * progress, no upload is required, there is no bootstrap response yet, or that response's update
   * status is blocking.
   */
  private fun checkAddressBookPermission() {
    Timber.d("checkAddressBookPermission, checkAddressBookInProgress: $checkAddressBookInProgress")

    if (checkAddressBookInProgress || !contactRepository.isAddressBookUploadRequired()) {
      return
    }

    val response = accountControl.latestBootstrapResponse
    if (response != null && !response.updateStatus.isBlockingBootstrap()) {
      uploadAddressBook(preparePermissionRationaleInfoForReadContacts())
    } else {
      Timber.d("AddressBook upload attempt skipped due to bootstrap status: $response")
    }
  }

  /**
   * When the base class does not consume the press, back moves to the previous enabled tab. With
   * tabs [CHATS, CASES, NETWORK_FEED] and NETWORK_FEED current, back selects CASES; from CHATS at
   * index 0 it is left unhandled.
   */
  override fun handleBackPress(): Boolean {
    var handled = super.handleBackPress()

    if (!handled) {
      val tabs = enabledTabs
      val currentTabPosition = tabs.indexOf(currentTab)

      if (currentTabPosition > 0) {

        handled = true

        currentTab = tabs[currentTabPosition - 1]
      }
    }

    return handled
  }

  /**
   * With the contacts permission, the upload is scheduled as WorkManager work, and the network
   * feed is refreshed once that work reports SUCCEEDED. Without it, the permission is requested
   * only when the view model allows, with checkAddressBookInProgress set so that overlapping
   * checks are skipped.
   */
  private fun uploadAddressBook(rationaleInfo: PermissionRationaleInfo?) {
    Timber.d("uploadAddressBook() called with rationaleInfo: %s", rationaleInfo)

    if (!ActivityUtils.isAlive(this)) {
      return
    }

    if (hasAddressBookPermissions()) {
      // all addresses from the contact list should be synced
      Timber.d("uploadAddressBook() getting scheduled")

      val infoLiveData = viewModel.uploadAddressBook()

      infoLiveData.observe(
          this,
          Observer { workInfo: WorkInfo? ->
            if (workInfo != null && workInfo.state == WorkInfo.State.SUCCEEDED) {
              // Address book has been synced, so refresh the network feed.
              viewModel.updateNetworkFeedAfterContactsPermissionGrant()
            }
          })
    } else if (viewModel.shouldRequestPermissions()) {
      checkAddressBookInProgress = true

      requestActivityPermission(Manifest.permission.READ_CONTACTS, 20,
          rationaleInfo)
    }
  }

  /**
   * Only on Android 13 and later, when the notification permission is missing and more than three
   * days have passed since the last recorded denial. If the system recommends a rationale, a
   * message dialog tagged with the permission name is shown and its OK button launches the request
   * in handleDialogButtonClicked; otherwise the system prompt is launched directly.
   */
  private fun showNotificationPermissionIfNecessary() {
    val lastTimeDeniedNotificationPermission: Long =
        viewModel.getLastDeniedNotificationPermissionTime()
    val timeDifferenceSinceLastAttempt =
        System.currentTimeMillis() - lastTimeDeniedNotificationPermission

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        timeDifferenceSinceLastAttempt > TimeUnit.DAYS.toMillis(3) &&
        ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED) {
      if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
        val okay: String = getString(R.string.okay)
        val message: String =
            getString(R.string.permission_request_message_rationale_notifications)
        val messageDialog = MessageDialog.Creator.create("", message, okay, true)
        messageDialog.show(supportFragmentManager, Manifest.permission.POST_NOTIFICATIONS)
      } else {
        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        notificationPermissionShowing = true
      }
    }
  }

  /**
   * Handles picker results for two request codes: 340 asks to confirm forwarding the pending text
   * to the first picked contact, and 360 opens a chat with the first picked contact. Results that
   * arrive after the activity has died are dropped.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (!ActivityUtils.isAlive(this)) {
      return
    }

    when (requestCode) {
      340 ->
          if (resultCode == RESULT_OK) {
            if (!TextUtils.isEmpty(forwardingText)) {
              val ids = data?.getLongArrayExtra("list_ids")
              // Ask for confirmation before forwarding the text to the selected contact.
              if (ids != null) {
                // Only the first selected id is used; the contact is loaded asynchronously and the
                // confirmation dialog carries its id in the extras for handleDialogButtonClicked.
                val contactId = ids[0]
                val contactLiveData = viewModel.loadContact(contactId)
                contactLiveData.observe(
                    this,
                    Observer { contact: ContactsProto.ContactList.Contact? ->
                      if (!ActivityUtils.isAlive(this)) {
                        return@Observer
                      }
                      if (contact == null) {
                        return@Observer
                      }
                      val forwardingInfo = Bundle()
                      forwardingInfo.putLong("contact_id", contact.contactId)

                      ConfirmationDialog.Creator.create(
                          "",
                          resources.getString(R.string.forward_messages_confirmation,
                              contact.name),
                          resources.getString(R.string.yes),
                          resources.getString(R.string.cancel),
                          forwardingInfo)
                          .show(supportFragmentManager, "confirm_forward_messages")
                    })
              }
            }
          } else {
            forwardingText = null
          }
      360 ->
          if (resultCode == RESULT_OK) {
            val ids = data?.getLongArrayExtra("list_ids")
            ids?.let {
              openChat(it[0], null, null, false, contactRepository)
            }
          }
    }
  }

  /**
   * On tablets, once the fragment back stack is empty while the chats tab is showing, the open
   * chat is cleared.
   */
  override fun onBackStackChanged() {
    if (isTabletUser()) {
      if (supportFragmentManager.backStackEntryCount == 0) {
        if (currentTab === MainTab.CHATS && conversationControl.currentChatContactId != null) {
          conversationControl.resetCurrentChat()
        }
      }
    }
  }

  /**
   * Leaving while on the network feed marks the feed as seen, just as leaving that tab does in
   * onTabChanged. The event-bus registration made in onResume is dropped here.
   */
  override fun onPause() {
    super.onPause()
    floatingActionButtonHelper.onPause()
    if (currentTab === MainTab.NETWORK_FEED) {
      viewModel.markFeedAsSeen()
    }
    EventBus.unregister(eventBus, this)
  }

  override fun onDestroy() {
    super.onDestroy()
    lifecycle.removeObserver(activeClientLifecycleObserver)
  }

  /**
   * Pushes a new tab list to the pager adapter and shows only the matching menu items; an
   * identical list is skipped, so repeated loadTabs calls do not reset the pager. The profile
   * availability badge is then redrawn from the cached settings, using the same strict time-window
   * rule as onCreate, unless no settings have been cached yet.
   */
  fun configureEnabledTabs(tabs: List<MainTab>) {
    val enabledTabs = this.enabledTabs

    Timber.d(
        "configureEnabledTabs() called with enabledTabs --> %s...new tabs: %s",
        enabledTabs,
        tabs)

    if (tabs.size == enabledTabs.size && tabs == enabledTabs) {

      Timber.d("configureEnabledTabs() skipped")
      return
    }

    pagerAdapter.setEnabledTabs(tabs)

    // Set whether to show/hide tabs.
    val menu = bottomNavigationView.menu
    for (tab in MainTab.entries) {
      val menuItem = menu.findItem(tab.tabId)

      // findItem is expected to return an item for every MainTab entry, since isVisible is set on
      // it without a null check.
      menuItem.isVisible = tabs.contains(tab)
    }
    val persistentSettingsInfo =
        viewModel.cachedPersistentSettings.value ?: return
    val unavailabilitySetting = persistentSettingsInfo.unavailability
    if (unavailabilitySetting != null) {
      val time = System.currentTimeMillis()
      setProfileBadgeIndicator(
          MainTab.PROFILE, !(time in (unavailabilitySetting.startTime + 1)..<unavailabilitySetting.endTime))
    } else {
      setProfileBadgeIndicator(MainTab.PROFILE, true)
    }
  }

  val enabledTabs: List<MainTab?>
    /**
     * Returns the list of available enabled tabs.
     *
     * @return The list of available enabled tabs.
     */
    get() = pagerAdapter.tabs

  /**
   * Sets the availability indicator on the specified tab.
   *
   * @param tab The tab of interest.
   * @param isAvailable `true` if the user is available in the specified tab, `false` otherwise.
   */
  private fun setProfileBadgeIndicator(tab: MainTab, isAvailable: Boolean) {
    // The badge is drawn by hand: any views beyond the first two children of each bar item are
    // removed, so earlier badges are cleared, and the available or unavailable badge layout is
    // then inflated into the given tab's item.
    val bottomNavMenuView = bottomNavigationView.getChildAt(0) as BottomNavigationMenuView

    for (i in 0..<bottomNavMenuView.childCount) {
      val menuView = bottomNavMenuView.getChildAt(i) as BottomNavigationItemView
      while (menuView.childCount > 2) {
        menuView.removeViewAt(2)
      }
    }

    val menuView = bottomNavMenuView.findViewById<BottomNavigationItemView>(tab.tabId)

    bottomNavigationView.invalidate()

    if (isAvailable) {
      LayoutInflater.from(this).inflate(R.layout.profile_navbar_badge_available, menuView, true)
    } else {
      LayoutInflater.from(this)
          .inflate(R.layout.profile_navbar_badge_unavailable, menuView, true)
    }
  }

  /**
   * Sets the badge indicator on the specified tab with the specified count.
   *
   * @param tab The tab of interest.
   * @param count The number to on the badge indicator.
   * @param type The type of badge indicator
   */
  fun setBadgeIndicator(tab: MainTab, count: Int, type: SpacesProto.SpacesResponse.TabBadgeType) {
    // The chat count is remembered for startInAppReview before the badge is drawn.
    if (tab == MainTab.CHATS) {
      Timber.d("Review unread conversations: %d", count)
      totalUnreadConversationsCount = count
    }

    val menuItemId = tab.tabId

    // A positive count gets a red badge. REGULAR shows the number with at most three characters,
    // so 150 displays as "99+"; SMALL_DOT clears the number to leave a plain dot. A count of zero
    // or less removes the badge.
    if (count > 0) {
      val badge = bottomNavigationView.getOrCreateBadge(menuItemId)
      badge.backgroundColor = ContextCompat.getColor(this, R.color.basicRed)

      if (type === SpacesProto.SpacesResponse.TabBadgeType.REGULAR) {
        badge.backgroundColor = ContextCompat.getColor(this, R.color.basicRed)
        badge.maxCharacterCount = 3
        badge.badgeTextColor = ContextCompat.getColor(this, R.color.white)

        badge.number = count
      } else if (type === SpacesProto.SpacesResponse.TabBadgeType.SMALL_DOT) {
        badge.clearNumber()
      }
    } else {
      bottomNavigationView.removeBadge(menuItemId)
    }
  }

  /**
   * Disables the bottom bar while the speed-dial is open and enables it again on close, and logs
   * "open" or "close" unless setupFAB has turned logging off. Nothing happens when no tab is
   * selected.
   */
  private inner class StartMenuOnChangeListener : SpeedDialView.OnChangeListener {
    var isEventLoggingEnabled: Boolean = true
    override fun onMainActionSelected(): Boolean {
      return false
    }

    override fun onToggleChanged(isOpen: Boolean) {
      val currentTab = currentTab ?: return

      var fabStatus = "open"
      if (isOpen) {

        enableBottomNavigationView(false)
      } else {

        enableBottomNavigationView(true)

        fabStatus = "close"
      }

      if (isEventLoggingEnabled) {
        logEvent(FAB_PRESSED,
            applicationContext,
            currentTab.analyticsContext,
            stringParam = fabStatus)
      }
    }
  }

  /**
   * Dispatches dialog results by fragment tag: forward confirmation, web-session confirmation, the
   * contacts permission dialog and the notification rationale dialog. Results are dropped once the
   * activity has died.
   */
  override fun handleDialogButtonClicked(dialog: DialogFragment, which: Int) {
    if (!ActivityUtils.isAlive(this)) {
      return
    }

    val tag = dialog.tag
    val extras: Bundle?
    val accessToken: String?
    val sessionId: String?

    if ("confirm_forward_messages" == tag && which == DialogInterface.BUTTON_POSITIVE) {
      // The contact id comes from the extras set in onActivityResult. The pending text is cleared
      // whether or not the extras were found, so it is never forwarded twice.
      extras = getDialogExtras(dialog)
      if (extras != null) {
        val contactId = extras.getLong("contact_id")
        val forwardingInfo = Bundle()
        forwardingInfo.putString(Intent.EXTRA_TEXT, forwardingText)
        openChat(contactId, forwardingInfo, null, false, contactRepository)
      }

      forwardingText = null
    } else if ("confirm_web_session" == tag) {
      if (which == DialogInterface.BUTTON_POSITIVE) {
        extras = getDialogExtras(dialog)
        sessionId = extras?.getString("session_id")
        accessToken = extras?.getString("access_token")

        val progressTitle: String = getString(R.string.msg_please_wait_while_we_process)

        // Deletes the cloud session off the main thread while a blocking progress dialog is shown.
        // Success cancels notification 3; failure shows a snackbar whose retry calls this handler
        // again with the same dialog and button.
        val deletionTask = object : BlockingAsyncTask<Void?, Void?, Boolean?>(this, progressTitle) {
          override fun doInBackground(vararg params: Void?): Boolean? {
            return cloudControl.deleteCloudSession(sessionId, accessToken)
          }

          override fun onPostExecute(sessionDeleted: Boolean?) {
            super.onPostExecute(sessionDeleted)
            if (!ActivityUtils.isAlive(this@MainActivity)) {
              return
            }

            if (sessionDeleted == true) {
              notificationsHelper.cancelNotification(3)
            } else {
              viewPager.showNetworkErrorSnackbar(R.string.network_error) {
                handleDialogButtonClicked(dialog, which)
              }
            }
          }
        }

        deletionTask.execute()
      } else {
        // Declining the web session only dismisses its notification; no deletion is attempted.
        notificationsHelper.cancelNotification(3)
      }
    } else if (Manifest.permission.READ_CONTACTS == tag) {
      // Answering this dialog ends the in-progress contacts request, so later checks can run
      // again.
      checkAddressBookInProgress = false
      if (which == DialogInterface.BUTTON_POSITIVE) {
        uploadAddressBook(null)
      } else {
        handleDeniedContactPermission()
      }
    } else if (Manifest.permission.POST_NOTIFICATIONS == tag) {
      if (which == DialogInterface.BUTTON_POSITIVE) {
        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
      }
    }
  }

  /**
   * Only a request to define a new PIN is acted on; all other PIN event types and null are
   * ignored.
   */
  private fun onPinEvent(pinEvent: PinEvent?) {

    pinEvent?.let {
      Timber.d("onPinEvent() called with ${it.type}")
      when (it.type) {
        PinEvent.Type.REQUIRE_DEFINE_NEW_PIN -> {
          ScreenGuardian.requestDefinePin(this)
        }
        else -> {}
      }
    }

  }

  override fun onRequestPermissionsResult(
      requestCode: Int,
      permissions: Array<String>,
      grantResults: IntArray
  ) {
    // Request code 20 is the one used for the contacts permission. An empty result array, as
    // returned when the request is interrupted, counts as a denial, the same as an explicit
    // refusal.
    if (requestCode == 20) {
      Timber.d(
          "onRequestPermissionsResult()...REQUEST_CODE_READ_CONTACTS_PERMISSION() called...grantResults.length: %d",
          grantResults.size)

      if (grantResults.size == 0) {
        handleDeniedContactPermission()
      } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
        handleDeniedContactPermission()
      } else {
        uploadAddressBook(null)
      }
    } else {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
  }

  /**
   * Returns true when it shows the privacy dialog, which makes the bootstrap observer skip the
   * contacts check. The dialog needs no pending upgrade check, an unanswered consent, either an
   * age gate or a user who is not newly registered, and at least 600000 ms (ten minutes) since it
   * was last shown.
   */
  private fun showPrivacySettingsDialogIfNecessary(): Boolean {
    Timber.d("showPrivacySettingsDialogIfNecessary()")

    val shouldNotDisplayDialog =
        (System.currentTimeMillis() - privacySettingsDialogLastDisplayedTime <
            600000L)

    val isAnswered = sharedPreferences.getBoolean("privacy_consent_answered", false)
    val screening = viewModel.registrationConfig

    var isAgeGate =
        screening != null && !screening.consentAsScreen

    val newlyRegistered = LanvovoUtils.isUserNewlyRegistered(this, sharedPreferences)
    // A registration config from the launch intent decides the age gate and stores it; without
    // one, the stored value from the earlier run is used.
    isAgeGate = if (screening == null) {
      sharedPreferences.getBoolean("registrationBoolean", false)
    } else {
      sharedPreferences.edit { putBoolean("registrationBoolean", isAgeGate) }

      isAgeGate
    }

    Timber.d("uploadAddressBook() showPrivacySettingsDialogIfNecessary: $isAgeGate")

    if (!client.isUpgradeCheckPending && !isAnswered && (isAgeGate || !newlyRegistered) && !shouldNotDisplayDialog) {
      val dialog = PrivacySettingsDialogFragment.newInstance()
      val liveData = viewModel.privacySettingsDialogConfirmedLiveData

      // Once the user confirms, a success toast is shown and the contacts check deferred by this
      // dialog runs.
      liveData.observe(this) {
        showToast(R.string.message_changes_applied_successfully)
        checkAddressBookPermission()
      }

      dialog.isCancelable = false
      dialog.show(supportFragmentManager, "privacy_settings_confirmation_dialog")

      privacySettingsDialogLastDisplayedTime = System.currentTimeMillis()
      return true
    }

    return false
  }

  /**
   * The denial dialog is shown only when no earlier denial is on record, which the view model
   * reports as -1; the denial time is recorded on every call.
   */
  private fun handleDeniedContactPermission() {
    // If this is the first time the user has seen this we need to warn them
    val lastDeniedContactPermissionTime: Long = viewModel.getLastDeniedContactPermissionTime()
    Timber.d(
        "handleDeniedContactPermission() called...lastDeniedContactPermissionTime: %d",
        lastDeniedContactPermissionTime)

    if (lastDeniedContactPermissionTime == -1L) {
      val okay: String = getString(R.string.okay)
      val message: String =
          getString(R.string.permission_request_message_denial_error_read_contacts_alt)
      val messageDialog = MessageDialog.Creator.create("", message, okay, false)
      messageDialog.show(supportFragmentManager, "read_contacts_permission_denied")
    }
    viewModel.recordDeniedContactPermissionDecision()
  }

  override fun onCreateContextMenu(
      menu: ContextMenu?,
      v: View?,
      menuInfo: ContextMenu.ContextMenuInfo?
  ) {
    super.onCreateContextMenu(menu, v, menuInfo)
    Timber.d("onCreateContextMenu()")

    // Track the context menu state whenever this method is called.
    viewModel.contextMenuState = ContextMenuState.CREATED
  }

  /**
   * The selected state is stored before the base call, so onContextMenuClosed, which runs
   * afterwards, can tell a selection from a cancel.
   */
  override fun onContextItemSelected(item: MenuItem): Boolean {
    // Track the context menu state whenever an item is selected.
    //
    // This is necessary because onContextMenuClosed is always called after an item is selected and
    // the context menu manually dismissed.
    // So we can differentiate between menu cancellations and user selected menu items for analytic
    // purposes.
    viewModel.contextMenuState = ContextMenuState.ITEM_SELECTED

    return super.onContextItemSelected(item)
  }

  /**
   * On the chats tab, a menu closed without a selection is logged as a conversation menu "cancel";
   * the state is then reset to CLOSED for the next menu.
   */
  override fun onContextMenuClosed(menu: Menu) {
    super.onContextMenuClosed(menu)
    val currentTab = currentTab
    Timber.d("onContextMenuClosed()..currentTab: %s", currentTab)

    if (currentTab === MainTab.CHATS) {
      if (viewModel.contextMenuState !== ContextMenuState.ITEM_SELECTED) {
        val data = LanvovoEventData(CONVERSATION_MENU).setStringParam(
            "cancel")
        logEvent(data, this)
      }
    }

    // Reset context menu state whenever the menu is closed.
    viewModel.contextMenuState = ContextMenuState.CLOSED
  }

  /**
   * Otto delivers events only between eventBus.register in onResume and the unregister in onPause.
   * A destroyed ChatActivity means the user came back to the chat list, and this is the point
   * where the review may be offered.
   */
  @Subscribe()
  fun onActivityEvent(event: ActivityEvent) {
    val activity = event.data as Activity?

    if (activity is ChatActivity && event.type === ActivityEvent.Type.DESTROYED) {

      Timber.d("Return to chat list ... start In-App Review")
      startInAppReview()
    }
  }

  /**
   * The review is only offered when no chats are unread, the account features enable
   * exp019RequestReview and no review was requested before; it then runs after 500 ms.
   */
  private fun startInAppReview() {
    Timber.d("In-App Review is gonna be triggered?... %s", !client.wasInAppReviewRequested())

    if (totalUnreadConversationsCount == 0) {
      if (accountControl.getFeatures() != null) {
        if (accountControl.getFeatures()?.exp019RequestReview == true && !client.wasInAppReviewRequested()) {
          Timber.d("In-App Review will be triggered in 0.5sec ...")

          Handler().postDelayed({ this.promptInAppReview() }, 500)
        }
      }
    }
  }

  /**
   * Uses the Play in-app review API: requestReviewFlow fetches a ReviewInfo and launchReviewFlow
   * shows it. Completion is always logged as APPRATING_SHOWN, while only a successful launch marks
   * the review as requested, so a failed launch can be retried later.
   */
  private fun promptInAppReview() {
    val manager = ReviewManagerFactory.create(this)
    val request = manager.requestReviewFlow()
    request.addOnCompleteListener { task: Task<ReviewInfo?> ->
      if (task.isSuccessful) {
        // We got the ReviewInfo object

        Timber.d("Review request is successful")
        val reviewInfo = task.result
        val flow = manager.launchReviewFlow(this, reviewInfo!!)
        flow.addOnCompleteListener { flowTask: Task<Void?>? ->
          // The flow has finished. The API does not indicate whether the user
          // reviewed or not, or even whether the review dialog was shown. Thus, no
          // matter the result, we continue our app flow.

          Timber.d("Review launch is completed")
          logEvent(LanvovoEventData(APPRATING_SHOWN), this)
        }

        flow.addOnSuccessListener { _ ->
          Timber.d("Review launch is successful")
          // Review has been requested, set request value
          client.setInAppReviewRequested()
        }

        flow.addOnFailureListener { e: Exception? -> Timber.d("Review launch is failed") }
      } else {
        Timber.d("Review request is failed ${request.exception}")
      }
    }
  }
}
