/*
 * Shows one patient contact's profile as a RecyclerView list and offers actions on it: media
 * files, mute or unmute, archive or unarchive and, while an invitation is pending, resending,
 * showing or revoking it. onActivityCreated reads the contact id and attaches the adapter.
 * onResume registers on the event bus and calls loadData, which fetches the contact off the main
 * thread and hands it to configureUI to rebuild every row. Action methods do their work in
 * background tasks, then either reload the data or close the screen with finish(). The SMS resend
 * flow runs through two dialogs whose button clicks come back through the event bus to
 * onDialogEvent, so those clicks are handled only between onResume and onPause.
 */
package com.lanvovo.android.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.text.BidiFormatter;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.adapter.PatientProfileInfoAdapter;
import com.lanvovo.android.ui.helper.PatientViewHelper;
import com.lanvovo.android.control.AccountControl;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.nucleus.android.control.PatientControl;
import com.lanvovo.nucleus.android.ui.adapters.util.Spacer;
import com.lanvovo.nucleus.android.ui.util.ContactUiUtils;
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator;
import com.lanvovo.nucleus.android.util.PhoneUtils;
import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.tompoes.android.ui.adapter.model.CategoryItem;
import com.lanvovo.tompoes.ui.dialog.BaseDialog;
import com.lanvovo.tompoes.ui.dialog.ConfirmationDialog;
import com.lanvovo.tompoes.ui.dialog.DialogEvent;
import com.lanvovo.tompoes.ui.dialog.EditTextDialog;
import com.lanvovo.tompoes.ui.util.BlockingAsyncTask;
import com.lanvovo.tompoes.ui.util.LoadingAsyncTask;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.EventBus;
import com.lanvovo.tompoes.util.OnResult;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class PatientProfileViewFragment extends Hilt_PatientProfileViewFragment {

    /**
     * Filled in by dependency injection; the members injector in this package assigns each of
     * these five public fields directly.
     */
    @Inject public ContactControl contactControl;
    @Inject public PatientControl patientControl;
    @Inject public AccountControl accountControl;
    @Inject public EventBus eventBus;
    @Inject public ScreenNavigator screenNavigator;

    /**
     * Created in onActivityCreated, and configureUI gives it a complete new item list on each
     * load.
     */
    public PatientProfileInfoAdapter adapter;

    /**
     * Last contact passed to configureUI, null until the first load finishes; the dialog and
     * invite callbacks read its name from here.
     */
    public ContactsProto.ContactList.Contact contact;

    /**
     * Read from the "contact_id" extra in onActivityCreated; every background call and every
     * mute-setting lookup is keyed by it.
     */
    public Long contactId;

    /**
     * Uses the shared single-RecyclerView layout and opts in to the options menu, so the
     * invalidateOptionsMenu call after each load has a menu to rebuild.
     */
    public PatientProfileViewFragment() {
        super(R.layout.fragment_recyclerview);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstance) {
        super.onActivityCreated(savedInstance);

        FragmentActivity context = getActivity();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        contactId = getLongExtraOrThrow("contact_id");

        adapter = new PatientProfileInfoAdapter(this);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits dialog events to the foreground.
        // Reloading on every resume also picks up changes made on other screens.
        eventBus.register(this);
        loadData();
    }

    @SuppressLint("StaticFieldLeak")
    public void loadData() {
        Timber.d("loadData() called");
        FragmentActivity context = getActivity();
        if (ActivityUtils.isAlive(context)) {
            LoadingAsyncTask<Void, Void, ContactsProto.ContactList.Contact> loadingAsyncTask =
                    new LoadingAsyncTask<Void, Void, ContactsProto.ContactList.Contact>(context) {
                @Override
                public void onPostExecute(ContactsProto.ContactList.Contact data) {
                    super.onPostExecute(data);

                    // The activity is read again here rather than captured, because the fragment
                    // may have been detached or recreated while the task ran.
                    FragmentActivity attachedContext = (FragmentActivity) getActivity();
                    if (ActivityUtils.isAlive(attachedContext)) {
                        // A null result counts as a failure: the user sees a toast and the screen
                        // closes instead of showing an empty profile.
                        if (data != null) {
                            configureUI(attachedContext, data);
                            invalidateOptionsMenu();
                        } else {
                            Toast.makeText(attachedContext, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                }

                @Override
                public ContactsProto.ContactList.Contact doInBackground(Void... params) {
                    return contactControl.retrieveById(contactId , true);
                }
            };
            // Retry calls loadData again, which builds a fresh task rather than re-running this
            // one.
            loadingAsyncTask.setRetryOnClickListener(v -> loadData());
            loadingAsyncTask.execute();
        }
    }


    /**
     * Rebuilds the adapter's mixed item list: Spacer objects for gaps, the contact itself as the
     * header row, Strings as section titles and CategoryItem rows holding click lambdas. For a
     * pending invite the order is spacer, contact, spacer, media, spacer, conversation title,
     * mute, archive, spacer, invitation title, three invite rows, spacer. For any other status the
     * last five items are absent.
     */
    public final void configureUI(FragmentActivity context, @NonNull ContactsProto.ContactList.Contact contact) {

        Resources resources = context.getResources();
        // Stored so later callbacks, such as the QR invite and the phone dialogs, use the freshly
        // loaded name.
        this.contact = contact;

        List<Object> items = new ArrayList<>();

        // Intro

        items.add(new Spacer());

        items.add(contact);

        items.add(new Spacer());

        // Patient media files
        CategoryItem mediaFilesItem = new CategoryItem(resources.getDrawable(R.drawable.ic_image_orange),
                                                       context.getString(R.string.patient_media_files),
                                                       v -> openPatientMediaFiles());
        mediaFilesItem.setTintColorResId(R.color.patient_color);
        items.add(mediaFilesItem);

        items.add(new Spacer());

        // Section - Conversation
        items.add(context.getString(R.string.conversation));

        // Mute
        boolean isMuted = accountControl.getPersistentSettingsControl().isConversationMuted(contactId);
        // The label reflects the mute setting at build time, while muteUnmute reads the setting
        // again when clicked; a successful change reloads, which rebuilds this row with the new
        // label.
        items.add(new CategoryItem(resources.getString(isMuted ? R.string.unmute : R.string.mute),
                                              view -> muteUnmute()));

        // Archive (contact status 8 means archived)
        boolean isArchived = this.contact.contactStatus == 8;
        // The click passes the opposite of the current state, so an archived contact is unarchived
        // and the other way round.
        items.add(new CategoryItem(resources.getString(isArchived ? R.string.unarchive : R.string.archive),
                                              view -> archiveUnarchive(!isArchived)));

        items.add(new Spacer());

        // Section - Invite (contact status 2 means the invitation is pending)
        if (contact.contactStatus == 2) {
            items.add(resources.getString(R.string.invitation));

            // Fetches the stored phone number first, so the number dialog can be prefilled.
            items.add(new CategoryItem(resources.getString(R.string.resend_sms_invite),
                                                     v -> prepareResendInvite()));

            // Invitation type 1 is the QR code invite
            items.add(new CategoryItem(resources.getString(R.string.show_qrcode),
                                                     v -> resendInvite(1, contact.name, null)));

            items.add(new CategoryItem(resources.getString(R.string.revoke_invitation),
                                                     v -> revokeInvitation()));

            items.add(new Spacer());
        }

        // The adapter receives the whole list on every load rather than individual row changes.
        adapter.setItems(items);
    }

    /**
     * Looks up the invite's stored phone number in the background behind a blocking progress
     * dialog, then opens the number dialog prefilled with it. onDialogEvent handles that dialog's
     * positive button under the "enter_phone_number_dialog" tag.
     */
    @SuppressLint("StaticFieldLeak")
    public final void prepareResendInvite() {
        String progressDialogMsg = getString(R.string.msg_please_wait_while_we_process);
        new BlockingAsyncTask<Void, Void, String>(getActivity(), progressDialogMsg) {
            @Override
            public void onPostExecute(String phone) {
                super.onPostExecute(phone);
                FragmentActivity activity = (FragmentActivity) getActivity();
                if (ActivityUtils.isAlive(activity)) {
                    PatientViewHelper.openEnterPatientNumberDialog(activity, contact.name, phone);
                }
            }

            @Override
            public String doInBackground(Void... params) {
                Protos.Patient.Invite.Response inviteInfo = patientControl.retrieveInviteInfo(contactId);
                // A missing invite response gives a null phone rather than an error, and the
                // dialog is still opened.
                return inviteInfo != null ? inviteInfo.phoneNumber : null;
            }
        }.execute();
    }

    /**
     * Calls patientControl.resendInvite in the background with the given type; phone carries the
     * number on the SMS path and is null on the QR path. On success a QR invite opens the QR
     * screen with the response, while any other type closes this screen. A null response only
     * shows a toast and leaves the profile open.
     */
    @SuppressLint("StaticFieldLeak")
    public final void resendInvite(int invitationType, String patientName, String phone) {

        String progressDialogMsg = getString(R.string.msg_please_wait_while_we_process);
        new BlockingAsyncTask<Void, Void, Protos.Patient.Invite.Response>(getActivity(), progressDialogMsg) {
            @Override
            public void onPostExecute(Protos.Patient.Invite.Response response) {
                super.onPostExecute(response);
                FragmentActivity activity = (FragmentActivity) getActivity();
                if (ActivityUtils.isAlive(activity)) {
                    if (response != null) {
                        if (invitationType == 1) {
                            PatientViewHelper.openQRCodeInviteScreen(activity, response, patientName, false);
                        } else {
                            finish();
                        }
                    } else {
                        Toast.makeText(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public Protos.Patient.Invite.Response doInBackground(Void... params) {
                return patientControl.resendInvite(invitationType, contactId, phone);
            }
        }.execute();
    }

    public final void openPatientMediaFiles() {

        Bundle bundle = new Bundle();
        bundle.putLong("contact_id" , contactId);

        throw new UnsupportedOperationException("Screens.MEDIA_STREAM_VIEW from Patient Media files requires to be re-implemented due to the SecurePhotos changes");
    }

    /**
     * Cancels the pending invitation in the background and closes the profile once it succeeds.
     */
    @SuppressLint("StaticFieldLeak")
    public final void revokeInvitation() {
        String progressDialogMsg = getString(R.string.msg_please_wait_while_we_process);
        new BlockingAsyncTask<Void, Void, Boolean>(getActivity(), progressDialogMsg) {
            @Override
            public void onPostExecute(Boolean success) {
                super.onPostExecute(success);
                Activity activity = getActivity();
                if (ActivityUtils.isAlive(activity)) {
                    // Boolean.TRUE.equals treats both false and null as failure; unboxing a null
                    // result would throw instead.
                    if (Boolean.TRUE.equals(success)) {
                        finish();
                    } else {
                        Toast.makeText(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public Boolean doInBackground(Void... params) {
                    return patientControl.cancelInvite(contactId);
            }
        }.execute();
    }

    /**
     * Delegates to PatientViewHelper and reloads on success so the archive row's label flips; on
     * failure the list stays as it is and a toast is shown.
     */
    public final void archiveUnarchive(boolean archive) {
        PatientViewHelper.archiveConversation(getActivity(), contactId, archive, result -> {
            FragmentActivity context = getActivity();
            if (ActivityUtils.isAlive(context)) {
                if (Boolean.TRUE.equals(result)) {
                    loadData();
                } else {
                    Toast.makeText(context, R.string.error_unable_to_attend_your_request, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * An unmute is applied at once by passing false with 0L, while a mute goes through
     * ContactUiUtils.showMuteDialog first. Both paths report to the same callback, which reloads
     * on success.
     */
    public final void muteUnmute() {
        FragmentActivity context = getActivity();
        // The activity is captured once at call time, and the callback checks that this same
        // activity is still alive.
        OnResult<Boolean> result = param -> {
            if (ActivityUtils.isAlive(context)) {
                if (Boolean.TRUE.equals(param)) {
                    loadData();
                } else {
                    AndroidUtils.showToast(context, R.string.error_unable_to_attend_your_request, Toast.LENGTH_SHORT);
                }
            }
        };
        if (accountControl.getPersistentSettingsControl().isConversationMuted(contactId)) {
            ContactUiUtils.performMuteUnmute(context, contactId, false,  0L, result);
        } else {
            ContactUiUtils.showMuteDialog(context, contactId, result);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register in onResume, so dialog events stop reaching a paused fragment.
        EventBus.unregister(eventBus, this);
    }

    /**
     * Only button clicks matter here. From the number entry dialog, a number that PhoneUtils
     * accepts is resent at once; any other number opens a confirmation dialog that carries it in
     * its extras. From that confirmation, the positive button sends the stored number anyway, and
     * any other button reopens entry with it so the user can correct it.
     */
    @Subscribe
    public void onDialogEvent(DialogEvent event) {
        Timber.d("onDialogEvent() called with: " + event);
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isAlive(activity) && event.getType() == DialogEvent.Type.BUTTON_CLICKED) {
            BaseDialog dialog = event.getDialog();
            int which = event.getButton();
            String tag = dialog.getTag();
            if ("confirm_phone_validation_dialog".equals(tag)) {
                String phone = dialog.getExtras().getString("phone");
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Invitation type 2 is the SMS invite
                    resendInvite(2, contact.name, phone);
                } else {
                    PatientViewHelper.openEnterPatientNumberDialog(activity,
                                                                   contact.name,
                                                                   phone);
                }
            } else if ("enter_phone_number_dialog".equals(tag)) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    EditTextDialog etDialog = (EditTextDialog) dialog;
                    // Trimmed so that surrounding spaces neither fail the check nor get sent.
                    String phoneNumber = etDialog.getEditText().getText().toString().trim();
                    if (PhoneUtils.isPhonePossible(phoneNumber)) {
                        resendInvite(2, contact.name, phoneNumber);
                    } else {
                        // unicodeWrap keeps the number's digits and plus sign in order when the
                        // surrounding message is in a right-to-left language.
                        BidiFormatter bidiFormatter = BidiFormatter.getInstance(false);
                        Bundle extras = new Bundle();
                        extras.putString("phone", phoneNumber);
                        // Empty title; the phone travels in the extras so the confirmation branch
                        // can read it back.
                        ConfirmationDialog.Creator.create("",
                                                          getResources().getString(R.string.reg_phone_validation_confirmation,
                                                                                   bidiFormatter.unicodeWrap(phoneNumber)),
                                                          getString(R.string.yes), getString(R.string.no),
                                                          extras)
                                                  .show(activity.getSupportFragmentManager(), "confirm_phone_validation_dialog");
                    }
                }
            }
        }
    }
}
