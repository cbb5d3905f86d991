/*
 * Runs a search screen on top of a list whose normal adapter comes from the subclass.
 * onActivityCreated binds the views, gets SearchControl through Hilt and creates an
 * AppBarSearchHelper that receives the SearchCallback events. Activating search swaps in
 * resultAdapter and hides the bottom navigation. Each query change cancels the previous AsyncTask,
 * resets the list and runs SearchControl.search in the background, and setResults renders the
 * outcome. lastResults keeps the latest result so that filter chips can render it again without a
 * new search. The callbacks use views and adapters that are assigned only in onActivityCreated.
 */
package com.lanvovo.android.search.ui.fragment;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvovo.android.R;
import com.lanvovo.android.control.SearchControl;
import com.lanvovo.android.injection.entrypoints.control.ControlsEntryPoint;
import com.lanvovo.android.search.model.Filter;
import com.lanvovo.android.search.model.SearchQuery;
import com.lanvovo.android.search.model.SearchResult;
import com.lanvovo.android.search.model.SearchResultItem;
import com.lanvovo.android.search.ui.adapter.viewholder.SearchFilterViewHolder;
import com.lanvovo.android.ui.adapter.SearchResultAdapter;
import com.lanvovo.android.ui.helper.AppBarSearchHelper;
import com.lanvovo.android.ui.helper.SearchHelper;
import com.lanvovo.nucleus.android.analytics.LanvovoEventData;
import com.lanvovo.nucleus.android.util.AutoHideKeyboardTouchListener;
import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.fragment.BaseFragment;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.CollectionUtils;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import timber.log.Timber;

/**
 * This provides a framework for the search functionality. Subclasses supply the adapter that is shown
 * while search is not active.
 */
public abstract class BaseSearchFragment<T extends TypedRecyclerViewAdapter> extends BaseFragment implements SearchHelper.SearchCallback {

    /**
     * Scope copied onto each new query in beforeSearch; while it stays null, queries run unscoped.
     */
    public final AtomicReference<SearchHelper.SearchScope> searchScopeInfo = new AtomicReference<>(null);
    public SearchHelper searchHelper;
    public View emptyView;
    public TextView emptyTextView;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public T adapter;
    public SearchControl searchControl;
    public ControlsEntryPoint hiltEntryPoint;
    public View loadingView;
    public SearchResultAdapter resultAdapter;
    /**
     * Latest search outcome, reused by filterResults when a filter chip is tapped.
     */
    public SearchResult lastResults;
    /**
     * The search in flight, if any; it is cancelled whenever the query text changes.
     */
    public AsyncTask searchAsyncTask;
    public View bottomNavigation;

    public BaseSearchFragment(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    @CallSuper
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity activity = getActivity();

        // some setup from injection
        hiltEntryPoint = EntryPointAccessors.fromApplication(activity.getApplicationContext(), ControlsEntryPoint.class);
        searchControl = hiltEntryPoint.searchControl();

        loadingView = findViewById(R.id.loading);
        emptyView = findViewById(R.id.empty);
        emptyTextView = findViewById(R.id.empty_text);
        // Initial text, replaced by resetSearch and setResults once searching starts.
        emptyTextView.setText(R.string.empty_text);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // The subclass's adapter is shown whenever search is inactive; hideSearchResults swaps it
        // back in.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);

        final AutoHideKeyboardTouchListener autoHideKeyboardTouchListener = new AutoHideKeyboardTouchListener(activity);
        recyclerView.setOnTouchListener(autoHideKeyboardTouchListener);

        // search
        bottomNavigation = activity.findViewById(R.id.bottom_navigation);

        AppBarLayout appBarLayout = findViewById(R.id.app_bar);
        EditText etInput = findViewById(R.id.search_view);

        // Created before search is activated, because showSearchResults swaps it into the list.
        resultAdapter = new SearchResultAdapter(this);

        searchHelper = new AppBarSearchHelper(this, appBarLayout, etInput);
    }

    @CallSuper
    @Override
    public void onSearchActivated() {
        showSearchResults();
        // Hidden while searching; restoreUiBottom shows it again on deactivation.
        bottomNavigation.setVisibility(View.GONE);

        String searchHint = getResources().getString(R.string.search);
        if (searchHint != null) {
            searchHelper.setPlaceHolderText(searchHint);
        } else {
            searchHelper.setPlaceHolderText(getResources().getString(R.string.search_hint_default));
        }
    }

    @CallSuper
    @Override
    public void onSearchDeactivated() {
        hideSearchResults();

        // Split into its own method so subclasses can override how the bottom area comes back.
        restoreUiBottom();
    }

