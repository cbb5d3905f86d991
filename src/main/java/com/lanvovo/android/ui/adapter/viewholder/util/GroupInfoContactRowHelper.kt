/*
 * Adapts contact rows in a group's participant list. Admin and pledge state come from a
 * GroupInfoViewModel scoped to the activity, so every row reads the same instance. onInit sets
 * handleAdminTag, which setupContactRow then reads, so it must run first. When the hosting
 * fragment is a GroupEditBaseFragment, row clicks and profile opening go to group-specific
 * handling. Otherwise the base class behaviour is kept.
 */
package com.lanvovo.android.ui.adapter.viewholder.util

import android.view.View

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity

import com.lanvovo.android.R
import com.lanvovo.android.contacts.data.model.toContactInformation
import com.lanvovo.android.profile.group.ui.fragment.GroupEditBaseFragment
import com.lanvovo.android.profile.group.ui.util.GroupInfoViewModel
import com.lanvovo.android.ui.adapter.ContactsPickerAdapter
import com.lanvovo.android.ui.adapter.TypedRecyclerViewAdapter
import com.lanvovo.android.ui.fragment.ContactInfoBottomSheetMenuFragment
import com.lanvovo.android.ui.fragment.showGroupInfoParticipantMenu
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.protocol.ContactsProto

class GroupInfoContactRowHelper(adapter: TypedRecyclerViewAdapter) :
    OldContactRowHelper(adapter) {

    /**
     * Resolved lazily on first access from the activity's ViewModel store, so it outlives this
     * helper and is shared with other users in the activity.
     */
    val viewModel: GroupInfoViewModel by adapter.activity.viewModels()

    /**
     * Stays false until onInit runs, so admin tags are left untouched before then.
     */
    var handleAdminTag: Boolean = false

    override fun onInit(viewHolder: BindableViewHolder<Any?>, itemView: View) {
        super.onInit(viewHolder, itemView)
        // Rows shown inside a ContactsPickerAdapter never touch the admin tag.
        handleAdminTag = adapter !is ContactsPickerAdapter
    }

    override fun createRowOnClickListener(contact: ContactsProto.ContactList.Contact): View.OnClickListener =
        when (adapter.fragment) {
            is GroupEditBaseFragment -> {
                val participantId = contact.contactId
                val currentUserId = client.userId

                // The user's own row keeps the base listener, so no participant menu is offered
                // for oneself.
                if (currentUserId != participantId)
                    View.OnClickListener {
                        // A contact found in pledges opens the profile instead of the menu. That
                        // call reaches this class's openContactProfile, which routes it to the
                        // fragment.
                        if (viewModel.pledges.contains(contact))
                            openContactProfile(adapter.activity, contact)
                        else {
                            val isCurrentUserAdmin = viewModel.administrators.contains(currentUserId)
                            val isParticipantAdmin =
                                viewModel.administrators.contains(participantId)
                            // Example: the user is an admin and the participant is not, which
                            // gives onlyAdmin true and adminFirst false. When both are admins and
                            // groupId is 0, onlyAdmin is false and adminFirst is true.
                            val isOnlyAdmin = isCurrentUserAdmin && !isParticipantAdmin
                            val adminFirst = isCurrentUserAdmin && isParticipantAdmin
                                    && viewModel.groupId <= 0
                            // A new menu fragment is created on each click and shown on the
                            // fragment's child manager.
                            ContactInfoBottomSheetMenuFragment().also {
                                it.showGroupInfoParticipantMenu(
                                    adapter.fragment.childFragmentManager,
                                    contact.toContactInformation(),
                                    onlyAdmin = isOnlyAdmin,
                                    adminFirst = adminFirst,
                                    isUserAdmin = isCurrentUserAdmin
                                )
                            }
                        }
                    }
                else
                    super.createRowOnClickListener(contact)
            }
            else -> super.createRowOnClickListener(contact)
        }

    override fun openContactProfile(activity: FragmentActivity, c: ContactsProto.ContactList.Contact) {
        when (val fragment = adapter.fragment) {
            is GroupEditBaseFragment -> fragment.openParticipantProfile(c.contactId)
            else -> super.openContactProfile(activity, c)
        }
    }

    override fun setupContactRow(contact: ContactsProto.ContactList.Contact) {
        super.setupContactRow(contact)

        // Visibility is set in both directions because view holders are reused. A row that showed
        // the tag for an admin must hide it for the next contact. Layouts without
        // administrator_tag are skipped.
        if (handleAdminTag) {
            itemView.findViewById<View>(R.id.administrator_tag)?.let { adminTag ->
                if (viewModel.hasAdmin(contact.contactId))
                    adminTag.show()
                else
                    adminTag.hide()
            }
        }
    }
}
