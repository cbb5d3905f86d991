/*
 * Maps protocol filters into FilterItem, and narrows a FilterItem to just its id and name as a
 * TopicItem.
 */
@file:JvmName("FilterItemKt")

package com.lanvovo.android.cases.topicfilter.data.model

import com.lanvovo.protocol.SpacesProto

fun FilterItem.toTopicItem(): TopicItem = TopicItem(filterId, name)

fun SpacesProto.CaseListFilter.toFilterItem(
    subFilters: List<FilterItem>? = null
): FilterItem = FilterItem(filterId, name, active, filterType, filterGroup, subFilters)
