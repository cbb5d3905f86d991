/*
 * Keeps a list of status rows, at most one per label, and hands a copy of it to the adapter after
 * every change. All checks run once in onViewCreated: Play services, system notifications, and the
 * app's new-message preference, which is turned back on if it is off. Only when Play services are
 * available does it refresh the push token and then wait for the view model to report a received
 * push, with a 30-second timeout.
 */
package com.lanvovo.android.ui.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.lanvovo.android.R
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.client.push.helper.PushHelper
import com.lanvovo.android.control.AccountControl
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.notifications.repository.NotificationsRepository
import com.lanvovo.android.ui.adapter.EntryStatusListAdapter
import com.lanvovo.android.ui.viewmodel.PushRepairStatusViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Checks what push delivery needs (Play services, system and app notification settings), then
 * sends a diagnostic push and waits for it, one status row per check.
 */
@AndroidEntryPoint
class PushRepairStatusFragment : Hilt_PushRepairStatusFragment(R.layout.fragment_recyclerview) {
    /**
     * isError marks the statuses that count as failures; a disabled app setting is not one, and
     * the code switches it back on below.
     */
    enum class PushRepairStatus(val isError: Boolean) {
        SUCCESS(false), NO_PUSH_RECEIVED(true), APP_NOTIFICATION_SETTINGS_WAS_DISABLED(false),
        GOOGLE_PLAY_SERVICES_NOT_OPERATIONAL(true), SYSTEM_NOTIFICATION_SETTINGS_DISABLED(true), FAILED_TO_CONTACT_BACKEND(true)
    }

    @Inject lateinit var accountControl: AccountControl
    @Inject lateinit var pushHelper: PushHelper
    @Inject lateinit var contactControl: ContactControl
    @Inject lateinit var conversationControl: ConversationControl
    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var notificationsRepository: NotificationsRepository

    val viewModel: PushRepairStatusViewModel by viewModels()
    /**
     * Each pair holds a label string id and a status; a null status means the check is still
     * pending.
     */
    val rows = mutableListOf<Pair<Int, Any?>>()
    lateinit var adapter: EntryStatusListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = EntryStatusListAdapter(requireActivity())
        findViewById<RecyclerView>(R.id.recycler_view).let { it.layoutManager = LinearLayoutManager(context); it.adapter = adapter }
        val playServices = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS
        show(R.string.push_repair_play_services, if (playServices) PushRepairStatus.SUCCESS else PushRepairStatus.GOOGLE_PLAY_SERVICES_NOT_OPERATIONAL)
        show(R.string.push_repair_system_notifications, if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled())
            PushRepairStatus.SUCCESS else PushRepairStatus.SYSTEM_NOTIFICATION_SETTINGS_DISABLED)
        // App notifications switched off in the settings are switched on again: that is the repair.
        val appEnabled = sharedPreferences.getBoolean("notifications_new_message", true)
        if (!appEnabled) sharedPreferences.edit().putBoolean("notifications_new_message", true).apply()
        show(R.string.push_repair_app_notifications, if (appEnabled) PushRepairStatus.SUCCESS else PushRepairStatus.APP_NOTIFICATION_SETTINGS_WAS_DISABLED)
        // Without Play services the test-push row is never added and the timeout is never
        // scheduled.
        if (!playServices) return
        show(R.string.push_repair_test_push, null)
        // Any push received while the view exists marks the test row successful, even after the
        // timeout has set a failure status.
        viewModel.pushReceivedLiveData.observe(viewLifecycleOwner) { show(R.string.push_repair_test_push, PushRepairStatus.SUCCESS) }
        // A null token gives a backend failure status; otherwise the token is passed to
        // sendPushDestination.
        pushHelper.refreshToken { token ->
            if (token == null) show(R.string.push_repair_test_push, PushRepairStatus.FAILED_TO_CONTACT_BACKEND)
            else pushHelper.sendPushDestination(token, true)
        }
        // After 30 seconds a still-pending last row becomes NO_PUSH_RECEIVED; the test row is last
        // because show moves each updated label to the end.
        view.postDelayed({ if (rows.last().second == null) show(R.string.push_repair_test_push, PushRepairStatus.NO_PUSH_RECEIVED) }, 30_000)
    }

    /** Puts the row of the given label, replacing its earlier status. */
    fun show(label: Int, status: Any?) {
        // Removing the label first keeps one row per label, and the updated row moves to the end.
        rows.removeAll { it.first == label }
        rows.add(Pair(label, status))
        // A copy is passed so later edits to rows do not change the list the adapter holds.
        adapter.setItems(ArrayList(rows))
    }
}
