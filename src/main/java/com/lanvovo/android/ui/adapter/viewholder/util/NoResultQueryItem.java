/*
 * Holds a search query string together with a boxed, possibly null group id, readable through
 * public fields or getters.
 */
package com.lanvovo.android.ui.adapter.viewholder.util;

public class NoResultQueryItem {

	public String query;
	public Long groupId;

	public NoResultQueryItem(String query, Long groupId) {
		this.query = query;
		this.groupId = groupId;
	}

	public String getQuery() {
		return query;
	}

	public Long getGroupId() {
		return groupId;
	}
}
