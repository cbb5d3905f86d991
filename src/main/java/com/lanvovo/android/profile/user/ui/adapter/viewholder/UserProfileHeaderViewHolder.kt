/*
 * Binds a nullable user profile record to the header row of a profile list: display name and
 * profession line, avatar, verification badges, and chat, call and video buttons. bindWith skips
 * everything for a null record; otherwise it runs four setup steps that each reset and then fill
 * their own views. Client and ContactControl come from a Hilt entry point resolved from the
 * adapter's context, and are read through getters each time they are used. Call taps look the
 * contact up again at tap time, so a contact blocked after binding gets an unblock confirmation
 * dialog instead of a call.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lanvovo.android.Client
import com.lanvovo.android.R
import com.lanvovo.android.contacts.data.model.areCallButtonsHidden
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.data.model.UserProfileInfo
import com.lanvovo.android.injection.entrypoints.adapter.viewholder.UserProfileHeaderViewHolderEntryPoint
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.ui.adapter.TypedRecyclerViewAdapter
import com.lanvovo.android.ui.dialog.ConfirmationDialog
import com.lanvovo.android.ui.fragment.VerificationStatusInfoBottomSheetFragment
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.invisible
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.ui.util.setAvatarOrInitials
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.ui.util.notYetMedicallyVerified
import com.lanvovo.android.ui.util.setupTooltip
import com.lanvovo.android.ui.util.custom.AvatarView
import com.lanvovo.android.ui.util.extensions.setupVerificationShields
import com.lanvovo.android.ui.util.extensions.setupIdentityBadgeTextView
import com.lanvovo.android.ui.util.extensions.setupRtpBadgeTextView
import com.lanvovo.android.util.ActivityUtils
import com.lanvovo.android.util.getLanvovoUserId
import com.lanvovo.android.util.openChat
import com.lanvovo.android.util.openCallContact
import com.lanvovo.protocol.ContactsProto

import dagger.hilt.android.EntryPointAccessors

class UserProfileHeaderViewHolder(val adapter: TypedRecyclerViewAdapter, itemView: View, val contactRepository: ContactRepository): BindableViewHolder<UserProfileInfo?>(itemView){

    val chatButton: View = itemView.findViewById(R.id.profile_chat_button)
    val callButton: View = itemView.findViewById(R.id.profile_call_button)
    val callButtonContainer: View = itemView.findViewById(R.id.call_button_container)
    val videoButtonContainer: View = itemView.findViewById(R.id.video_button_container)
    val videoButton: View = itemView.findViewById(R.id.profile_video_button)
    /**
     * Nullable, so the show and hide calls in setupCommunicationButtons use safe calls and do
     * nothing when the inflated layout has no view with this id.
     */
    val communicationButtons: View? = itemView.findViewById(R.id.communication_buttons)
    val callButtonText: TextView = itemView.findViewById(R.id.call_button_text)
    val videoButtonText: TextView = itemView.findViewById(R.id.video_button_text)
    val nameTextView: TextView = itemView.findViewById(R.id.user_profile_name)
    val headlineTextView: TextView = itemView.findViewById(R.id.user_profile_headline)

    val avatarView: AvatarView = itemView.findViewById(R.id.avatar_view)

    // Verified status view
    val verifiedStatusView1: ImageView = itemView.findViewById(R.id.verified_status_image)
    val statusIdentityTv: TextView = itemView.findViewById(R.id.status_identity)
    val statusMedicalTv: TextView = itemView.findViewById(R.id.status_medical)
    val infoCircleView: ImageView = itemView.findViewById(R.id.info_circle)

    /**
     * Resolved once per holder when it is constructed; the client and contactControl getters below
     * call into it on every access rather than caching their results.
     */
    val hiltEntryPoint: UserProfileHeaderViewHolderEntryPoint = EntryPointAccessors.fromApplication(adapter.context, UserProfileHeaderViewHolderEntryPoint::class.java)

    /**
     * A null record leaves every view as it was last bound, so a recycled holder keeps showing the
     * previous profile.
     */
    override fun bindWith(profileInfo: UserProfileInfo?) {
        if (profileInfo != null) {
            setupCommunicationButtons(profileInfo)
            setupNameAndHeadline(profileInfo)
            setupAvatar(profileInfo)
            setupVerificationBadges(profileInfo)
        }
    }

    fun setupNameAndHeadline(profileInfo: UserProfileInfo) {
        nameTextView.text = profileInfo.displayName
        val profession = profileInfo.profession ?: ""
        // The headline and info icon are reset before the profession is checked, so a holder
        // recycled from a profile with a profession does not keep it. A null profession is treated
        // as empty and leaves both hidden.
        headlineTextView.hide()
        infoCircleView.invisible()
        if (profession.isNotEmpty()) {
            headlineTextView.text = profession
            headlineTextView.invalidate()
            headlineTextView.show()
            // The info icon and its tooltip appear only when there is a profession to qualify and
            // the status is either not yet medically verified or UNVERIFIED_NONMEDICAL. The
            // tooltip is tied to the fragment's view lifecycle owner.
            if (profileInfo.verificationStatus.notYetMedicallyVerified() || profileInfo.verificationStatus == ContactsProto.User.Profile.VerificationStatus.UNVERIFIED_NONMEDICAL) {
                infoCircleView.show()
                setupTooltip(infoCircleView, infoCircleView, R.string.unverified_profession_explanation, adapter.fragment.viewLifecycleOwner)
            } else {
                infoCircleView.invisible()
            }
        }
    }

    private fun setupAvatar(profileInfo: UserProfileInfo) {
        val avatarName = "${profileInfo.firstName} ${profileInfo.lastName}"
        avatarView.setAvatarOrInitials(profileInfo.avatarUrl, avatarName, AVATAR_SIZE, AVATAR_FONT_SIZE, profileInfo.verificationStatus)
    }

    fun setupVerificationBadges(profileInfo: UserProfileInfo) {
        profileInfo.verificationStatus.setupVerificationShields(verifiedStatusView1)
        profileInfo.verificationStatus.setupIdentityBadgeTextView(statusIdentityTv)
        profileInfo.verificationStatus.setupRtpBadgeTextView(statusMedicalTv)

        // One listener is shared by both badge views; each tap creates a new bottom sheet and
        // shows it on the adapter activity's fragment manager.
        val onClickListener = View.OnClickListener {
            // Logic to display dialog
            val df = VerificationStatusInfoBottomSheetFragment()
            val fm = adapter.activity.supportFragmentManager
            df.show(fm, df.tag)
        }
        statusIdentityTv.setOnClickListener(onClickListener)
        statusMedicalTv.setOnClickListener(onClickListener)
    }


    fun setupCommunicationButtons(profileInfo: UserProfileInfo) {
        // If the fragment has no activity, the right side is null, the comparison is false, and
        // the buttons are shown as for another user's profile.
        val selfProfile = profileInfo.userId == adapter.fragment.activity?.getLanvovoUserId()
        if(selfProfile) {
            communicationButtons?.hide()
        } else {
            communicationButtons?.show()
            setupChatButton(profileInfo)
            setupAudioVideoCallButtons(profileInfo)
        }
    }

    fun setupChatButton(profileInfo: UserProfileInfo){
        chatButton.setOnClickListener {
            val activity = adapter.activity
            if(ActivityUtils.isAlive(activity)) {
                val senderLanvovoId = profileInfo.userId

                // When the extra names this same user, finishing the activity returns to the chat
                // it came from instead of stacking a second chat on top. If the extra is absent,
                // the -1 default matches only a userId of -1.
                if (senderLanvovoId == activity.intent.getLongExtra("from_chat_id", -1L)) {
                    activity.finish()
                } else {
                    activity.openChat(senderLanvovoId, null, "view_profile", true, contactRepository)
                }
            }
        }
    }

    fun setupAudioVideoCallButtons(profileInfo: UserProfileInfo) {
        val contact = contactControl.findById(profileInfo.userId)
        // Both containers are shown first so that a holder recycled from a profile whose buttons
        // were hidden starts visible again; the early return then hides them when
        // areCallButtonsHidden says so.
        callButtonContainer.show()
        videoButtonContainer.show()

        if (contact.areCallButtonsHidden()) {
            callButtonContainer.hide()
            videoButtonContainer.hide()
            return
        }
        // Both branches leave the buttons enabled. In the unavailable branch the buttons and their
        // labels are dimmed to half opacity, no call listener is set, and a calling_not_available
        // tooltip is attached to each button.
        if (client.canCallContact(contact)){
            callButton.isEnabled = true
            // The listeners capture only the user id; callContact fetches the contact again when
            // tapped, so its status is checked at that moment.
            callButton.setOnClickListener{ callContact(profileInfo.userId, false) }
            videoButton.isEnabled = true
            videoButton.setOnClickListener{ callContact(profileInfo.userId,true) }
        } else {
            callButton.isEnabled = true
            callButton.alpha = 0.5f
            callButtonText.alpha = 0.5f
            videoButton.isEnabled = true
            videoButton.alpha = 0.5f
            videoButtonText.alpha = 0.5f
            setupTooltip(callButton, callButton, R.string.calling_not_available, adapter.fragment.viewLifecycleOwner)
            setupTooltip(videoButton, videoButton, R.string.calling_not_available, adapter.fragment.viewLifecycleOwner)
        }
    }

    fun callContact(contactId: Long, video: Boolean) {
        val activity = adapter.activity
        if (ActivityUtils.isAlive(activity)) {
            val contact = contactControl.findById(contactId)
            val contactStatus = contact?.contactStatus

            // A blocked contact gets the unblock confirmation dialog and no call. A missing
            // contact gives a null status, which is not BLOCKED, so the call goes ahead.
            if (contactStatus == ContactsProto.ContactList.Contact.ContactStatus.BLOCKED) {
                showUnblockContactDialog(contactId)
                return
            }

            // The call is opened with "profile" as its source string and the video flag chosen by
            // whichever button was tapped.
            activity.openCallContact(contactId, video, "profile")
        }
    }

    /**
     * A computed property, so each read asks the entry point again.
     */
    val client: Client
        get() = hiltEntryPoint.client()

    val contactControl: ContactControl
        get() = hiltEntryPoint.contactControl()

    /**
     * Nothing here acts on the user's answer. The contact id travels with the dialog in its bundle
     * under contact_id, and the dialog is shown under the tag confirm_unblock_contact.
     */
    fun showUnblockContactDialog(contactId: Long) {
        val activity = adapter.activity
        if (ActivityUtils.isAlive(activity)) {
            val bundle = Bundle()
            bundle.putLong("contact_id", contactId)

            val resources = adapter.resources
            val confirmationDialog = ConfirmationDialog.Creator.create(
                resources.getString(R.string.contact_blocked),
                resources.getString(R.string.contact_blocked_confirmation),
                resources.getString(R.string.unblock_contact),
                resources.getString(R.string.cancel), bundle
            )

            confirmationDialog.show(activity.supportFragmentManager, "confirm_unblock_contact")
        }
    }

    companion object {
        /**
         * Fixed size and font size passed to setAvatarOrInitials for every header avatar.
         */
        private const val AVATAR_SIZE = 128
        private const val AVATAR_FONT_SIZE = 35
    }
}
