/*
 * Handles clicks on one case message row and keeps the message selection in the fragment's
 * CaseDetailViewModel. A long press, or a tap while any message is selected, toggles that message
 * in the shared selectedMessages list. A tap with nothing selected calls onAttachmentClick
 * instead. System messages get no listeners.
 */
package com.lanvovo.android.cases.adapters.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lanvovo.android.cases.data.model.CaseMessage
import com.lanvovo.android.cases.detail.ui.viewmodel.CaseDetailViewModel
import com.lanvovo.android.ui.util.RowHelper
import com.lanvovo.protocol.CasesProto
import timber.log.Timber

class CaseReplyRowHelper(val fragment: Fragment, itemView: View, val onAttachmentClick: () -> Unit) :
    RowHelper(itemView) {

    /**
     * Scoped to the fragment, so every row built with the same fragment shares one view model and
     * one selection list.
     */
    val viewModel by fragment.viewModels<CaseDetailViewModel>()

    fun setupItemView(item: CaseMessage, status: Int? = null) {
        if (item.type !== CasesProto.CaseMessage.CaseMessageType.SYSTEM) { //do not click on system messages
            setupClick(item)
            setupLongClick(item)
        }
    }

    fun setupLongClick(message: CaseMessage) {
        itemView.setOnLongClickListener {
            Timber.d("multiple selection: long click on msg ${message.text}")
            // The analytics event fires only when the list exists and is empty, so only for the
            // press that starts selecting; it must run before manageItemSelection adds the
            // message.
            viewModel.selectedMessages.value?.let { selectedMessages ->
                if (selectedMessages.isEmpty()) {
                    viewModel.sendCaseReplySelectStartAnalyticEvent(fragment.requireContext())
                }
            }
            manageItemSelection(message = message, longPress = true)
            return@setOnLongClickListener true
        }
    }

    fun setupClick(message: CaseMessage) {
        itemView.setOnClickListener{
            Timber.d("multiple selection: click on msg ${message.text}")
            if (isOnSelectionMode()) {
                // Taps toggle exactly like long presses here; with two messages selected, tapping
                // a selected one leaves one.
                manageItemSelection(message = message, longPress = true)
            } else {
                onAttachmentClick()
            }
        }
    }



    fun manageItemSelection(message: CaseMessage, longPress: Boolean) {
        if (longPress) {
            if (isItemSelected(message)) {
                val selectedMessages = viewModel.selectedMessages.value
                selectedMessages?.remove(message)
                // The list is changed in place, so assigning it back to value is what notifies
                // observers.
                viewModel.selectedMessages.value = selectedMessages

            } else {
                val selectedMessages = viewModel.selectedMessages.value
                selectedMessages?.add(message)
                viewModel.selectedMessages.value = selectedMessages
            }
        } else {
            //deselect chat message
            viewModel.selectedMessages.value!!.clear()
            // The list was just cleared, so this remove finds nothing and the whole selection is
            // published as empty.
            val selectedMessages = viewModel.selectedMessages.value
            selectedMessages?.remove(message)
            viewModel.selectedMessages.value = selectedMessages

        }

    }

    fun isItemSelected(message: CaseMessage): Boolean {
        viewModel.selectedMessages.value?.let {
            return it.contains(message)
        }
        return false
    }

    /**
     * A null list counts as not selecting.
     */
    fun isOnSelectionMode() : Boolean {
        viewModel.selectedMessages.value?.let {
            return it.isNotEmpty()
        }
        return false
    }

}
