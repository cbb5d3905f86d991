/*
 * Shows a developer diagnostics list built from mixed row objects: experiment switches, two
 * developer action rows, and the number or boolean entries of the shared preferences. loadData
 * fetches the experiment flags on a background task, then builds the whole item list on the main
 * thread and hands it to the adapter in one call. It runs when the activity is created, when the
 * fragment becomes visible with an empty list, and after a preference is deleted. Switch toggles
 * write overrides in the background. The phone check starts a hint picker whose result comes back
 * through onActivityResult under REQUEST_ID_HINT.
 */
package com.lanvovo.android.diagnostics.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanvovo.android.R;
import com.lanvovo.android.ui.adapter.DiagnosticsAdapter;
import com.lanvovo.android.control.CloudControl;
import com.lanvovo.nucleus.android.control.DiagnosticsControl;
import com.lanvovo.tompoes.ui.adapter.viewholder.IconTextViewHolder;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.AndroidUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

@AndroidEntryPoint
public class DiagnosticsFragment extends Hilt_DiagnosticsFragment {

    @Inject
    public DiagnosticsControl diagnosticsControl;

    @Inject
    public CloudControl cloudControl;

    @Inject
    public SharedPreferences sharedPreferences;

    public DiagnosticsAdapter adapter;

    /**
     * Row model for a section title; DiagnosticsHeaderViewHolder reads it through getHeader.
     */
    public static class Header {
        public String header;

        public Header(String header) {
            this.header = header;
        }

        public String getHeader() {
            return header;
        }
    }

    /**
     * Helper class to display a switch item.
     *
     */
    public static class SwitchItem {
        public String text;
        /**
         * Read on each bind rather than stored as a flag, so the switch shows whatever the
         * callable returns at that moment.
         */
        public Callable<Boolean> isEnabledCallable;
        public CompoundButton.OnCheckedChangeListener listener;

        public SwitchItem(String text, Callable<Boolean> isEnabledCallable, CompoundButton.OnCheckedChangeListener listener) {
            this.text = text;
            this.isEnabledCallable = isEnabledCallable;
            this.listener = listener;
        }

        public String getText() {
            return text;
        }

        /**
         * A null callable gives false, and so does any exception from it. A null Boolean from the
         * callable is unboxed by the conditional expression and throws, which is caught, so a
         * missing map entry also shows as unchecked.
         */
        public boolean isEnabled() {
            try {
                return (isEnabledCallable != null) ? isEnabledCallable.call() : false;
            } catch (Exception e) {
                return false;
            }
        }

        public CompoundButton.OnCheckedChangeListener getListener() {
            return listener;
        }
    }

