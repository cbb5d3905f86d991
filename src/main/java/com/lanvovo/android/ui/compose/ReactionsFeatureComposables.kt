/*
 * Renders message reactions as rounded chips and a modal bottom sheet that lists who reacted.
 * MessageReactions lays the chips out in a FlowRow and hides any beyond the first three behind a
 * toggle label; each chip is drawn by MessageReaction. ReactionsBottomSheet keeps the selected tab
 * index and a showContacts flag, and reactionsBottomSheetContent reads and writes both. Tapping a
 * different tab hides the contact list and changes the index, and a LaunchedEffect keyed on that
 * index shows the list again after 300 ms. The contacts for the selected reaction are fetched from
 * the view model on each composition of the list.
 */
package com.lanvovo.android.ui.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvovo.android.R
import com.lanvovo.android.chat.ui.viewmodel.ReactionsViewModelNew
import com.lanvovo.android.model.Reaction
import com.lanvovo.android.ui.adapter.viewholder.base.EmojiReactions
import com.lanvovo.android.ui.fragment.ChatViewType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Draws one reaction chip. The highlighted border and background apply only when the current user
 * reacted and enableSelectableState is true. A tap passes reaction.emoji to onClick.
 */
@Composable
fun MessageReaction(
    modifier: Modifier = Modifier,
    reaction: Reaction,
    hasCurrentUserReaction: Boolean,
    onClick: (String) -> Unit = { _ -> },
    onReactionLongPress: () -> Unit = {},
    enableLongPress: Boolean = true,
    enableSelectableState: Boolean = true
) {
    // Calculate border color based on selection state
    val borderColor = if (hasCurrentUserReaction && enableSelectableState) {
        colorResource(R.color.quaternaryUI)
    } else {
        colorResource(R.color.tertiaryUI)
    }
    
    // Calculate background color based on selection state
    val backgroundColor = if (hasCurrentUserReaction && enableSelectableState) {
        colorResource(R.color.selectedReactionBackground)
    } else {
        colorResource(R.color.secondaryUI)
    }
    
    // Calculate reaction emoji text, falling back to a placeholder for invalid emojis
    val reactionEmojiText = when {
        // When isEmojiValid rejects the emoji, the chip shows a placeholder square, but onClick
        // still receives the original reaction.emoji string.
        isEmojiValid(reaction.emoji) -> reaction.emoji
        else -> "⬜"
    }

    // Calculate reaction count text
    val reactionCountText = if (reaction.count > 1) "$reactionEmojiText ${reaction.count}" else reactionEmojiText
    
    // The count is appended only when it exceeds 1, so a count of 3 shows the emoji followed by "
    // 3", while a count of 1 or 0 shows the emoji alone.
    LanvovoButtonRippleEffect(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .border(1.dp, borderColor, RoundedCornerShape(60))
            .background(backgroundColor),
        onClick = { onClick(reaction.emoji) },
        onLongPress = onReactionLongPress,
        enableLongPress = enableLongPress
    ) {
        Box(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.spacer_margin_10))
                .height(32.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = reactionCountText,
                color = colorResource(R.color.primaryText),
                fontSize = 15.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * The sheet is composed only while isBottomSheetVisible is true. The index parameter seeds
 * selectedTabIndex once through remember, so later changes to index do not reset the selected tab
 * while this composable stays in composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReactionsBottomSheet(
    isBottomSheetVisible: Boolean,
    index: Int,
    reactions: List<Reaction>,
    currentUserId: Long,
    reactionsViewModel: ReactionsViewModelNew,
    onContactClick: (Long) -> Unit = {},
    onDismissed: (Boolean) -> Unit = {}
) {
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    )
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()

    val selectedTabIndex = remember { mutableIntStateOf(index) }
    val showContacts = remember { mutableStateOf(true) }
    // Holds a minimum list height in dp. It only ever grows, so the sheet does not shrink when a
    // tab switch briefly empties the contact list.
    val minHeight = remember { mutableIntStateOf(0) }
    val density = LocalDensity.current

    // Runs on first composition and again on every tab change. After 300 ms it sets showContacts
    // back to true, so the new tab's contacts appear after a short gap.
    LaunchedEffect(selectedTabIndex.intValue) {
        delay(300)
        showContacts.value = true
    }

    if(isBottomSheetVisible){
        ModalBottomSheet(
            onDismissRequest = {
                coroutineScope.launch {
                    // The hide animation completes before onDismissed(false) is called, so the
                    // caller is notified only after the sheet has closed.
                    sheetState.hide()
                    onDismissed(false)
                }
            },
            modifier = Modifier.padding(dimensionResource(R.dimen.spacer_margin_0)),
            sheetState = sheetState,
            containerColor = colorResource(R.color.secondaryUI),
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
        ) {
            LazyColumn(
                modifier = Modifier
                    .onSizeChanged { size ->
                        val newHeightDp = (size.height * 0.7f / density.density).toInt()
                        if (newHeightDp > minHeight.intValue) {
                            minHeight.intValue = newHeightDp
                        }
                    }
                    .heightIn(min = minHeight.intValue.dp)
            ) {
                reactionsBottomSheetContent(
                    scrollState = scrollState,
                    reactions = reactions,
                    currentUserId = currentUserId,
                    selectedTabIndex = selectedTabIndex,
                    showContacts = showContacts,
                    reactionsViewModel = reactionsViewModel,
                    onContactClick = onContactClick
                )
            }
        }
    }
}

/**
 * A tappable emoji glyph showing emoji.code at 24 sp with vertical padding.
 */
@Composable
fun EmojiButton(
    emoji: EmojiReactions,
    onClick: () -> Unit
) {
    LanvovoButtonRippleEffect(
        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacer_margin_14)),
        onClick = onClick
    ) {
        Text(
            text = emoji.code,
            fontSize = 24.sp
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MessageReactions(
    modifier: Modifier = Modifier,
    userId: Long,
    reactions: List<Reaction>,
    viewType: Int,
    onReactionClick: (Reaction, Long) -> Unit,
    onReactionLongPress: (Reaction) -> Unit
) {
    val maxEmoji = 3
    val showAll = remember { mutableStateOf(false) }
    // The message counts as the user's own when viewType is one of the four ME types. In that case
    // the row fills the width and the chips align to the end; otherwise they align to the start.
    val isMine = listOf(ChatViewType.ME, ChatViewType.ME_MEDIA, ChatViewType.ME_AUDIO, ChatViewType.ME_REF_ATTACHMENT).contains(viewType)

    FlowRow(
        modifier = modifier
            .conditional(
                condition = isMine,
                ifTrue = { Modifier.fillMaxWidth() },
                ifFalse = { Modifier }
            )
            .padding(bottom = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, if (isMine) Alignment.End else Alignment.Start),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Up to four reactions are shown directly, since a label would take the fourth slot
        // anyway. With five, three chips are shown followed by a label counting 2.
        if (reactions.count() <= maxEmoji + 1) {
            reactions.forEach { reaction ->
                MessageReaction(
                    reaction = reaction,
                    hasCurrentUserReaction = reaction.contactsIds.contains(userId),
                    onClick = { onReactionClick(reaction, userId) },
                    onReactionLongPress = { onReactionLongPress(reaction) }
                )
            }
        } else {
            reactions.take(maxEmoji).forEach { reaction ->
                MessageReaction(
                    reaction = reaction,
                    hasCurrentUserReaction = reaction.contactsIds.contains(userId),
                    onClick = { onReactionClick(reaction, userId) },
                    onReactionLongPress = { onReactionLongPress(reaction) }
                )
            }
            // When expanded, the remaining reactions follow the first three, and the same label
            // switches to its show-less text.
            if (showAll.value) {
                reactions.drop(maxEmoji).forEach { reaction ->
                    MessageReaction(
                        reaction = reaction,
                        hasCurrentUserReaction = reaction.contactsIds.contains(userId),
                        onClick = { onReactionClick(reaction, userId) },
                        onReactionLongPress = { onReactionLongPress(reaction) }
                    )
                }
            }
            // The show-more count equals the number of hidden reactions. For example, 6 reactions
            // with maxEmoji 3 gives 3.
            val labelText = if (showAll.value) stringResource(R.string.show_less) else stringResource(R.string.show_more, reactions.count() - maxEmoji)
            MessageReactionLabel(labelText, onClick = { showAll.value = !showAll.value })
        }
    }
}

@Composable
fun MessageReactionLabel(text: String, onClick: () -> Unit) {
    // A chip-shaped label with the same height and padding as MessageReaction, but with a fixed
    // border color and no background.
    LanvovoButtonRippleEffect(modifier = Modifier.clip(RoundedCornerShape(50)).border(1.dp, colorResource(R.color.tertiaryUI), RoundedCornerShape(60)), onClick = onClick) {
        Text(text = text, color = colorResource(R.color.primaryText), fontSize = 15.sp, modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacer_margin_10)).height(32.dp).wrapContentHeight(Alignment.CenterVertically))
    }
}

