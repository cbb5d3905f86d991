/*
 * Pages through the attachments held by the view model in a ViewPager2, with one child fragment
 * per attachment chosen by its type, and keeps the toolbar title and footer in step with the
 * selected page. The share button opens a bottom sheet menu whose items depend on the attachment's
 * archive status and on a navigation argument. Choosing an item opens or shares the file through
 * an external intent, pins it, or starts a contact picker. Picking a contact leads to a
 * confirmation dialog whose extras carry the contact id and a wrapped media URI into chat
 * navigation. Immersive mode follows a view model LiveData and is switched off on back press and
 * when the view is destroyed.
 */
package com.lanvovo.android.attachments.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lanvovo.android.R
import com.lanvovo.android.attachments.ui.viemwodel.AttachmentsViewPagerViewModel
import com.lanvovo.android.chat.ui.ChatActivityArgs
import com.lanvovo.android.contacts.util.ContactPickerInfo
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.databinding.FragmentAttachmentsViewPagerBinding
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.media.ui.fragment.DownloadWarningBottomSheetFragment
import com.lanvovo.android.media.util.AttachmentProtoUtils
import com.lanvovo.android.model.AttachmentInfo
import com.lanvovo.android.model.media.AttachmentDetails
import com.lanvovo.android.model.media.MediaMetadata
import com.lanvovo.android.model.media.isPersistable
import com.lanvovo.android.ui.activity.getContactPickerIntent
import com.lanvovo.android.ui.dialog.ConfirmationDialog
import com.lanvovo.android.ui.fragment.showBottomSheetMenuFragment
import com.lanvovo.android.ui.util.BackPressCallback
import com.lanvovo.android.ui.util.BottomSheetActionListener
import com.lanvovo.android.ui.util.DialogCallback
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.ui.util.showNetworkErrorSnackbar
import com.lanvovo.android.util.AttachmentUtils
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.LanvovoUtils
import com.lanvovo.android.util.dialogExtras
import com.lanvovo.android.util.formatTimestamp
import com.lanvovo.android.util.showToast
import com.lanvovo.protocol.AttachmentsProto
import com.lanvovo.protocol.ContactsProto
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class AttachmentsViewPagerFragment : Hilt_AttachmentsViewPagerFragment(), BackPressCallback, DialogCallback,
    BottomSheetActionListener {
    /**
     * Holds the view binding from onCreateView until onDestroyView; reading binding outside that
     * window throws NullPointerException.
     */
    private var _binding: FragmentAttachmentsViewPagerBinding? = null
    val binding get() = _binding!!

    /**
     * The same tag is passed to showBottomSheetMenuFragment and checked in
     * onBottomSheetItemActionEvent, so item clicks from other bottom sheets are ignored.
     */
    private val BOTTOMSHEET_TAG = "AttachmentsViewPagerFragment_bottomsheet_menu"

    val viewModel by viewModels<AttachmentsViewPagerViewModel>()

    val args by navArgs<AttachmentsViewPagerFragmentArgs>()

    /**
     * Starting page copied from the navigation args in onCreateView; -1 means no start position is
     * applied and the pager stays on its first page.
     */
    private var attachmentPosition = 0
    /**
     * Follows the pager's current page, so it changes as the user swipes; it needs a live binding
     * and a non-empty attachment list.
     */
    val currentAttachment get() = viewModel.attachments[binding.pager.currentItem]

    private lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback

    @Inject
    lateinit var contactControl: ContactControl

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created,
     * which the Activity Result API requires; only RESULT_OK with data is handled.
     */
    val pickContactActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    //get the id of the contact that was picked
                    val ids = it.getLongArrayExtra("list_ids")
                    // Only the first picked id is used, matching the single-selection picker
                    // launched from the share-in-chats item.
                    val id = ids?.first()

                    id?.let {
                        // Only a SUCCESS result with a non-null contact opens the dialog; loading
                        // and error states are ignored.
                        viewModel.getContact(id).observe(viewLifecycleOwner) { result ->
                            when (result.status) {
                                Resource.Status.SUCCESS -> {
                                    result.data?.let { showDialog(it) }
                                }

                                else -> {}
                            }
                        }
                    }
                }
            }
        }

    /**
     * Shows confirmation dialog, upon confirmation calls onDialogButtonClicked
     */
    fun showDialog(contact: ContactsProto.ContactList.Contact) {
        // The extras travel with the dialog and are read back in onDialogButtonClicked: the
        // contact id and a one-element array holding the current attachment's URI, wrapped with
        // its type metadata and the contact id as a string extra, then serialised with asString.
        val extras = Bundle()
        extras.putLong("contact_id", contact.contactId)
        extras.putStringArray(
            "media_uri_list",
            arrayOf(
                WrappedUri.Builder(
                    currentAttachment.uri,
                    MediaMetadata(currentAttachment.type)
                ).apply { putStringExtra("contact_id", contact.contactId.toString()) }
                    .build().asString()
            )
        )

        // The dialog has an empty title and a message built from the contact's name; its tag
        // "confirm_forward_messages" is the key onDialogButtonClicked matches on.
        ConfirmationDialog.Creator.create(
            "",
            resources.getString(
                R.string.forward_messages_confirmation,
                contact.name
            ),
            resources.getString(R.string.yes),
            resources.getString(R.string.cancel),
            extras
        ).show(childFragmentManager, "confirm_forward_messages")
    }

    /**
     * For the forward confirmation, it reads the stored contact id and media URI list and
     * navigates to the chat destination with both; a dialog without extras raises
     * IllegalArgumentException.
     */
    override fun onDialogButtonClicked(dialog: DialogFragment, which: Int) {
        if ("confirm_forward_messages" == dialog.tag) {
            dialog.dialogExtras?.let { extras ->
                val contactId = extras.getLong("contact_id")
                val mediaUriList = extras.getStringArray("media_uri_list")

                val arguments = Bundle()
                arguments.putStringArray("media_uri_list", mediaUriList)
                findNavController().navigate(
                    R.id.open_chat,
                    ChatActivityArgs(contactId, mediaUriList = mediaUriList).toBundle()
                )
            } ?: throw IllegalArgumentException("EXTRA_CONTACT_ID not provided")
        }
    }

    /**
     * Order matters here: the binding must exist before the toolbar and share button are read, and
     * the adapter must be in place before currentAttachment indexes the list through the pager.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAttachmentsViewPagerBinding.inflate(inflater, container, false)

        attachmentPosition = args.attachmentPosition
        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_arrow)
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // True hides the app chrome and system bars, false restores them; the observer is tied to
        // the view lifecycle, so it stops once the view is destroyed.
        viewModel.immersiveMode.observe(viewLifecycleOwner)
        {
            if (it) {
                turnOnImmersiveMode()
            } else {
                turnOffImmersiveMode()
            }
        }

        // First setup view pager with the attachments
        binding.pager.adapter = AttachmentsAdapterAdapter(this)

        // Visibility is set once, from the attachment at the pager's current item at this point,
        // which is before setViewPagerPosition moves the pager.
        binding.share.apply {
            if (currentAttachment.type.isPersistable()) {
                setOnClickListener {
                    // load the attachment info to decide which menu options to show
                    if (currentAttachment.type.isPersistable()) {
                        // Persistable types first load their info: save-to-secure-photos is
                        // offered only when the status is UNPINNED, sharing options are always on,
                        // and null info shows an error toast.
                        viewModel.loadAttachmentInfo(currentAttachment)
                            .observe(viewLifecycleOwner) {
                                if (it != null) {
                                    showAttachmentMenuOptions(
                                        it.archiveStatus == AttachmentInfo.ArchiveStatus.UNPINNED,
                                        true
                                    )
                                } else {
                                    context?.showToast(R.string.error_something_went_wrong)
                                }
                            }
                    } else {
                        // The type is checked again because the pager may have moved since the
                        // listener was set; a non-persistable attachment gets the default menu,
                        // which holds only open-with-apps.
                        showAttachmentMenuOptions()
                    }
                }
                show()
            } else {
                hide()
            }
        }
        setupViewPager()

        if (attachmentPosition != -1) {
            setViewPagerPosition()
        }

        return binding.root
    }

    /**
     * The menu keeps the candidate order and filters it by the flags. For example, with both flags
     * true and showForwardToUserOption false it shows share-with-apps, save-to-secure-photos and
     * open-with-apps; with the defaults it shows only open-with-apps. Share-in-chats is appended
     * last, so when allowed it appears at the end.
     */
    fun showAttachmentMenuOptions(
        showSaveToSecurePhotos: Boolean = false,
        showSharingOptions: Boolean = false
    ) {
        val options = mutableListOf<Int>()
        with(
            arrayListOf(
                R.id.media_bottomsheet_item_share_with_apps,
                R.id.media_bottomsheet_item_save_to_secure_photos,
                R.id.media_bottomsheet_item_open_with_apps
            )
        ) {
            if (args.showForwardToUserOption) {
                add(R.id.media_bottomsheet_item_share_in_chats)
            }
            forEach {
                when (it) {
                    R.id.media_bottomsheet_item_share_in_chats, R.id.media_bottomsheet_item_share_with_apps -> {
                        if (showSharingOptions) {
                            options.add(it)
                        }
                    }

                    R.id.media_bottomsheet_item_open_with_apps -> options.add(it)

                    R.id.media_bottomsheet_item_save_to_secure_photos -> {
                        if (showSaveToSecurePhotos) {
                            options.add(it)
                        }
                    }
                }
            }
        }

        childFragmentManager.showBottomSheetMenuFragment(
            options.toIntArray(),
            BOTTOMSHEET_TAG
        )
    }

    /**
     * Runs in lifecycleScope so the suspending getSharableFile call can run without blocking. The
     * MIME type comes from the attachment proto decoded from the URI. For the app's own media, HLS
     * video is replaced by its first stream URL and other types by a FileProvider content URI for
     * a sharable copy. Any exception is logged and shown as a share or open error toast.
     */
    fun openOrShare(attachmentDetails: AttachmentDetails, share: Boolean) {
        val activity = requireActivity()
        lifecycleScope.launch {
            try {
                val type = AttachmentProtoUtils.fromUri(attachmentDetails.uri)?.mimeType
                // We need to update this if the attachment is part of our ecosystem
                var uri = attachmentDetails.uri
                if (AttachmentUtils.isLanvovoMedia(uri)) {
                    if (attachmentDetails.type == AttachmentsProto.Attachment.Type.VIDEO_HLS) {
                        AttachmentProtoUtils.fromUri(attachmentDetails.uri)?.let {
                            it.attachmentUrlsList?.firstOrNull()?.let { url -> uri = url }
                        }
                    } else {
                        uri = viewModel.getSharableFile(attachmentDetails)?.let { file ->
                            FileProvider.getUriForFile(
                                activity,
                                LanvovoUtils.getAuthority(activity),
                                file
                            )
                        }.toString()
                    }
                }

                // Sharing sends the URI as EXTRA_STREAM with the MIME type; opening sets it as the
                // intent data with the same type.
                val intent = if (share) {
                    Intent(Intent.ACTION_SEND).apply {
                        putExtra(
                            Intent.EXTRA_STREAM,
                            Uri.parse(uri)
                        )
                        setType(type)
                    }
                } else {
                    Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(
                            Uri.parse(uri),
                            type
                        )
                    }
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The read grant lets the receiving app open a FileProvider content URI it has no
                // permission for by itself.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(intent)
            } catch (e: Exception) {
                Timber.e(
                    e,
                    "Error sharing ${if (share) "sharing media" else "opening media"}"
                )
                activity.showToast(
                    if (share) R.string.error_unable_to_share
                    else R.string.error_unable_open_attachment
                )
            }
        }
    }

    /**
     * Observes the pin request: SUCCESS shows a toast, LOADING does nothing, ERROR shows a
     * snackbar whose retry calls this method again, and a null status shows a generic error toast.
     */
    fun saveToSecurePhotos() {
        viewModel.pinMediaFile(currentAttachment).observe(viewLifecycleOwner) {
            when (it?.status) {
                Resource.Status.SUCCESS -> activity?.showToast(R.string.photo_edit_success, Toast.LENGTH_SHORT)
                Resource.Status.LOADING -> {}
                Resource.Status.ERROR -> {
                    view?.showNetworkErrorSnackbar(
                        it.errorMessageId
                    ) { saveToSecurePhotos() }
                }

                else -> activity?.showToast(R.string.error_something_went_wrong)
            }
        }
    }

    /**
     * Only events from this fragment's own menu are handled; share and open share one branch and
     * differ only in the share flag.
     */
    override fun onBottomSheetItemActionEvent(action: BottomSheetActionListener.Action) {
        if (action.tag == BOTTOMSHEET_TAG) {
            when (action.itemClicked?.id) {
                R.id.media_bottomsheet_item_share_with_apps,
                R.id.media_bottomsheet_item_open_with_apps -> {
                    // Sharing launches a share intent and opening launches a view intent. A
                    // REFERENCE attachment first needs the user to accept the download warning.
                    val share = action.itemClicked?.id == R.id.media_bottomsheet_item_share_with_apps
                    // REFERENCE attachments run openOrShare only after the user accepts the
                    // download warning; other types run it at once.
                    if (currentAttachment.type == AttachmentsProto.Attachment.Type.REFERENCE) {
                        showDownloadWarningBottomSheet {
                            openOrShare(currentAttachment, share)
                        }
                    } else {
                        openOrShare(currentAttachment, share)
                    }
                }

                R.id.media_bottomsheet_item_save_to_secure_photos -> {
                    saveToSecurePhotos()
                }

                R.id.media_bottomsheet_item_share_in_chats -> {
                    // Opens the contact picker in single-select forward mode; the chosen contact
                    // returns through pickContactActivityResult.
                    val info = ContactPickerInfo(
                        pickerMode = ContactPickerInfo.PickerMode.FORWARD_TO,
                        selectionMode = ContactPickerInfo.SelectionMode.SINGLE,
                        title = getString(R.string.title_send_to),
                        contactId = null,
                        source = "compose"
                    )
                    pickContactActivityResult.launch(
                        requireActivity().getContactPickerIntent(info)
                    )
                }
            }
        }
    }

    /**
     * The sheet is shown with showNow on the activity's fragment manager, and onDownload is handed
     * to it as its callback.
     */
    fun showDownloadWarningBottomSheet(onDownload: () -> Unit) {
        val bottomSheetFragment = DownloadWarningBottomSheetFragment {
            onDownload()
        }
        bottomSheetFragment.showNow(
            requireActivity().supportFragmentManager,
            "downloadWarningBottomSheet"
        )
    }

    /**
     * Hides the toolbar, divider, footer and action row and darkens the background. It then lets
     * content draw behind the system bars and hides the status and navigation bars, which reappear
     * briefly when the user swipes from an edge.
     */
    fun turnOnImmersiveMode() {
        Timber.d("Turning immersive mode on.")
        binding.toolbar.hide()
        binding.line.hide()
        binding.footer.hide()
        binding.bottomActions.hide()
        binding.mediaViewerContainer.setBackgroundColor(
            resources.getColor(R.color.nightshift_900)
        )

        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
        val windowInsetsController =
            WindowInsetsControllerCompat(requireActivity().window, binding.root)
        windowInsetsController.hide(
            WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars()
        )
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * Undoes turnOnImmersiveMode: it shows the app chrome again, restores the background, lets the
     * window fit the system bars again and shows the bars. The safe call skips that last step when
     * no insets controller is available.
     */
    fun turnOffImmersiveMode() {
        Timber.d("Turning immersive mode off.")
        binding.toolbar.show()
        binding.line.show()
        binding.footer.show()
        binding.bottomActions.show()
        binding.mediaViewerContainer.setBackgroundColor(
            resources.getColor(R.color.backgroundUI)
        )

        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        ViewCompat.getWindowInsetsController(binding.root)?.apply {
            show(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
        }
    }

    /**
     * Installs a new adapter, replacing the one set earlier in onCreateView, and registers a page
     * callback that refreshes the title and footer on each selection. The callback is kept in a
     * field so onDestroyView can unregister it.
     */
    fun setupViewPager() {
        val pagerAdapter =
            AttachmentsAdapterAdapter(this)
        binding.pager.adapter = pagerAdapter

        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                configureViewPagerPosition(position)
            }
        }
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Jumps without animation, then fills in the title and footer directly instead of relying on
     * the page callback.
     */
    fun setViewPagerPosition() {
        binding.pager.setCurrentItem(attachmentPosition, false)
        configureViewPagerPosition(attachmentPosition)
    }

    /**
     * The toolbar title uses a one-based index: position 2 of 5 attachments gives the
     * photo_viewer_title string with 3 and 5.
     */
    private fun configureViewPagerPosition(position: Int) {
        val totalCount = viewModel.attachments.size
        Timber.d("total: %d, adapter items count: %d", totalCount, binding.pager.adapter?.itemCount)

        val currentPosition = position
        val attachment = viewModel.attachments[currentPosition]
        binding.toolbar.title = resources.getString(R.string.photo_viewer_title, (1 + currentPosition), totalCount)

        // Extras values are cast by type, so a value of another type throws ClassCastException; a
        // missing or unformattable timestamp becomes an empty string.
        val timestamp = (attachment.extras?.get("details_timestamp") as Long?)?.let {
            val formatter = DateFormat.getDateTimeInstance(
                DateFormat.MEDIUM,
                DateFormat.SHORT
            )

            formatTimestamp(it, formatter) ?: ""
        } ?: ""

        // A non-empty label gets a trailing comma. For example, label "Scan" with a timestamp
        // gives "Scan, " plus the date; with no timestamp the footer reads just "Scan, ".
        val label = (attachment.extras?.get("details_label") as String?).let {
            if (TextUtils.isEmpty(it)) {
                ""
            } else {
                "$it, "
            }
        }

        binding.footerTitle.text = label + timestamp

        // Only PDFs get side info: a positive size shows the KB string, while a zero or unknown
        // size gives an empty string. Every other type gives null, which clears the text.
        val sideSubTitle = when (attachment.type) {
            AttachmentsProto.Attachment.Type.PDF -> {
                val sizeKb = AttachmentProtoUtils.fromUri(attachment.uri)?.sizeInKb ?: 0
                if (sizeKb > 0) {
                    resources.getString(R.string.reference_file_size_kb, sizeKb)
                } else {
                    ""
                }
            }

            else -> null
        }

        binding.footerSideInfo.text = sideSubTitle
    }

    /**
     * Any back press clears immersive mode before this returns false.
     */
    override fun onBackPressed(): Boolean {
        viewModel.immersiveMode.value = false
        return false
    }

    /**
     * Both turnOffImmersiveMode and the unregister read binding, so they must run before _binding
     * is cleared; restoring the system bars keeps the window from staying immersive after this
     * screen closes.
     */
    override fun onDestroyView() {
        turnOffImmersiveMode()
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        _binding = null
        super.onDestroyView()
    }

    /**
     * Takes the fragment's view model when constructed; the page count always equals the
     * attachment list size.
     */
    class AttachmentsAdapterAdapter(fragment: AttachmentsViewPagerFragment) :
        FragmentStateAdapter(fragment) {
        private val viewModel = fragment.viewModel

        override fun getItemCount(): Int = viewModel.attachments.size

        /**
         * Picks the child fragment by attachment type and passes the details under
         * "wall_attachment_details"; any type not listed throws IllegalArgumentException.
         */
        override fun createFragment(position: Int): Fragment {
            val attachmentDetails = viewModel.attachments[position]
            val fragment = when (attachmentDetails.type) {
                AttachmentsProto.Attachment.Type.IMAGE -> PhotoAttachmentFragment()
                AttachmentsProto.Attachment.Type.VIDEO -> VideoAttachmentFragment()
                AttachmentsProto.Attachment.Type.VIDEO_HLS -> StreamingVideoAttachmentFragment()
                AttachmentsProto.Attachment.Type.PDF -> PdfAttachmentFragment()
                AttachmentsProto.Attachment.Type.AUDIO -> AudioAttachmentFragment()
                AttachmentsProto.Attachment.Type.REFERENCE -> ReferenceAttachmentFragment()
                else -> throw IllegalArgumentException("Type not supported for $attachmentDetails")
            }

            val args = Bundle()
            args.putParcelable("wall_attachment_details", attachmentDetails)
            fragment.arguments = args
            return fragment
        }
    }
}
