/*
 * Builds and drives the group profile screen, switching between a read-only view and an edit mode
 * that exposes the name and description rows. setupItems turns a GroupInfo and its attachments
 * into the mixed list of rows the adapter draws, and the tap handlers it attaches call view model
 * operations that return observables. Each handler shows a blocking dialog, hides it when the
 * result arrives, and on success refreshes the view model or on failure shows a network snackbar.
 * Contact and conversation events from the event bus, results from the contact picker, and
 * confirmation-dialog buttons all feed back into the same refresh path.
 */
package com.lanvovo.android.profile.group.ui.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Pair
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.LanvovoActivity
import com.lanvovo.android.contacts.data.model.hasGroupAnyoneCanAddParticipantsCapabilities
import com.lanvovo.android.contacts.util.ContactPickerInfo
import com.lanvovo.android.event.ContactEvent
import com.lanvovo.android.event.ConversationEvent
import com.lanvovo.android.media.MediaDescriptor
import com.lanvovo.android.model.AttachmentInfo
import com.lanvovo.android.model.GroupInfo
import com.lanvovo.android.model.MediaSetInfo
import com.lanvovo.android.model.RowUnverifiedInfo
import com.lanvovo.android.model.SectionHeader
import com.lanvovo.android.profile.group.ui.GroupInfoAdapter
import com.lanvovo.android.search.ui.fragment.UnverifiedConfirmDialogFragment
import com.lanvovo.android.search.ui.fragment.UnverifiedConfirmDialogType
import com.lanvovo.android.ui.activity.getContactPickerIntent
import com.lanvovo.android.ui.adapter.util.RowInfo
import com.lanvovo.android.ui.adapter.viewholder.SwitchViewHolder
import com.lanvovo.android.ui.dialog.ConfirmationDialog
import com.lanvovo.android.ui.dialog.EditTextDialog
import com.lanvovo.android.ui.util.Spacer
import com.lanvovo.android.ui.util.getPx
import com.lanvovo.android.ui.util.showNetworkErrorSnackbar
import com.lanvovo.android.ui.viewmodel.GroupEditViewModel
import com.lanvovo.android.util.ActivityUtils
import com.lanvovo.android.util.CollectionUtils
import com.lanvovo.android.util.EventBus
import com.lanvovo.android.util.MuteOptionPickedCallback
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.dialogExtras
import com.lanvovo.android.util.openQrCodeInfo
import com.lanvovo.android.util.showMuteDialog
import com.lanvovo.android.util.showToast
import com.lanvovo.protocol.ContactsProto
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class GroupEditFragment : Hilt_GroupEditFragment(R.layout.fragment_recyclerview) {
    /**
     * Exposed as a plain Java field, but writing it directly skips the title change and data
     * refresh that setEditMode performs.
     */
    @JvmField
    var editMode = false

    @Inject
    lateinit var eventBus: EventBus
    /**
     * Scoped to the activity, so every fragment of the same activity shares this instance and its
     * stored selection and confirm events.
     */
    private val groupEditViewModel: GroupEditViewModel by activityViewModels()

    init {
        // Without this the options-menu callbacks below are never invoked and the edit and done
        // actions cannot appear.
        setHasOptionsMenu(true)
    }

    fun isEditMode(): Boolean {
        return editMode
    }

    /**
     * Changing the mode also changes the toolbar title; setupItems reads isEditMode, so the rows
     * it builds depend on this flag.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        (activity as LanvovoActivity?)!!.setTitle(
            if (editMode)
                R.string.edit_group_profile
            else
                R.string.group_profile
        )
        // Refreshes right away so the screen no longer shows the layout of the previous mode.
        viewModel.refreshData()
    }

    override fun onBackPressed(): Boolean {
        // While editing, back only leaves edit mode and returns true to consume the press, so a
        // second back is needed to go further.
        if (isEditMode()) {
            setEditMode(false)
            return true
        }
        return super.onBackPressed()
    }

    /**
     * Uploads a new avatar for the group whose id sits in the contact_id extra, and does nothing
     * if the activity is no longer alive.
     */
    override fun savePhoto(mediaDescriptor: MediaDescriptor) {
        if (ActivityUtils.isAlive(activity)) {
            val contactId = getLongExtraOrThrow("contact_id")
            blockingDialogHelper.showBlockingDialog()
            viewModel.updateGroupAvatar(contactId, mediaDescriptor).observe(
                viewLifecycleOwner,
                Observer { result: Boolean? ->
                    blockingDialogHelper.dismissBlockingDialog()
                    // A null result means the upload failed; the snackbar's retry action calls
                    // savePhoto again with the same descriptor.
                    if (result != null) {
                        activity?.let {
                            it.showToast(R.string.edit_profile_msg_updated_successfully, Toast.LENGTH_SHORT)
                        }
                        viewModel.refreshData()
                    } else {
                        view?.let {
                            it.showNetworkErrorSnackbar(
                                R.string.network_error
                            ) { savePhoto(mediaDescriptor) }
                        }
                    }
                })
        }
    }

    override fun onResume() {
        super.onResume()
        // Bus subscriptions live only between onResume and onPause, so events posted while the
        // fragment is paused never reach the handlers below.
        eventBus.register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.unregister(eventBus, this)
    }

    /**
     * The order of the list is the order of the rows on screen, and the group header row always
     * comes first. In edit mode the list holds only the header, the name row and the description
     * row. Outside edit mode the rest depends on the contact status of the group.
     */
    override fun setupItems(
        groupInfo: GroupInfo,
        attachmentsList: List<AttachmentInfo>
    ): List<Any> {
        val groupId = groupInfo.groupId
        val activity = activity
        val groupContact = groupInfo.groupContact
        val editMode = isEditMode()
        val items: MutableList<Any> = ArrayList()
        items.add(groupInfo)
        if (editMode) {
            items.add(
                createNameRow(
                    groupInfo,
                    getString(R.string.group_info_name),
                    getString(R.string.group_name_hint)
                )
            )
        }
        // Outside edit mode the description row is left out when the description is empty.
        if (editMode || !TextUtils.isEmpty(groupInfo.description)) {
            items.add(
                createDescriptionRow(groupInfo, getString(R.string.group_description))
            )
        }
        // groupContact is only dereferenced in this branch, so edit mode does not need it to be
        // non-null.
        if (!editMode) {
            var admin = false
            when (groupContact!!.contactStatus) {
                // Users who are not members see only a status row between two spacers: denied,
                // pending, or a request-to-join button for UNKNOWN.
                ContactsProto.ContactList.Contact.ContactStatus.UNKNOWN, ContactsProto.ContactList.Contact.ContactStatus.DENIED, ContactsProto.ContactList.Contact.ContactStatus.PENDING -> {
                    items.add(Spacer(8))
                    when (groupContact.contactStatus) {
                        ContactsProto.ContactList.Contact.ContactStatus.DENIED -> items.add(
                            createJoinRequestDenied()
                        )
                        ContactsProto.ContactList.Contact.ContactStatus.PENDING -> items.add(
                            createJoinRequestPending()
                        )
                        else -> items.add(createRequestToJoinItem())
                    }
                    items.add(Spacer(8))
                }
                // Only connected members get the full layout: pending requests, the participant
                // tools, chat actions, shared media, participants and leave.
                ContactsProto.ContactList.Contact.ContactStatus.CONNECTED -> {
                    admin = isGroupAdmin
                    if (admin) {
                        val pledgeContacts = groupInfo.pledges
                        // Pending join requests are listed only to admins, and only when at least
                        // one exists.
                        if (!CollectionUtils.isEmpty(pledgeContacts)) {
                            items.add(Spacer(8))
                            // Filled by the loop below after the accept-all row has already
                            // captured it; the row's listener reads the list only at click time,
                            // when it holds every pledge id.
                            val pledgeIds = mutableListOf<Long>()
                            // The count is passed twice, once to pick the plural form and once as
                            // the format argument; with 3 pledges both are 3.
                            items.add(
                                resources.getQuantityString(
                                    R.plurals.group_request_join_header,
                                    pledgeContacts.size,
                                    pledgeContacts.size
                                )
                            )
                            items.add(createAcceptAllPledgesItem(pledgeIds))
                            for (contact in pledgeContacts) {
                                items.add(contact)
                                pledgeIds.add(contact.contactId)
                            }
                        }
                    }
                    // Adding and admin tools are offered only while the group is active; the same
                    // check also gates the leave row further down.
                    if (contactControl.isGroupActive(groupId)) {
                        val anyoneCanAddParticipants =
                            groupContact.hasGroupAnyoneCanAddParticipantsCapabilities()
                        items.add(Spacer(8))
                        // Admins get the search and share rows plus the admin settings section.
                        // Other members get the search and share rows only if the group lets
                        // anyone add participants, and otherwise see neither.
                        if (admin) {
                            items.add(activity!!.getString(R.string.group_add_participants))
                            items.add(createSearchNetworkItem(groupId, true))
                            items.add(createShareInviteItem(activity))
                            items.add(Spacer(8))
                            items.add(activity.getString(R.string.group_admin_settings))
                            items.add(
                                createAddingByAdminOnlyItem(groupId, anyoneCanAddParticipants)
                            )
                            items.add(createChooseAdminsItem(groupId))
                            items.add(createRemoveParticipantsItem(activity))
                        } else if (anyoneCanAddParticipants) {
                            items.add(activity!!.getString(R.string.group_add_participants))
                            // admin is always false here, since this branch runs only when admin
                            // is false.
                            items.add(createSearchNetworkItem(groupId, admin))
                            items.add(createShareInviteItem(activity))
                        }
                        items.add(Spacer(8))
                    }
                    items.add(activity!!.getString(R.string.chat_actions))
                    items.add(createChatActionMuteItem())
                    items.add(createChatActionKeepItem())
                    items.add(Spacer(8))
                    val label = resources.getString(R.string.shared_media)
                    // Places a tooltip near the shared-media header, measured from the header's
                    // parent. For example, with a parent 1000 px wide, a tooltip width of 500, a
                    // padding of 80 and start and end paddings of 16 each, x is 1000 - 612 = 388;
                    // with v.y 300 and a parent height of 100, y is 300 - 200 = 100.
                    val listener = View.OnClickListener { v: View ->
                        dismissTooltip()
                        val parent = v.parent as ViewGroup
                        val tooltipWidth =
                            resources.getDimensionPixelSize(R.dimen.tooltip_width)
                        requireActivity()
                        // Twice the 20.getPx() value, subtracted together with the parent's own
                        // paddings when computing x.
                        val padding = 20.getPx() * 2
                        val x = (
                            parent.measuredWidth -
                                (tooltipWidth + padding + parent.paddingStart + parent.paddingEnd)
                        )
                        val y = (
                            v.y - (parent.measuredHeight) * 2
                        )
                            .toInt()
                        Timber.d("x: %d, y: %d", x, y)
                        tooltipHelper.showTooltip(parent, x, y)
                    }
                    items.add(SectionHeader(label, listener))
                    val ownerId = MediaSetInfo(groupId)
                    // The adapter gets the media owner and the attachments as one pair item; the
                    // cast only fixes the generic type.
                    items.add(
                        Pair(
                            ownerId,
                            attachmentsList
                        ) as Pair<MediaSetInfo, List<AttachmentInfo>>
                    )
                    items.add(Spacer(8))
                    val participantIds = groupInfo.participants
                    // With no participants the whole section is skipped, including its header and
                    // trailing spacer.
                    if (!CollectionUtils.isEmpty(participantIds)) {
                        val participantsLabel =
                            activity.resources.getQuantityString(
                                R.plurals.group_participants_header,
                                participantIds.size,
                                participantIds.size
                            )
                        // When some participants are unverified, both counts are joined into one
                        // header with a bullet, and an info row follows it; with 5 participants
                        // and 2 unverified, both plural strings are formatted and joined.
                        if (groupInfo.participantsUnverified > 0) {
                            items.add(
                                participantsLabel +
                                    " \u2022 " + activity.resources.getQuantityString(
                                    R.plurals.group_unverified_header,
                                    groupInfo.participantsUnverified,
                                    groupInfo.participantsUnverified
                                )
                            )
                            val txt = activity.resources.getString(R.string.group_unverified_info_body)
                            val info = activity.resources.getString(R.string.group_unverified_info_link)
                            items.add(
                                RowUnverifiedInfo(txt, info)
                            )
                        } else {
                            items.add(participantsLabel)
                        }
                        for (contactId in participantIds) {
                            // Ids the contact store cannot resolve are skipped, so fewer rows than
                            // the header count can appear.
                            val contact = contactControl.retrieveById(contactId, false)
                            if (contact != null) {
                                items.add(contact)
                            }
                        }
                        items.add(Spacer(8))
                    }

                    if (contactControl.isGroupActive(groupId)) {
                        items.add(createLeaveGroupItem(activity))
                        items.add(Spacer(40))
                    }
                }
                else -> {}
            }
        }
        return items
    }

    fun createJoinRequestDenied(): RowInfo {
        // Has no listener, so this status row only informs and cannot be tapped.
        return RowInfo(getString(R.string.group_join_request_denied), R.color.basicRed, null)
    }

    fun createJoinRequestPending(): RowInfo {
        return RowInfo(
            getString(R.string.group_request_join_pending),
            R.color.orange_700,
            null
        )
    }

    /**
     * The join request is sent for the group id read when the row is built, not when it is tapped.
     */
    fun createRequestToJoinItem(): RowInfo {
        val groupId = viewModel.groupId
        val listener = View.OnClickListener {
            blockingDialogHelper.showBlockingDialog()
            // Of the Resource fields only the status and the error message resource are used; for
            // any other status the blocking dialog stays up until SUCCESS or ERROR arrives.
            viewModel.groupJoin(groupId).observe(viewLifecycleOwner, Observer { (status, _, _, _, errorResId): Resource<*> ->
                when (status) {
                    Resource.Status.SUCCESS -> {
                        blockingDialogHelper.dismissBlockingDialog()
                        context?.let { ctx ->
                            ctx.showToast(R.string.group_request_join_success_toast, Toast.LENGTH_SHORT)
                        }
                        viewModel.refreshData()
                    }

                    Resource.Status.ERROR -> {
                        blockingDialogHelper.dismissBlockingDialog()
                        view?.let { v ->
                            v.showNetworkErrorSnackbar(
                                errorResId
                            ) { createRequestToJoinItem() }
                        }
                    }

                    else -> {}
                }
            })
        }
        return RowInfo(getString(R.string.group_request_join), listener)
    }

    fun createChatActionMuteItem(): RowInfo {
        // Read once when the row is built: null means not muted, so the icon, the label and the
        // tap behaviour all follow this one value until the rows are rebuilt.
        val mutedUntil = viewModel.mutedUntil
        val listener = View.OnClickListener {
            val groupId = viewModel.groupId
            // When not muted, the user first picks a mute option in a dialog; when muted, a tap
            // unmutes at once with no option.
            if (mutedUntil == null) {
                showMuteDialog(
                    MuteOptionPickedCallback { muteOption ->
                        viewModel.performMuteUnmute(
                            groupId,
                            true,
                            muteOption
                        )
                    })
            } else {
                viewModel.performMuteUnmute(groupId, false, null)
            }
        }
        // The view type is passed as the adapter enum's ordinal, so the row is drawn as the
        // dedicated mute item.
        return RowInfo(
            GroupInfoAdapter.ViewType.MUTE_ITEM.ordinal,
            ContextCompat.getDrawable(
                requireContext(),
                if (mutedUntil == null) R.drawable.ic_notifications_unmuted else R.drawable.ic_notifications_muted
            ),
            getString(
                if (mutedUntil == null) R.string.mute else R.string.muted
            ),
            mutedUntil,
            listener
        )
    }

    private fun createChatActionKeepItem(): SwitchViewHolder.SwitchItemInfo {
        val keepConversation = viewModel.isKeepConversation
        val info = SwitchViewHolder.SwitchItemInfo(
            getString(R.string.keep_conversation)
        )
            .setIcon(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_keep
                )
            )
        // The initial state comes from the view model, and every later toggle is written back
        // through keepConversation.
        info.setChecked(keepConversation)
        info.setOnCheckedChangeListener { _, isChecked ->
            viewModel.keepConversation(isChecked)
        }
        return info
    }

    /**
     * The icon and the text both use callToAction for their color.
     */
    fun createShareInviteItem(activity: Activity): RowInfo {
        val groupId = viewModel.groupId
        val listener = View.OnClickListener {
            if (ActivityUtils.isAlive(activity)) {
                // The string "group_profile" is passed to openQrCodeInfo together with the group
                // id.
                requireActivity().openQrCodeInfo(groupId, "group_profile")
            }
        }
        val colorId = R.color.callToAction
        return RowInfo(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_share,
                requireContext().theme
            ),
            getString(R.string.share_via_link),
            colorId,
            colorId,
            listener
        )
    }

    /**
     * The group id travels in the dialog's extras under contact_id, and onDialogButtonClicked
     * reads it back from there when the dialog's tag is confirm_leave_group.
     */
    fun createLeaveGroupItem(activity: Activity?): RowInfo {
        val groupId = viewModel.groupId
        val listener = View.OnClickListener {
            if (ActivityUtils.isAlive(activity)) {
                val bundle = Bundle()
                bundle.putLong("contact_id", groupId)
                ConfirmationDialog.Creator.create(
                    resources.getString(R.string.group_leave),
                    resources.getString(R.string.group_leave_confirmation),
                    getString(R.string.yes),
                    getString(R.string.no),
                    bundle
                )
                    .show(childFragmentManager, "confirm_leave_group")
            }
        }
        return RowInfo(requireActivity().getString(R.string.group_leave), listener)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.group_info, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val admin = isGroupAdmin
        // Non-admins never see either action; admins see edit while viewing and done while
        // editing.
        menu.findItem(R.id.action_edit).isVisible = admin && !editMode
        menu.findItem(R.id.action_done).isVisible = admin && editMode
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (ActivityUtils.isAlive(activity)) {
            // Both actions only toggle the mode; the result of the super call is still returned.
            if (item.itemId == R.id.action_edit) {
                setEditMode(true)
            } else if (item.itemId == R.id.action_done) {
                setEditMode(false)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Accepts every pending join request in one call by adding all pledge ids to the group, then
     * refreshes on success.
     */
    fun createAcceptAllPledgesItem(pledgesIds: List<Long>): RowInfo {
        val groupId = viewModel.groupId
        val activity = activity
        val listener = View.OnClickListener {
            blockingDialogHelper.showBlockingDialog()
            viewModel.groupAddContacts(groupId, pledgesIds)
                .observe(viewLifecycleOwner, Observer { success: Boolean ->
                    blockingDialogHelper.dismissBlockingDialog()
                    if (success) {
                        viewModel.refreshData()
                    } else {
                        view?.let { v ->
                            v.showNetworkErrorSnackbar(
                                R.string.network_error
                            ) { createAcceptAllPledgesItem(pledgesIds) }
                        }
                    }
                })
        }
        return RowInfo(activity!!.getString(R.string.group_accept_all), listener)
    }

    /**
     * May be delivered off the main thread, so all work is moved onto the UI thread first.
     */
    @Subscribe
    fun onContactEvent(event: ContactEvent) {
        val groupId = viewModel.groupId
        Timber.d("onContactEvent() called with: $event")
        val activity = activity
        if (ActivityUtils.isAlive(activity)) {
            activity!!.runOnUiThread {
                // Only these event types trigger a refresh; all others are ignored.
                if (event.type == ContactEvent.Type.GROUP_UPDATED || event.type == ContactEvent.Type.GROUP_LEAVE ||
                    event.type == ContactEvent.Type.CONTACT_UPDATED ||
                    event.type == ContactEvent.Type.CONTACT_LAST_SEEN_UPDATED ||
                    event.type == ContactEvent.Type.CONTACTS_UPDATED
                ) {
                    // An event without data refreshes regardless; an event with data refreshes
                    // only if it names this group. With a group id of 42, data 7 is ignored and
                    // data 42 refreshes.
                    if (event.data != null) {
                        val contactIdUpdated = event.data as Long?
                        if (contactIdUpdated != groupId) {
                            return@runOnUiThread
                        }
                    }
                    viewModel.refreshData()
                }
            }
        }
    }

    /**
     * Refreshes only when the deleted conversation's Long id equals this group's id; data of any
     * other type is ignored.
     */
    @Subscribe
    fun onConversationEvent(event: ConversationEvent) {
        val groupId = viewModel.groupId
        val activity = activity
        if (ActivityUtils.isAlive(activity)) {
            activity!!.runOnUiThread {
                if (event.type == ConversationEvent.Type.CONVERSATION_DELETED) {
                    val data = event.data
                    if (data is Long) {
                        if (groupId == data) {
                            viewModel.refreshData()
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult() called with requestCode: $requestCode, resultCode: $resultCode")
        if (ActivityUtils.isAlive(activity)) {
            // Cancelled or failed picks are ignored. Each request code maps to one picker flow,
            // and 330 is the code used in createRemoveParticipantsItem. In all three the chosen
            // ids come back as a long array under list_ids, and a missing intent or array does
            // nothing.
            if (resultCode == Activity.RESULT_OK) {
                when (requestCode) {
                    // admins picked
                    310 -> {
                        if (data != null) {
                            val selectedContactList =
                                data.getLongArrayExtra("list_ids")
                            if (selectedContactList != null) {
                                addAdmins(*selectedContactList)
                            }
                        }
                    }
                    // participants to add picked
                    320 ->
                        if (data != null) {
                            val selectedContactList =
                                data.getLongArrayExtra("list_ids")
                            if (selectedContactList != null) {
                                // Converted to a set, so duplicate ids are removed before the
                                // unverified check.
                                onContactsPicked(selectedContactList.toSet())
                            }
                        }
                    // participants to remove picked
                    330 ->
                        if (data != null) {
                            val selectedContactList =
                                data.getLongArrayExtra("list_ids")
                            if (selectedContactList != null) {
                                removeParticipants(*selectedContactList)
                            }
                        }
                }
            }
        }
    }

    /**
     * Adds picked contacts either at once or after the user confirms adding unverified ones. For
     * example, picking three contacts of whom one is unverified shows the dialog with a count of 1
     * when the bottom sheet is enabled.
     */
    private fun onContactsPicked(selectedContacts: Set<Long>) {
        val unverifiedCount = groupEditViewModel.countNotYetVerified(selectedContacts)
        if (groupEditViewModel.shouldShowBottomSheet() && unverifiedCount > 0) {
            // Stored in the shared view model before the dialog is shown, because the confirm
            // collector in onCreate reads the selection back from there.
            groupEditViewModel.storeSelectedContacts(selectedContacts)
            UnverifiedConfirmDialogFragment.newInstance(
                unverifiedCount,
                UnverifiedConfirmDialogType.GROUP
            ).show(requireActivity().supportFragmentManager, null)
        } else {
            changeParticipants(*selectedContacts.toLongArray())
        }
    }

    fun createRemoveParticipantsItem(activity: Activity?): RowInfo {
        val groupId = viewModel.groupId
        val listener = View.OnClickListener {
            if (ActivityUtils.isAlive(activity)) {
                val admins = viewModel.administrators
                // The current participants are copied into a set and passed, together with the
                // administrators, to the picker in remove mode.
                val participants = HashSet(viewModel.participants)
                val selectionInfo = ContactPickerInfo(
                    ContactPickerInfo.PickerMode.GROUP_REMOVE_PARTICIPANTS,
                    ContactPickerInfo.SelectionMode.MULTI_ALWAYS,
                    requireActivity().getString(R.string.group_remove_participants),
                    groupId,
                    "compose_group", admins, participants
                )
                // The chosen ids return through onActivityResult under request code 330 and go to
                // removeParticipants.
                startActivityForResult(
                    requireActivity().getContactPickerIntent(
                        selectionInfo
                    ), 330
                )
            }
        }
        return RowInfo(
            requireActivity().getDrawable(
                R.drawable.ic_remove_user
            ),
            requireActivity().getString(R.string.group_remove_participants),
            listener
        )
    }

    /**
     * Sends the view model's current group data to the server, but only when the name is
     * non-empty; with an empty name nothing is sent and no message is shown.
     */
    override fun saveGroupInfo() {
        Timber.d("saveGroupInfo() called")
        if (ActivityUtils.isAlive(activity)) {
            val group = viewModel.toGroupInfo()
            if (!TextUtils.isEmpty(viewModel.name)) {
                blockingDialogHelper.showBlockingDialog()
                viewModel.groupUpdate(group)
                    .observe(viewLifecycleOwner, Observer { success: Boolean ->
                        blockingDialogHelper.dismissBlockingDialog()
                        if (success) {
                            requireActivity().showToast(
                                R.string.message_changes_applied_successfully,
                                Toast.LENGTH_SHORT
                            )
                            viewModel.refreshData()
                        } else {
                            // The retry action runs saveGroupInfo again, which rebuilds the group
                            // data from the view model at that moment.
                            requireView().showNetworkErrorSnackbar(
                                R.string.network_error
                            ) { saveGroupInfo() }
                        }
                    })
            }
        }
    }

    /**
     * Dispatches on the dialog's tag and only reacts to the positive button; negative and neutral
     * buttons do nothing.
     */
    override fun onDialogButtonClicked(dialog: DialogFragment, which: Int) {
        Timber.d("onDialogButtonClicked() called")
        if (ActivityUtils.isAlive(activity)) {
            if (DialogInterface.BUTTON_POSITIVE == which) {
                if ("confirm_leave_group" == dialog.tag) {
                    // Dialogs with these tags must carry extras, because the non-null assertion
                    // throws otherwise.
                    val args = dialog.dialogExtras!!
                    val groupId = args.getLong("contact_id")
                    blockingDialogHelper.showBlockingDialog()
                    viewModel.leaveGroup(groupId)
                        .observe(viewLifecycleOwner, Observer { success: Boolean ->
                            blockingDialogHelper.dismissBlockingDialog()
                            // On failure the retry shows the same dialog again under the same tag;
                            // on success the screen closes.
                            if (!success) {
                                view?.let { v ->
                                    v.showNetworkErrorSnackbar(
                                        R.string.network_error
                                    ) { dialog.show(childFragmentManager, "confirm_leave_group") }
                                }
                            } else {
                                finish()
                            }
                        })
                } else if ("confirm_remove_participants" == dialog.tag) {
                    val args = dialog.dialogExtras!!
                    val groupId = args.getLong("contact_id")
                    // Both contact_id and list_ids must be present in the extras; the long array
                    // is copied into a list for the removal call.
                    val tempList = args.getLongArray("list_ids")
                    val participantIds: MutableList<Long> = ArrayList()
                    for (id in tempList!!) {
                        participantIds.add(id)
                    }
                    blockingDialogHelper.showBlockingDialog()
                    viewModel.groupRemoveContacts(groupId, participantIds)
                        .observe(viewLifecycleOwner, Observer { success: Boolean ->
                            blockingDialogHelper.dismissBlockingDialog()
                            if (success) {
                                viewModel.refreshData()
                            } else {
                                view?.let { v ->
                                    v.showNetworkErrorSnackbar(
                                        R.string.network_error
                                    ) { dialog.show(childFragmentManager, "confirm_remove_participants") }
                                }
                            }
                        })
                } else if ("name_edit_dialog" == dialog.tag) {
                    // The trim drops leading and trailing spaces and control characters, so a name
                    // of only spaces becomes empty and saveGroupInfo then skips the save.
                    val groupName = (dialog as EditTextDialog).editText.text.toString().trim { it <= ' ' }
                    viewModel.name = groupName
                    // Refreshes before saving so the edited value shows right away, even while the
                    // save is still in flight.
                    viewModel.refreshData()
                    saveGroupInfo()
                } else if ("description_edit_dialog" == dialog.tag) {
                    val groupDescription =
                        (dialog as EditTextDialog).editText.text.toString().trim { it <= ' ' }
                    viewModel.description = groupDescription
                    viewModel.refreshData()
                    saveGroupInfo()
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The group id must be in the contact_id extra, and the view model is set up for it before
        // anything else uses it.
        val groupId = getLongExtraOrThrow("contact_id")
        viewModel.initEditGroup(groupId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection stops below STARTED and resumes on return, so a confirm is handled only
            // while the fragment is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                groupEditViewModel.confirmEvent.collect { event ->
                    if (event.contentIfNotHandled == true) {
                        val contactList =
                            groupEditViewModel.getStoredSelectedContacts().map { it.toLong() }.toLongArray()
                        changeParticipants(*contactList)
                    }
                }
            }
        }
    }
}
