/*
 * Backs a confirmation sheet shown before chatting with unverified contacts. It reads the sheet
 * type, count, target contact and chat-opening options from the saved state, and exposes the type
 * and count as a fixed UI state. Confirming or dismissing first logs an analytics event labelled
 * by the type, then emits an Event. GROUP and PATIENT confirmations set the group-confirmed flow.
 * SINGLE confirmations open a chat when a contact is set and then set the dismiss flow. Both event
 * flows start as Event(false), so observers should act only on a true value.
 */
package com.lanvovo.android.search.ui.fragment.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.lanvovo.android.search.ui.fragment.UnverifiedConfirmDialogType
import com.lanvovo.android.util.Event
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.startChat
import com.lanvovo.protocol.AnalyticsProtos
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class UnverifiedConfirmViewModel @Inject constructor(
    state: SavedStateHandle
) : ViewModel() {
    data class UnverifiedConfirmState(
        val type: UnverifiedConfirmDialogType = UnverifiedConfirmDialogType.SINGLE,
        val amount: Int = 0
    )

    /**
     * Falls back to 1 when the argument is absent. The data class default of 0 applies only when
     * UnverifiedConfirmState is built without an amount.
     */
    private val amount: Int = state.get<Int>("UNVERIFIED_AMOUNT") ?: 1
    private val type: UnverifiedConfirmDialogType =
        state.get<UnverifiedConfirmDialogType>("UNVERIFIED_TYPE") ?: UnverifiedConfirmDialogType.SINGLE
    private val contactId: Long? = state.get<Long>("UNVERIFIED_CONTACT_ID")
    private val analyticsContext: String? = state.get<String>("UNVERIFIED_ANALYTICS_CONTEXT")
    private val finishAfterOpening: Boolean = state.get<Boolean>("UNVERIFIED_FINISH_AFTER_OPENING") ?: false
    private val extras: Bundle? = state.get<Bundle>("UNVERIFIED_BUNDLE")

    /**
     * Built once from the arguments and never reassigned here. That means analyticsContextLabel,
     * which reads the type from this state, always agrees with the type field used in
     * userConfirmed.
     */
    private val _uiState = MutableStateFlow(UnverifiedConfirmState(type = type, amount = amount))
    val uiState: StateFlow<UnverifiedConfirmState> = _uiState.asStateFlow()

    private val _groupConfirmedEvent = MutableStateFlow(Event(false))
    val groupConfirmedEvent: StateFlow<Event<Boolean>> = _groupConfirmedEvent.asStateFlow()

    private val _dismissEvent = MutableStateFlow(Event(false))
    val dismissEvent: StateFlow<Event<Boolean>> = _dismissEvent.asStateFlow()

    fun userConfirmed(activity: FragmentActivity) {
        AnalyticsProtos.Analytics.UserAnalytic.Type.KYC_UNVERIFIED_CHAT_SHEET_ACCEPTED.logEvent(
            activity,
            analyticsContextLabel()
        )
        when (type) {
            // GROUP and PATIENT only emit the group-confirmed event. This path sets no dismiss
            // event and logs nothing beyond the accepted analytics event.
            UnverifiedConfirmDialogType.GROUP,
            UnverifiedConfirmDialogType.PATIENT -> {
                _groupConfirmedEvent.value = Event(true)
            }
            UnverifiedConfirmDialogType.SINGLE -> {
                // With a null contactId no chat is started, but the sheet is still told to
                // dismiss.
                contactId?.let { activity.startChat(it, extras, analyticsContext, finishAfterOpening) }
                _dismissEvent.value = Event(true)
            }
        }
    }

    /**
     * Logs the dismissal whatever the type and then always sets the dismiss event.
     */
    fun dismissed(context: Context) {
        AnalyticsProtos.Analytics.UserAnalytic.Type.KYC_UNVERIFIED_CHAT_SHEET_DISMISSED.logEvent(
            context = context,
            analyticsContextLabel()
        )
        _dismissEvent.value = Event(true)
    }

    /**
     * Maps each dialog type to the fixed label sent with both analytics events.
     */
    private fun analyticsContextLabel(): String {
        return when (_uiState.value.type) {
            UnverifiedConfirmDialogType.SINGLE -> "1-1 chat"
            UnverifiedConfirmDialogType.GROUP -> "Group chat"
            UnverifiedConfirmDialogType.PATIENT -> "Patient case"
        }
    }
}
