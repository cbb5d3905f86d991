/*
 * Formats the row's value by delegating to the shared valueAsString helper with the WORKPLACES
 * field, so this row formats workplaces only through that helper and has no formatting of its own.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder.util

import com.lanvovo.android.profile.user.viewmodel.MyProfileField
import com.lanvovo.android.profile.user.viewmodel.valueAsString
import com.lanvovo.android.ui.adapter.viewholder.util.FormRowItem

/** A form row whose value is the user's workplaces, one "name, city" a line. */
class WorkplacesFormRowItem(labelText: String, hintText: String) : FormRowItem(labelText, hintText) {
    override fun valueAsString(value: Any?): String? = valueAsString(MyProfileField.WORKPLACES, value)
}
