/*
 * Defines named filters for global search results. Each filter pairs a plural string for its count
 * label, an analytics name and a predicate over GlobalSearchResultItem. The four predefined
 * filters split contact hits into contacts and groups by the hit's contact, keep cases separate,
 * and let messages exclude anything the case filter accepts. values() lists them in a fixed order.
 */
package com.lanvovo.android.search.ui.util

import android.content.res.Resources
import androidx.annotation.PluralsRes
import com.lanvovo.android.R
import com.lanvovo.android.contacts.data.model.isGroup
import com.lanvovo.android.search.data.model.CaseResultItem
import com.lanvovo.android.search.data.model.ContactResultItem
import com.lanvovo.android.search.data.model.GlobalSearchResultItem
import com.lanvovo.android.search.data.model.MessageResultItem
import com.lanvovo.android.search.data.model.SearchHit

class Filter(
    @param:PluralsRes private val stringResId: Int,
    val analyticsName: String,
    private val testRunnable: (GlobalSearchResultItem) -> Boolean
) {
    /**
     * The count both selects the plural form and fills the format argument. For example, a count
     * of 3 selects the plural quantity for 3 and renders the number 3.
     */
    fun getDisplayText(resources: Resources, count: Int): String =
        resources.getQuantityString(stringResId, count, count)

    fun test(item: GlobalSearchResultItem) = testRunnable(item)

    companion object {
        // Assumes every ContactResultItem carries a SearchHit as its data. Any other data type
        // makes the cast throw.
        val CONTACTS = Filter(
            R.plurals.search_filter_count_in_contacts,
            "contact"
        ) { item ->
            item is ContactResultItem && !(item.data as SearchHit).contact.isGroup()
        }

        val GROUPS = Filter(
            R.plurals.search_filter_count_in_groups,
            "group"
        ) { item ->
            item is ContactResultItem && (item.data as SearchHit).contact.isGroup()
        }

        // CASES is declared later, but this lambda reads it only when test runs, after the
        // companion has finished initialising. Excluding case hits keeps the message and case
        // filters disjoint.
        val MESSAGES = Filter(
            R.plurals.search_filter_count_in_messages,
            "message"
        ) { item ->
            item is MessageResultItem && !CASES.test(item)
        }

        val CASES = Filter(
            R.plurals.search_filter_count_in_cases,
            "case"
        ) { item ->
            item is CaseResultItem
        }

        // Returns a new array on each call, so callers may change it without affecting the
        // filters.
        fun values() = arrayOf(
            CONTACTS,
            GROUPS,
            MESSAGES,
            CASES
        )
    }
}
