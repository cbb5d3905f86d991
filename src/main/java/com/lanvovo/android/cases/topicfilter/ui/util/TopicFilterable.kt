/*
 * Lets an implementer change a filter by a Long id and report whether an id is selected.
 */
package com.lanvovo.android.cases.topicfilter.ui.util

interface TopicFilterable {
    fun updateFilter(id: Long)

    fun isIdSelected(id: Long): Boolean
}
