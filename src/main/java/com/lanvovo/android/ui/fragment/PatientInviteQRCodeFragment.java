/*
 * Shows a QR code for an invite URL, together with the patient's name and birthday, all read from
 * extras, and waits for the invite to be accepted. While resumed it listens on the event bus. A
 * CONTACT_QR_CODE_SCANNED event whose data equals this invitation id closes the activity with
 * RESULT_OK. When the "cancel_on_finish" extra is set, back cancels the invite on the server in
 * the background, shows a toast and closes the screen.
 */
package com.lanvovo.android.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.lanvovo.android.R;
import com.lanvovo.android.control.AccountControl;
import com.lanvovo.nucleus.android.control.PatientControl;
import com.lanvovo.nucleus.android.events.ContactEvent;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.EventBus;
import com.lanvovo.tompoes.util.LoadingAsyncRunnable;
import com.lanvovo.tompoes.util.SaneExecutor;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import net.glxn.qrgen.android.QRCode;

import timber.log.Timber;

@AndroidEntryPoint
public class PatientInviteQRCodeFragment extends Hilt_PatientInviteQRCodeFragment {
    @Inject
    public PatientControl patientControl;
    @Inject
    public EventBus eventBus;
    @Inject
    public AccountControl accountControl;

    /**
     * Compared with scanned-event data and sent to cancelInvite.
     */
    public long invitationId;
    /**
     * When true, back runs cancelInvite instead of the default back handling.
     */
    public boolean cancelOnFinish;

    public PatientInviteQRCodeFragment() {
        super(R.layout.fragment_patient_invite_qrcode);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        invitationId = getLongExtraOrThrow("invitation_id");
        String patientName = getStringExtraOrThrow("contact_name");
        String patientBirthday = getStringExtraOrThrow("birthday");
        String url = getStringExtraOrThrow("url");
        cancelOnFinish = getBooleanExtra("cancel_on_finish");

        ((TextView)findViewById(R.id.patient_name)).setText(patientName);
        ((TextView)findViewById(R.id.patient_birthdate)).setText(patientBirthday);
        ImageView imageView = (ImageView) findViewById(R.id.qr_code);

        // Converts 220 dp to pixels. Example: a density of 2.0 gives a 440 by 440 pixel code.
        int size = (int) (220 * getResources().getDisplayMetrics().density);
        QRCode qrCode = QRCode.from(url);
        qrCode.withCharset("UTF-8");
        qrCode.withHint(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Level H lets the code still scan with about 30% of it damaged or covered.
        qrCode.withErrorCorrection(ErrorCorrectionLevel.H);
        qrCode.withSize(size, size);
        imageView.setImageBitmap(qrCode.bitmap());
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.unregister(eventBus, this);
    }

    @Subscribe
    public void onContactEvent(final ContactEvent contactEvent) {
        Timber.d("onContactEvent() called with: " + contactEvent);

        final Activity activity = getActivity();

        if (ActivityUtils.isAlive(activity)) {
            // The work is moved to the UI thread because the toast and finish must run there,
            // whichever thread posted the event.
            activity.runOnUiThread(() -> {
                ContactEvent.Type type = contactEvent.getType();

                if (type == ContactEvent.Type.CONTACT_QR_CODE_SCANNED) {
                    // Boxing the id lets equals compare it with the event's data object. Data that
                    // is not a Long never matches.
                    if (Long.valueOf(invitationId).equals(contactEvent.getData())) {
                        Toast.makeText(activity, R.string.msg_patient_invite_was_accepted, Toast.LENGTH_SHORT).show();

                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                }
            });
        }
    }

    @Override
    public boolean onBackPressed() {
        if (cancelOnFinish) {
            cancelInvite();
            // Back is consumed here; the screen closes only after the cancel request finishes.
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    public void cancelInvite() {
        SaneExecutor.execute(new LoadingAsyncRunnable<Boolean>(getActivity()) {
            @Override
            public Boolean doInBackground() {
                return patientControl.cancelInvite(invitationId);
            }

            @Override
            public void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                final Activity activity = PatientInviteQRCodeFragment.this.getActivity();
                if (ActivityUtils.isAlive(activity)) {
                    // A null or false result counts as failure. The activity closes in both cases.
                    if (Boolean.TRUE.equals(result)) {
                        Toast.makeText(activity, R.string.msg_patient_invite_was_canceled, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show();
                    }
                    activity.finish();
                }
            }
        });
    }
}
