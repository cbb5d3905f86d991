package com.lanvovo.nucleus.android.proto.util;

import android.app.Activity;
import android.content.res.Resources;

import com.lanvovo.protocol.nano.ContactsProto;

/**
 * Callback for loading a <tt>Contact</tt>.
 */
public abstract class ContactLoadCallback {

  /**
   * Holds the activity and contact id for the duration of one contact load.
   */
  public final Activity activity;
  public final long contactId;

  public Activity getActivity() {
    return activity;
  }

  public long getContactId() {
    return contactId;
  }

  public ContactLoadCallback(Activity activity, long contactId) {
    this.activity = activity;
    this.contactId = contactId;
  }


  /**
   * Requires a non-null activity; this throws otherwise.
   */
  public Resources getResources() {
    return activity.getResources();
  }

  /**
   * Hook for subclasses to adjust the loaded contact before delivery; by default it passes it
   * through unchanged.
   */
  public ContactsProto.ContactList.Contact beforeDeliverResult(ContactsProto.ContactList.Contact result) {
    return result != null ? result : null;
  }

  /**
   * Defaults <tt>true</tt> if contact is <tt>null</tt>.
   *
   * @param contact the <tt>Contact</tt>
   * @return <tt>true</tt> if doing an additional background check is required, <tt>false</tt> otherwise
   */
  public boolean requiresBackgroundCheck(ContactsProto.ContactList.Contact contact) {
    return contact == null;
  }

  /**
   * Receives the loaded contact, which may be null.
   */
  public abstract void onFinishContactLoad(ContactsProto.ContactList.Contact result);
}