/**
 * Adds one header item holding the horizontally scrolling row of reaction tabs, followed by one
 * item per contact for the selected reaction.
 */
fun LazyListScope.reactionsBottomSheetContent(
    scrollState: ScrollState,
    reactions: List<Reaction>,
    currentUserId: Long,
    selectedTabIndex: MutableIntState,
    showContacts: MutableState<Boolean>,
    reactionsViewModel: ReactionsViewModelNew,
    onContactClick: (Long) -> Unit
) {
    item {
        Row(Modifier.horizontalScroll(scrollState).padding(dimensionResource(R.dimen.spacer_margin_10)), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // Here the highlight marks the selected tab rather than the user's own reaction.
            // Tapping the tab that is already selected does nothing. Tapping another tab first
            // hides the contacts and then moves the index, which restarts the delayed
            // LaunchedEffect in ReactionsBottomSheet.
            reactions.forEachIndexed { i, reaction ->
                MessageReaction(reaction = reaction, hasCurrentUserReaction = i == selectedTabIndex.intValue, onClick = { if (i != selectedTabIndex.intValue) { showContacts.value = false; selectedTabIndex.intValue = i } })
            }
        }
    }
    // If the selected index is out of range, getOrNull returns null and only the tab row is shown.
    // This happens, for example, when the initial index exceeds the list or the reactions list has
    // shrunk.
    val reaction = reactions.getOrNull(selectedTabIndex.intValue)
    if (showContacts.value && reaction != null) {
        // Null entries returned by getContacts are dropped. Each row spans the full width, and
        // tapping it passes contact.contactId to onContactClick.
        items(reactionsViewModel.getContacts(reaction.contactsIds, currentUserId).filterNotNull()) { contact ->
            Text(text = contact.name, color = colorResource(R.color.primaryText), fontSize = 16.sp, modifier = Modifier.fillMaxWidth().clickable { onContactClick(contact.contactId) }.padding(dimensionResource(R.dimen.spacer_margin_14)))
        }
    }
}
