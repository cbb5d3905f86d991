/*
 * Renders a registration-flow call-to-action as a white, rounded, elevated Material 3 button whose
 * content is a label, optionally followed by a small image. The caller supplies the modifier and
 * click handler. The image comes either from a URL loaded through Glide or from a drawable
 * resource. Because the content is a FlowRow, the image moves onto a second line when the label
 * and image do not fit side by side.
 */
package com.lanvovo.android.registration.ui.fragment

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.GlideImage
import com.lanvovo.android.R
import com.lanvovo.theme.normsFontFamily

/**
 * Only label and onClick are required, since both image parameters default to null. The modifier
 * is applied to the outer Button, not to the content row.
 */
@Composable
fun RegFlowButton(
    modifier: Modifier = Modifier,
    label: String,
    imageUrl: String? = null,
    @DrawableRes imageResourceId: Int? = null,
    onClick: () -> Unit
) {
    // The button has an 8.dp corner radius and a 5.dp elevation, and its container color is read
    // from the white color resource during composition.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = R.color.white)),
        elevation = ButtonDefaults.elevatedButtonElevation(5.dp)
    ) {
        // The 8.dp spacing sets both the gap between the label and the image and the gap between
        // lines when the image wraps below the label.
        FlowRow(
            modifier = Modifier.padding(
                top = 8.dp,
                bottom = 10.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The label is centered vertically within its line so it lines up with an image of a
            // different height.
            Text(
                text = label,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = colorResource(id = R.color.call_to_action_text_color_selector),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = normsFontFamily
            )
            // imageUrl wins when both imageUrl and imageResourceId are set; imageResourceId is only used
            // when imageUrl is null. With neither set, only the title is shown.
            if (imageUrl !== null) {
                // sizeIn caps the loaded image at 40 by 40 dp without setting a minimum, so
                // smaller images keep their own size. With a null contentDescription, the label
                // alone describes the button.
                GlideImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .sizeIn(
                            maxWidth = 40.dp,
                            maxHeight = 40.dp
                        )
                        .align(Alignment.CenterVertically)
                )
            } else if (imageResourceId !== null) {
                // Unlike the URL branch, this image has no size cap, so the drawable is drawn at
                // its intrinsic size.
                Image(
                    painter = painterResource(id = imageResourceId),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
            }
        }
    }
}
