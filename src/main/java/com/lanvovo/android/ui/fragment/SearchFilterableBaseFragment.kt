/*
 * Base for fragments that filter their content with an inline search field in the options menu.
 * The menu is built in onCreateOptionsMenu, and each change of the query text is forwarded to the
 * subclass through onSearchFilterChanged. The menu item it finds is kept so that onResume can
 * collapse it.
 */
package com.lanvovo.android.ui.fragment

import android.app.SearchManager
import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import com.lanvovo.android.R
import com.lanvovo.android.util.ActivityUtils
import timber.log.Timber

abstract class SearchFilterableBaseFragment protected constructor() : BaseFragment(0) {
    private var searchMenuItem: MenuItem? = null


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        onCreateSearchMenu(menu, inflater)
        super.onCreateOptionsMenu(menu, inflater)
    }

    fun onCreateSearchMenu(menu: Menu, inflater: MenuInflater) {
        requireActivity().let { activity ->
            if (ActivityUtils.isAlive(activity)) {
                inflater.inflate(R.menu.search_inline_menu, menu)

                val searchManager = activity.getSystemService(Context.SEARCH_SERVICE) as SearchManager
                searchMenuItem = menu.findItem(R.id.search)
                val searchView = searchMenuItem?.actionView as SearchView
                searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.componentName))
                searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String): Boolean {
                        // Returning false leaves submit handling to the SearchView's default
                        // behaviour for the searchable info set above.
                        return false
                    }

                    override fun onQueryTextChange(query: String): Boolean {
                        Timber.d("onQueryTextChange: $query")
                        onSearchFilterChanged(query)
                        // Every keystroke filters at once; for example, typing "ab" calls
                        // onSearchFilterChanged with "a" and then with "ab".
                        return true
                    }
                })
            }
        }
    }

    abstract fun onSearchFilterChanged(query: String)

    override fun onResume() {
        super.onResume()
        // Closes the search field on every resume, and does nothing if the menu was never built.
        searchMenuItem?.collapseActionView()
    }

}
