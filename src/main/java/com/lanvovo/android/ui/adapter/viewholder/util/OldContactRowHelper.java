/*
 * Binds a contact record to a list row and routes taps on that row. onInit must run first: it
 * finds the name and identifier text views and the avatar, and until then setupItemView would hit
 * null fields. setupItemView keeps the contact, points the avatar tap at the contact's profile,
 * fills the text, avatar and verification shield, and then sets the row tap. A row tap on the
 * signed-in user's own contact opens the profile, and a tap on anyone else opens a chat. The
 * client and contact repository come from a Hilt entry point that is resolved once, in the
 * constructor.
 */
package com.lanvovo.android.ui.adapter.viewholder.util;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.android.Client;
import com.lanvovo.android.R;
import com.lanvovo.android.injection.entrypoints.adapter.viewholder.ContactRowHelperEntryPoint;
import com.lanvovo.android.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.android.ui.util.AvatarViewExtensionsKt;
import com.lanvovo.android.ui.util.BindableViewHolder;
import com.lanvovo.android.ui.util.custom.AvatarView;
import com.lanvovo.android.ui.util.extensions.ContactUiExtensionsKt;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AppExtensionsKt;
import com.lanvovo.android.util.LanvovoExtensionsKt;
import com.lanvovo.protocol.ContactsProto;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Binds contact rows of a {@link TypedRecyclerViewAdapter} and handles clicks on them.
 */
public abstract class OldContactRowHelper extends BaseRowHelper {
    public final TypedRecyclerViewAdapter adapter;
    public final ContactRowHelperEntryPoint hiltEntryPoint;

    public ContactsProto.ContactList.Contact contact;

    public TextView textView;
    public TextView textView2;
    public AvatarView userAvatarView;

    public OldContactRowHelper(TypedRecyclerViewAdapter bindableViewHolder) {
        this.adapter = bindableViewHolder;

        // The adapter must already have its activity at construction, because its application
        // context is read here and the entry point is resolved only once.
        hiltEntryPoint = EntryPointAccessors.fromApplication(
            bindableViewHolder.getActivity().getApplicationContext(), ContactRowHelperEntryPoint.class
        );
    }

    @Override
    public void onInit(BindableViewHolder viewHolder, View itemView) {
        textView = itemView.findViewById(R.id.textView);
        textView2 = itemView.findViewById(R.id.textView2);
        userAvatarView = itemView.findViewById(R.id.avatar_view);
    }

    public void setupItemView(ContactsProto.ContactList.Contact contact){
        this.contact = contact;
        // The avatar gets its own listener, so tapping it always opens the profile and never the
        // chat that a row tap may open.
        userAvatarView.setOnClickListener(createOpenProfileOnClickListener(contact));
        setupContactRow(contact);
        setupRowClick(contact);
    }

    public void setupRowClick(ContactsProto.ContactList.Contact contact){
        View.OnClickListener rowOnClickListener = createRowOnClickListener(contact);
        itemView.setOnClickListener(rowOnClickListener);
    }

    public void setupContactRow(ContactsProto.ContactList.Contact contact){
        String name = contact.getName();
        textView.setText(name);
        CharSequence identifierLine = contact.getIdentifierLine();
        // On the main screen a blocked contact shows the unblock hint instead of its identifier
        // line; the string resource is parsed as HTML, so any markup in it is rendered.
        if (LanvovoExtensionsKt.isMainScreen(adapter.getActivity()) &&
                contact.getContactStatus() == ContactsProto.ContactList.Contact.ContactStatus.BLOCKED) {
            identifierLine = Html.fromHtml(getResources().getString(R.string.long_press_to_unblock));
        }
        // Some row layouts have no second text view, so the identifier line is skipped there
        // instead of failing.
        if (textView2 != null) {
            textView2.setText(identifierLine);
        }
        // Passes the avatar URL, display name and verification status, along with fixed numeric
        // arguments, to the avatar extension.
        AvatarViewExtensionsKt.setAvatarOrInitials(userAvatarView,
                contact.getAvatarUrl(),
                name,
                48,
                15,
                contact.getVerificationStatus());
        // The shield view is looked up on every bind rather than cached in onInit, and rows
        // without it simply get no shield.
        ImageView container1 = itemView.findViewById(R.id.verified_status_1);
        if(container1 != null) {
            ContactUiExtensionsKt.setupVerificationShields(contact.getVerificationStatus(),
                    container1);
        }
    }

    public View.OnClickListener createOpenProfileOnClickListener(ContactsProto.ContactList.Contact contact){
        return v -> this.openContactProfile(adapter.getActivity(), contact);
    }

    public View.OnClickListener createRowOnClickListener(ContactsProto.ContactList.Contact contact){
        return v -> onRowClicked(contact);
    }

    /**
     * Nothing happens if the adapter's activity is no longer alive. The contact's id is compared
     * with the client's user id: a match opens that profile with source "other", and any other id
     * opens a chat with source "search".
     */
    public void onRowClicked(ContactsProto.ContactList.Contact contact) {
        if (ActivityUtils.isAlive(adapter.getActivity())) {
            if(getClient().getUserId() == contact.getContactId()){
                AppExtensionsKt.openContactProfile(adapter.getActivity(), contact.getContactId(), null, "other", false);
            }
            else {
                AppExtensionsKt.openChat(adapter.getActivity(), contact.getContactId(), null,
                        "search", false, hiltEntryPoint.contactControl().getContactRepo());
            }
        }
    }

    /**
     * Used by the avatar tap; it opens the profile with source "chat_search" whatever the
     * signed-in user is.
     */
    public void openContactProfile(FragmentActivity activity, ContactsProto.ContactList.Contact contact){
        AppExtensionsKt.openContactProfile(activity, contact.getContactId(), null, "chat_search", false);
    }

    public Client getClient() {
        return hiltEntryPoint.client();
    }
}
