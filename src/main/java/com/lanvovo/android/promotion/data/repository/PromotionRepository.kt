/*
 * Keeps per-tab promotion card lists in memory and tracks which card ids the user dismissed, both
 * for the current session and as a pending set persisted in SharedPreferences. Dismissing a card
 * records the id, publishes it on a flow, and enqueues a unique WorkManager job that waits for a
 * network connection. submitDismissPromotion calls the service and, on success, drops the id from
 * the cached lists and from the pending set. Cache changes and dismissals feed one debounced flow
 * for observers, and reads filter cached lists against the combined dismissed set.
 */
package com.lanvovo.android.promotion.data.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.lanvovo.android.promotion.data.model.Promotion
import com.lanvovo.android.promotion.service.PromotionService
import com.lanvovo.android.promotion.workers.SendDismissPromotionCardWorker
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.util.getTabNumber
import com.lanvovo.android.util.logInitialized
import kotlinx.coroutines.flow.merge
import com.lanvovo.protocol.MiscProto
import javax.inject.Inject
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import timber.log.Timber

class PromotionRepository @Inject constructor(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val promotionService: PromotionService
) {

    init {
        logInitialized(PromotionRepository::class.java)
    }

    /**
     * Ids dismissed in this process. Only undismissPromotionCard removes from it, so an id stays
     * hidden for the session even after a successful submit clears it from the persisted set.
     */
    private val _dismissedPromotionCardsInSession = mutableSetOf<String>()

    private val _dismissedPromotionCardIdFlow = MutableStateFlow<String?>(null)
    val dismissedPromotionCardIdFlow = _dismissedPromotionCardIdFlow.asSharedFlow()

    /**
     * Counter bumped on each cache change. StateFlow drops a value equal to the current one, so
     * incrementing makes every change a distinct emission.
     */
    private val _promotionVersionFlow = MutableStateFlow(0)
    private val promotionVersionFlow = _promotionVersionFlow.asSharedFlow()

    /**
     * Emits a dismissed id, null or a counter, so the value only signals that something changed.
     * Within a 200 ms burst only the last value is emitted.
     */
    val promotionUpdatesVersionFlow = merge(
        _dismissedPromotionCardIdFlow,
        promotionVersionFlow
    ).debounce(200L)

    private val _promotionTabMap = ConcurrentHashMap<MiscProto.CasesTab, List<Promotion>>()
    private val promotionTabMap: Map<MiscProto.CasesTab, List<Promotion>> = _promotionTabMap

    fun schedulePromotionCardDismissal(promotion: Promotion) {
        Timber.d("Scheduling the dismissal for ${promotion.promotionId}")

        _dismissedPromotionCardsInSession.add(promotion.promotionId)

        // getDismissedPromotionCards returns persisted plus session ids, so writing this set back
        // also persists any session-only ids.
        val currentListAsSet = getDismissedPromotionCards().toMutableSet()
        currentListAsSet.add(promotion.promotionId)

        val sharedPreferencesEditor = sharedPreferences.edit()
        sharedPreferencesEditor.putStringSet(
            PENDING_PROMOTION_IDS_DISMISSALS_PREF_KEY,
            currentListAsSet
        )
        sharedPreferencesEditor.apply()

        _dismissedPromotionCardIdFlow.value = promotion.promotionId

        // A card without mainTab is sent with the CHATS tab number. The !! throws if that lookup
        // yields null.
        val tabNumber = promotion.mainTab?.getTabNumber() ?: MainTab.CHATS.getTabNumber()!!

        val constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        val data = workDataOf(
            WORKER_DATA_KEY_PROMOTION_ID to promotion.promotionId,
            WORKER_DATA_KEY_PROMOTION_TAB to tabNumber
        )

        val notificationWork = OneTimeWorkRequestBuilder<SendDismissPromotionCardWorker>()
            .setInputData(data)
            .setConstraints(constraints)
            .build()

        // The work name is unique per id, and REPLACE swaps any queued job for the same id, so at
        // most one job per id stays queued.
        WorkManager.getInstance(context).enqueueUniqueWork(
            WORKER_ID_SEND_DISMISS_PROMOTION_ + promotion.promotionId,
            ExistingWorkPolicy.REPLACE,
            notificationWork
        )
    }

    /**
     * Writes each given tab without bumping the version, then bumps once, so a bulk update is one
     * emission. Tabs missing from the map keep their old lists.
     */
    fun bulkPromotionCardsUpdate(newPromotionCardsMap: Map<MiscProto.CasesTab, MutableList<Promotion>>) {
        Timber.d("bulkPromotionCardsUpdate() called...${newPromotionCardsMap.keys}")

        newPromotionCardsMap.forEach { it ->
            setPromotionCards(
                tab = it.key,
                promotionCards = it.value,
                incrementUpdateVersion = false
            )
        }

        _promotionVersionFlow.value = (_promotionVersionFlow.value + 1)
    }

    fun setPromotionCards(
        tab: MiscProto.CasesTab,
        promotionCards: MutableList<Promotion>,
        incrementUpdateVersion: Boolean = true
    ) {
        Timber.d(
            "setPromotionCards() called...${tab}...${promotionCards.size} entries"
        )

        // Drops dismissed ids before caching. The dismissed set is rebuilt from preferences for
        // each card.
        val filteredPromotionCouponsList =
            promotionCards.filterNot { getDismissedPromotionCards().contains(it.promotionId) } //avoid caching "dismissed" promotions

        _promotionTabMap[tab] = filteredPromotionCouponsList

        if (incrementUpdateVersion) {
            _promotionVersionFlow.value = (_promotionVersionFlow.value + 1)
        }
    }

    /**
     * Returns true only for a successful response. A null id fails at !!, and that exception, like
     * any other, is caught and yields false.
     */
    suspend fun submitDismissPromotion(promotionId: String?): Boolean {
        return try {
            Timber.d("submitDismissPromotion() called with $promotionId")
            val result = promotionService.dismissPromotionCard(promotionId!!)

            if (result.isSuccessful) {
                // The session set still holds the id, so the card stays hidden even if a later
                // cache write brings it back.
                removePromotionCardFromMap(promotionId = promotionId)
                removePromotionFromPendingDismissals(promotionId = promotionId)
            }

            result.isSuccessful
        } catch (error: Exception) {
            Timber.e(
                error,
                "error dismissing promotion card with id: $promotionId"
            )
            false
        }
    }

    /**
     * Removes the given [promotionId] from the in-memory tab caches.
     */
    fun removePromotionCardFromMap(promotionId: String?) {
        // Each tab holding the id is rebuilt without it and written with the default version bump.
        // Example: an id present in two tabs causes two bumps, which the debounce usually merges.
        promotionTabMap.keys.forEach { tab ->
            if (promotionTabMap[tab]?.any { it.promotionId == promotionId } == true) {
                val itemsTabList = mutableListOf<Promotion>().apply {
                    addAll(promotionTabMap[tab]?.filterNot { it.promotionId == promotionId }
                        ?: emptyList())
                }

                setPromotionCards(
                    tab = tab,
                    promotionCards = itemsTabList
                )
            }
        }
    }

    /**
     * The card shows again through getPromotionCardsByTab only if it is still in a cached list. A
     * successful submit has already removed it.
     */
    fun undismissPromotionCard(promotionId: String) {
        _dismissedPromotionCardsInSession.remove(promotionId)

        removePromotionFromPendingDismissals(promotionId)
    }

    fun removePromotionFromPendingDismissals(promotionId: String?) {
        Timber.d("removePromotionFromPendingDismissals() called with $promotionId")
        val currentListAsSet = getDismissedPromotionCards().toMutableSet()
        currentListAsSet.remove(promotionId)

        val sharedPreferencesEditor = sharedPreferences.edit()
        sharedPreferencesEditor.putStringSet(
            PENDING_PROMOTION_IDS_DISMISSALS_PREF_KEY,
            currentListAsSet
        )
        sharedPreferencesEditor.apply()

        // Resets the dismissed-id flow, which emits unless it is already null.
        _dismissedPromotionCardIdFlow.value = null
    }

    fun isPromotionCardDismissed(promotionId: String?): Boolean {
        return getDismissedPromotionCards()
            .contains(promotionId)
    }

    /**
     * Returns a new set each call. It is empty when nothing is persisted and no id was dismissed
     * in this session.
     */
    fun getDismissedPromotionCards(): Set<String> {
        val dismissedListsSet = mutableSetOf<String>()
        sharedPreferences.getStringSet(PENDING_PROMOTION_IDS_DISMISSALS_PREF_KEY, null)?.let {
            dismissedListsSet.addAll(it)
        }
        dismissedListsSet.addAll(_dismissedPromotionCardsInSession)
        return dismissedListsSet
    }

    /**
     * Null means the tab was never set, while an empty list means it was set but every card was
     * filtered out. Filtering again here hides cards dismissed after they were cached.
     */
    fun getPromotionCardsByTab(casesTab: MiscProto.CasesTab): List<Promotion>? {
        val tabMap = promotionTabMap[casesTab]
        return tabMap?.filterNot { isPromotionCardDismissed(it.promotionId) }
    }

    companion object {
        private const val PENDING_PROMOTION_IDS_DISMISSALS_PREF_KEY = "PENDING_PROMOTION_IDS_DISMISSALS_PREF_KEY"
        private const val WORKER_DATA_KEY_PROMOTION_ID = "promotion_id"
        private const val WORKER_DATA_KEY_PROMOTION_TAB = "promotion_tab"
        private const val WORKER_ID_SEND_DISMISS_PROMOTION_ = "WORKER_ID_SEND_DISMISS_PROMOTION_"
    }
}
