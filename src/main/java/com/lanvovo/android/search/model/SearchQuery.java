/*
 * Holds the search text, an optional category Filter and an optional scope that together identify
 * one search request. The text is fixed at construction and must not be null, while the scope is
 * attached afterwards through chainable setters. All three values take part in equals and
 * hashCode.
 */
package com.lanvovo.android.search.model;

import androidx.annotation.NonNull;

import com.lanvovo.android.ui.helper.SearchHelper;
import com.lanvovo.tompoes.util.StringUtils;

import java.util.Objects;

public class SearchQuery {

    private final String query;
    private final Filter filter;
    /**
     * Not final and part of equals and hashCode, so setting it after a query has been stored in a
     * hash-based collection changes its hash.
     */
    private SearchHelper.SearchScope searchScope;

    public SearchQuery(String query) {
        // A null filter means results of every category are kept.
        this(query, null);
    }

    public SearchQuery(String searchText, Filter filter) {
        // A null text throws NullPointerException here; the filter may be null.
        Objects.requireNonNull(searchText, "query cannot be null");
        this.query = searchText;
        this.filter = filter;

    }

    public SearchQuery setSearchScope(SearchHelper.SearchScope searchScope) {
        this.searchScope = searchScope;
        // Returns this so a scope can be chained onto construction.
        return this;
    }

    public SearchQuery setScopeContact(Integer contactType, Long groupId) {
        SearchHelper.ContactSearchScope searchScope = new SearchHelper.ContactSearchScope(contactType, groupId);
        return setSearchScope(searchScope);
    }

    public SearchHelper.SearchScope getSearchScope() {
        return searchScope;
    }

    /**
     * Gives null when no scope is set or when the scope is not a contact scope.
     */
    public Integer getScopeContactType() {
        if (searchScope instanceof SearchHelper.ContactSearchScope) {
            SearchHelper.ContactSearchScope contactSearchScope = (SearchHelper.ContactSearchScope) this.searchScope;
            return contactSearchScope.getContactType();
        }
        return null;
    }

    public Filter getFilter() {
        return filter;
    }

    public String getQuery() {
        return query;
    }

    public String[] getTerms() {
        return StringUtils.extractTerms(this.query);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SearchQuery that = (SearchQuery) o;
        return Objects.equals(query, that.query) && Objects.equals(filter, that.filter) && Objects.equals(searchScope, that.searchScope);
    }

    @Override
    public int hashCode() {
        return Objects.hash(query, filter, searchScope);
    }

    @NonNull
    @Override
    public String toString() {
        return "SearchQuery{" +
                "query='" + query + '\'' +
                ", filter=" + filter +
                ", searchScope=" + searchScope +
                '}';
    }
}
