/*
 * Static helpers that answer questions about a nano Contact by testing one bit of its capabilities
 * mask, or by exact comparison of its type or status code, and each returns false for a null
 * contact. ContactControl hands back contacts in another message form, so toNano copies them over
 * by bytes before these checks run. doAfterContactLoaded first looks the contact up directly and
 * asks the callback whether a background retrieval is still needed. If so, a LoadingAsyncTask
 * fetches it and delivers it to the callback later. Otherwise the callback is answered at once on
 * the calling thread.
 */
package com.lanvovo.nucleus.android.proto.util;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.lanvovo.android.control.ContactControl;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.lanvovo.protocol.ContactsProto;
import com.lanvovo.protocol.nano.ContactsProto.ContactList.Contact;
import com.lanvovo.tompoes.ui.util.LoadingAsyncTask;
import com.lanvovo.tompoes.util.ActivityUtils;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Utils for the Contact model.
 *
 */
public class ContactUtils {

    private ContactUtils() {
    }

    public static boolean hasGroupCapabilities(final Contact contact) {
        // Bit 1 of the mask decides; for example, capabilities 5 has bits 1 and 4 set, so this and
        // the video check both return true.
        return contact != null && (contact.capabilities & 1L) == 1L;
    }

    public static boolean hasGroupAnyoneCanAddParticipantsCapabilities(final Contact contact) {
        return contact != null && (contact.capabilities & 1L) == 1L;
    }

    public static boolean hasVideoCallCapabilities(final Contact contact) {
        return contact != null && (contact.capabilities & 4L) == 4L;
    }

    public static boolean isBlockable(final Contact contact) {
        // The test is inverted: a contact is blockable when bit 8 is clear, so capabilities 9
        // gives false and 1 gives true, while a null contact is still false.
        return contact != null && (contact.capabilities & 8L) != 8L;
    }

    public static boolean isGroupContact(final Contact contact) {
        return isContactFromType(contact, 1);
    }

    public static boolean isPatientContact(final Contact contact) {
        return isContactFromType(contact, 2);
    }

    public static boolean supportsParticipants(final Contact contact) {
        // Types 1 and 3 both qualify, which is the group code and the code isWallContact checks.
        return isContactFromType(contact, 1) || isContactFromType(contact, 3);
    }

    @Deprecated
    public static boolean isWallContact(final Contact contact) {
        return isContactFromType(contact, 3);
    }

    /**
     * Exact match on the type code; a null contact never matches any type.
     */
    public static boolean isContactFromType(final Contact contact, int contactType) {
        return contact != null && contact.type == contactType;
    }

    public static boolean hasContactStatus(final Contact contact, int contactStatus) {
        return contact != null && contact.contactStatus == contactStatus;
    }

    /**
     * Sorts the caller's list in place by contact name, so the list must be mutable.
     */
    public static void sortContacts(final List<Contact> contacts) {

        class ContactNameComparator implements Comparator<Contact> {

            public Collator coll;

            public ContactNameComparator() {
                // The collator is built on each sortContacts call from the default locale current
                // at that moment.
                coll = Collator.getInstance(Locale.getDefault());
                // PRIMARY strength ignores case and accent differences, so "emile" and "Émile"
                // compare equal and, since Collections.sort is stable, keep their original order.
                coll.setStrength(Collator.PRIMARY);
            }

            @Override
            public int compare(Contact contact1, Contact contact2) {
                return coll.compare(contact1.name, contact2.name);
            }
        }

        Collections.sort(contacts, new ContactNameComparator());
    }

    @SuppressLint("StaticFieldLeak")
    public static void doAfterContactLoaded(ContactControl contactControl, ContactLoadCallback callback) {
        // The alive check comes first, so no lookup or task starts for a finished activity.
        final Activity activity = callback.getActivity();
        //Do nothing if the Activity is not alive
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        long contactId = callback.getContactId();

        // The direct lookup may yield null, and that null is passed to requiresBackgroundCheck
        // unchanged.
        Contact contact = toNano(contactControl.findById(contactId));

        if (!callback.requiresBackgroundCheck(contact)) {
            // No background check needed: the callback gets the result synchronously, on the
            // caller's thread.
            callback.onFinishContactLoad(contact);
        } else {
            new LoadingAsyncTask<Long, Void, Contact>(activity) {

                @Override
                public Contact doInBackground(Long... contactIds) {
                    // The retrieval runs inside doInBackground, so beforeDeliverResult also runs
                    // there, before onPostExecute hands the contact on.
                    Contact contact = toNano(contactControl.retrieveById(contactIds[0], false));
                    callback.beforeDeliverResult(contact);
                    return contact;
                }

                @Override
                public void onPostExecute(Contact contact) {
                    // Calls the base post-execute handling before passing the result to the
                    // callback.
                    super.onPostExecute(contact);
                    callback.onFinishContactLoad(contact);
                }

                @Override
                public boolean shouldShowErrorView(Contact result) {
                    // No error view is shown even for a null result; the callback itself receives
                    // the null.
                    return false;
                }

            }.execute(contactId);
        }
    }

    public static boolean shouldDisplayReadReceipts(ContactControl contactControl, long contactId) {
        Contact contact = toNano(contactControl.findById(contactId));
        // Read receipts show unless the contact is a patient or has status 2; a null contact fails
        // both checks and so yields true.
        return !isPatientContact(contact) && !hasContactStatus(contact, 2);
    }

    /**
     * The live ContactControl keeps the lite contact; these helpers and their callers read the nano
     * form of the same message, so it is carried over by its bytes.
     */
    public static Contact toNano(final ContactsProto.ContactList.Contact contact) {
        try {
            return contact == null ? null : MessageNano.mergeFrom(new Contact(), contact.toByteArray());
        } catch (InvalidProtocolBufferNanoException e) {
            // A parse failure becomes an unchecked IllegalStateException, while a null input
            // simply returns null.
            throw new IllegalStateException(e);
        }
    }
}
