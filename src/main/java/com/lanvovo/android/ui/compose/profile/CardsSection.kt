/*
 * Shows a profile's cards as a horizontally swipeable pager, where each page is an inflated
 * Android View layout for either an email card or a get-verified card. ProfileCards reads the card
 * list from CardsInfo and picks each page's layout by checking whether the entry is a
 * Profile.Email or equals CardType.GET_VERIFIED. Taps on a card and on its inner button go to
 * separate caller callbacks. Below the pager, HorizontalPagerIndicator draws one dot per page from
 * the same pager state's current and target pages.
 */
package com.lanvovo.android.ui.compose.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.lanvovo.android.R
import com.lanvovo.android.model.CardsInfo
import com.lanvovo.android.profile.user.ui.adapter.viewholder.CardViewPagerViewHolder.CardType
import com.lanvovo.protocol.ContactsProto.User.Profile

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProfileCards(
    cardsInfo: CardsInfo,
    onVerificationCardClicked: () -> Unit,
    onInvalidEmailCardClicked: (Profile.Email) -> Unit,
    onPendingEmailCardClicked: (Profile.Email) -> Unit,
    onEditClicked: (Profile.Email) -> Unit
) {
    // The page count is a lambda, so the pager reads the list size on demand; an empty list gives
    // no pages and no indicator.
    val pagerState = rememberPagerState(pageCount = { cardsInfo.cards.size })
    // The whole pager gets the 180dp minimum height if any card is GET_VERIFIED, so email pages in
    // the same pager share it; otherwise the height wraps the content.
    val height = if (cardsInfo.cards.any { it == CardType.GET_VERIFIED }) {
        Modifier.sizeIn(minHeight = 180.dp)
    } else {
        Modifier.wrapContentHeight()
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = height,
            snapPosition = SnapPosition.Center
        ) { page ->
            if (cardsInfo.cards[page] is Profile.Email) {
                // The cast repeats the check above to get a typed Profile.Email for the callbacks
                // and the layout choice.
                val email = cardsInfo.cards[page] as Profile.Email
                val modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                    .clip(RoundedCornerShape(8.dp))

                // Remembered per page so it survives recomposition; with indication set to null
                // below, taps show no ripple.
                val interactionSource = remember { MutableInteractionSource() }
                // Keyed on the email and both callbacks so the lambda is rebuilt when any of them
                // changes; an invalid email goes to the invalid-card callback, any other email
                // goes to the pending one.
                val onElementClicked = remember(email, onInvalidEmailCardClicked, onPendingEmailCardClicked) {
                    {
                        if (email.invalid) {
                            onInvalidEmailCardClicked(email)
                        } else {
                            onPendingEmailCardClicked(email)
                        }
                    }
                }

                val elementModifier = modifier.combinedClickable(interactionSource = interactionSource, indication = null, onClick = onElementClicked)

                // The factory picks the invalid or pending layout from email.invalid and sets the
                // edit listener when the view is created; the update lambda below only refreshes
                // the address text.
                val factory = remember(email, onEditClicked) {
                    { context: Context ->
                        val card = LayoutInflater.from(context).inflate(
                            if (email.invalid) R.layout.card_email_invalid else R.layout.card_email_pending, null, false
                        )
                        card.findViewById<TextView>(R.id.email).text = email.emailAddress
                        // The edit button calls onEditClicked, separate from the whole-card tap
                        // handled by the Compose modifier.
                        card.findViewById<CardView>(R.id.edit_button).setOnClickListener { onEditClicked(email) }
                        card
                    }
                }

                // Runs again on recomposition so the shown address follows the current email.
                val update = remember(email) {
                    { view: View ->
                        view.findViewById<TextView>(R.id.email).text = email.emailAddress
                    }
                }

                AndroidView(factory = factory, modifier = elementModifier, update = update)

            } else if (cardsInfo.cards[page] == CardType.GET_VERIFIED) {
                val modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                    .clip(RoundedCornerShape(8.dp))

                val interactionSource = remember { MutableInteractionSource() }
                val onElementClicked = remember(onVerificationCardClicked) {
                    {
                        onVerificationCardClicked()
                    }
                }
                val elementModifier = modifier.combinedClickable(interactionSource = interactionSource, indication = null, onClick = onElementClicked)

                val factory = remember(onVerificationCardClicked) {
                    { context: Context ->
                        val card = LayoutInflater.from(context).inflate(R.layout.card_get_verified, null, false)
                        // The call-to-action button and the card-wide tap both call
                        // onVerificationCardClicked.
                        card.findViewById<TextView>(R.id.cta_button).setOnClickListener { onVerificationCardClicked() }
                        card
                    }
                }

                // No update lambda, since this card has no per-item text to refresh.
                AndroidView(factory = factory, modifier = elementModifier)
            }
        }

        // With a single page the dots are left out and only the trailing spacer remains.
        if (pagerState.pageCount > 1) {
            Spacer(modifier = Modifier.height(8.dp))
            HorizontalPagerIndicator(
                pageCount = pagerState.pageCount,
                currentPage = pagerState.currentPage,
                targetPage = pagerState.targetPage,
            )
        }

        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Composable
fun HorizontalPagerIndicator(
    pageCount: Int,
    currentPage: Int,
    targetPage: Int,
    indicatorSize: Dp = 8.dp
) {
    val selectedColor = colorResource(R.color.callToAction)
    val unselectedColor = colorResource(R.color.silver)

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(pageCount) {  iteration ->
            val color = if (currentPage == iteration || targetPage == iteration) selectedColor else unselectedColor
            // Padding comes before clip, so the 3dp gap sits outside the circle, and size sets
            // each dot's width and height.
            Box(
                modifier = Modifier
                    .padding(horizontal = 3.dp)
                    .clip(CircleShape)
                    .background(color)
                    .size(indicatorSize)
            )
        }
    }
}
