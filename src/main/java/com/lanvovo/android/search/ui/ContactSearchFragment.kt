/*
 * Supplies the search inputs from the host's extras, passing an analytics context tag along
 * unchanged, mapping a scope name to a SearchV3 scope that defaults to GLOBAL_SEARCH when absent,
 * and reading an association id that defaults to 0.
 */
package com.lanvovo.android.search.ui

import com.lanvovo.android.util.getIntExtra
import com.lanvovo.android.util.getStringExtra
import com.lanvovo.protocol.ContactsProto

open class ContactSearchFragment : BaseContactSearchFragment() {

    override fun configureInputs() {
        val contextTag = getStringExtra("analytics_context")
        val scopeName = getStringExtra("search_scope_name")
        val scope = scopeName?.let {
            // valueOf throws IllegalArgumentException for a name that matches no enum constant.
            ContactsProto.SearchV3.Request.SearchScope.valueOf(it)
        } ?: ContactsProto.SearchV3.Request.SearchScope.GLOBAL_SEARCH

        val associationId = getIntExtra("association_id", 0)

        viewModel.configureSearch(scope, associationId, contextTag)
    }
}
