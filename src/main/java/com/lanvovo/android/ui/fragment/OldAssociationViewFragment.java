/*
 * Shows a contact search list that can be scoped to an association id read from the fragment's
 * extras. Queries come from the app bar search helper through onQueryChanged, which resets paging
 * and calls performSearch. performSearch cancels any running task and starts an AsyncTask that
 * calls searchControl in the background and applies the result on the UI thread. When an
 * association is set, a scroll listener fetches the next page by incrementing page and rerunning
 * the last query. The fields page, hasMore, loading and lastQuery are shared between the listener,
 * the task and onQueryChanged; loading blocks the listener until the task's onPostExecute clears
 * it.
 */
package com.lanvovo.android.ui.fragment;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvovo.android.R;
import com.lanvovo.android.control.SearchControl;
import com.lanvovo.android.ui.adapter.ContactListAdapter;
import com.lanvovo.android.ui.helper.AppBarSearchHelper;
import com.lanvovo.android.ui.helper.SearchHelper;
import com.lanvovo.nucleus.android.util.AutoHideKeyboardTouchListener;
import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.ArrayUtils;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

@AndroidEntryPoint
public final class OldAssociationViewFragment extends Hilt_OldAssociationViewFragment implements SearchHelper.SearchCallback {

    @Inject
    public SearchControl searchControl;

    /**
     * Latest search task, kept so that a new search or onDestroy can cancel it before another one
     * starts.
     */
    public AsyncTask<String, Void, Pair<ContactsProto.Search.Response, Boolean>> searchAsyncTask;
    public SearchHelper searchHelper;
    /**
     * Null unless the "association_id" extra differs from -1. When null, scroll paging is not
     * installed and short queries never reach the server.
     */
    public Integer associationId;
    public ContactListAdapter adapter;
    /**
     * Normalised query: null for null or blank input, otherwise the text exactly as typed,
     * untrimmed.
     */
    public String lastQuery;
    /**
     * Page index sent to contactSearch. onQueryChanged resets it to 0 and the scroll listener
     * increments it; the task reads the field when it runs.
     */
    public int page = 0;
    /**
     * Set by the scroll listener before it fetches a page and cleared in onPostExecute, so
     * repeated scroll callbacks start only one fetch.
     */
    public boolean loading = false;
    public boolean hasMore = true;

    public OldAssociationViewFragment() {
        super(R.layout.fragment_association_view);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final FragmentActivity activity = getActivity();

        // -1 means "no association", so associationId stays null.
        int tempAssociationId = getIntExtra("association_id");
        if (tempAssociationId != -1) {
            this.associationId = tempAssociationId;
        }

        findViewById(R.id.back_button).setOnClickListener((v) -> finish());

        this.searchHelper = new AppBarSearchHelper(this, (AppBarLayout) findViewById(R.id.app_bar), (EditText) findViewById(R.id.search_text));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setOnTouchListener(new AutoHideKeyboardTouchListener(activity));
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ContactListAdapter(this);
        recyclerView.setAdapter(adapter);

        // Paging is installed only for association views, where the server is queried even without
        // text.
        if (associationId != null) {
            enableInfiniteScrolling(recyclerView, layoutManager);
        }
    }