    public void restoreUiBottom() {
        bottomNavigation.setVisibility(View.VISIBLE);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onQueryChanged(final String text) {
        Timber.d("onQueryChanged() --> " + text + ", searchEnabled: " + searchHelper.isSearchEnabled());

        // Empty text yields no query, so the code below only cancels the previous task and resets
        // the list.
        final SearchQuery query = TextUtils.isEmpty(text) ? null : new SearchQuery(text);

        if (searchAsyncTask != null) {
            // Per the AsyncTask contract, cancelling stops the stale task's onPostExecute from
            // running, so old results cannot overwrite the new search.
            searchAsyncTask.cancel(true);
        }
        Timber.d("query: " + query);

        // Clears old results and shows the "no search" text before any new search starts.
        resetSearch();

        if (query != null) {
            // Runs before the task starts, so the scope is fixed at the time the query is issued.
            beforeSearch(query);

            searchAsyncTask = new AsyncTask<SearchQuery, Void, SearchResult>() {

                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                    // Runs on the main thread before doInBackground, so the spinner appears before
                    // the search starts.
                    showLoading();
                }

                @Override
                public SearchResult doInBackground(SearchQuery... queries) {
                    // Runs off the main thread; the single argument is the query passed to
                    // execute.
                    return searchControl.search(queries[0]);
                }

                @Override
                public void onPostExecute(SearchResult result) {
                    super.onPostExecute(result);
                    hideLoading();
                    Timber.d("text: " + query + ", " + "results: " + CollectionUtils.sizeOf(result.getSearchResultItems()) + ", modal info: " + result.getModalInfo());
                    // Back on the main thread; the captured query is passed so its filter governs
                    // rendering.
                    setResults(query, result);
                }
            }.execute(query);
        }
    }

    public void beforeSearch(SearchQuery query) {
        // Subclasses may override to add more to the query; the default only copies the current
        // scope.
        query.setSearchScope(this.searchScopeInfo.get());
    }

    @Override
    public void onResume() {
        super.onResume();
        searchHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        searchHelper.onPause();
    }

    public abstract T createAdapter();

    @Override
    @CallSuper
    public boolean onBackPressed() {
        // The search helper gets the first chance to consume back, for example to close search;
        // otherwise the call falls through to the base fragment.
        return (searchHelper != null && searchHelper.onBackPressed()) || super.onBackPressed();
    }

    public void showSearchResults() {
        emptyView.setVisibility(View.GONE);
        recyclerView.setAdapter(resultAdapter);
    }

    public void hideSearchResults() {
        emptyView.setVisibility(View.GONE);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Stores the result even if the activity is gone, so a later filterResults still sees it.
     */
    public void setResults(SearchQuery query, SearchResult results) {
        this.lastResults = results;

        List<SearchResultItem> items = results.getSearchResultItems();
        FragmentActivity activity = getActivity();
        // Rendering is skipped when the activity is no longer alive.
        if (ActivityUtils.isAlive(activity)) {
            // holds result items and filter items
            List listItems = new ArrayList<>();

            // Only lists of more than 7 hits are grouped; up to 7 hits are shown as they are,
            // without checking the query's filter.
            if (CollectionUtils.sizeOf(items) > 7) {
                Map<Filter, Integer> countMap = new HashMap<>();
                Filter filter = query.getFilter();
                for (SearchResultItem item : items) {
                    // With no filter, each hit is counted under the first category in values()
                    // order that accepts it; a hit that no category accepts is left out of the
                    // list.
                    if (filter == null) {
                        for (Filter testFilter : Filter.values()) {
                            if (testFilter.test(item)) {
                                Integer count = countMap.get(testFilter);
                                if (count == null) {
                                    count = 0;
                                }
                                countMap.put(testFilter, ++count);
                                listItems.add(item);
                                break;
                            }
                        }
                    } else if (filter.test(item)) {
                        listItems.add(item);
                    }
                }

                // Chips appear only when hits span at least two categories. Each chip is inserted
                // at index 0, so they end up in reverse values() order. For example, 6 contacts
                // and 4 messages give the MESSAGES chip, then the CONTACTS chip, then the 10 hits.
                if (filter == null && countMap.keySet().size() > 1) {
                    for (Filter testFilter : Filter.values()) {
                        // For each of the five filters this gives the same string as
                        // testFilter.getAnalyticsName().
                        String analyticsName = testFilter == Filter.CONTACTS ? "contact" :
                                testFilter == Filter.GROUPS ? "group" :
                                        testFilter == Filter.MESSAGES ? "message" :
                                                testFilter == Filter.CASES ? "case" : "patient";
                        Integer count = countMap.get(testFilter);
                        if (count != null) {
                            SearchQuery searchQuery = new SearchQuery(query.getQuery(), testFilter);
                            // A tap logs an analytics event with the category name, then renders
                            // lastResults again under a query that carries this filter.
                            listItems.add(0, new SearchFilterViewHolder.SearchFilterItem(searchQuery, count, v -> {
                                LanvovoEventData searchResultsFilterEventData = new LanvovoEventData(10);
                                searchResultsFilterEventData.setContext(analyticsName);
                                searchResultsFilterEventData.log(activity);
                                filterResults(searchQuery);
                            }));
                        }
                    }
                }

            } else {
                listItems.addAll(items);
            }
            Timber.d(listItems.toArray().toString());
            // The adapter receives the query, including any filter, together with the mixed list
            // of chips and hits.
            resultAdapter.setItems(query, listItems, results.getModalInfo());

            // Shows the "no results" text when nothing is left, including when every hit was
            // filtered out.
            if (CollectionUtils.isEmpty(listItems)) {
                emptyView.setVisibility(View.VISIBLE);
                emptyTextView.setText(R.string.search_empty_text);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does not search again; it reuses lastResults, which is more than 7 hits whenever a chip
     * exists, so the filter is applied.
     */
    public void filterResults(SearchQuery query) {
        setResults(query, lastResults);
    }

    /**
     * Leaves the empty view visible with the "no search" prompt until setResults replaces it.
     */
    public void resetSearch() {
        resultAdapter.resetSearch();
        hideLoading();
        emptyView.setVisibility(View.VISIBLE);
        emptyTextView.setText(R.string.empty_no_search);
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

}
