/*
 * Wires two buttons: one opens the QR scanner with a scan title, and the other opens the invite
 * screen on its QR code tab.
 */
package com.lanvovo.android.ui.fragment

import android.os.Bundle
import android.view.View
import com.lanvovo.android.Client
import com.lanvovo.android.R
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.settings.repository.FeaturesRepository
import com.lanvovo.android.ui.viewmodel.InviteViewModel
import com.lanvovo.android.util.EventBus
import com.lanvovo.android.util.openInviteScreen
import com.lanvovo.android.util.openQRCodeScanner
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Explains adding colleagues by QR code: scan theirs, or show one's own (or the group's, given group_id). */
@AndroidEntryPoint
class QRCodeInfoFragment : Hilt_QRCodeInfoFragment(R.layout.fragment_qrcode_info) {
    @Inject lateinit var client: Client
    @Inject lateinit var featuresRepository: FeaturesRepository
    @Inject lateinit var contactControl: ContactControl
    @Inject lateinit var eventBus: EventBus

    /**
     * The listeners are set again each time the view is created, so a recreated view gets them
     * too.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scanner receives the localized title and null as its second argument.
        findViewById<View>(R.id.scan_qr_code).setOnClickListener { requireActivity().openQRCodeScanner(getString(R.string.scan_qr_code), null) }
        findViewById<View>(R.id.my_qr_code).setOnClickListener {
            // The activity's intent extras are passed on as they are, so a group_id given to this
            // screen reaches the invite screen.
            requireActivity().run { openInviteScreen(InviteViewModel.InviteTab.QR_CODE, intent.extras) }
        }
    }
}
