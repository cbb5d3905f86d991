/*
 * Shows one dialog for a serialized bootstrap response passed in the launching intent, then closes
 * itself. onCreate parses the bytes and hands the response to handleBootstrapResponse, which picks
 * buttons by update status. Every branch builds its dialog through newBootstrapDialog, whose
 * dismiss listener finishes the activity, so the activity lives only as long as its dialog.
 * Buttons that leave the app go through exitApp, which relaunches OpeningActivity on a clean task
 * with an exit flag.
 */
package com.lanvovo.android.ui.activity;

import static com.lanvovo.android.protocol.util.ProtoUtilsKt.isNotifiableBootstrap;
import static com.lanvovo.protocol.Protos.Bootstrap.Response.UpdateStatus.MANDATORY;
import static com.lanvovo.protocol.Protos.Bootstrap.Response.UpdateStatus.MESSAGE;
import static com.lanvovo.protocol.Protos.Bootstrap.Response.UpdateStatus.UNSUPPORTED;
import static com.lanvovo.protocol.Protos.Bootstrap.Response.UpdateStatus.USER_VERIFICATION_FAILED;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanvovo.android.R;
import com.lanvovo.android.security.screenguardian.ScreenGuardian;
import com.lanvovo.android.util.AndroidUtils;
import com.lanvovo.protocol.Protos.Bootstrap;

import timber.log.Timber;

/**
 * A helper {@link Activity} for showing a dialog for a bootstrap response
 */
public class BootstrapDialogActivity extends FragmentActivity {

    /**
     * Intent extra key under which the caller stores the response as protobuf bytes.
     */
    public static final String EXTRA_BOOTSTRAP_RESPONSE = "raw_data";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        byte[] responseBytes = getIntent().getByteArrayExtra(EXTRA_BOOTSTRAP_RESPONSE);
        Bootstrap.Response response = null;
        // A missing or malformed payload makes parsing fail; the error is logged and response
        // stays null, which leads to the IllegalStateException below rather than an empty
        // activity.
        try {
            response = Bootstrap.Response.parseFrom(responseBytes);
        } catch (Exception e) {
            Timber.e(e, "Error handling the BootstrapResponse");
        }
        // Also fails when handleBootstrapResponse returns false, that is, for a status that passes
        // the notifiable check but has no branch below.
        if (response == null || !handleBootstrapResponse(response)) {
            throw new IllegalStateException("Invalid BootstrapResponse to handle.");
        }
    }

    public boolean handleBootstrapResponse(Bootstrap.Response response) {
        Bootstrap.Response.UpdateStatus updateStatus = response.getUpdateStatus();
        Timber.d("handleBootstrapResponse...updateStatus: " + updateStatus);
        // Statuses that isNotifiableBootstrap rejects throw before any dialog is built.
        if(!isNotifiableBootstrap(updateStatus)) {
            throw new IllegalArgumentException("Unhandled bootstrap response for updateStatus: " + updateStatus);
        }

        if (updateStatus == MESSAGE) {
            MaterialAlertDialogBuilder dialogBuilder = newBootstrapDialog(response, false);
            dialogBuilder.setPositiveButton(R.string.ok, (dialog, which) -> {
                dialog.dismiss();
            });
            dialogBuilder.show();
        } else if (updateStatus == Bootstrap.Response.UpdateStatus.OPTIONAL
                || updateStatus == MANDATORY) {
            // OPTIONAL and MANDATORY share one dialog; only OPTIONAL gets Cancel. Since the dialog
            // is built non-cancelable, a mandatory update leaves Download as the only way to
            // dismiss it.
            final boolean optional = updateStatus == Bootstrap.Response.UpdateStatus.OPTIONAL;
            MaterialAlertDialogBuilder dialogBuilder = newBootstrapDialog(response, false);
            dialogBuilder.setPositiveButton(R.string.download, (dialog, which) -> {
                try {
                    // Tries the store app through the market scheme first and falls back to the
                    // store web page when no activity handles that scheme.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lanvovo.android")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https" +
                            "://play.google.com/store/apps/details?id=com.lanvovo.android")));
                }
                // Dismissal fires the listener from newBootstrapDialog, which finishes this
                // activity.
                dialog.dismiss();
            });

            if (optional) {
                dialogBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                });
            }
            dialogBuilder.show();
        } else if (updateStatus == USER_VERIFICATION_FAILED) {
            response.getSupportNumber();

            MaterialAlertDialogBuilder dialogBuilder = newBootstrapDialog(response, false);
            dialogBuilder.setPositiveButton(R.string.call_support, (dialog, which) -> {
                String[] to = {getString(R.string.lanvovo_support_email)};
                // SENDTO with a bare mailto: URI limits the chooser to mail apps; recipient and
                // subject come from string resources.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, to);
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contact_team_lanvovo_subject));
                // If no mail app can take the intent, the error is swallowed and the dialog still
                // closes.
                try {
                    startActivity(intent);
                }
                catch (Exception ignore) {

                }
                dialog.dismiss();
            });
            dialogBuilder.setNegativeButton(R.string.exit, (dialog, which) -> {
                exitApp();
                dialog.dismiss();
            });
            dialogBuilder.show();
        } else if (updateStatus == UNSUPPORTED) {
            // UNSUPPORTED offers no way to continue: its only button exits the app.
            MaterialAlertDialogBuilder dialogBuilder = newBootstrapDialog(response, false);
            dialogBuilder.setPositiveButton(R.string.exit, (dialog, which) -> {
                exitApp();
                dialog.dismiss();
            });
            dialogBuilder.show();
        } else {
            return false;
        }

        return true;
    }

    /**
     * Resets ScreenGuardian, finishes this activity and starts OpeningActivity on a clean task
     * with "exit_request" set to true.
     */
    public final void exitApp() {
        ScreenGuardian.reset();
        finish();
        Intent intent = AndroidUtils.getCleanStackIntent(this, OpeningActivity.class);
        intent.putExtra("exit_request", true);
        startActivity(intent);
    }

    public final MaterialAlertDialogBuilder newBootstrapDialog(Bootstrap.Response response, boolean cancelable) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle(response.getUpdateTitle())
                .setMessage(response.getUpdateMessage());
        builder.setOnDismissListener(dialog -> finish());
        // Every caller passes false, so back presses and outside touches never close these
        // dialogs; only the buttons do.
        builder.setCancelable(cancelable);
        return builder;
    }

}
