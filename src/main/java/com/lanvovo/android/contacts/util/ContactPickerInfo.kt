/*
 * A parcelable set of settings for opening the contacts picker. Through @JvmOverloads, Java
 * callers get constructors that leave out trailing defaulted arguments.
 */
package com.lanvovo.android.contacts.util

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the contacts picker is opened for: its mode, single or multiple selection, the title, the
 * group it works on, the analytics source, and the group's admins and participants.
 */
@Parcelize
data class ContactPickerInfo @JvmOverloads constructor(
    val pickerMode: PickerMode,
    val selectionMode: SelectionMode = SelectionMode.SINGLE,
    val title: String? = null,
    val contactId: Long? = null,
    val source: String? = null,
    val admins: Set<Long>? = null,
    val participants: Set<Long>? = null,
    val zeroAllowed: Boolean = false
) : Parcelable {
    /**
     * Positional true sets backendSearch for NEW_CHAT, GROUP_CREATE_NEW and
     * GROUP_ADD_PARTICIPANTS. Only NEW_PATIENT_CASE sets search3. All other modes leave both
     * false.
     */
    enum class PickerMode(val backendSearch: Boolean = false, val search3: Boolean = false) {
        NEW_CHAT(true), NEW_PATIENT_CASE(search3 = true), FORWARD_TO, GROUP_CREATE_NEW(true), GROUP_ADD_PARTICIPANTS(true), GROUP_CHOOSE_ADMINS, GROUP_REMOVE_PARTICIPANTS
    }

    enum class SelectionMode { SINGLE, MULTI_OPTIONAL, MULTI_ALWAYS }
}
