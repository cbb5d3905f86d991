/*
 * Builds the lazy-list content of a reactions bottom sheet: a pinned header followed by a single
 * item that lists the contacts who gave the currently selected reaction. The header and the list
 * share selectedTabIndex, so a new index makes the item cross-fade to the contacts of that
 * reaction. Contacts come from the view model for the reaction's contact ids and the current user
 * id. Tapping a row hands its contact to onContactClick.
 */
package com.lanvovo.android.ui.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material3.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.lanvovo.android.R
import com.lanvovo.android.chat.ui.viewmodel.ReactionsViewModelNew
import com.lanvovo.android.model.Reaction
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.theme.normsFontFamily

/**
 * Implementing (LazyListScope) -> Unit lets an instance be passed wherever a lazy list content
 * lambda is expected, with all state supplied through the constructor.
 */
class ReactionsBottomSheetLazyContent(
    private val scrollState: ScrollState,
    private val reactions: List<Reaction>,
    private val currentUserId: Long,
    private val selectedTabIndex: MutableIntState,
    private val showContacts: MutableState<Boolean>,
    private val reactionsViewModel: ReactionsViewModelNew,
    private val onContactClick: (ContactsProto.ContactList.Contact?) -> Unit
) : (LazyListScope) -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // The header stays pinned at the top of the list while the contacts scroll beneath it,
            // and it receives the same tab index and showContacts state that the list reads.
            stickyHeader {
                StickyHeaderContent(scrollState, reactions, currentUserId, selectedTabIndex, showContacts)
            }
            // All contacts of the selected reaction are composed inside this one item, so their
            // rows are not laid out lazily one by one.
            item {
                // Reading intValue here makes the item recompose on a tab change. For example,
                // moving from tab 0 to tab 2 fades out the rows of reactions[0] and fades in the
                // rows of reactions[2]. The index must lie within reactions, or the lookup below
                // throws.
                AnimatedContent(
                    targetState = selectedTabIndex.intValue,
                    transitionSpec = rememberContactListTransitionSpec(),
                    label = "Contact list animation"
                ) { reactionIndex ->
                    val currentReaction = reactions[reactionIndex]
                    Column(
                        modifier = Modifier
                            .padding(vertical = dimensionResource(id = R.dimen.spacer_margin_12)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val contacts = reactionsViewModel.getContacts(currentReaction.contactsIds, currentUserId)
                        // Elements may be null. Such a row shows an empty name and no photo URL,
                        // and tapping it passes null to onContactClick.
                        for (contact in contacts) {
                            // One interaction source is kept per row, remembered by that row's
                            // position in the loop, so the ripple state is not recreated on
                            // recomposition.
                            val interactionSource = remember { MutableInteractionSource() }
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable(
                                        interactionSource = interactionSource,
                                        indication = ripple(color = colorResource(id = R.color.numKeyboardBg)),
                                        onClick = { onContactClick(contact) }
                                    )
                                    .padding(
                                        horizontal = dimensionResource(id = R.dimen.spacer_margin_16),
                                        vertical = dimensionResource(id = R.dimen.spacer_margin_4)
                                    ),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The name doubles as the photo's fName, so a missing contact
                                // gives it an empty string as well.
                                UserPhoto(
                                    size = dimensionResource(id = R.dimen.reaction_bottom_contact_photo_size),
                                    photoUrl = contact?.avatarUrl,
                                    fName = contact?.name ?: ""
                                )
                                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacer_margin_16)))
                                Text(
                                    text = contact?.name ?: "",
                                    color = colorResource(id = R.color.primaryText),
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.W500,
                                    fontFamily = normsFontFamily,
                                    maxLines = 1
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/** The reactions sheet's contact list cross-fades when another tab is chosen. */
@Composable
fun rememberContactListTransitionSpec(): AnimatedContentTransitionScope<Int>.() -> ContentTransform =
    remember { { fadeIn() togetherWith fadeOut() } }
