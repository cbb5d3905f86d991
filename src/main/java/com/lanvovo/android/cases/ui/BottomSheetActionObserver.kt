/*
 * Dispatches bottom sheet menu picks on the case detail screen, first by sheet tag and then by
 * item id. The attachments sheet starts a gallery, camera-image or file pick through the
 * fragment's media helper. The multi-selection sheet copies the selected messages to the
 * clipboard, opens a single-contact forward picker, or starts a PDF export whose states
 * PdfExportObserver handles. An unmatched tag or id does nothing.
 */
package com.lanvovo.android.cases.ui

import android.content.Context
import androidx.lifecycle.Observer
import com.lanvovo.android.R
import com.lanvovo.android.ui.util.ContactPicker
import com.lanvovo.android.util.showToast
import com.lanvovo.android.util.viemwodel.ItemAction
import com.lanvovo.nucleus.android.media.MediaType
import com.lanvovo.android.util.Event

class BottomSheetActionObserver(val fragment: CaseDetailFragment) : Observer<Event<ItemAction>> {

    override fun onChanged(event: Event<ItemAction>?) {
        // Nothing runs for a null event or when getContentIfNotHandled yields null.
        event?.getContentIfNotHandled()?.let {
            when (it.tag) {
                "CaseDetailFragment_attachments_bottomsheet_menu" ->
                    when (it.id) {
                        R.id.mimageKey -> fragment.mediaAccessHelper.pickFromGallery()
                        R.id.mImageFromCamera -> fragment.mediaAccessHelper.pickFromCamera(
                                MediaType.IMAGE
                        )
                        R.id.mFileKey -> fragment.mediaAccessHelper.pickFromArchive(null)
                    }
                "CaseDetailFragment_multiple_selected_bottomsheet_menu" ->
                    when (it.id) {
                        R.id.mCopyToClipboardKey -> {
                            val text = fragment.viewModel.readyToCopySelectedMessages()
                            val clipboard = fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                            val clip = android.content.ClipData.newPlainText("text", text)
                            clipboard.setPrimaryClip(clip)
                            fragment.requireActivity().showToast(R.string.text_copied_to_clipboard)
                            // The selection is cleared only after its text has been read and
                            // copied, because clearing it first would leave nothing to copy.
                            fragment.clearMultipleSelectedReplies()
                        }
                        R.id.mSendToPersonKey -> {
                            val pickerIntent = ContactPicker.getContactPickerIntent(fragment.requireActivity(), fragment.getString(R.string.title_send_to), null, ContactPicker.PickerMode.FORWARD_TO, ContactPicker.SelectionMode.SINGLE, "compose")
                            // The picked contact arrives through the result callback registered as
                            // pickContactActivityResult, not in this observer.
                            fragment.pickContactActivityResult.launch(pickerIntent)
                        }
                        R.id.mSaveAsPdfKey -> {
                            val resourceLiveData = fragment.viewModel.exportSelectedMsgsAsPdf()
                            // A null LiveData means no export was started, so nothing is observed.
                            // Binding to the view lifecycle stops observation once the fragment's
                            // view is destroyed.
                            resourceLiveData?.observe(
                                    fragment.viewLifecycleOwner,
                                    PdfExportObserver(this)
                            )
                        }
                    }
            }
        }
    }

}
