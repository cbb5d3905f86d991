/*
 * Lists the user's cloud sessions in a RecyclerView and offers a QR scanner entry for a web login.
 * loadSessions syncs the list through CloudControl on a background task, then fills the adapter
 * with the sessions plus a logout-all row, or shows the empty-state line when there are none. The
 * fragment is registered on the EventBus only while resumed, and a logout-success CloudEvent
 * reloads the list on the UI thread. onActivityCreated also counts visits in the default
 * SharedPreferences, up to three.
 */
package com.lanvovo.android.ui.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.control.CloudControl;
import com.lanvovo.android.event.CloudEvent;
import com.lanvovo.android.ui.adapter.CloudSessionAdapter;
import com.lanvovo.android.ui.adapter.viewholder.util.HolderViewType;
import com.lanvovo.android.ui.util.LoadingAsyncTask;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AppExtensionsKt;
import com.lanvovo.android.util.EventBus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class WebSessionsFragment extends Hilt_WebSessionsFragment {

    public CloudSessionAdapter adapter;
    public View webLoginView;

    @Inject
    CloudControl cloudControl;

    @Inject
    EventBus eventBus;

    public SharedPreferences sharedPreferences;

    public WebSessionsFragment() {
        super(R.layout.fragment_websiilo);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new CloudSessionAdapter(getActivity(), cloudControl);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        webLoginView = findViewById(R.id.text_web_login);
        webLoginView.setOnClickListener(view -> {
            Activity activity = getActivity();
            AppExtensionsKt.openQRCodeScanner(activity, activity.getString(R.string.qr_scanner_title_web), activity.getString(R.string.qr_scanner_subtitle));
        });

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // An unset count reads as -1 and is stored as 1 on the first visit, then 2 and 3; once it
        // reaches 3 it is no longer written.
        int mCountVisits = sharedPreferences.getInt("PREF_TRANSFER_SCREEN_VISIT_COUNT", -1);
        if (mCountVisits < 3){
            sharedPreferences.edit().putInt("PREF_TRANSFER_SCREEN_VISIT_COUNT", (mCountVisits == -1 ? 1 : mCountVisits + 1)).apply();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so logout events posted while paused cause no reload;
        // each resume reloads the list anyway.
        eventBus.register(this);
        loadSessions();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.unregister(eventBus,this);
    }

    /**
     * Handler for any cloud events
     */
    @Subscribe
    public void onCloudEvent(CloudEvent cloudEvent) {
        Timber.d("onCloudEvent() called with  event: " + cloudEvent);

        if (cloudEvent.getType() == CloudEvent.Type.CLOUD_SESSION_LOGOUT_SUCCESS) {
            // Reload cloud sessions
            Activity activity = getActivity();
            if (ActivityUtils.isAlive(activity)) {
                // loadSessions runs on the UI thread whichever thread posted the event, because it
                // starts a task and later reads views.
                activity.runOnUiThread(() -> loadSessions());
            }
        }
    }

    /**
     * Load the cloud sessions for this user
     */
    public final void loadSessions() {
        final FragmentActivity activity = getActivity();

        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        // The LoadingAsyncTask is given a retry listener that calls loadSessions again.
        new LoadingAsyncTask<Void, Void, List<?>>(activity) {
            @Override
            protected List<?> doInBackground(Void... voids) {
                // Syncs the session list first, then reads the sessions back from the database, so
                // the result reflects the sync.
                cloudControl.syncSessionList();

                return cloudControl.getCloudSessionsFromDb();
            }

            @Override
            public void onPostExecute(List<?> cloudSessions) {
                super.onPostExecute(cloudSessions);

                // The activity may have gone away during the background work, so the views are
                // touched only if it is still alive.
                if (!ActivityUtils.isAlive(getActivity())) {
                    return;
                }
                // A null list leaves the adapter as it was, while an empty list clears it and
                // shows the empty-state line.
                if (cloudSessions != null) {
                    List<Object> items = new ArrayList<>();

                    View webLinkTopLine = findViewById(R.id.web_link_top_line);
                    View loggedInLabel = findViewById(R.id.text_logged_in_header);

                    if (!cloudSessions.isEmpty()) {
                        loggedInLabel.setVisibility(View.VISIBLE);
                        webLinkTopLine.setVisibility(View.GONE);
                        items.addAll(cloudSessions);
                        // The logout-all row is added only after real sessions, so it never
                        // appears on an empty list.
                        items.add(HolderViewType.CLOUD_SESSION_LOGOUT_ALL);
                    }else{
                        webLinkTopLine.setVisibility(View.VISIBLE);
                        loggedInLabel.setVisibility(View.GONE);
                    }
                    adapter.setItems(items);
                }
            }
        }.setRetryOnClickListener(view -> loadSessions())
                .execute();
    }
}
