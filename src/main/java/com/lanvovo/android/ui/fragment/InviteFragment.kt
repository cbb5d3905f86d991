/*
 * Shows an invite screen with two tabs: one offers a shareable link that can be revoked, the other
 * shows a QR code and a shortcut to a scanner. onViewCreated reads the starting tab and the
 * analytics context from the extras, and makes the tab buttons write viewModel.inviteTab. It
 * observes two LiveData streams: tab changes go to onTabChanged, and loaded content (an optional
 * contact plus an optional scan request) goes to setupContact and setupContentBody. Revoking goes
 * through a confirmation dialog, and its result comes back through onDialogButtonClicked, matched
 * by the dialog's tag.
 */
package com.lanvovo.android.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.lanvovo.android.R
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.databinding.FragmentInviteBinding
import com.lanvovo.android.ui.util.DialogCallback
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.setAvatarOrInitials
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.ui.viewmodel.InviteViewModel
import com.lanvovo.android.util.getLongExtra
import com.lanvovo.android.util.getStringExtra
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.openQRCodeScanner
import com.lanvovo.android.util.shareText
import com.lanvovo.android.util.showConfirmationDialog
import com.lanvovo.protocol.AnalyticsProtos
import com.lanvovo.protocol.ContactsProto
import dagger.hilt.android.AndroidEntryPoint
import net.glxn.qrgen.android.QRCode
import timber.log.Timber

@AndroidEntryPoint
class InviteFragment : Hilt_InviteFragment(), DialogCallback {

    val viewModel by viewModels<InviteViewModel>()

    private var _binding: FragmentInviteBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException through the !! operator.
     */
    val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentInviteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the reference is dropped here to avoid holding on to
        // a destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no extra, the screen opens on SEND_INVITE. A name that matches no InviteTab
        // constant makes valueOf below throw IllegalArgumentException.
        val tab = getStringExtra("tab_name") ?: InviteViewModel.InviteTab.SEND_INVITE.name
        val analyticsContext = getStringExtra("analytics_context")

        viewModel.inviteTab = InviteViewModel.InviteTab.valueOf(tab)

        binding.inviteTabSendInvite.setOnClickListener {
            viewModel.inviteTab = InviteViewModel.InviteTab.SEND_INVITE
        }
        binding.inviteTabQrCode.setOnClickListener {
            viewModel.inviteTab = InviteViewModel.InviteTab.QR_CODE
        }

        viewModel.inviteTabLiveData.observe(viewLifecycleOwner) {
            // The click handlers above only write viewModel.inviteTab; the actual restyling of the
            // screen happens here, when this LiveData emits.
            onTabChanged(it!!)
        }

        viewModel.contentLiveData.observe(viewLifecycleOwner) {
            Timber.d("data loaded: $it")
            // first is the contact and second is the scan request. A null contact leaves the
            // header untouched, but the body is still set up.
            it.first?.let { contact -> setupContact(contact) }
            setupContentBody(it.second, analyticsContext)
        }

