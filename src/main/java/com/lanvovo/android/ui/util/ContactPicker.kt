package com.lanvovo.android.ui.util

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

object ContactPicker {

    @JvmStatic
    fun openContactPicker(fragment: Fragment, title: String?, groupId: Long?, pickMode: PickerMode, selectionMode: SelectionMode, origin: String?, requestCode: Int) {
        openContactPicker(fragment.requireActivity(), fragment, title, groupId, pickMode, selectionMode, origin, requestCode)
    }

    @JvmStatic
    fun openContactPicker(activity: Activity, title: String, groupId: Long?, pickMode: PickerMode, selectionMode: SelectionMode, origin: String?, requestCode: Int) {
        openContactPicker(activity, null, title, groupId, pickMode, selectionMode, origin, requestCode)
    }

    /**
     * Starts the contact picker activity with an optional title
     *
     * @param activity     activity to open Picker from
     * @param fragment     if not null, the picker is started from this fragment instead of the activity
     * @param title        Title for the Picker - omitted if null
     * @param pickMode     mode the Picker is opened in
     */
    @Deprecated("use getContactPickerIntent() directly")
    fun openContactPicker(activity: Activity, fragment: Fragment?, title: String?, groupId: Long?, pickMode: PickerMode, selectionMode: SelectionMode, origin: String?, requestCode: Int) {
        // A non-null fragment receives the result; otherwise the activity does.
        val intent = getContactPickerIntent(activity, title, groupId, pickMode, selectionMode, origin)
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode)
        } else {
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * The contactId value is stored under the "contact_id" extra; callers above pass a group id
     * here.
     */
    fun getContactPickerIntent(activity: Activity, title: String?, contactId: Long?, pickMode: PickerMode, selectionMode: SelectionMode, origin: String?): Intent {
        val intent = Intent("com.lanvovo.android.action.ACTION_CONTACT_PICKER")
        // Limits the action to this app's own package so no other app can answer it.
        intent.setPackage(activity.packageName)
        // Modes travel as enum names, so renaming a constant breaks callers that read the extra
        // with valueOf.
        intent.putExtra("mode", pickMode.name)
        intent.putExtra("selection_mode", selectionMode.name)
        // Null title, id or origin leave their extras out entirely rather than storing null.
        contactId?.let { intent.putExtra("contact_id", it) }
        title?.let { intent.putExtra("title", it) }
        origin?.let { intent.putExtra("origin", it) }
        return intent
    }

    /**
     * backendSearch defaults to false; only the three modes given true report usesBackendSearch.
     */
    enum class PickerMode(private val backendSearch: Boolean = false) {
        FORWARD_TO,
        GROUP_CREATE_NEW(true),
        NEW_CHAT(true),
        GROUP_ADD_PARTICIPANTS(true),
        GROUP_REMOVE_PARTICIPANTS,
        GROUP_CHOOSE_ADMINS;

        fun usesBackendSearch(): Boolean {
            return backendSearch
        }
    }

    enum class SelectionMode {
        SINGLE,
        MULTI_OPTIONAL,
        MULTI_ALWAYS
    }
}
