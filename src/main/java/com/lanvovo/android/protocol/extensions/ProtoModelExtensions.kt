/*
 * Turns a scanned QR code response into an in-app navigation request and launches it.
 * handleScanResponse asks toOpenRequest for an OpenRequest, picks an analytics label, builds the
 * intent, starts it and finishes the current activity. toOpenRequest maps each scan action to an
 * OpenAction plus a Bundle of extras. Actions it does not map yield null, so the handler returns
 * false and the current activity stays open.
 */
package com.lanvovo.android.protocol.extensions

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import com.lanvovo.android.actions.OpenAction
import com.lanvovo.android.actions.OpenRequest
import com.lanvovo.android.util.MainTab
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.MiscProto
import java.util.Locale

/**
 * Handle ContactsProto.QRCode.ScanResponse.
 * Starts activity to open correct screen and finish currently opened activity.
 *
 * @param activity The host.
 * @return `true` if successfully handled request. Otherwise, `false`.
 */
fun ContactsProto.QRCode.ScanResponse.handleScanResponse(activity: Activity): Boolean {
    val openRequest = toOpenRequest()
    // OPEN_LINK scans are labelled "redirect" and every other action "qr_scanner". This label is
    // passed to toIntent and is separate from the analytics_context extra that toOpenRequest puts
    // in the bundle.
    val analyticsContext = when (action) {
        ContactsProto.QRCode.ScanResponse.Action.OPEN_LINK -> "redirect"
        else -> "qr_scanner"
    }
    // With no request, nothing is started and the host activity is not finished, so the caller
    // gets false and stays on the current screen.
    return if (openRequest != null) {
        val intent = openRequest.toIntent(activity, true, analyticsContext)
        activity.startActivity(intent)
        activity.finish()
        true
    } else false
}

fun ContactsProto.QRCode.ScanResponse.toOpenRequest():OpenRequest?
{
    // Stays null for any action without a branch below, which falls into the empty else.
    var request:OpenRequest? = null
     when (action) {
        ContactsProto.QRCode.ScanResponse.Action.OPEN_ASSOCIATION -> {
            val bundle = Bundle().apply {
                // The scope enum name is lowercased with Locale.ROOT, so the string is the same on
                // every device locale.
                putString("search_scope_name", ContactsProto.SearchV3.Request.SearchScope.ASSOCIATION.name.lowercase(Locale.ROOT))
                putInt("association_id", associationId)
                putString("analytics_context", "organisation")
            }
            request = OpenRequest(action = OpenAction.OPEN_CONTACT_SEARCH, data = bundle)
        }
        // Personal and group profiles share one branch: both open the chat profile keyed by
        // contactId.
        ContactsProto.QRCode.ScanResponse.Action.OPEN_PROFILE, ContactsProto.QRCode.ScanResponse.Action.OPEN_GROUP_PROFILE -> {
            val bundle = Bundle().apply {
                putLong("contact_id", contactId)
                putString("analytics_context", "qr_scan")
            }
            request = OpenRequest(action = OpenAction.OPEN_CHAT_PROFILE, data = bundle)
        }
        ContactsProto.QRCode.ScanResponse.Action.OPEN_CASE -> {
            // A case on CASES_TAB opens case detail with tile and section ids under the CASES tab.
            // Any other tab value opens network case detail under NETWORK_FEED, without tile or
            // section ids.
            request = if (tab == MiscProto.CasesTab.CASES_TAB) {
                val bundle = Bundle().apply {
                    putString("case_id", caseId)
                    putLong("tile_id", tileId)
                    putLong("section_id", sectionId)
                    putString("tab_name", MainTab.CASES.name)
                    putString("analytics_context", "external_link")
                }
                OpenRequest(action = OpenAction.OPEN_CASE_DETAIL, data = bundle)
            } else {
                val bundle = Bundle().apply {
                    putString("case_id", caseId)
                    putString("tab_name", MainTab.NETWORK_FEED.name)
                    putString("analytics_context", "external_link")
                }
                OpenRequest(action = OpenAction.OPEN_NETWORK_CASE_DETAIL, data = bundle)
            }
        }
        ContactsProto.QRCode.ScanResponse.Action.OPEN_LINK -> {
            val uri = Uri.parse(url)
            // If parseLink recognises the link, it becomes an in-app request. Otherwise the raw
            // uri is wrapped as an EXTERNAL open.
            val internalRequest = OpenRequest.parseLink(uri)
            if (internalRequest != null) {
                request = internalRequest
            } else {
                request = OpenRequest(uri, OpenAction.EXTERNAL)
            }
        }
        else -> { }
    }
   return request
}