        // -1L means no group; setupContact compares against this same value to choose how the
        // badge is shown.
        viewModel.groupId = getLongExtra("group_id", -1L)
    }

    /**
     * When shareData is null nothing changes, so any QR image and share listener from an earlier
     * emission stay in place.
     */
    fun setupContentBody(shareData: ContactsProto.QRCode.ScanRequest?, analyticsContext: String?) = binding.run {
        if (shareData != null) {
            val size = resources.getDimensionPixelSize(R.dimen.invite_qr_code_box_size)
            // The bitmap is square, with its side taken from the dimension resource. Level H is
            // the highest QR error-correction level, which keeps the code readable even when part
            // of it is damaged.
            val image = QRCode.from(shareData.code)
                .withCharset("UTF-8")
                .withHint(EncodeHintType.CHARACTER_SET, "UTF-8")
                .withErrorCorrection(ErrorCorrectionLevel.H)
                .withSize(size, size)
                .bitmap()
            qrCodeImage.setImageBitmap(image)
            // The image encodes shareData.code, while the shared text embeds shareData.url. The
            // analytics event is logged before the share sheet opens, and analyticsContext may be
            // null.
            linkShareButton.setOnClickListener {
                val title = resources.getString(R.string.qr_contact_link_sharing_title)
                val body = resources.getString(R.string.qr_contact_link_sharing_body, shareData.url)
                LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.SHARE_INVITE)
                    .setAnalyticsContext(analyticsContext)
                    .logEvent(context)
                requireActivity().shareText(body, title)
            }
        }
    }

    /**
     * The title is written into the host activity's toolbar_title view, so the activity layout
     * must contain it. footerLink's listener is replaced on every call, so only the current tab's
     * action fires.
     */
    fun onTabChanged(tab: InviteViewModel.InviteTab) = binding.run {
        configureSelectedTab(tab)

        when(tab) {
            InviteViewModel.InviteTab.SEND_INVITE ->  {
                requireActivity().findViewById<TextView>(R.id.toolbar_title).setText(R.string.invite_title)
                footerLink.setText(R.string.revoke_access_to_your_link)
                footerLink.setOnClickListener {
                    // The tag given here is what onDialogButtonClicked matches on; "Revoke" is
                    // passed as the positive button label.
                    showConfirmationDialog(
                        getString(R.string.revoke_access_to_your_link),
                        getString(R.string.qr_link_revoke_confirmation_msg),
                        CONFIRM_REVOKE_LINK_DIALOG_TAG,
                        getString(R.string.revoke),
                        getString(R.string.cancel)
                    )
                }
                linkContainer.show()
                qrCodeImage.hide()
            }
            InviteViewModel.InviteTab.QR_CODE -> {
                requireActivity().findViewById<TextView>(R.id.toolbar_title).setText(R.string.my_qr_code)
                footerLink.setText(R.string.scan_qr_code)
                footerLink.setOnClickListener {
                    requireActivity().openQRCodeScanner(
                        getString(R.string.qr_scanner_title),
                        getString(R.string.qr_scanner_subtitle),
                    )
                }
                linkContainer.hide()
                qrCodeImage.show()
            }
            else -> { /* unsupported */ }
        }
    }

    /**
     * Gives the chosen tab the solid rounded background and clears the other one. Setting a
     * background can replace a view's padding with the drawable's own padding, so both tabs get
     * their dimension-based padding back afterwards.
     */
    fun configureSelectedTab(tab: InviteViewModel.InviteTab) {
        when(tab) {
            InviteViewModel.InviteTab.SEND_INVITE -> {
                ViewCompat.setBackground(binding.inviteTabSendInvite,
                    ContextCompat.getDrawable(requireContext(), R.drawable.rounded_button_solid))
                ViewCompat.setBackground(binding.inviteTabQrCode, null)
            }
            InviteViewModel.InviteTab.QR_CODE -> {
                ViewCompat.setBackground(binding.inviteTabQrCode,
                    ContextCompat.getDrawable(requireContext(), R.drawable.rounded_button_solid))
                ViewCompat.setBackground(binding.inviteTabSendInvite, null)
            }
            else -> { /* unsupported */ }
        }

        // Restore the padding
        val paddingLeft = resources.getDimensionPixelSize(R.dimen.invite_tab_padding_start)
        val paddingTop= resources.getDimensionPixelSize(R.dimen.invite_tab_padding_top)
        val paddingRight = resources.getDimensionPixelSize(R.dimen.invite_tab_padding_end)
        val paddingBottom = resources.getDimensionPixelSize(R.dimen.invite_tab_padding_bottom)
        binding.inviteTabSendInvite.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        binding.inviteTabQrCode.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    fun setupContact(contact: ContactsProto.ContactList.Contact) = binding.run {
        // The badge is only shown when no group is set
        if (viewModel.groupId == -1L) {
            // VERIFIED shows the medical badge; the five pending, unverified and identified
            // statuses all share the unverified badge; FAILED shows the failed badge. UNKNOWN and
            // any other value hide the badge but keep its space, whereas group mode below uses
            // GONE so that no space is taken.
            when (contact.verificationStatus) {
                ContactsProto.User.Profile.VerificationStatus.VERIFIED -> {
                    verifiedStatus1.visibility = View.VISIBLE
                    verifiedStatus1.setImageResource(R.drawable.ic_badge_medicalpro)
                }
                ContactsProto.User.Profile.VerificationStatus.PENDING,
                ContactsProto.User.Profile.VerificationStatus.UNVERIFIED,
                ContactsProto.User.Profile.VerificationStatus.UNVERIFIED_NONMEDICAL,
                ContactsProto.User.Profile.VerificationStatus.IDENTIFIED,
                ContactsProto.User.Profile.VerificationStatus.IDENTIFIED_NONMEDICAL -> {
                    verifiedStatus1.visibility = View.VISIBLE
                    verifiedStatus1.setImageResource(R.drawable.ic_badge_unverified)
                }
                ContactsProto.User.Profile.VerificationStatus.FAILED -> {
                    verifiedStatus1.visibility = View.VISIBLE
                    verifiedStatus1.setImageResource(R.drawable.ic_badge_failed)
                }
                ContactsProto.User.Profile.VerificationStatus.UNKNOWN -> {
                    verifiedStatus1.visibility = View.INVISIBLE
                }
                else -> verifiedStatus1.visibility = View.INVISIBLE
            }
        } else {
            verifiedStatus1.visibility = View.GONE
        }
        name.text = contact.name
        // The headline is made visible first so that a GONE left over from an earlier contact does
        // not stick. TextUtils.isEmpty treats both null and "" as empty, and either one hides the
        // headline.
        headline.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(contact.identifierLine)) {
            headline.text = contact.identifierLine
        } else {
            headline.visibility = View.GONE
        }

        val profileImageUrl = contact.avatarUrl
        avatarView.setAvatarOrInitials(profileImageUrl, contact.name, 56, 18, contact.verificationStatus)
    }

    /**
     * Only the revoke confirmation is handled here. Only BUTTON_POSITIVE calls revokeLink; cancel,
     * other buttons and dialogs with other tags are ignored.
     */
    override fun onDialogButtonClicked(dialog: DialogFragment, which: Int) {
        when (dialog.tag) {
            CONFIRM_REVOKE_LINK_DIALOG_TAG -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    viewModel.revokeLink()
                }
            }
        }
    }

    companion object {
        /**
         * Must match the tag passed to showConfirmationDialog, or a revoke confirmation would
         * never reach revokeLink.
         */
        private const val CONFIRM_REVOKE_LINK_DIALOG_TAG = "confirm_revoke_link_dialog_tag"
    }
}
