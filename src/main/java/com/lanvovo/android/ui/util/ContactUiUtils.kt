/*
 * Contact helpers for screens. One picks the delivery-status icon and tint of an outgoing message
 * from its status code. The other blocks a contact, or accepts it to unblock, inside a
 * BlockingAsyncTask given the please-wait text. It takes ContactControl from the Hilt entry point
 * because this object is not injected.
 */
package com.lanvovo.android.ui.util

import android.app.Activity
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import com.lanvovo.android.R
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.injection.entrypoints.ContactUiUtilsEntryPoint
import com.lanvovo.protocol.ContactsProto.ContactList.Contact.ContactStatus
import com.lanvovo.tompoes.ui.util.BlockingAsyncTask
import com.lanvovo.tompoes.util.ActivityUtils
import com.lanvovo.tompoes.util.OnResult
import dagger.hilt.android.EntryPointAccessors

object ContactUiUtils {

    /**
     * The delivery icon and its tint for a sent message; none for system messages (200), and no
     * read receipts in patient-case mode or towards pending contacts.
     */
    fun getSentMessagesStatusIndicator(
        contactControl: ContactControl, contactId: Long, status: Int, primaryLayout: Boolean, patientCaseMode: Boolean
    ): Pair<Drawable?, Int>? {
        // Tint used for the sent and delivered icons: the status colour in the primary layout,
        // otherwise slate.
        val color = if (primaryLayout) R.color.msg_status_color else R.color.slate_light
        // Order matters: 200 and 500 are decided before the patient-case and pending check, so the
        // error icon also shows towards a pending contact. Example: status 3 towards a contact
        // that is not pending gives the second icon in the read colour.
        val (icon, tint) = when {
            status == 200 -> return null
            status == 500 -> R.drawable.ic_error_white_24dp to R.color.slate_light
            patientCaseMode || contactControl.hasContactStatus(contactId, ContactStatus.PENDING) -> return null
            status == 0 -> R.drawable.ic_delivery_status_1_layer to color
            status == 1 -> R.drawable.ic_delivery_status_2 to color
            status == 3 -> R.drawable.ic_delivery_status_2 to R.color.msg_status_read_color
            else -> return null
        }
        // The tint is returned as a colour resource id, not as a resolved colour.
        return Pair(ContextCompat.getDrawable(contactControl.context, icon), tint)
    }

    /**
     * Unblocking accepts the contact again; the result is dropped once the activity is gone.
     */
    @JvmStatic
    fun blockUnBlockContact(activity: Activity, contactId: Long, forBlocking: Boolean, onFinish: OnResult<Boolean>) {
        object : BlockingAsyncTask<Void, Void, Boolean>(activity, activity.getString(R.string.msg_please_wait_while_we_process)) {
            override fun doInBackground(vararg params: Void): Boolean {
                // Looked up on each background run rather than kept in this object.
                val contactControl = EntryPointAccessors.fromApplication(activity, ContactUiUtilsEntryPoint::class.java).contactControl()
                return if (forBlocking) contactControl.blockContact(contactId, false) else contactControl.acceptContact(contactId)
            }

            override fun onPostExecute(result: Boolean) {
                // The callback is skipped once the activity is gone, but the base onPostExecute
                // still runs.
                if (ActivityUtils.isAlive(activity)) onFinish.onFinish(result)
                super.onPostExecute(result)
            }
        }.execute()
    }
}
