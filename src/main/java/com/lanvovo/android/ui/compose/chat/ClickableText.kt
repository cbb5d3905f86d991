/*
 * Renders chat message text with tappable ranges for mentions, URLs, emails and phone numbers, and
 * sends each tap either to a profile callback or to Context helpers that open a browser, mail app
 * or dialer. Each HyperlinkTextModel range gets a SpanStyle plus a string annotation tagged with
 * its type's name. On a tap, the stored layout turns the touch point into a character offset, and
 * the annotation found at that offset picks the action by its tag. With no links, a plain Text is
 * drawn that only forwards taps and long presses.
 */
package com.lanvovo.android.ui.compose.chat

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.lanvovo.android.R
import com.lanvovo.android.ui.helper.chat.HyperlinkTextModel
import com.lanvovo.android.ui.helper.chat.HyperlinkType
import com.lanvovo.android.util.showToast
import com.lanvovo.theme.normsFontFamily

@Composable
fun ClickableText(
    modifier: Modifier = Modifier,
    fullText: String,
    links: List<HyperlinkTextModel>,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontFamily: FontFamily,
    fontStyle: FontStyle,
    linkTextColor: Int = R.color.blue_600,
    textColor: Int,
    openProfile: (Long) -> Unit = {},
    onClicked: () -> Unit = {},
    onLongPressed: () -> Unit = {}
) {

    val context = LocalContext.current
    // The tap handlers read the latest callbacks, so a row recomposed with new ones (e.g. after an
    // edit) calls those without restarting its gesture detection.
    val currentOpenProfile by rememberUpdatedState(openProfile)
    val currentOnClicked by rememberUpdatedState(onClicked)
    val currentOnLongPressed by rememberUpdatedState(onLongPressed)
    // Holds the latest layout from onTextLayout and is null until the first layout. A tap that
    // arrives before then does nothing at all, not even onClicked.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    // The string is rebuilt on every recomposition. Because pointerInput below is keyed on it,
    // gesture detection restarts only when the content or annotations actually differ.
    val annotatedString = buildAnnotatedString {

        // add the full text
        append(fullText)
        // The base span covers the whole text. Link spans added afterwards are merged over it, so
        // a link range keeps this size, style and family but takes its own color and weight.
        addStyle(
            style = SpanStyle(
                color = colorResource(textColor),
                fontSize = fontSize,
                fontStyle = fontStyle,
                fontFamily = fontFamily,
            ), start = 0, end = fullText.length
        )

        // add the clickable texts to the full text
        for (link in links) {
            // Mentions keep the normal text color and are set in bold; every other link type uses
            // linkTextColor at normal weight.
            addStyle(
                style = SpanStyle(
                    color = if (link.type == HyperlinkType.Mention) colorResource(textColor) else colorResource(
                        linkTextColor
                    ),
                    fontWeight = if (link.type == HyperlinkType.Mention) FontWeight.Bold else FontWeight.Normal,
                ), start = link.start, end = link.end
            )
            // The tag is the enum constant's name, so the when branches below must compare against
            // the same names.
            addStringAnnotation(
                tag = link.type.name, annotation = link.item, start = link.start, end = link.end
            )
        }
    }

    val errorMessage = stringResource(R.string.error_something_went_wrong)

    if (links.isNotEmpty()) {
        Text(
            modifier = modifier
                .pointerInput(annotatedString) {
                    detectTapGestures(
                        onLongPress = {
                            currentOnLongPressed()
                        }
                    ) { pos ->
                        layoutResult.value?.let { layoutResult ->
                            val position = layoutResult.getOffsetForPosition(pos)
                            // Finds the annotations covering the tapped offset. For example, with
                            // "Hello world" and a link at 6..11, a tap landing on offset 8 returns
                            // that link. If ranges overlap, only the first annotation is used.
                            annotatedString.getStringAnnotations(position, position).firstOrNull()?.let { span ->
                                when (span.tag) {
                                    HyperlinkType.Mention.name -> {
                                        // An item of "-1" marks a mention with no usable user id,
                                        // so a toast is shown instead of opening a profile. Any
                                        // other item is parsed as a Long id.
                                        if (span.item != "-1") currentOpenProfile(
                                            span.item.toLong()
                                        )
                                        else context.showToast(errorMessage)

                                    }

                                    HyperlinkType.Url.name -> context.openUlr(span.item, errorMessage)
                                    HyperlinkType.Email.name -> context.sendMail(span.item, errorMessage)
                                    HyperlinkType.Phone.name -> context.dial(span.item, errorMessage)
                                }
                            }
                            // Runs after every tap once a layout exists, whether or not a link
                            // handled it, so the parent still sees the click.
                            currentOnClicked()
                        }
                    }
                },
            text = annotatedString,
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontFamily = normsFontFamily,
            textAlign = TextAlign.Start,
            lineHeight = 22.sp,
            style = TextStyle(
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false
                )
            ),
            onTextLayout = { layoutResult.value = it },
        )
    }
    else {
        // Without links there is nothing to hit-test, so pointerInput is keyed on Unit and never
        // restarts.
        Text(
            modifier = modifier
                .pointerInput(Unit) {
                    detectTapGestures(
                        onLongPress = {
                            currentOnLongPressed()
                        },
                        onTap = {
                            currentOnClicked()
                        }
                    )
                },
            text = fullText,
            fontSize = 16.sp,
            color = colorResource(textColor),
            fontStyle = FontStyle.Normal,
            fontFamily = normsFontFamily,
            textAlign = TextAlign.Start,
            lineHeight = 22.sp,
            style = TextStyle(
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false
                )
            ),
        )
    }
}

/**
 * Any exception from startActivity, such as no app being able to handle the intent, is turned into
 * the given error toast.
 */
fun Context.openUlr(url: String, errorMessage: String) {
    try {
        // Text that URLUtil rejects as a URL is passed through URLUtil.guessUrl, which turns it
        // into a complete URL before it is opened.
        val validUrl = if (!URLUtil.isValidUrl(url)) URLUtil.guessUrl(url) else url
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(validUrl)))
    } catch (e: Exception) {
        showToast(errorMessage)
    }
}

fun Context.sendMail(to: String, errorMessage: String) {
    try {
        // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle email.
        startActivity(Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse("mailto:$to") })
    } catch (e: Exception) {
        showToast(errorMessage)
    }
}

fun Context.dial(phone: String, errorMessage: String) {
    try {
        // Uri.fromParts encodes the number as a tel: URI. ACTION_DIAL only fills in the dialer and
        // does not place the call.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
    } catch (e: Exception) {
        showToast(errorMessage)
    }

}
