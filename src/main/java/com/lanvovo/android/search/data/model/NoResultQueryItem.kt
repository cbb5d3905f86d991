/*
 * Records a query with no results and analytics context; ids default null.
 */
package com.lanvovo.android.search.data.model

data class NoResultQueryItem(val query: String?, val analyticsContext: String?, val groupId: Long? = null, val associationId: Int? = null)
