/*
 * Draws a reaction list's sticky header: a horizontally scrollable row of reaction pills over a
 * full-width divider, with an underline under the selected pill. Selection lives in caller-owned
 * state. Tapping a pill writes its index into selectedTabIndex and sets showContacts to true. The
 * underline is then redrawn from that index on recomposition. The caller also owns scrollState, so
 * the row keeps its scroll position as long as that state lives.
 */
package com.lanvovo.android.ui.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.lanvovo.android.R
import com.lanvovo.android.model.Reaction

/**
 * Lazy column item: tab strip for [reactions] with horizontal scroll and selection divider.
 */
@Composable
internal fun LazyItemScope.StickyHeaderContent(
    scrollState: ScrollState,
    reactions: List<Reaction>,
    currentUserId: Long,
    selectedTabIndex: MutableIntState,
    showContacts: MutableState<Boolean>,
) {
        // BottomCenter alignment pins the divider to the box's bottom edge. The Row is declared
        // after it, so pills and underline draw on top of the divider.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.secondaryUI)),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // fillParentMaxWidth comes from LazyItemScope and spans the lazy list's width rather
            // than only this Box.
            HorizontalDivider(
                modifier = Modifier.fillParentMaxWidth(),
                thickness = dimensionResource(R.dimen.reaction_bottom_sheet_top_divider_thickness),
                color = colorResource(R.color.tertiaryUI),
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(scrollState),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Each reaction gets a leading spacer, so the first pill is indented and nothing
                // follows the last pill.
                reactions.forEachIndexed { index, reaction ->
                    Spacer(
                        Modifier.width(dimensionResource(R.dimen.spacer_margin_16)),
                    )
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Highlights the pill when the current user's id appears among the
                        // reaction's contact ids.
                        val isIncludes = reaction.contactsIds.contains(currentUserId)
                        MessageReaction(
                            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacer_margin)),
                            reaction = reaction,
                            hasCurrentUserReaction = isIncludes,
                            onClick = {
                                selectedTabIndex.intValue = index
                                showContacts.value = true
                            },
                        )
                        // At most one index matches. If selectedTabIndex is out of range, for
                        // example -1 or the list size, no underline is drawn.
                        if (index == selectedTabIndex.intValue) {
                            HorizontalDivider(
                                modifier = Modifier
                                    .width(dimensionResource(R.dimen.reaction_bottom_pill_underline_width)),
                                thickness = dimensionResource(R.dimen.reaction_bottom_pill_underline_thickness),
                                color = colorResource(R.color.numKeyboardBg),
                            )
                        }
                    }
                }
            }
        }
}
