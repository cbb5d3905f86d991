/*
 * Lets the user correct the e-mail address or request a new verification mail, then keeps checking
 * through a delayed BootstrapWorker until a bootstrap response reports another status. onCreate
 * fills the field from the "email" and "message" intent extras and wires a text watcher that
 * toggles the update and resend buttons. onResume and each successful action queue work through
 * scheduleBootstrapCall, which keeps at most one pending request, identified by workUuid. Results
 * return on the event bus to onBootstrapEvent, which either queues the next check or finishes the
 * activity.
 */
package com.lanvovo.android.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.google.android.material.textfield.TextInputLayout;
import com.lanvovo.android.R;
import com.lanvovo.android.control.AccountControl;
import com.lanvovo.nucleus.android.events.BootstrapEvent;
import com.lanvovo.android.workers.BootstrapWorker;
import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.tompoes.ui.util.ErrorResetTextWatcher;
import com.lanvovo.tompoes.ui.util.LoadingAsyncTask;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.EventBus;
import com.lanvovo.tompoes.util.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.UUID;

import javax.inject.Inject;

import timber.log.Timber;

public class EmailVerificationActivity extends Hilt_EmailVerificationActivity {

  @Inject public EventBus       eventBus;
  @Inject public AccountControl accountControl;

  public EditText emailInputText;
  public TextView statusMsg;
  
  public View resendButton;
  public View updateEmailButton;

  /**
   * Address this screen treats as on record; the text watcher compares the field against it to
   * decide which button is enabled.
   */
  public String savedEmailAddress;
  public WorkManager workManager;
  /**
   * Id of the bootstrap request most recently queued by scheduleBootstrapCall; null before the
   * first one.
   */
  public UUID workUuid;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Setup continues only when checkAppState() returns true; otherwise none of the fields below
    // are assigned.
    if (!checkAppState())
      return;
    // Kept for scheduleBootstrapCall and onDestroy, which enqueue and cancel work by id.
    workManager = WorkManager.getInstance(getApplicationContext());
    // Registration lets the @Subscribe method onBootstrapEvent receive results; onDestroy
    // unregisters.
    eventBus.register(this);

    updateEmailButton = findViewById(R.id.activity_email_verification_update_button);
    // Starts disabled; the watcher below enables it once the text is a valid address that differs
    // from the saved one.
    updateEmailButton.setEnabled(false);
    updateEmailButton.setOnClickListener((v) -> performEmailUpdate());

    statusMsg = findViewById(R.id.activity_email_verification_status_message);
    
    resendButton = findViewById(R.id.activity_email_verification_resend_button);
    resendButton.setOnClickListener((v) -> resend());

