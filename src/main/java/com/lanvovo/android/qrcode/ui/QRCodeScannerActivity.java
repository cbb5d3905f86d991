/*
 * Drives a QR scanner screen that, after the user accepts a web-terms dialog, syncs account
 * history and then authorizes a cloud web session with the QR code carried in the dialog's extras.
 * Dialog results arrive through the event bus, which is registered in onCreate and unregistered in
 * onDestroy. A positive click runs syncHistory, whose success calls authorizeWeb; that step's
 * success syncs with the cloud and opens the web sessions list. Both background steps use
 * LoadingAsyncTask and check that the activity is still alive before touching the UI.
 */
package com.lanvovo.android.qrcode.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.android.R;
import com.lanvovo.android.control.AccountControl;
import com.lanvovo.android.control.CloudControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.mlkit.VisionProcessorBase;
import com.lanvovo.android.qrcode.scanner.processor.QrCodeScanningProcessor;
import com.lanvovo.android.ui.activity.WebSessionsActivity;
import com.lanvovo.android.ui.dialog.BaseDialog;
import com.lanvovo.android.ui.dialog.DialogEvent;
import com.lanvovo.android.ui.util.LoadingAsyncTask;
import com.lanvovo.android.ui.util.SnackbarExtensionsKt;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.EventBus;
import com.lanvovo.android.util.Resource;
import com.lanvovo.android.util.ToastExtensionsKt;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import timber.log.Timber;

public class QRCodeScannerActivity extends Hilt_QRCodeScannerActivity {
    /**
     * Anchor view for network error snackbars; findViewById leaves it null when the layout has no
     * holder with this id.
     */
    public View qrCodeScannerContainer;

    @Inject
    EventBus eventBus;

    @Inject
    CloudControl cloudControl;

    @Inject
    AccountControl accountControl;

    @Inject
    MediaControl mediaControl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        qrCodeScannerContainer = findViewById(R.id.qr_code_scanner_holder);

        View close = findViewById(R.id.close);
        // The close button is optional in the layout, so a missing view is skipped rather than
        // dereferenced.
        if (close != null) {
            close.setOnClickListener(v -> finish());
        }

        configureTexts();

        // Without this registration onDialogEvent never receives the terms dialog's results.
        eventBus.register(this);
    }

    /**
     * Calls authorizeCloudSession off the main thread. On failure, the snackbar's retry action
     * calls this method again with the same code, and each retry starts a fresh task.
     */
    public final void authorizeWeb(final String qrCode) {
        new LoadingAsyncTask<Void, Void, Resource>(this) {
            @Override
            public Resource doInBackground(Void... params) {
                return cloudControl.authorizeCloudSession(qrCode);
            }

            @Override
            public void onPostExecute(Resource result) {
                super.onPostExecute(result);
                FragmentActivity activity = (FragmentActivity) getActivity();
                // The activity may have been destroyed while the request ran, so isAlive guards
                // all UI work in the result handler.
                if (ActivityUtils.isAlive(activity)) {
                    if (result.getStatus() == Resource.Status.SUCCESS) {
                        Timber.d("syncWithCloud...from AuthorizeWeb");
                        // On success the app syncs with the cloud, then opens WebSessionsActivity
                        // with REORDER_TO_FRONT so a running instance is brought forward rather
                        // than stacked again, and finally closes the scanner.
                        cloudControl.syncWithCloud();
                        //redirect them to the list of web sessions
                        activity.startActivity(new Intent(activity, WebSessionsActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                        activity.finish();
                    } else {
                        SnackbarExtensionsKt.showNetworkErrorSnackbar(qrCodeScannerContainer, result.getErrorMessageId(),
                                () -> {
                            authorizeWeb(qrCode);
                            return null;
                        });
                    }
                }
            }
        }.execute();
    }

    /**
     * Shows the title and subtitle extras when they are non-empty and hides each view otherwise.
     * Only the subtitle view is null-checked; the title view must exist in the layout.
     */
    public void configureTexts() {
        String title = getIntent().getStringExtra("title");
        TextView qrCodeTitle = findViewById(R.id.qr_code_title);
        // A missing extra is null, which TextUtils.isEmpty also treats as empty, so the view is
        // hidden.
        if (!TextUtils.isEmpty(title)) {
            qrCodeTitle.setText(title);
            qrCodeTitle.setVisibility(View.VISIBLE);
        } else {
            qrCodeTitle.setVisibility(View.GONE);
        }

        TextView qrCodeSubtitle = findViewById(R.id.qr_code_subtitle);
        if (qrCodeSubtitle != null) {
            String subtitle = getIntent().getStringExtra("subtitle");
            if (!TextUtils.isEmpty(subtitle)) {
                qrCodeSubtitle.setText(subtitle);
                qrCodeSubtitle.setVisibility(View.VISIBLE);
            } else {
                qrCodeSubtitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reacts only to button clicks on the dialog tagged lanvovo_web_terms_dialog and ignores other
     * tags and event types. A positive button starts syncHistory; any other button closes the
     * scanner.
     */
    @Subscribe
    public void onDialogEvent(DialogEvent event) {
        Timber.d("onDialogEvent() called with: " + event);
        if (ActivityUtils.isAlive(this)) {
            BaseDialog dialog = event.getDialog();

            if ("lanvovo_web_terms_dialog".equals(dialog.getTag()) &&
                    event.getType() == DialogEvent.Type.BUTTON_CLICKED) {
                BaseBundle extras = dialog.getExtras();
                // The code is null when the dialog carries no extras or no qr_code entry.
                String qrCode = extras != null ? extras.getString("qr_code") : null;
                if (event.getButton() == DialogInterface.BUTTON_POSITIVE) {
                    Timber.d("lanvovo_web_terms POSITIVE");

                    // A null qrCode is not rejected here; it passes through unchanged to
                    // authorizeWeb once the sync succeeds.
                    syncHistory(qrCode);
                } else {
                    Timber.d("lanvovo_web_terms CANCEL");
                    finish();
                }
            }
        }
    }

    /**
     * Syncs account history in the background and marks local pinned files for upload only when
     * that sync succeeds. A true result moves on to authorizeWeb with the same code, while false
     * shows a toast and leaves the scanner open.
     */
    public final void syncHistory(String qrCode) {
        new LoadingAsyncTask<Void, Boolean, Boolean>(this) {
            @Override
            public Boolean doInBackground(Void... params) {
                boolean syncOk = accountControl.syncHistory();
                if (syncOk) {
                    mediaControl.markLocalPinnedFilesForUpload();
                }
                return syncOk;
            }

            @Override
            public void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                FragmentActivity activity = (FragmentActivity) getActivity();
                if (ActivityUtils.isAlive(activity)) {
                    // Comparing with Boolean.TRUE avoids unboxing, so a null result counts as
                    // failure instead of throwing.
                    if (Boolean.TRUE.equals(result)) {
                        authorizeWeb(qrCode);
                    } else {
                        ToastExtensionsKt.showToast(activity, R.string.lanvovo_web_terms_issue, Toast.LENGTH_SHORT);
                    }
                }
            }
        }.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Balances the registration in onCreate so the destroyed activity stops receiving dialog
        // events.
        EventBus.unregister(eventBus, this);
    }

    @Override
    public VisionProcessorBase createVisionProcessor() {
        // Hands the base scanner activity a QrCodeScanningProcessor bound to this activity.
        return new QrCodeScanningProcessor(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_qr_code_scanner2;
    }

    @Override
    public boolean isPinProtected() {
        // Marks this screen as PIN-protected for the base class.
        return true;
    }

}
