/*
 * Wraps a contact as a search hit whose timestamp is fixed at zero, so equally relevant contacts
 * compare as equal.
 */
package com.lanvovo.android.search.model;

import com.lanvovo.protocol.nano.ContactsProto;

public class ContactResultItem extends SearchResultItem<ContactsProto.ContactList.Contact> {

    public ContactResultItem(ContactsProto.ContactList.Contact data, long relevance) {
        super(data, relevance, 0);
    }


}
