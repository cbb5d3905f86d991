/*
 * Shows the case-creation screen: on first creation it puts ChatCaseCreateFragment into the
 * placeholder and stores a start time in the shared ChatCreateCaseViewModel. The view model holds
 * the contact id, wall group id, analytics context and event type. When the activity finishes,
 * onDestroy reads these values and logs one analytics event with the time the screen was open. If
 * no event type was chosen, it logs a case-discarded event.
 */
package com.lanvovo.android.chat.chatcase.ui

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import com.lanvovo.android.R
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.ui.fragment.ChatCaseCreateFragment
import com.lanvovo.android.ui.viewmodel.ChatCreateCaseViewModel
import com.lanvovo.android.util.logEvent
import com.lanvovo.protocol.AnalyticsProtos
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChatCaseCreateActivity : Hilt_ChatCaseCreateActivity(R.layout.activity_case_create) {

    @Inject
    lateinit var contactControl: ContactControl

    val viewModelChat by viewModels<ChatCreateCaseViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including a recreation after a configuration change, so the
        // logged duration counts from the latest creation.
        viewModelChat.startTime = System.currentTimeMillis()
        viewModelChat.contactId
        supportActionBar?.title = getString(R.string.title_new_case)
        // The fragment is put on the back stack, so the first back press pops it before the
        // activity finishes. A recreated activity keeps the restored one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_placeholder, ChatCaseCreateFragment()).addToBackStack(null).commitAllowingStateLoss()
        }
    }


    override fun handleBackPress(): Boolean {
        viewModelChat.contactId
        val isHandled = super.handleBackPress()
        // If the base class leaves the press unhandled, the activity finishes itself but still
        // returns false.
        if (!isHandled) {
            finish()
        }
        return isHandled
    }

    override fun onDestroy() {
        super.onDestroy()
        // This skips destroys caused by configuration changes, so the event is logged once, when
        // the screen really leaves.
        if (isFinishing) {
            val contactId = viewModelChat.contactId
            val wallGroupId = viewModelChat.wallGroupId
            val analyticsContext = viewModelChat.analyticsContext
            val eventTypeToLog = viewModelChat.eventTypeToLog ?: AnalyticsProtos.Analytics.UserAnalytic.Type.CASE_DISCARDED
            // Nothing is logged when the wall group id is null or the analytics context is null or
            // empty.
            if (wallGroupId != null && !TextUtils.isEmpty(analyticsContext)) {
                val eventData = LanvovoEventData(eventTypeToLog)
                        .setAnalyticsContext(analyticsContext)

                eventData.setStringParam(wallGroupId.toString())
                eventData.setIntParam(contactId)
                // This is the time the screen was open, in milliseconds; for example, a start at
                // 1000 and a destroy at 4500 give 3500.0.
                eventData.setDoubleParam((System.currentTimeMillis() - viewModelChat.startTime).toDouble())

                logEvent(eventData, this)
            }

        }
    }
}
