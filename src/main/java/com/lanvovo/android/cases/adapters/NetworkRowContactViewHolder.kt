/*
 * Binds one contact to a search-result row and sets the click behavior of its icon and of the
 * whole row. The holder reads NetworkViewModel from the fragment's own ViewModel store. That model
 * supplies the social-distance flag, the modal definition and the user's verification status. Each
 * bind resets the label and replaces both click listeners. The model state at bind time decides
 * whether the taps show the modal or navigate, through the fragment's NavController, to group
 * info, a profile or the chat.
 */
package com.lanvovo.android.cases.adapters

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.google.protobuf.nano.MessageNano
import com.lanvovo.android.cases.ui.NetworkFragmentDirections
import com.lanvovo.android.cases.ui.viewmodel.NetworkViewModel
import com.lanvovo.android.contacts.adapters.util.ContactRowHelper
import com.lanvovo.android.databinding.RowSearchResultContactBinding
import com.lanvovo.android.model.ModalInfo
import com.lanvovo.android.protocol.util.isGroupContact
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.nucleus.android.ui.util.ContactUiUtils
import com.lanvovo.android.util.LanvovoUtils
import com.lanvovo.protocol.nano.ContactsProto
import timber.log.Timber

class NetworkRowContactViewHolder(
  private val fragment: Fragment,
  private val binding: RowSearchResultContactBinding
) : BindableViewHolder<ContactsProto.ContactList.Contact>(binding.root) {

  private val contactRowHelper = ContactRowHelper(binding.root)
  /**
   * Resolved lazily from the fragment's ViewModel store, so every row shares one instance with the
   * fragment.
   */
  val viewModel: NetworkViewModel by fragment.viewModels()

  override fun bindWith(contact: ContactsProto.ContactList.Contact) {
    // ContactRowHelper takes the non-nano Contact class, so the nano message is serialized to
    // bytes and parsed again on every bind.
    contactRowHelper.setupItemView(com.lanvovo.protocol.ContactsProto.ContactList.Contact.parseFrom(MessageNano.toByteArray(contact)))
    val contactId = contact.contactId
    // The label is hidden first because rows are recycled. Without this reset, a label set for an
    // earlier contact would remain when showSocialDistance() is false.
    binding.socialDistanceLabel.visibility = View.GONE
    if (viewModel.showSocialDistance()) {
      ContactUiUtils.configureSocialDistanceLabel(
        binding.socialDistanceLabel,
        contact,
        contact.socialDistance
      )
    }

    // The controller, modal and status are read once per bind. The listeners capture these values,
    // so a change in the view model only takes effect at the next bind.
    val controller = NavHostFragment.findNavController(fragment)

    val modal = viewModel.modalDefinition
    val userVerificationStatus = viewModel.getUserVerificationStatus()
    val openGroupOrContactProfile: View.OnClickListener
    val showModalInfoDialog: View.OnClickListener

    // Users not at status 1, or contacts flagged with a verification block, get the modal instead of navigation
    if ((userVerificationStatus != 1
        || contact.showVerificationBlock)
      && modal != null && contact.name != "Team Lanvovo"
    ) {
      // This branch needs a non-null modal. If the model has none, the row navigates normally even
      // for a blocked user. One contact name is always exempt.
      showModalInfoDialog = View.OnClickListener {
        // A new message id and timestamp are produced on each tap, so repeated taps yield distinct
        // ModalInfo objects.
        val info = ModalInfo(
          LanvovoUtils.generateMsgId(),
          System.currentTimeMillis(),
          modal.title,
          modal.text,
          null,
          modal.buttonText,
          modal.buttonAction,
          null
        )
        Timber.d(
          "showVerificationBlock() called with modal %s", info
        )
        val direction = NetworkFragmentDirections.showModalInfo(info)
        controller.navigate(direction)
      }
      // In this branch the icon and the row share one listener, so both show the modal.
      openGroupOrContactProfile = showModalInfoDialog
    } else {
      openGroupOrContactProfile = View.OnClickListener {
        // Group contacts open group info and other contacts open their profile, both keyed by
        // contactId.
        val contactProfileDirection =
          if (contact.isGroupContact()) {
            NetworkFragmentDirections.openGroupInfo(contactId)
          } else {
            NetworkFragmentDirections.openContactProfile(contactId)
          }
        controller.navigate(contactProfileDirection)
      }

      // Although this variable is named for the modal, in this branch it holds the row listener
      // that opens the chat.
      showModalInfoDialog = View.OnClickListener {
        controller.navigate(NetworkFragmentDirections.openChat(contactId))
      }
    }

    // Setting both listeners on every bind replaces whatever a recycled holder held from its
    // previous contact.
    binding.userIconContainer.setOnClickListener(openGroupOrContactProfile)
    itemView.setOnClickListener(showModalInfoDialog)
  }
}
