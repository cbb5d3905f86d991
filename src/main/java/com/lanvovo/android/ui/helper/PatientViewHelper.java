/*
 * Static helpers for patient screens, each given the hosting FragmentActivity. One shows a
 * single-line phone-number dialog, pre-filled with the given number or a country-code prefix. One
 * runs an archive call as a LoadingAsyncTask and passes the result to a callback. One packs invite
 * data into a Bundle and opens the QR-code invite screen. Dependencies are fetched through the
 * Hilt entry point on the application, because the class has no instances to inject into.
 */
package com.lanvovo.android.ui.helper;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.lanvovo.android.R;
import com.lanvovo.android.injection.entrypoints.helper.PatientViewHelperEntryPoint;
import com.lanvovo.android.ui.Screens;
import com.lanvovo.nucleus.android.control.PatientControl;
import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.tompoes.ui.dialog.EditTextDialog;
import com.lanvovo.tompoes.ui.util.LoadingAsyncTask;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.OnResult;

import dagger.hilt.android.EntryPointAccessors;

public final class PatientViewHelper {

    /**
     * The private constructor blocks instantiation; only the static methods are used.
     */
    private PatientViewHelper(){}

    public static void openEnterPatientNumberDialog(FragmentActivity activity, String name, String startingNumber) {
        // Shows nothing when ActivityUtils.isAlive reports the activity as not alive.
        if(!ActivityUtils.isAlive(activity)) {
            return;
        }
        String title = activity.getResources().getString(R.string.enter_phonenumber);
        if(TextUtils.isEmpty(startingNumber)) {
            // If no country ISO code is found, startingNumber stays as it was passed in, and the
            // dialog opens with that text.
            String countryCode = AndroidUtils.getDefaultCountryIsoCode(activity, true);
            if (!TextUtils.isEmpty(countryCode)) {
                PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                // Turns the region into a dialing prefix with a trailing space, for example region
                // US gives country code 1 and a pre-filled "+1 ".
                startingNumber = '+' +
                        String.valueOf(phoneNumberUtil.getCountryCodeForRegion(countryCode)) + ' ';
            }
        }
        String subtile = activity.getResources().getString(R.string.patient_enter_phonenumber_subtitle, name);
        EditTextDialog.Builder builder = new EditTextDialog.Builder(activity.getResources());
        builder.setTitle(title);
        builder.setSubtitle(subtile);
        builder.setText(startingNumber);
        builder.setPositiveButtonLabel(activity.getResources().getString(R.string.send));
        builder.setMultiline(false);
        // Phone input type, so the user gets a phone keypad and input is checked as a phone
        // number.
        builder.setTypeValidation(InputType.TYPE_CLASS_PHONE);
        EditTextDialog editTextDialog = builder.build();
        editTextDialog.show(activity.getSupportFragmentManager(), "enter_phone_number_dialog");
    }

    public static void archiveConversation(FragmentActivity activity, long contactId, boolean archive, OnResult<Boolean> callback) {
        new LoadingAsyncTask<Void, Void, Boolean>(activity) {
            @Override
            public Boolean doInBackground(Void... params) {
                // PatientControl is resolved on each run through the application's entry point,
                // not kept in a field.
                PatientControl patientControl = EntryPointAccessors.fromApplication(activity, PatientViewHelperEntryPoint.class).patientControl();
                return patientControl.archive(contactId, archive);
            }

            @Override
            public void onPostExecute(Boolean response) {
                super.onPostExecute(response);
                callback.onFinish(response);
            }
        }.execute();
    }

    public static void openQRCodeInviteScreen(FragmentActivity activity, Protos.Patient.Invite.Response response, String name, boolean cancelOnFinish) {
        Bundle data = new Bundle();
        // These Bundle keys must match the keys the QR-code invite screen reads.
        data.putLong("invitation_id", response.invitationId);
        data.putString("url", response.url);
        data.putString("contact_name", name);
        data.putString("birthday", response.birthday);
        data.putBoolean("cancel_on_finish", cancelOnFinish);
        EntryPointAccessors.fromApplication(activity, PatientViewHelperEntryPoint.class).screenNavigator()
                .openScreen(Screens.PATIENT_QRCODE_INVITE, activity, data, false, 10);
    }
}
