/*
 * Extends SearchHelper so that starting a search collapses the given AppBarLayout with animation
 * and ending one expands it again, each after the base behaviour runs. The callback defaults to
 * the fragment itself, which must then implement SearchCallback or the cast throws.
 */
package com.lanvovo.android.ui.helper

import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout

open class AppBarSearchHelper @JvmOverloads constructor(fragment: Fragment,  private val appBarLayout: AppBarLayout, searchEditText: EditText, searchCallback: SearchHelper.SearchCallback = fragment as SearchHelper.SearchCallback) : SearchHelper(fragment, searchEditText, searchCallback) {

    override fun activateSearch() {
        super.activateSearch()
        appBarLayout.setExpanded(false, true)
    }

    override fun deactivateSearch() {
        super.deactivateSearch()
        appBarLayout.setExpanded(true, true)
    }

}
