/*
 * Activity that only passes the patient invite QR code layout to DefaultLanvovoActivity;
 * Screens.PATIENT_QRCODE_INVITE is built from it.
 */
package com.lanvovo.android.ui.activity;

import com.lanvovo.android.R;
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity;

public class PatientInviteQRCodeActivity extends DefaultLanvovoActivity {
    public PatientInviteQRCodeActivity() {
        super(R.layout.activity_patient_invite_qrcode);
    }
}
