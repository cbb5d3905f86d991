/*
 * Previews TextInputField in its error state inside a padded column on the secondaryUI color, with
 * a fixed label, placeholder and error message and no stored value.
 */
package com.lanvovo.android.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanvovo.android.R

/**
 * Preview of the error state, the same field as the plain preview with only errorText added, so
 * the two can be compared side by side.
 */
@Preview
@Composable
fun TextInputFieldErrorPreview() {
    // Background comes before padding in the chain, so the color also fills the 16dp inset;
    // swapping the two would leave that border uncolored.
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.secondaryUI))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The callback ignores input, so the error text stays on screen whatever is typed.
        TextInputField(
            label = "Your name",
            placeholder = "Jane",
            value = null,
            onValueChange = {},
            errorText = "Bad name"
        )

    }
}
