/*
 * Holds the list of sections, a generation timestamp that defaults to 0, badge types and counts
 * for the network and cases tabs, and the cases empty state.
 */
package com.lanvovo.android.cases.data.model

import com.lanvovo.protocol.SpacesProto

class SpacesResponse (val sectionList: MutableList<SpacesSection>,
                      val generationTs: Long = 0,
                      val networkBadgeType: SpacesProto.SpacesResponse.TabBadgeType,
                      val casesBadgeType: SpacesProto.SpacesResponse.TabBadgeType,
                      val networkBadge: Int,
                      val casesBadge: Int,
                      val casesEmptyState: EmptyState) {
}
