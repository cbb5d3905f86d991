/*
 * Shows a snackbar, at most once per fragment's ChatViewModel, saying an unavailability status is
 * set, with a bold action that resets it. The flag kept on the view model gates the display, then
 * the styled text is built and shown. Tapping the action logs a tap event, resets the status
 * through the view model and shows a plain confirmation. Analytics events are tagged "group" or
 * "user" from the chat's contact.
 */
package com.lanvovo.android.chat.ui.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lanvovo.android.R
import com.lanvovo.android.chat.ui.viewmodel.ChatViewModel
import com.lanvovo.android.contacts.data.model.isGroupContact
import com.lanvovo.android.model.ChatInfo
import com.lanvovo.android.ui.util.showOvalShapedSnackbar
import com.lanvovo.android.util.logEvent
import com.lanvovo.protocol.AnalyticsProtos

class ChatUnavailabilityStatusHelper(
    val fragment: Fragment,
    val anchorView: View,
    private val chatInfo: ChatInfo
) {
    /**
     * Resolved lazily from the fragment, so the display flag lives with the fragment's view model
     * rather than with this helper.
     */
    val viewModel: ChatViewModel by fragment.viewModels()
    /**
     * Must be filled by prepareSnackbarText before showUnavailabilitySnackbar reads it, or a
     * lateinit access exception is thrown.
     */
    private lateinit var snackbarText: SpannableStringBuilder

    fun displayUnavailabilityStatus() {
        if (viewModel.wasUnavailableStatusDisplayed) return
        prepareSnackbarText()
        showUnavailabilitySnackbar()
    }

    fun prepareSnackbarText() {
        snackbarText = SpannableStringBuilder()
        snackbarText.append(fragment.getString(R.string.current_unavailability_status))
        snackbarText.append(" ")
        // Taken after the space, so only the change label is bold: a 20-character status text
        // gives a start of 21.
        val start = snackbarText.length
        snackbarText.append(fragment.getString(R.string.change))
        snackbarText.setSpan(StyleSpan(Typeface.BOLD), start, snackbarText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun showUnavailabilitySnackbar() {
        anchorView.showOvalShapedSnackbar(
            snackbarText,
            anchorView,
            retryFunction = {
                logUnavailableStatus(AnalyticsProtos.Analytics.UserAnalytic.Type.UNAVAILABILITY_STATUS_TOAST_TAP)
                viewModel.resetUnavailabilityStatus(fragment.requireContext())
                anchorView.showOvalShapedSnackbar(
                    fragment.getString(R.string.updated_unavailability_status),
                    anchorView,
                    null
                )
            }
        )
        // Set once the snackbar is shown, whether or not the action is tapped, so later calls
        // return early.
        viewModel.wasUnavailableStatusDisplayed = true
        logUnavailableStatus(AnalyticsProtos.Analytics.UserAnalytic.Type.UNAVAILABILITY_STATUS_TOAST_SHOWN)
    }

    fun logUnavailableStatus(type: AnalyticsProtos.Analytics.UserAnalytic.Type) {
        val chatType = if (chatInfo.contact.isGroupContact()) "group" else "user"
        type.logEvent(fragment.requireContext(), chatType)
    }
}