    public DiagnosticsFragment() {
        super(R.layout.fragment_diagnostics);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final FragmentActivity activity = (FragmentActivity) getActivity();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // The list's size does not depend on its contents, which lets RecyclerView skip relayout
        // of the list itself when items change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new DiagnosticsAdapter(this);
        recyclerView.setAdapter(adapter);

        // The adapter must exist before loading, because onPostExecute calls adapter.setItems.
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            ensureDataIsLoaded();
        }
    }

    /**
     * Before onActivityCreated the adapter is null, so nothing loads. An empty adapter means the
     * list was never filled, because a finished load always adds at least two headers.
     */
    public void ensureDataIsLoaded() {
        if (adapter != null && adapter.getItemCount() == 0) {
            loadData();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadData() {
        Timber.d("loadData() called");

        final FragmentActivity activity = getActivity();
        // With no live activity the load is skipped, since the result rows need the activity for
        // strings and dialogs.
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        new AsyncTask<Void, Void, Map<String, Boolean>>() {
            @Override
            protected Map<String, Boolean> doInBackground(Void... params) {
                // Runs off the main thread; the returned map drives both the switch rows and their
                // checked state.
                return diagnosticsControl.getExperiments();
            }

            @Override
            protected void onPostExecute(final Map<String, Boolean> experiments) {
                super.onPostExecute(experiments);

                // Checked again because the activity may have been destroyed while the background
                // work ran, and building rows then would touch a dead context.
                if (!ActivityUtils.isAlive(getActivity())) {
                    return;
                }

                List<Object> items = new ArrayList<>();
                items.add(new Header(activity.getString(R.string.experiments)));

                // Experiments appear in the map's own key order and are not sorted, unlike the
                // preference keys further down.
                for (final String experiment : experiments.keySet()) {
                    // split camel case chars and make the first character uppercase
                    String experimentDisplayStr = StringUtils.capitalize(StringUtils.join(StringUtils.splitByCharacterTypeCamelCase(experiment), " "));

                    // The label comes from the key: "darkModeBeta" splits into "dark", "Mode",
                    // "Beta", which are joined with spaces and capitalized to "Dark Mode Beta".
                    // The checked state is read later from the same map through the callable.
                    items.add(new SwitchItem(experimentDisplayStr,
                            new Callable<Boolean>() {
                                @Override
                                public Boolean call() throws Exception {
                                    return experiments.get(experiment);
                                }
                            },
                            new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(final CompoundButton recentButton, final boolean isChecked) {
                                    new AsyncTask<Void, Void, Boolean>() {
                                        @Override
                                        protected Boolean doInBackground(Void... params) {
                                            boolean result = false;
                                            try {
                                                // The override result is the success flag. Any
                                                // exception counts as failure and leaves the result
                                                // at false.
                                                result = diagnosticsControl.overrideExperiment(experiment, isChecked);
                                            } catch (Exception e) {
                                                // ignore exception
                                            }

                                            return result;
                                        }

                                        @Override
                                        protected void onPostExecute(Boolean success) {
                                            super.onPostExecute(success);

                                            // On failure the switch is reset from the control's
                                            // current state for this experiment, so the user does
                                            // not see a toggle that did not stick.
                                            if (!success) {
                                                recentButton.setChecked(diagnosticsControl.isExperimentEnabled(experiment));
                                            }
                                        }
                                    }.execute();
                                }
                            }));
                }

                items.add(new Header(activity.getString(R.string.dev_options)));
                items.add(new IconTextViewHolder.IconTextRowInfo(getString(R.string.diagnostics_reset_web_authorization),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(final View recentButton) {
                                resetWebAccessAuthorization();
                            }
                        }));

                items.add(new IconTextViewHolder.IconTextRowInfo(getString(R.string.diagnostics_check_phone_number),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(final View recentButton) {
                                try {
                                    FragmentActivity activity = getActivity();

                                    // The hint request asks only for phone number identifiers. The
                                    // resulting picker intent is started for a result under
                                    // REQUEST_ID_HINT, and any setup error is logged instead of
                                    // crashing the click.
                                    HintRequest.Builder builder = new HintRequest.Builder();
                                    builder.setPhoneNumberIdentifierSupported(true);
                                    HintRequest hintRequest = builder.build();

                                    GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(activity);
                                    apiClientBuilder.addApi(Auth.CREDENTIALS_API);
                                    GoogleApiClient apiClient = apiClientBuilder.build();

                                    PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(apiClient, hintRequest);
                                    startIntentSenderForResult(intent.getIntentSender(), REQUEST_ID_HINT, null, 0, 0, 0, null);
                                } catch (Exception e) {
                                    Timber.e(e, "Error setting up request for Phone hint");
                                }
                            }
                        }));

                // saved preferences
                items.add(new Header(activity.getString(R.string.dev_options_saved_preferences)));

                // load preferences
                Map<String, ?> preferences = sharedPreferences.getAll();

                // the user id preference is not listed
                Set<String> ignoreKeys = new HashSet<>();
                // Entries under this key are never listed, so they cannot be deleted from this
                // screen.
                ignoreKeys.add("PREF_USERID");

                List<String> prefKeys = new ArrayList<>(preferences.keySet());
                // Sorting gives the preference rows a stable alphabetical order across reloads.
                Collections.sort(prefKeys);
                for(String prefKey: prefKeys) {
                    if(ignoreKeys.contains(prefKey)) {
                        continue;
                    }

                    // A final copy of the key so the click listener and dialog callback below can
                    // capture it.
                    final String selectedPrefKey = prefKey;
                    View.OnClickListener listener = new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(DiagnosticsFragment.this.getActivity());
                            dialogBuilder.setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle(R.string.dialog_title_attention)
                            .setMessage(getString(R.string.delete_it_confirmation, selectedPrefKey))
                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    // The key is removed asynchronously with apply. The list is
                                    // then rebuilt from scratch, so the deleted row disappears on
                                    // the reload that follows.
                                    sharedPreferences.edit().remove(selectedPrefKey).apply();
                                    loadData();
                                }
                            })
                            .setNegativeButton(R.string.no, null).show();
                        }
                    };

                    Object prefValue = preferences.get(prefKey);
                    // Only number and boolean values become rows, shown with their string form as
                    // subtext. Strings, string sets and nulls are left out, and so cannot be
                    // deleted here.
                    if(prefValue instanceof Number || prefValue instanceof Boolean) {
                        IconTextViewHolder.IconItemRowInfo<String> row = new IconTextViewHolder.IconTextRowInfo(prefKey, listener);
                        row.setSubText(String.valueOf(prefValue));
                        items.add(row);
                    }
                }

                // The adapter receives the complete list in one call, so each load replaces every
                // earlier row.
                adapter.setItems(items);
            }
        }.execute();
    }

    public final void resetWebAccessAuthorization() {
        // Marks web access as not authorized through the cloud control, then confirms with a short
        // toast.
        cloudControl.setWebAccessAsAuthorized(false);

        AndroidUtils.showToast(getActivity(), R.string.done, Toast.LENGTH_SHORT);
    }

    /**
     * Request code that links the phone hint picker launched in loadData to its result in
     * onActivityResult.
     */
    private final int REQUEST_ID_HINT = 50;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        final FragmentActivity activity = (FragmentActivity) getActivity();
        if (ActivityUtils.isAlive(activity)) {
            Timber.d("onActivityResult() called with requestCode: " + requestCode + ", resultCode: " + resultCode);

            // Only a successful result for the hint request is handled; other codes, or a
            // cancelled picker, fall through to the superclass.
            if (requestCode == REQUEST_ID_HINT && resultCode == Activity.RESULT_OK) {
                try {
                    // A missing extra or credential throws here and is caught below, so a
                    // malformed result is only logged.
                    Credential cred = data.getParcelableExtra(Credential.EXTRA_KEY);
                    String phone = cred.getId();
                    Timber.d("phone hint --> " + phone);

                    if(!TextUtils.isEmpty(phone)) {
                        // add international prefix if needed
                        if (!phone.contains("+")) {
                            // Prepends a plus sign when none is present, so "3112345678" becomes
                            // "+3112345678". A number already holding a plus anywhere is left
                            // unchanged.
                            phone = "+" + phone;
                        }

                        AndroidUtils.showToast(getActivity(),"Phone number --> " + phone, Toast.LENGTH_SHORT);
                    }
                } catch(Exception ex) {
                    Timber.e(ex, "Error parsing phone hint");
                }
            }
        }
        // Always forwarded to the superclass, whether or not this fragment handled the result or
        // the activity is alive.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
