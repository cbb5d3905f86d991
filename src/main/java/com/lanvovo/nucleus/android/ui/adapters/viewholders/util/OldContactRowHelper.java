/*
 * Binds a contact row for a ContactList.Contact. This class is marked deprecated. The constructor
 * resolves a Hilt entry point that later supplies the client, the navigator and contact control,
 * and onInit looks up the row's text and image views. setupItemView wires the icon view to open
 * the profile, fills the name, second line, avatar and shields, and sets the row click. A row
 * click opens the user's own profile when the contact is the current user and a chat otherwise.
 * Opening a profile first waits for the contact to load, then passes a source string chosen from
 * organisationSearch and the current tab.
 */
package com.lanvovo.nucleus.android.ui.adapters.viewholders.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.android.R;
import com.lanvovo.android.injection.entrypoints.adapter.viewholder.ContactRowHelperEntryPoint;
import com.lanvovo.android.Client;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.nucleus.android.proto.util.ContactLoadCallback;
import com.lanvovo.nucleus.android.proto.util.ContactUtils;
import com.lanvovo.nucleus.android.ui.util.ContactUiUtils;
import com.lanvovo.android.base.ui.activity.NucleusActivity;
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator;
import com.lanvovo.protocol.nano.ContactsProto.ContactList;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;
import com.lanvovo.tompoes.util.ActivityUtils;

import dagger.hilt.android.EntryPointAccessors;

@Deprecated
public class OldContactRowHelper extends BaseRowHelper<ContactList.Contact> {
    /**
     * The entry point is set once in the constructor, and getClient, getScreenNavigator and
     * getContactControl all read from it on each call.
     */
    public final ContactRowHelperEntryPoint hiltEntryPoint;
    public TextView textView;
    public TextView textView2;
    public ImageView iconView;
    public ImageView userImageView;
    /**
     * This flag is only read when a profile is opened. It defaults to false, which leaves the
     * choice to the current tab.
     */
    public boolean organisationSearch;

    public OldContactRowHelper(Context context) {
        hiltEntryPoint = EntryPointAccessors.fromApplication(context, ContactRowHelperEntryPoint.class);
    }

    @Override
    public void onInit(BaseViewHolder baseViewHolder, View view) {
        // The views are looked up through the view holder. Not every layout has textView2, which
        // is why later code checks it for null.
        textView = (TextView) baseViewHolder.findViewById(R.id.textView);
        textView2 = (TextView) baseViewHolder.findViewById(R.id.textView2);
        iconView = (ImageView) baseViewHolder.findViewById(R.id.iconView);
        userImageView = (ImageView) baseViewHolder.findViewById(R.id.userImageView);
    }

    public TextView getTextView() {
        return textView;
    }

    public TextView getTextView2() {
        return textView2;
    }

    public void setupItemView(ContactList.Contact object) {
        iconView.setOnClickListener(createOpenProfileOnClickListener(object));
        setupContactRow(object);
        setupRowClick(object);
    }

    public void setupRowClick(ContactList.Contact object) {
        View.OnClickListener listener = createRowOnClickListener(object);
        itemView.setOnClickListener(listener);
    }

    public void setupContactRow(ContactList.Contact object) {
        final String name = object.name;

        textView.setText(name);

        // The second line is the identifier line unless the row is on the main screen and the
        // contact status is 4. In that case it becomes the HTML-parsed unblock string.
        CharSequence identifierLine = object.identifierLine;

        Activity activity = getActivity();

        // blocked contacts on the main screen get an unblock hint
        if (((NucleusActivity) activity).isMainScreen()) {
            if (object.contactStatus == 4) {
                identifierLine = Html.fromHtml(getResources().getString(R.string.long_press_to_unblock));
            }
        }

        if (textView2 != null) {
            textView2.setText(identifierLine);
        }

        ContactUiUtils.setupCircularAvatarImageViewGlide(getContext(), userImageView, object.avatarUrl);

        // Shields are only set up when the layout has both shield views, and they are passed in a
        // fixed order: the plain shield first, then the trusted one.
        ImageView shieldImageView = itemView.findViewById(R.id.chatShield);
        ImageView shieldTrustedImageView = itemView.findViewById(R.id.chatTrusted);
        if (shieldImageView != null && shieldTrustedImageView != null) {
            ContactUiUtils.setupAvatarShields(object, new ImageView[] {
                    shieldImageView,
                    shieldTrustedImageView
            });
        }
    }

    public View.OnClickListener createOpenProfileOnClickListener(ContactList.Contact object) {
        // The activity is read when the click happens, not when the row is bound.
        return (view) -> {
            openContactProfile(getActivity(), object);
        };
    }

    public View.OnClickListener createRowOnClickListener(ContactList.Contact object) {
        return (view) -> {
            onRowClicked(object);
        };
    }

    public void onRowClicked(ContactList.Contact object) {
        FragmentActivity activity = getActivity();

        if (!ActivityUtils.isAlive(activity)) return;

        // A contact whose id equals the current user's id opens the profile screen with the source
        // "other". Any other contact opens its chat with an empty metadata bundle.
        if (getClient().getUserId() == object.contactId) {
            getScreenNavigator().openContactProfile(activity, object.contactId, null, false,
                    "other");
        } else {
            Bundle metaData = new Bundle();
            getScreenNavigator().openChat(activity, object.contactId, metaData, false);
        }
    }

    public void openContactProfile(final Activity activity, ContactList.Contact object) {
        if (!ActivityUtils.isAlive(activity)) return;

        // The profile is opened from the loaded contact's id. Its source is "org_search" when
        // organisationSearch is set, otherwise "spaces_search" on the SPACES tab, otherwise
        // "chat_search".
        ContactUtils.doAfterContactLoaded(getContactControl(),
                new ContactLoadCallback(getActivity(), object.contactId) {
                    @Override
                    public void onFinishContactLoad(ContactList.Contact contact) {
                        getScreenNavigator().openContactProfile(activity, contact.contactId,
                                false, organisationSearch
                                        ? "org_search"
                                        : (getClient().getTabName() == Client.TabName.SPACES)
                                                ? "spaces_search"
                                                : "chat_search");
                    }
                });
    }

    public Client getClient() {
        return hiltEntryPoint.client();
    }

    public ScreenNavigator getScreenNavigator() {
        return hiltEntryPoint.screenNavigator();
    }

    public ContactControl getContactControl() {
        return hiltEntryPoint.contactControl();
    }
}
