/*
 * Shows a full-screen error state: GenericErrorScreen fills its space with the UI background
 * colour, centres its content and passes its arguments to GenericErrorMessage. When no error text
 * is given, it uses the no-internet string. GenericErrorMessage stacks a grey no-internet image, a
 * bold headline, an optional label and an optional pill-shaped retry button.
 */
package com.lanvovo.android.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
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

/**
 * btnText is read from resources when it is composed. onRetry defaults to an empty lambda rather
 * than null, so this screen always shows the button.
 */
@Composable
fun GenericErrorScreen(
    modifier: Modifier = Modifier,
    genericErrorText: String? = null,
    genericErrorLabel: String? = null,
    btnText: String = stringResource(id = R.string.retry),
    onRetry: () -> Unit = {},
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.backgroundUI)),
        contentAlignment = Alignment.Center
    ) {
        // Arguments are passed by position in the order text, label, callback and button text, so
        // reordering the parameters of GenericErrorMessage would silently mix them up.
        GenericErrorMessage(
            genericErrorText ?: stringResource(R.string.no_internet),
            genericErrorLabel,
            onRetry,
            btnText
        )
    }
}

@Composable
fun GenericErrorMessage(
    genericErrorText: String,
    genericErrorLabel: String?,
    onRetry: (() -> Unit)?,
    btnText: String? = null,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.no_internet_grey),
            contentDescription = null,
            modifier = Modifier.padding(10.dp)
        )
        Text(
            text = genericErrorText,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
        // The label appears only when it is not null. Its 35 dp bottom padding is what separates
        // it from the button below.
        genericErrorLabel?.let {
            Text(
                text = it,
                modifier = Modifier.padding(
                    start = 56.dp,
                    top = 10.dp,
                    end = 56.dp,
                    bottom = 35.dp
                ),
                fontSize = 17.sp,
            )
        }
        // The button appears only when a callback is given. Padding comes first, so the spacing
        // lies outside the border. Clip and border use the same 50 percent rounded shape, so the
        // background fill and the outline form one matching pill.
        onRetry?.let {
            LanvovoButtonRippleEffect(
                modifier = Modifier
                    .padding(horizontal = 50.dp, vertical = 9.dp)
                    .clip(RoundedCornerShape(50))
                    .border(
                        1.dp,
                        colorResource(id = R.color.tertiaryUI),
                        RoundedCornerShape(50)
                    )
                    .background(
                        colorResource(id = R.color.secondaryUI),
                    ),
                onClick = it,
            ) {
                // A null btnText shows an empty label instead of failing.
                Text(
                    text = btnText ?: "",
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
                    color = colorResource(id = R.color.secondaryText)
                )
            }
        }
    }
}
