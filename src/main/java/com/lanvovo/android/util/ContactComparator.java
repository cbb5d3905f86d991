/*
 * Sorts contacts so PENDING and REQUEST come before every other status listed here, and sorts
 * names within a group using the default locale's Collator. Null contacts sort after all non-null
 * ones.
 */
package com.lanvovo.android.util;

import com.lanvovo.protocol.ContactsProto;

import java.text.Collator;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class ContactComparator implements Comparator<ContactsProto.ContactList.Contact> {

    /**
     * Maps each status to a sort group, lowest first. Every status that reaches compare needs an
     * entry, since order.get is unboxed directly.
     */
    public final Map<ContactsProto.ContactList.Contact.ContactStatus, Integer> order = new HashMap<>();
    public final Collator collator;

    public ContactComparator() {
        order.put(ContactsProto.ContactList.Contact.ContactStatus.PENDING, 0);
        order.put(ContactsProto.ContactList.Contact.ContactStatus.REQUEST, 0);
        order.put(ContactsProto.ContactList.Contact.ContactStatus.CONNECTED, 1);
        order.put(ContactsProto.ContactList.Contact.ContactStatus.UNKNOWN, 1);
        order.put(ContactsProto.ContactList.Contact.ContactStatus.BLOCKED, 1);
        order.put(ContactsProto.ContactList.Contact.ContactStatus.DENIED, 1);
        order.put(ContactsProto.ContactList.Contact.ContactStatus.DELETED, 1);
        order.put(ContactsProto.ContactList.Contact.ContactStatus.NON_CONTACT, 1);
        order.put(ContactsProto.ContactList.Contact.ContactStatus.ARCHIVED, 1);
        order.put(ContactsProto.ContactList.Contact.ContactStatus.READONLY, 1);
        order.put(ContactsProto.ContactList.Contact.ContactStatus.VERIFY_FIRST, 1);
        order.put(ContactsProto.ContactList.Contact.ContactStatus.REPLY_ONLY, 1);
        // Collator.getInstance takes the default locale at construction, so names follow that
        // locale's rules rather than raw char order.
        collator = Collator.getInstance();
    }

    @Override
    public int compare(ContactsProto.ContactList.Contact first, ContactsProto.ContactList.Contact second) {
        // A null second gives -1 and a null first gives 1, which places nulls last; two nulls are
        // equal.
        if(first == null || second == null) {
            if(first == null && second == null)
                return 0;
            else if(second == null)
                return -1;
            return 1;
        }
        // Example: PENDING (0) against CONNECTED (1) gives -1, so the pending contact comes first.
        // Equal groups fall through to the name comparison.
        int statusDiff = order.get(first.getContactStatus()) - order.get(second.getContactStatus());
        if(statusDiff != 0)
            return statusDiff;
        // A null name is compared as an empty string.
        String firstName = first.getName() != null ? first.getName() : "";
        String secondName = second.getName() != null ? second.getName() : "";
        return collator.compare(firstName, secondName);
    }
}
