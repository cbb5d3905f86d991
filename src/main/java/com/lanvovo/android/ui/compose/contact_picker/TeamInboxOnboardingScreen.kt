/*
 * Renders a one-page team inbox onboarding screen: a scaffold whose top bar holds a back arrow,
 * and a scrollable column with a title, two bordered info cards and a confirm button. Navigation
 * is left to the caller through two callbacks, one fired by the back arrow and one by the button.
 * The screen keeps no state of its own beyond the remembered scroll position. Each card comes from
 * a reusable composable that sets a small icon beside a header and body text.
 */
package com.lanvovo.android.ui.compose.contact_picker

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvovo.android.R
import com.lanvovo.android.ui.compose.LanvovoPrimaryButton
import com.lanvovo.android.ui.compose.unboundedRippleClickable

/**
 * The opt-in is required because TopAppBar is marked experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeamInboxOnboardingScreen(
    onNextBtnClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // The scaffold and the top bar share the secondaryUI color, so the bar shows no separate band.
    // The scaffold's content padding is applied by hand in the column below, with 44dp added at
    // the bottom.
    Scaffold(
        containerColor = colorResource(R.color.secondaryUI),
        topBar = {
            TopAppBar(
                title = {},
                colors =
                TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(R.color.secondaryUI),
                ),
                navigationIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.back_arrow),
                        contentDescription = stringResource(R.string.cd_back_button),
                        modifier =
                            Modifier
                                .padding(horizontal = 10.dp)
                                .unboundedRippleClickable { onBackClick() },
                    )
                },
            )
        },
    ) { padding ->
        Column(
            modifier =
                Modifier
                    .padding(
                        start = 16.dp,
                        top = padding.calculateTopPadding(),
                        end = 16.dp,
                        bottom = padding.calculateBottomPadding() + 44.dp,
                    ).fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            // Title and cards are grouped in one child, so the outer column's SpaceBetween
            // arrangement treats them as a single block, separate from the button.
            Column {
                // The line height is 1.2 times the font size: 23sp × 1.2 = 27.6sp.
                Text(
                    text = stringResource(R.string.team_inbox_onboarding_title),
                    fontSize = 23.sp,
                    color = colorResource(R.color.primaryText),
                    fontWeight = FontWeight.W700,
                    lineHeight = 27.6.sp,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = 24.dp),
                )

                OnboardingCard(
                    header = stringResource(R.string.team_inbox_onboarding_card_1_title),
                    body = stringResource(R.string.team_inbox_onboarding_card_1_body),
                    icon = R.drawable.ic_onboarding_card_1,
                )

                // A fixed 24dp gap separates the two cards.
                Spacer(modifier = Modifier.height(24.dp))

                OnboardingCard(
                    header = stringResource(R.string.team_inbox_onboarding_card_2_title),
                    body = stringResource(R.string.team_inbox_onboarding_card_2_body),
                    icon = R.drawable.ic_onboarding_card_2,
                )

                // The 29dp spacer keeps at least that gap above the button when the arrangement
                // adds no extra space.
                Spacer(modifier = Modifier.height(29.dp))
            }

            // The button is passed isActive = true, so it is always enabled and simply forwards
            // taps to onNextBtnClick.
            LanvovoPrimaryButton(
                buttonText = stringResource(R.string.got_it),
                isActive = true,
                onClick = { onNextBtnClick() },
            )
        }
    }
}

/**
 * Draws one full-width card with a decorative icon at the top left and a header above a body text;
 * the icon parameter must be a drawable resource id.
 */
@Composable
fun OnboardingCard(
    header: String,
    body: String,
    @DrawableRes icon: Int,
) {
    // The border uses an 8dp corner radius. The clip is chained after the border, so its 12dp
    // shape affects the padded content but not the border stroke.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = colorResource(R.color.tertiaryUI),
                    shape = RoundedCornerShape(8.dp),
                ).clip(RoundedCornerShape(12.dp))
                .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Box overrides the row's centered alignment with Alignment.Top. This keeps the icon
        // level with the header when the body wraps to several lines.
        Box(
            modifier =
                Modifier
                    .align(Alignment.Top),
            contentAlignment = Alignment.TopStart,
        ) {
            // The null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Icon(
                modifier = Modifier.size(20.dp),
                painter = painterResource(icon),
                contentDescription = null,
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the text the width left after the 20dp icon and 16dp spacer, so long
        // text wraps instead of pushing the icon out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Here the line height is 1.5 times the font size: 15sp × 1.5 = 22.5sp.
            Text(
                text = header,
                fontSize = 15.sp,
                color = colorResource(R.color.primaryText),
                fontWeight = FontWeight.W500,
                lineHeight = 22.5.sp,
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The body matches the header's size and line height but uses a lighter weight and the
            // tertiaryText color to set it apart.
            Text(
                text = body,
                fontSize = 15.sp,
                color = colorResource(R.color.tertiaryText),
                fontWeight = FontWeight.W400,
                lineHeight = 22.5.sp,
            )
        }
    }
}
