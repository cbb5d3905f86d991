/*
 * Binds one contact row on the spaces screen and decides where taps on the row and on its avatar
 * lead. ContactRowHelper draws the row first, then handleContactClick reads the modal definition
 * and verification status from SpacesViewModel. That view model is scoped to the hosting fragment,
 * so all rows share one instance. Either both taps show the same verification modal, or the avatar
 * opens a group or contact profile while the row opens a chat.
 */
package com.lanvovo.android.cases.adapters

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.cases.ui.SpacesFragmentDirections
import com.lanvovo.android.cases.ui.viewmodel.SpacesViewModel
import com.lanvovo.android.contacts.adapters.util.ContactRowHelper
import com.lanvovo.android.databinding.RowContactBoxBinding
import com.lanvovo.android.model.ModalInfo
import com.lanvovo.android.protocol.util.isGroupContact
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.util.LanvovoUtils
import com.lanvovo.protocol.nano.ContactsProto
import timber.log.Timber

class MedicalDirectoryRowContactViewHolder(
    private val fragment: Fragment,
    private val binding: RowContactBoxBinding
) : BindableViewHolder<ContactsProto.ContactList.Contact>(binding.root) {

    private val contactRowHelper: ContactRowHelper =
        ContactRowHelper(fragment, binding.root)
    /**
     * Lazy delegate: the fragment-scoped view model is created or fetched on first access in
     * handleContactClick.
     */
    val viewModel: SpacesViewModel by fragment.viewModels()

    override fun bindWith(contact: ContactsProto.ContactList.Contact) {
        contactRowHelper.setupItemView(contact)
        handleContactClick(contact)
    }

    fun handleContactClick(contact: ContactsProto.ContactList.Contact) {
        val navController = fragment.findNavController()

        // Both values are read at bind time, so a status change only affects a row once it is
        // rebound, not at the moment of the tap.
        val modalDefinition = viewModel.getModalDefinition()
        val userVerificationStatus = viewModel.getUserVerificationStatus()

        val navigationListener: View.OnClickListener
        val avatarClickListener: View.OnClickListener
        // Unverified users (status other than 1) get the verification modal when one is defined
        if ((userVerificationStatus == null || userVerificationStatus != 1 || contact.showVerificationBlock) && modalDefinition != null) {
            navigationListener = View.OnClickListener {
                // Each tap builds a fresh ModalInfo with a new message id and the current time.
                val modal = ModalInfo(
                    LanvovoUtils.generateMsgId(),
                    System.currentTimeMillis(),
                    modalDefinition.title,
                    modalDefinition.text,
                    null,
                    modalDefinition.buttonText,
                    modalDefinition.buttonAction,
                    null
                )
                Timber.d("showVerificationBlock() called with modal %s", modal)
                navController.navigate(SpacesFragmentDirections.showModalInfo(modal))
            }
            // The avatar reuses the same listener, so tapping the avatar cannot skip the modal
            // either.
            avatarClickListener = navigationListener
        } else {
            avatarClickListener = View.OnClickListener {
                // Group contacts open group info, others the contact profile; both use contactId.
                val navDirections: NavDirections = if (contact.isGroupContact) {
                    SpacesFragmentDirections.openGroupInfo(contact.contactId)
                } else {
                    SpacesFragmentDirections.openContactProfile(contact.contactId)
                }
                navController.navigate(navDirections)
            }
            navigationListener = View.OnClickListener {
                navController.navigate(
                    SpacesFragmentDirections.openChat(contact.contactId)
                )
            }
        }
        binding.userIconContainer.apply {
            setOnClickListener(avatarClickListener)
            // Descriptions embed the adapter position; for example, a row bound at position 3 gets
            // "avatar_idx_3" and "row_idx_3".
            contentDescription = "avatar_idx_${bindingAdapterPosition}"
        }
        itemView.apply {
            setOnClickListener(navigationListener)
            contentDescription = "row_idx_${bindingAdapterPosition}"
        }
        // This holder only sets a description on startChatButton and adds no click listener to it.
        binding.startChatButton.contentDescription = "send_message_button_idx_${bindingAdapterPosition}"
    }
}
