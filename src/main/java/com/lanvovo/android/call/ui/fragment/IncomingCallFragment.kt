/*
 * Shows the incoming-call screen, titled as a video or voice call from the activity intent's
 * video_call extra, which defaults to voice. A tap on the green button answers the call.
 */
package com.lanvovo.android.call.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.lanvovo.android.R
import com.lanvovo.android.call.utils.PowerUtils

class IncomingCallFragment : CallFragment(R.layout.fragment_call_incoming) {

    private lateinit var powerUtils: PowerUtils

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        findViewById<View>(R.id.call_green_button).setOnClickListener {
            onAcceptCallButtonClicked()
        }
        // powerUtils is assigned in the same method that registers the click listener, before any
        // tap can reach onAcceptCallButtonClicked.
        powerUtils = PowerUtils(requireActivity())
        val isVideoCall = requireActivity().intent.getBooleanExtra("video_call", false)
        findViewById<TextView>(R.id.title).setText(if (isVideoCall) R.string.video_call else R.string.voice_call)
    }

    fun onAcceptCallButtonClicked() {
        val ctx = requireContext()
        // Answered: the ringing stops, as the notification's answer stops it (CallActivity, autoAnswer).
        callViewModel.cancelIncomingCallNotification()
        callViewModel.connectToRoom(ctx, powerUtils)
    }
}
