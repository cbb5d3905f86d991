/*
 * Immutable filter entry whose subFilters can nest further FilterItems, forming a tree.
 */
package com.lanvovo.android.cases.models

data class FilterItem(val filterId: Long, val name: String, val active: Boolean = false,
                      val filterType: Int = 0, val filterGroup: Long= 0, val subFilters: List<FilterItem>? = null)
