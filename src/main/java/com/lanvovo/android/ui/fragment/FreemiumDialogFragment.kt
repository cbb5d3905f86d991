/*
 * The view model is scoped to the activity, so the terms data and the visibility flag are shared
 * with the screen that opened this dialog.
 */
package com.lanvovo.android.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.lanvovo.android.R
import com.lanvovo.android.ui.viewmodel.MainViewModel
import com.lanvovo.android.util.Resource

/**
 * Shows the terms of the main screen's view model and closes once the user has accepted them.
 */
class FreemiumDialogFragment : DialogFragment(R.layout.fragment_freemium_dialog) {

    private val viewModel: MainViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without terms data there is nothing to show, so the dialog dismisses itself at once.
        val terms = viewModel.termsDialogData ?: return dismiss()
        view.findViewById<TextView>(R.id.freemium_title).text = terms.title
        // The body is HTML parsed in compact mode, so block elements are separated by single line
        // breaks.
        view.findViewById<TextView>(R.id.freemium_body).text =
            HtmlCompat.fromHtml(terms.contentHtml, HtmlCompat.FROM_HTML_MODE_COMPACT)
        view.findViewById<TextView>(R.id.freemium_button).apply {
            text = terms.acceptText
            setOnClickListener {
                // Each tap starts a new accept request with its own observer; only a SUCCESS
                // status clears the flag and closes the dialog, and any other status leaves it
                // open.
                viewModel.acceptDlTlc().observe(viewLifecycleOwner) {
                    if (it.status == Resource.Status.SUCCESS) {
                        viewModel.isFreemiumDialogVisible = false
                        dismiss()
                    }
                }
            }
        }
    }
}
