/*
 * Event for contact, group and call changes, carrying an optional Long as data and an optional
 * extras Bundle.
 */
package com.lanvovo.nucleus.android.events;

import android.os.Bundle;

import com.lanvovo.tompoes.android.events.BaseEvent;

public class ContactEvent extends BaseEvent<ContactEvent.Type, Long> {

	public enum Type {
		CONTACTS_UPDATED, CONTACT_UPDATED, CONTACT_LAST_SEEN_UPDATED, GROUP_ADDED, GROUP_UPDATED, GROUP_LEAVE, GROUP_LEAVE_FAILED, CONTACT_ACCEPTED, CONTACT_BLOCKED, CONTACT_QR_CODE_SCANNED, CALL_STARTED, CALL_ENDED
	}

	public ContactEvent(Type type) {
		this(type, null);
	}

	public ContactEvent(Type type, Long data) {
		this(type, data, null);
	}

	/**
	 * The shorter constructors chain to this one with null data and extras, so every instance goes
	 * through setExtras.
	 */
	public ContactEvent(Type type, Long data, Bundle extras) {
		super(type, data);
		setExtras(extras);
	}
}
