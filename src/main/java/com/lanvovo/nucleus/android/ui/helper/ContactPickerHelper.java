/*
 * Base class for contact pickers. It resolves the client, contact control and conversation control
 * once from the application's Hilt entry point, and keeps them with the owning fragment, the
 * picker mode and a mutable search query. Subclasses supply the grouped contact list through
 * fetchList. shouldDisplayContact filters out the signed-in user's own id.
 */
package com.lanvovo.nucleus.android.ui.helper;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.lanvovo.android.injection.entrypoints.helper.ContactPickerHelperEntryPoint;
import com.lanvovo.android.ui.util.ContactPicker;
import com.lanvovo.android.Client;
import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.control.ConversationControl;
import com.lanvovo.nucleus.android.model.ItemsGroup;
import com.lanvovo.protocol.nano.ContactsProto;

import dagger.hilt.android.EntryPointAccessors;

import java.util.List;

public abstract class ContactPickerHelper
{

	public final ContactPickerHelperEntryPoint hiltEntryPoint;
	public final Client client;
	public final Context context;
	public final Fragment fragment;
	public final ConversationControl conversationControl;
	public final ContactControl contactControl;
	/**
	 * Starts as null until setQuery is called; this class only stores it and never reads it
	 * itself.
	 */
	public String query = null;
	public final ContactPicker.PickerMode pickMode;

	public ContactPickerHelper(Fragment fragment, ContactPicker.PickerMode pickMode)
	{
		this.pickMode = pickMode;
		this.fragment = fragment;
		// The fragment must already be attached to an activity, since getActivity() is
		// dereferenced; the entry point lookup below uses this application context.
		this.context = fragment.getActivity().getApplicationContext();

		hiltEntryPoint = EntryPointAccessors.fromApplication(this.context, ContactPickerHelperEntryPoint.class);
		client = hiltEntryPoint.client();
		contactControl = hiltEntryPoint.contactControl();
		conversationControl = hiltEntryPoint.conversationControl();
	}

	public ContactPicker.PickerMode getPickMode()
	{
		return pickMode;
	}

	public Client getClient() {return client;}

	public ConversationControl getConversationControl() {return conversationControl;}

	public ContactControl getContactControl()
	{
		return contactControl;
	}

	public String getQuery()
	{
		return query;
	}

	public void setQuery(String query)
	{
		this.query = query;
	}

	public boolean shouldDisplayContact(long contactId)
	{
		// Compares against the current user's id from the client, so a picker using this check
		// leaves out the user's own entry.
		return contactId != client.getUserId();
	}

	public abstract List<ItemsGroup<ContactsProto.ContactList.Contact>> fetchList();
}
