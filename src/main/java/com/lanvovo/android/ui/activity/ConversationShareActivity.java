/*
 * Receives content shared from another app, asks the user to pick one chat contact, then opens
 * that chat carrying the shared text or media. handleInputData launches the contact picker for a
 * result. onActivityResult takes the picked id and runs a BlockingAsyncTask: doInBackground builds
 * a bundle from the original share intent off the main thread. onPostExecute adds the contact id,
 * opens the chat through an OPEN_CHAT link handled by OpeningActivity, logs a media import event
 * and finishes.
 */
package com.lanvovo.android.ui.activity;

import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.lanvovo.android.R;
import com.lanvovo.android.actions.OpenAction;
import com.lanvovo.android.actions.OpenRequest;
import com.lanvovo.android.analytics.LanvovoEventData;
import com.lanvovo.android.contacts.util.ContactPickerInfo;
import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.tompoes.ui.util.BlockingAsyncTask;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AnalyticsExtensionsKt;
import com.lanvovo.android.util.AppExtensionsKt;
import com.lanvovo.android.util.CollectionUtils;
import com.lanvovo.protocol.AnalyticsProtos;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationShareActivity extends ShareActivity {

    /**
     * Links the picker's result back to this activity; results for any other request code are
     * ignored here.
     */
    private static final int CONTACT_SHARE_PICKER_REQUEST_CODE = 350;

    @Override
    public String getEventContext() {
        return "chat";
    }

    @Override
    public void handleInputData(Intent intent) {
        if (!ActivityUtils.isAlive(this)) {
            return;
        }
        // Single selection in forward-to mode, so the result is expected to carry one contact id.
        Intent shareIntent = ContactsPickerActivityKt.getContactPickerIntent(this, new ContactPickerInfo(
                ContactPickerInfo.PickerMode.FORWARD_TO, ContactPickerInfo.SelectionMode.SINGLE, getString(R.string.title_send_to), null, "compose", null, null
        ));
        startActivityForResult(shareIntent, CONTACT_SHARE_PICKER_REQUEST_CODE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!ActivityUtils.isAlive(this)) {
            return;
        }

        if (requestCode == CONTACT_SHARE_PICKER_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {

                    // Picked ids come back under "list_ids"; only the first is used, matching
                    // single selection.
                    long[] contacts = data.getLongArrayExtra("list_ids");
                    if (contacts != null) {
                        final long selected_contact_id = contacts[0];

                        new BlockingAsyncTask<Void, Void, Bundle>(this, getString(R.string.msg_please_wait_while_we_process)) {
                            public Bundle doInBackground(Void... params) {
                                // getIntent() here is the original share intent, not the picker
                                // result.
                                Intent intent = getIntent();
                                String mimeType = intent.getType();
                                String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
                                // Plain text with non-empty content short-circuits: the bundle
                                // holds only the text and no media URIs are collected.
                                if(ClipDescription.MIMETYPE_TEXT_PLAIN.equals(mimeType) && !TextUtils.isEmpty(sharedText)) {
                                    Bundle extras = new Bundle();
                                    extras.putString(Intent.EXTRA_TEXT, sharedText);
                                    return extras;
                                }

                                // The contact id travels as a string in this map handed to
                                // collectWrappedUriFromIntent.
                                Map<String, String> extras = new HashMap<>();
                                extras.put("contact_id", String.valueOf(selected_contact_id));
                                List<WrappedUri> wrappedUriList = collectWrappedUriFromIntent(ConversationShareActivity.this, intent, extras);
                                // Each collected URI is serialized with asString into
                                // "media_uri_list"; when none are found, null is returned and
                                // onPostExecute shows an error toast while the activity stays
                                // open.
                                if (!CollectionUtils.isEmpty(wrappedUriList)) {
                                    Bundle bundle = new Bundle();
                                    int size = wrappedUriList.size();
                                    String[] wrappedUriStringSet = new String[size];
                                    for (int i = 0; i < size; i++) {
                                        wrappedUriStringSet[i] = wrappedUriList.get(i).asString();
                                    }
                                    bundle.putStringArray("media_uri_list", wrappedUriStringSet);
                                    return bundle;
                                } else {
                                    return null;
                                }
                            }

                            @Override
                            public void onPostExecute(Bundle bundle) {
                                super.onPostExecute(bundle);
                                Context context = ConversationShareActivity.this;
                                if (bundle != null) {
                                    // Added on the main thread to either kind of bundle before the
                                    // bundle is packed into the OPEN_CHAT link.
                                    bundle.putLong("contact_id", selected_contact_id);
                                    Uri uri = new OpenRequest(null, OpenAction.OPEN_CHAT, bundle).makeLink(context);
                                    // Open the chat with the picked contact right away
                                    startActivity(AppExtensionsKt.getOpenAppIntent(context, uri, OpeningActivity.class));
                                    AnalyticsExtensionsKt.logEvent(new LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.MEDIA_EXTERNAL_APP_IMPORT)
                                                    .setAnalyticsContext(getEventContext()),
                                            context);
                                    finish();
                                } else {
                                    Toast.makeText(context, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }.execute();
                    }
                }
            } else {
                // Any result other than RESULT_OK, such as a cancelled picker, closes the share
                // flow; an OK result without data or ids leaves the activity open.
                finish();
            }
        }
    }
}
