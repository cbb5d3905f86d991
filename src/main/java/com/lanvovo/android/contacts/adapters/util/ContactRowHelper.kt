/*
 * Binds one contact from the protocol contact list into a row view: the name, then either the
 * identifier line or a blocked hint, then the avatar with verification shields. setupItemView is
 * the entry point and runs the three open steps in that order, so a subclass can replace any one
 * of them. Views are found by id through the RowHelper base, and the blocked hint depends on the
 * showBlockedSubtitle flag fixed at construction.
 */
package com.lanvovo.android.contacts.adapters.util

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lanvovo.android.R
import com.lanvovo.android.ui.util.RowHelper
import com.lanvovo.android.ui.util.custom.AvatarView
import com.lanvovo.android.ui.util.extensions.setupVerificationShields
import com.lanvovo.android.ui.util.setAvatarOrInitials
import com.lanvovo.protocol.ContactsProto

open class ContactRowHelper(itemView: View, val showBlockedSubtitle: Boolean = false): RowHelper(itemView) {

    var avatarSize: Pair<Int, Int> = Pair(15, 48)

    fun setupItemView(item: ContactsProto.ContactList.Contact) {
        setupName(item)
        setupIdentifierLine(item)
        setupAvatar(item)
    }

    open fun setupName(item: ContactsProto.ContactList.Contact) {
        // The !! makes this throw if the row layout has no R.id.textView.
        findViewById<TextView>(R.id.textView)!!.text = item.name
    }

    open fun setupIdentifierLine(item: ContactsProto.ContactList.Contact) {
        val identifierLine = item.identifierLine

        // The HTML-parsed long-press-to-unblock hint shows only when the contact is BLOCKED and
        // the helper was built with showBlockedSubtitle true; a blocked contact under the default
        // false still shows its identifier line.
        findViewById<TextView>(R.id.textView2)!!.text =
            if (item.contactStatus == ContactsProto.ContactList.Contact.ContactStatus.BLOCKED &&
                showBlockedSubtitle) Html.fromHtml(
                resources.getString(
                    R.string.long_press_to_unblock
                )
            )
            else identifierLine
    }

    open fun setupAvatar(item: ContactsProto.ContactList.Contact) {
        // Because both lookups use ?., rows without an avatar view or a verification icon just
        // skip that part.
        findViewById<AvatarView>(R.id.avatar_view)?.setAvatarOrInitials(
            item.avatarUrl,
            item.name,
            85,
            23,
            item.verificationStatus
        )
        itemView.findViewById<ImageView>(R.id.verified_status_1)?.let {
            item.verificationStatus.setupVerificationShields(it)
        }
    }
}
