/*
 * Holds the main screen's state and relays one-shot signals between screens. Each signal is a
 * private MutableLiveData paired with a public LiveData of Event, set by a plain method. Main
 * content is refreshed by bumping a counter that is merged with the persistent settings flow and
 * debounced. The init collectors bump that counter when features update or bootstrap arrives, and
 * clear network search results after an address book upload. UI flags are kept in
 * SavedStateHandle; permission-denial timestamps are kept in SharedPreferences.
 */
package com.lanvovo.android.ui.viewmodel

import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.Client
import com.lanvovo.android.cases.common.data.repository.CasesRepository
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.data.model.QrCodeInfo
import com.lanvovo.android.data.model.QrCodeType
import com.lanvovo.android.data.model.TermsDialogData
import com.lanvovo.android.network.data.repository.NetworkFeedCachingRepository
import com.lanvovo.android.profile.repository.ProfileRepository
import com.lanvovo.android.promotion.data.model.Promotion
import com.lanvovo.android.promotion.data.repository.PromotionRepository
import com.lanvovo.android.registration.data.model.RegistrationConfig
import com.lanvovo.android.registration.repository.RegistrationRepository
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.repository.LanvovoRepository
import com.lanvovo.android.security.repository.SecurityRepository
import com.lanvovo.android.settings.repository.FeaturesRepository
import com.lanvovo.android.settings.repository.PersistentSettingsRepository
import com.lanvovo.android.ui.util.ContextMenuState
import com.lanvovo.android.util.CollectionUtils
import com.lanvovo.android.util.Event
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.util.TabInfo
import com.lanvovo.android.util.launchForLiveData
import com.lanvovo.android.util.logInitialized
import com.lanvovo.android.util.merge
import com.lanvovo.android.util.openChat
import com.lanvovo.android.util.resourceFlow
import com.lanvovo.protocol.ContactsProto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class MainViewModel @Inject constructor(
    private val client: Client,
    private val lanvovoRepository: LanvovoRepository,
    private val contactRepository: ContactRepository,
    private val profileRepository: ProfileRepository,
    val securityRepository: SecurityRepository,
    val featuresRepository: FeaturesRepository,
    val networkFeedRepository: NetworkFeedCachingRepository,
    private val casesRepository: CasesRepository,
    private val contactControl: ContactControl,
    private val promotionRepository: PromotionRepository,
    persistentSettingsRepository: PersistentSettingsRepository,
    private val sharedPreferences: SharedPreferences,
    private val registrationRepository: RegistrationRepository,
    private val state: SavedStateHandle,
) : ViewModel() {

    companion object {
        private const val PREF_DENIED_READ_CONTACTS_PERMISSION_LAST_TIME =
            "PREF_DENIED_READ_CONTACTS_PERMISSION_LAST_TIME"
        private const val PREF_DENIED_READ_NOTIFICATION_PERMISSION_LAST_TIME =
            "PREF_DENIED_READ_NOTIFICATION_PERMISSION_LAST_TIME"
    }

    var contextMenuState: ContextMenuState? = null
    var registrationConfig: RegistrationConfig? = null
    /**
     * Read and written through the SavedStateHandle key "terms", so it lasts as long as the
     * handle's saved state; it is null until first set.
     */
    var termsDialogData: TermsDialogData?
        get() = state["terms"]
        set(value) {
            state["terms"] = value
        }
    private val _createPostEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Defaults to false while the key has never been set; isFreemiumAccepted below follows the
     * same pattern.
     */
    var isFreemiumDialogVisible: Boolean
        get() = state["isFreemiumDialogVisible"] ?: false
        set(value) {
            state["isFreemiumDialogVisible"] = value
        }
    private val _refreshNetworkFeedOnContactsPermissionGrant = MutableLiveData<Event<Boolean>>()
    // Incremented to force the main content to be re-emitted
    private val _refreshFlow = MutableStateFlow(0)
    private val _privacySettingsDialogConfirmedLiveData = MutableLiveData<Event<Boolean>>()

    var isFreemiumAccepted: Boolean
        get() = state["isFreemiumAccepted"] ?: false
        set(value) {
            state["isFreemiumAccepted"] = value
        }
    val createPostEvent: LiveData<Event<Boolean>> = _createPostEvent
    val refreshNetworkFeedOnContactsPermissionGrant: LiveData<Event<Boolean>> =
        _refreshNetworkFeedOnContactsPermissionGrant
    val privacySettingsDialogConfirmedLiveData: LiveData<Event<Boolean>> =
        _privacySettingsDialogConfirmedLiveData
    private val _requestContactsPermissionEvent = MutableLiveData<Event<Boolean>>()
    /** Screens that need the contacts ask here; the main screen asks the user for the permission. */
    val requestContactsPermissionEvent: LiveData<Event<Boolean>> = _requestContactsPermissionEvent
    private val _showCreatePostFabLiveData = MutableLiveData<Event<Boolean>>()
    val showCreatePostFabLiveData: LiveData<Event<Boolean>> = _showCreatePostFabLiveData

    /**
     * Emits on a counter bump from refreshData or on a settings change. debounce(500) passes a
     * value only after 500 ms with no newer one. For example, a feature update and a bootstrap
     * that both call refreshData 100 ms apart give one emission. The value type is Any?, so
     * observers use it as a signal rather than reading it.
     */
    val mainContentLiveData = _refreshFlow.merge<Any?>(persistentSettingsRepository.persistentSettingsInfoFlow)
        .debounce(500)
        .asLiveData()

    val cachedPersistentSettings = persistentSettingsRepository
        .persistentSettingsInfoFlow
        .asLiveData()
    /**
     * The filter drops null bootstraps, so observers only receive a loaded one.
     */
    val bootstrapLiveData = lanvovoRepository.bootstrapFlow.filter { it != null }.asLiveData()

    fun privacySettingsDialogConfirmed() {
        _privacySettingsDialogConfirmedLiveData.value = Event(true)
    }

    fun markFeedAsSeen() = viewModelScope.launch { networkFeedRepository.markFeedAsSeen() }

    /**
     * Stores the server's answer in the saved isFreemiumAccepted flag before emitting it. Each
     * call builds a new flow, and asLiveData runs it only while it has an active observer.
     */
    fun acceptDlTlc() = resourceFlow {
        isFreemiumAccepted = profileRepository.acceptDlTlc()
        isFreemiumAccepted
    }.asLiveData()

    /**
     * Holds at most one pending callback per tab; a later add for the same tab replaces the
     * earlier one.
     */
    private val tabPromoAnalyticsCallbacks = mutableMapOf<MainTab, () -> Unit>()

    /**
     * Fires at once when the tab is already current and stores nothing. Otherwise it waits until
     * callTabPromoAnalyticsCallbacks runs for that tab.
     */
    fun addTabPromoAnalyticsCallback(mainTab: MainTab, analyticsCallback: () -> Unit) {
        if (lanvovoRepository.currentTab?.mainTab == mainTab) {
            analyticsCallback.invoke()
        } else {
            tabPromoAnalyticsCallbacks[mainTab] = analyticsCallback
        }
    }

    /**
     * Each stored callback runs at most once because it is removed after invoking. Nothing happens
     * when no callback is stored for the tab.
     */
    fun callTabPromoAnalyticsCallbacks(mainTab: MainTab) {
        tabPromoAnalyticsCallbacks[mainTab]?.let {
            it.invoke()
            tabPromoAnalyticsCallbacks.remove(mainTab)
        }
    }

    val currentTab: TabInfo? get() = lanvovoRepository.currentTab

    /**
     * All three collectors run for as long as viewModelScope lives.
     */
    init {
        viewModelScope.launch {
            featuresRepository.featureUpdateFlow.collect { featureInfo ->
                Timber.d("onFeatureInfoUpdate() called with $featureInfo")
                refreshData()
            }
        }
        // A null upload time means no upload yet and is skipped.
        viewModelScope.launch {
            contactRepository.lastAddressBookUploadTimeStateFlow.collect { lastAddressBookUploadTime ->
                lastAddressBookUploadTime?.let {
                    Timber.d("uploadAddressBook: medical directory is refreshed after uploading address book time: $it")
                    refreshLanvovoNetworkSection()
                }
            }
        }
        viewModelScope.launch {
            // Null bootstraps are ignored, so only a loaded bootstrap triggers a refresh.
            lanvovoRepository.bootstrapFlow.collect { bootstrap ->
                Timber.d("onBootstrap() called with $bootstrap")
                bootstrap?.let {
                    refreshData()
                }
            }
        }
        logInitialized(MainViewModel::class.java)
    }

    /**
     * mapNotNull drops resources that carry no data, so observers see only real true or false
     * values.
     */
    val isCasesFeatureEnabled: LiveData<Boolean> = casesRepository.isCasesTabEnabled().mapNotNull { it.data }.asLiveData()

    fun requestContactsPermission() {
        _requestContactsPermissionEvent.value = Event(true)
    }

    /**
     * postValue makes this callable from any thread. The value is true only when display is asked
     * for and the current tab is NETWORK_FEED; a null current tab gives false.
     */
    fun shouldDisplayCreatePostFab(shouldDisplay: Boolean) {
        if (shouldDisplay && currentTab?.mainTab == MainTab.NETWORK_FEED) {
            _showCreatePostFabLiveData.postValue(Event(true))
        } else {
            _showCreatePostFabLiveData.postValue(Event(false))
        }
    }

    /**
     * Kept in memory only, not in SavedStateHandle. viewedPromotionIds is a read-only view of the
     * same set, so it reflects later adds; adding an id twice has no effect.
     */
    private val _viewedPromotionIds = mutableSetOf<Any>()
    val viewedPromotionIds: Set<Any> = _viewedPromotionIds

    fun markPromotionCardAsViewed(promotion: Promotion) {
        _viewedPromotionIds.add(promotion.promotionId)
    }

    fun refreshLanvovoNetworkSection() = viewModelScope.launch {
        // Clears only the cached LANVOVO_NETWORK search results so they are fetched again.
        contactRepository.resetCachedContactEntriesByScope(ContactsProto.SearchV3.Request.SearchScope.LANVOVO_NETWORK)
    }

    fun createPost() {
        _createPostEvent.value = Event(true)
    }

    fun uploadAddressBook() = contactRepository.uploadAddressBook()

    fun updateNetworkFeedAfterContactsPermissionGrant() {
        _refreshNetworkFeedOnContactsPermissionGrant.value = Event(true)
    }

    fun refreshData() {
        Timber.d("refreshData() called")
        // The value is incremented because MutableStateFlow does not re-emit a value equal to the
        // current one.
        _refreshFlow.value = _refreshFlow.value + 1
    }

    /**
     * If the contacts permission was never denied, the stored time is -1, the gap exceeds a day,
     * and the result is true. A denial 10 hours ago gives false. When the day has passed and
     * registration is over 7 days old, the answer becomes whether fewer than 2 contacts are
     * retrieved. For example, 5 contacts on a user registered 30 days ago gives false.
     */
    fun shouldRequestPermissions(): Boolean {
        val lastDeniedContactPermissionTime = getLastDeniedContactPermissionTime()
        var shouldRequestContactPermissions =
            System.currentTimeMillis() - lastDeniedContactPermissionTime > 24 * 60 * 60 * 1000
        if (shouldRequestContactPermissions && System.currentTimeMillis() - lanvovoRepository.registrationTime > 7 * 24 * 60 * 60 * 1000
        ) {
            Timber.d("uploadAddressBook() denied over a week ago")
            shouldRequestContactPermissions =
                CollectionUtils.sizeOf(contactControl.retrieveContacts(null)) < 2
        }
        Timber.d(
            "uploadAddressBook() shouldRequestPermissions: %b",
            shouldRequestContactPermissions
        )
        return shouldRequestContactPermissions
    }

    fun getLastDeniedContactPermissionTime(): Long {
        // Returns -1 when no denial has been recorded.
        return sharedPreferences.getLong(PREF_DENIED_READ_CONTACTS_PERMISSION_LAST_TIME, -1)
    }

    fun recordDeniedContactPermissionDecision() {
        // apply writes to disk asynchronously, but a following getLong already sees the new time.
        sharedPreferences.edit()
            .putLong(
                PREF_DENIED_READ_CONTACTS_PERMISSION_LAST_TIME,
                System.currentTimeMillis()
            )
            .apply()
    }

    /**
     * Notification counterpart of the contact denial time, also -1 when never recorded; nothing in
     * this class reads it.
     */
    fun getLastDeniedNotificationPermissionTime(): Long {
        return sharedPreferences.getLong(
            PREF_DENIED_READ_NOTIFICATION_PERMISSION_LAST_TIME,
            -1
        )
    }

    fun recordDeniedNotificationPermissionDecision() {
        sharedPreferences.edit()
            .putLong(
                PREF_DENIED_READ_NOTIFICATION_PERMISSION_LAST_TIME,
                System.currentTimeMillis()
            )
            .apply()
    }

    fun loadContact(contactId: Long) = viewModelScope.launchForLiveData {
        contactRepository.retrieveById(contactId)
    }

    /**
     * The raw scanned string is always wrapped as a URL-type QR code.
     */
    fun handleQrCodeInput(qrCode: String) =
        profileRepository.scanQR(QrCodeInfo(QrCodeType.URL, qrCode)).asLiveData()

    fun dismissPromotion(promotion: Promotion) {
        // Only schedules the dismissal in the repository; the viewed-promotion set is left
        // unchanged.
        promotionRepository.schedulePromotionCardDismissal(promotion)
    }

    fun onOpenChat(
        activity: FragmentActivity,
        contactId: Long,
        extras: Bundle?,
        analyticsContext: String?,
        finishAfterOpening: Boolean
    ) {
        // Passes contactRepository along so the openChat extension can work with the contact data.
        activity.openChat(contactId, extras, analyticsContext, finishAfterOpening, contactRepository)
    }

    /**
     * Reads the client's flag at each call, so the result is not cached.
     */
    fun isNetworkAvailable(): Boolean = client.isNetworkAvailable
}
