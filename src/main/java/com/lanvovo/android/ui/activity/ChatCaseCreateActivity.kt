/*
 * Hosts the screen for creating a case from a chat and logs how long it stayed open. onCreate
 * stamps the start time in the shared ChatCreateCaseViewModel and shows ChatCaseCreateFragment
 * only when the view model holds a contactId. Back presses finish the activity at once when there
 * is no contact, and otherwise defer to the base class. onDestroy logs the analytics event only
 * when the activity is really finishing.
 */
package com.lanvovo.android.ui.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import com.lanvovo.android.R
import com.lanvovo.android.ui.viewmodel.ChatCreateCaseViewModel
import com.lanvovo.nucleus.android.analytics.LanvovoEventData
import com.lanvovo.android.control.ContactControl
import com.lanvovo.nucleus.android.ui.fragment.ChatCaseCreateFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChatCaseCreateActivity : Hilt_ChatCaseCreateActivity(R.layout.activity_case_create) {

    @Inject
    lateinit var contactControl: ContactControl
    val viewModelChat: ChatCreateCaseViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model survives configuration changes, so this line resets the timer each time
        // the activity is recreated.
        viewModelChat.startTime = System.currentTimeMillis()
        viewModelChat.contactId?.let {
            supportActionBar?.title = getString(R.string.title_new_case)
            // On recreation the FragmentManager restores the fragment itself, so adding it again
            // here would stack a duplicate.
            if (savedInstanceState == null) {
                val fragment = ChatCaseCreateFragment()
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.container, fragment)
                transaction.addToBackStack(null)
                transaction.commitAllowingStateLoss()
            }
        }
    }

    override fun handleBackPress(): Boolean {
        // close activity without creating case
        if (viewModelChat.contactId == null) {
            finish()
            return true
        }
        val handled = super.handleBackPress()
        // If the base class does not consume the press, the activity is closed.
        if (!handled) finish()
        return handled
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is false when the activity is destroyed for a configuration change, so no event is
        // logged then.
        if (isFinishing) {
            val contactId = viewModelChat.contactId
            val groupId: Long? = viewModelChat.wallGroupId
            val context: String? = viewModelChat.analyticsContext
            val eventType = viewModelChat.eventTypeToLog?.number ?: 44
            // The event is logged only when all three values are present. For example, a start at
            // 1000 ms and a finish at 6500 ms give a doubleParam of 5500.0.
            if (contactId != null && groupId != null && !TextUtils.isEmpty(context)) {
                val eventData = LanvovoEventData(eventType)
                eventData.context = context
                eventData.stringParam = groupId.toString()
                eventData.intParam = contactId
                eventData.doubleParam = (System.currentTimeMillis() - viewModelChat.startTime).toDouble()
                eventData.log(this)
            }
        }
    }
}