    emailInputText = findViewById(R.id.activity_email_verification_email_input);
    emailInputText.addTextChangedListener(new ErrorResetTextWatcher(emailInputText));
    emailInputText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}

      @Override
      public void afterTextChanged(Editable s) {
        // changed is false only when a saved address exists and equals the text, so with no saved
        // address any valid input counts as new. Example: deleting one character of the saved
        // address makes changed true, and resend turns off because the text no longer matches.
        boolean changed = !(savedEmailAddress != null && savedEmailAddress.equals(String.valueOf(s)));
        updateEmailButton.setEnabled(changed && StringUtils.isValidEmail(s));
        resendButton.setEnabled(savedEmailAddress != null && savedEmailAddress.equals(String.valueOf(s)));
      }
    });

    // Assigned before setText so the watcher, fired by setText, sees the text and the saved
    // address as equal: update stays disabled and resend is enabled whenever an address was passed
    // in.
    savedEmailAddress = getIntent().getStringExtra("email");
    emailInputText.setText(savedEmailAddress);
    String emailError = null;
    if (!StringUtils.isValidEmail(savedEmailAddress))
      emailError = getString(R.string.reg_flow_email_error);
    String message = getIntent().getStringExtra("message");
    // A non-empty "message" extra replaces the default not-confirmed text.
    configureEmailEditText(TextUtils.isEmpty(message) ? getString(R.string.email_verification_not_confirmed_yet) : message,
        emailError);

  }

  @Override
  public void onResume() {
    super.onResume();
    if (canResume()) {
      // Each resume restarts checking with a 500 ms delay, replacing any pending request.
      scheduleBootstrapCall(500);
    }
  }

  @SuppressLint("StaticFieldLeak")
  public void performEmailUpdate() {
    // Both controls are disabled before validation; the background path re-enables them in
    // onPostExecute.
    emailInputText.setEnabled(false);
    updateEmailButton.setEnabled(false);
    String email = emailInputText.getText().toString().trim();
    if (StringUtils.isValidEmail(email)) {
      // updateEmail runs off the main thread in doInBackground, while onPreExecute and
      // onPostExecute run on the UI thread.
      new AsyncTask<String, Void, Boolean>() {
        @Override
        public void onPreExecute() {
          super.onPreExecute();
          // Swaps the button label for its progress indicator while the request is running.
          updateEmailButton.findViewById(R.id.button_text).setVisibility(View.INVISIBLE);
          updateEmailButton.findViewById(R.id.button_progress).setVisibility(View.VISIBLE);
        }

        @Override
        public Boolean doInBackground(String... strings) {
          return accountControl.updateEmail(strings[0]);
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
          super.onPostExecute(aBoolean);
          Activity activity = EmailVerificationActivity.this;
          // The activity may have been destroyed while the call ran; in that case no view is
          // touched.
          if (!ActivityUtils.isAlive(activity))
            return;
          // Restore resend button and save new email address
          savedEmailAddress = emailInputText.getText().toString().trim();
          resendButton.setEnabled(true);
          emailInputText.setEnabled(true);
          updateEmailButton.setEnabled(true);
          updateEmailButton.findViewById(R.id.button_text).setVisibility(View.VISIBLE);
          updateEmailButton.findViewById(R.id.button_progress).setVisibility(View.INVISIBLE);
          // Boolean.TRUE.equals treats a null result as failure.
          if (Boolean.TRUE.equals(aBoolean)) {
            configureEmailEditText(null, null);
            Toast.makeText(activity, R.string.email_verification_update_success_message,
                Toast.LENGTH_SHORT).show();
            activity.findViewById(R.id.activity_email_verification_scrollview).setVisibility(View.VISIBLE);
            // A successful change gets the next check after 10 s instead of the 500 ms used on
            // resume.
            scheduleBootstrapCall(10000);
          } else {
            configureEmailEditText(getString(R.string.email_verification_update_error_message), null);
          }

        }
      }.execute(email);
    } else {
      configureEmailEditText(null, getString(R.string.reg_flow_email_error));
    }
  }

  /**
   * Passing null for either argument clears that part: null text empties the status line and a
   * null error removes the field error.
   */
  public final void configureEmailEditText(String statusMsgString, String errorMsg) {
    statusMsg.setText(statusMsgString);
    setError(emailInputText, errorMsg);
  }

  /**
   * Uses the TextInputLayout parent when there is one; focus is requested only for a non-empty
   * message, so clearing an error never moves focus. Otherwise it falls back to TextView.setError.
   */
  public final void setError(View view, CharSequence messsage) {
    if (view.getParent() instanceof TextInputLayout) {
      if (!TextUtils.isEmpty(messsage)) {
        view.requestFocus();
      }
      ((TextInputLayout) view.getParent()).setError(messsage);
    } else if (view instanceof TextView) {
      ((TextView) view).setError(messsage);
    }
  }

  @SuppressLint("StaticFieldLeak")
  public final void resend() {
    // The verification-mail request runs in the background step of a LoadingAsyncTask bound to
    // this activity.
    new LoadingAsyncTask<Void, Void, Boolean>(this) {
      @Override
      public Boolean doInBackground(Void... voids) {
        return accountControl.requestVerificationEmail();
      }

      @Override
      public void onPostExecute(Boolean result) {
        // On success with the activity still alive, checking resumes after 10 s and
        // super.onPostExecute is skipped; a failed or late result goes to LoadingAsyncTask's own
        // onPostExecute.
        if (ActivityUtils.isAlive(EmailVerificationActivity.this) && Boolean.TRUE.equals(result)) {
          scheduleBootstrapCall(10_000);
          return;
        }
        super.onPostExecute(result);
      }
    }.execute(new Void[0]);
  }

  /**
   * Cancels any earlier pending bootstrap before queueing the new one, so this activity has at
   * most one outstanding request. Example: a resend queues one for 10 s; an onResume 2 s later
   * cancels it and queues one for 500 ms.
   */
  public final void scheduleBootstrapCall(long milis) {
    if (workUuid != null) {
      workManager.cancelWorkById(workUuid);
      workUuid = null;
    }
    WorkRequest workRequest = BootstrapWorker.newBootstrapWorker(milis, true);
    workManager.enqueue(workRequest);
    workUuid = workRequest.getId();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.unregister(eventBus, this);
    // Prevents a queued check from running after the screen is gone.
    if (workUuid != null) {
      workManager.cancelWorkById(workUuid);
    }
  }

  @Subscribe
  public void onBootstrapEvent(BootstrapEvent event) {
    Timber.d("onBootstrapEvent() called with  event: " + event);
    // Events are dropped once the activity is no longer alive; the rest runs on the UI thread
    // because it shows toasts and finishes the activity.
    if (ActivityUtils.isAlive(this)) {
      runOnUiThread(() -> {
        // Only BOOTSTRAP_SUCCESSFUL and BOOTSTRAP_FAILED are handled; any other event type leaves
        // the pending work untouched.
        if (event.getType() == BootstrapEvent.Type.BOOTSTRAP_SUCCESSFUL) {
          Protos.Bootstrap.Response response = (Protos.Bootstrap.Response) event.getData();
          // keep polling while the e-mail is not confirmed yet
          if (response.updateStatus == 5) {
            // When the activity is paused it finishes instead of queueing another request.
            if (!isPaused()) {
              scheduleBootstrapCall(10_000);
            } else {
              // cancel pooling
              Timber.d("cancelling bootstrap e-mail verification attempt: APP in Background??");
              finish();
            }
          } else { // asume success
            Toast.makeText(this, R.string.email_verification_success_message, Toast.LENGTH_SHORT).show();
            Timber.d("E-mail verification finished!");
            finish();
          }
        } else if (event.getType() == BootstrapEvent.Type.BOOTSTRAP_FAILED) {
          // cancel pooling
          Toast.makeText(this, R.string.error_unable_to_attend_your_request, Toast.LENGTH_SHORT).show();
          Timber.d("cancelling bootstrap e-mail verification attempt...");
          finish();
        }
      });
    }
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_email_verification;
  }

  /**
   * The empty body ignores back presses; the screen closes through the finish() calls in
   * onBootstrapEvent.
   */
  @Override
  public void onBackPressed() {
    // not allowed
  }
}
