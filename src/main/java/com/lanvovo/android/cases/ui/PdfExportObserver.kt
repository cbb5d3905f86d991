/*
 * Drives the PDF export UI from the export's Resource states. LOADING sets the progress dialog
 * title and shows the dialog, while SUCCESS and ERROR dismiss it. Only a SUCCESS carrying true
 * counts as exported: it clears the selection, sends export analytics and shows a long toast.
 * False or null data gets the same toast as an error.
 */
package com.lanvovo.android.cases.ui

import android.text.Html
import android.widget.Toast
import androidx.lifecycle.Observer
import com.lanvovo.android.R
import com.lanvovo.android.util.showToast
import com.lanvovo.android.util.Resource

class PdfExportObserver(private val observer: BottomSheetActionObserver) : Observer<Resource<Boolean>> {

    override fun onChanged(data: Resource<Boolean>) {
        when (data.status) {
            Resource.Status.SUCCESS -> {
                observer.fragment.progressDialog.dismiss()
                if (data.data != null && data.data as Boolean) {
                    observer.fragment.clearMultipleSelectedReplies()
                    observer.fragment.sendExportAnalytics("message")
                    // When the fragment is no longer attached, context is null and no toast is
                    // shown.
                    observer.fragment.context?.let {
                        // The success string is parsed as HTML and flattened to plain text for the
                        // toast.
                        it.showToast(Html.fromHtml(observer.fragment.requireActivity().resources.getString(R.string.saved_as_pdf_success)).toString(), Toast.LENGTH_LONG)
                    }
                } else {
                    observer.fragment.context?.let { context ->
                        context.showToast(R.string.error_unable_to_attend_your_request)
                    }
                }
            }
            Resource.Status.ERROR -> {
                observer.fragment.progressDialog.dismiss()
                observer.fragment.context?.let { context ->
                    context.showToast(R.string.error_unable_to_attend_your_request)
                }
            }
            Resource.Status.LOADING -> {
                observer.fragment.progressDialogBinding.title.text = observer.fragment.resources.getString(R.string.pdf_export_in_progress)
                observer.fragment.progressDialog.show()
            }
            else -> Unit
        }
    }

}
