/*
 * Orders contacts for display: contacts whose status is 2 or 3 sort before those with any other
 * status from 0 to 11. Within the same priority, names are compared with the default-locale
 * Collator, and a missing name counts as empty. Null contacts sort after non-null ones.
 */
package com.lanvovo.nucleus.android.proto.util;

import com.lanvovo.protocol.nano.ContactsProto;

import java.text.Collator;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class ContactComparator implements Comparator<ContactsProto.ContactList.Contact> {

  /**
   * Maps a contact status to its sort priority, where a lower priority sorts first.
   */
  public Map<Integer, Integer> order = new HashMap<Integer, Integer>();

  public Collator collator;

  public ContactComparator() {
    // contact status -> sort priority
    order.put(2, 0);
    order.put(3, 0);
    order.put(0, 1);
    order.put(1, 1);
    order.put(4, 1);
    order.put(5, 1);
    order.put(6, 1);
    order.put(7, 1);
    order.put(8, 1);
    order.put(9, 1);
    order.put(10, 1);
    order.put(11, 1);

    collator = Collator.getInstance();
  }

  @Override
  public int compare(ContactsProto.ContactList.Contact c1, ContactsProto.ContactList.Contact c2) {

    // Non-null contacts come before nulls, and two nulls are equal, so the comparator can sort
    // lists that contain null entries.
    if (c1 == null || c2 == null) {
      if (c1 == null && c2 == null) {
        return 0;
      } else if (c2 == null) {
        return -1;
      } else {
        return 1;
      }
    }

    // A status that is not a key in order makes get return null, and unboxing it throws
    // NullPointerException.
    int priorityResult = order.get(c1.contactStatus) - order.get(c2.contactStatus);

    if (priorityResult != 0) {
      return priorityResult;
    } else {
      String name1 = c1.name == null ? "" : c1.name;
      String name2 = c2.name == null ? "" : c2.name;
      return collator.compare(name1, name2);
    }
  }
}
