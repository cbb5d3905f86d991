/*
 * The hooks the picker's list calls: it reads the selection mode, reports single picks and reports
 * multi-selection changes.
 */
package com.lanvovo.android.contacts.util

import com.lanvovo.protocol.ContactsProto

/** The contacts picker's answers to its list: the selection mode, picks and multi-selection changes. */
interface PickerModeCallbacks {
    /**
     * Tells onSelectionChanged whether multi-selection has been switched on or off.
     */
    enum class Mode { MULTI_SELECT_MODE_ON, MULTI_SELECT_MODE_OFF }

    val selectionMode: ContactPickerInfo.SelectionMode

    /** Returns true when the contact was taken as the picker's answer. */
    fun onSelectContact(contact: ContactsProto.ContactList.Contact): Boolean

    fun onSelectionChanged(mode: Mode, data: Set<Long>)
}
