/*
 * Specialises the conversation row helper for patient contacts. Archived or pending-invitation
 * patients get a fixed label in the patient colour and no message status views. The unread badge
 * is tinted with the patient colour for every row. Other cases fall through to the parent, which
 * is built with a patient-specific context menu helper.
 */
package com.lanvovo.android.ui.adapter.viewholder.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.helper.PatientConversationRowContextMenuHelper;
import com.lanvovo.nucleus.android.model.Conversation;
import com.lanvovo.nucleus.android.proto.util.ContactUtils;
import com.lanvovo.protocol.nano.ContactsProto;

import kotlin.Triple;

public class PatientConversationRowHelper extends ConversationRowHelper {

    public PatientConversationRowHelper(Context context) {
        super(new PatientConversationRowContextMenuHelper(context));
    }

    @Override
    public Triple<Drawable, CharSequence, Integer> retrieveContactStatusInfo(
            Conversation conversation, ContactsProto.ContactList.Contact contact) {
        // The content view is made visible for any patient contact, even when neither status
        // matches and the parent result is returned.
        if (ContactUtils.isPatientContact(contact)) {
            getConversationContentView().setVisibility(View.VISIBLE);
            // status 8: archived, status 2: pending invitation
            if (ContactUtils.hasContactStatus(contact, 8)) {
                // The triple holds icon, label and colour resource id; a null icon means the label
                // is shown without a status drawable.
                return new Triple<>(null,
                        getResources().getString(R.string.archived),
                        R.color.patient_color);
            } else if (ContactUtils.hasContactStatus(contact, 2)) {
                return new Triple<>(null,
                        getResources().getString(R.string.profile_status_pending_invitation),
                        R.color.patient_color);
            }
        }
        return super.retrieveContactStatusInfo(conversation, contact);
    }

    @Override
    public void configureUnreadBadgeColor(View unreadBadgeContainer) {
        // Does not call the parent, so the patient colour tint applies whatever the conversation.
        ViewCompat.setBackgroundTintList(
                unreadBadgeContainer,
                ColorStateList.valueOf(getResources().getColor(R.color.patient_color)));
    }

    @Override
    public void setupMessageStatus(Conversation conversation, boolean showMessageStatus) {
        // The lookup may return null; then the parent sets up the message status as usual.
        ContactsProto.ContactList.Contact contact = getContactControl().findById(conversation.getContactId());
        // archived (8) or pending invitation (2) contacts show no message status
        if (contact != null && (contact.contactStatus == 8
                || contact.contactStatus == 2)) {
            getStatusImageView().setVisibility(View.GONE);
            getAttachmentView().setVisibility(View.GONE);
        } else {
            super.setupMessageStatus(conversation, showMessageStatus);
        }
    }

}