    public final void enableInfiniteScrolling(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // End-of-list test. Example: first visible position 15 plus 5 visible children
                // gives 20, which is at least 20 total items, so the next page is requested.
                final int visibleItemCount = layoutManager.getChildCount();
                final int totalItemCount = layoutManager.getItemCount();
                final int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                if ((pastVisibleItems + visibleItemCount) >= totalItemCount) {
                    Timber.d("ContactsSearchFragment scrolling: end reached: loading: " + loading + ", hasMore: " + hasMore + ", page: " + page + ", Thread: " + Thread.currentThread().toString());

                    // loading is set before the call, and page is incremented before it, so the
                    // background task sends the new page number.
                    if (!loading && hasMore) {
                        loading = true;
                        page++;
                        performSearch(lastQuery);
                    }
                }
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // The search helper handles back first, for example to close its search bar. Otherwise the
        // fragment's default handling applies.
        return (searchHelper != null && searchHelper.onBackPressed()) || super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A cancelled AsyncTask skips onPostExecute, so no UI update reaches a destroyed fragment.
        if (searchAsyncTask != null) {
            searchAsyncTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reruns the last query with the current page value whenever there is something to search
        // for.
        if (associationId != null || !TextUtils.isEmpty(lastQuery)) {
            performSearch(lastQuery);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void performSearch(final String filterText) {
        // Example: "   " becomes null, while " ab" is kept unchanged.
        lastQuery = filterText == null || filterText.trim().length() == 0 ? null : filterText;

        Timber.d("filter: " + lastQuery);

        adapter.resetSearch();

        if (searchAsyncTask != null) {
            // Cancelling the previous task discards its result. The new task's onPostExecute is
            // then the one that clears loading.
            searchAsyncTask.cancel(true);
        }

        searchAsyncTask = new AsyncTask<String, Void, Pair<ContactsProto.Search.Response, Boolean>>() {

            @Override
            public Pair<ContactsProto.Search.Response, Boolean> doInBackground(String... arguments) {
                String search = arguments[0];
                boolean requestedSearch;
                ContactsProto.Search.Response response;

                // The server is queried when an association is set, or when the trimmed query has
                // at least 2 characters. Example: "a" with no association gives requestedSearch
                // false and a null response, so the list ends up empty.
                if (associationId != null || (!TextUtils.isEmpty(search) && search.trim().length() >= 2)) {
                    requestedSearch = true;
                    // A null query is sent as "" and a missing association as -1, together with
                    // the current page.
                    response = searchControl.contactSearch(0, search == null ? "" : search, (associationId == null ? -1 : associationId), page);
                } else {
                    requestedSearch = false;
                    response = null;
                }
                // The flag separates "no request made" (false) from "request failed" (true with a
                // null response).
                return new Pair<>(response, requestedSearch);
            }

            @Override
            public void onPostExecute(Pair<ContactsProto.Search.Response, Boolean> responsePair) {
                super.onPostExecute(responsePair);

                // UI work is skipped when the activity is gone, but loading is still cleared
                // below.
                final boolean alive = ActivityUtils.isAlive(getActivity());

                if (alive) {

                    List searchResults = null;
                    ContactsProto.User.AssociationView pinnedAssociation = null;
                    boolean searchFailed = false;

                    if (responsePair != null) {
                        boolean requestedSearch = responsePair.second;
                        ContactsProto.Search.Response response = responsePair.first;

                        if (requestedSearch) {
                            // A requested search that returns null is treated as a failure rather
                            // than as an empty result.
                            if (response != null) {
                                hasMore = response.hasMore;
                                searchResults = ArrayUtils.asList(response.sections);
                                pinnedAssociation = response.association;
                                setTitle(pinnedAssociation != null ? pinnedAssociation.name : null);
                            } else {
                                searchFailed = true;
                            }
                        }
                    }

                    // searchResults is null when nothing was requested or the search failed. The
                    // last argument is true for every page after the first.
                    adapter.setSearchResults(searchResults, pinnedAssociation, page != 0);

                    if (searchFailed) {
                        findViewById(R.id.no_search_results).setVisibility(View.VISIBLE);
                    } else {
                        View emptyView = findViewById(R.id.empty_view);
                        int itemCount = adapter.getItemCount();

                        // Shows the "no search" empty text when the adapter has nothing to display
                        // after applying the results.
                        if (itemCount == 0) {
                            TextView emptyText = (TextView) emptyView.findViewById(R.id.description_text);
                            emptyText.setText(R.string.empty_no_search);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                }
                // Runs on every completion, alive or not, so scroll paging is re-enabled.
                loading = false;
            }
        };

        // lastQuery becomes arguments[0] in doInBackground.
        searchAsyncTask.execute(lastQuery);
    }

    public void setTitle(String title) {
        TextView titleText = (TextView) findViewById(R.id.page_title);
        titleText.setText(title);
    }

    @Override
    public void onQueryChanged(String query) {
        // A new query restarts paging from page 0 and re-allows further pages before searching.
        this.page = 0;
        this.hasMore = true;
        performSearch(query);
    }
}
