/*
 * Previews ValueText with a sample label and value inside a secondaryUI-colored column padded by
 * 16dp, matching the layout of the text input previews.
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
 * Preview of ValueText on the same background and padding as the input field previews, so label
 * and value can be checked against that backdrop.
 */
@Preview
@Composable
fun ValueTextPreview() {
    // Background is drawn before padding is applied, so the color covers the padded border too,
    // the same as in the input field previews.
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.secondaryUI))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // valueId receives readable label text here, not an identifier.
        ValueText(
            valueId = "Some interesting value",
            value = "Jane"
        )
    }
}
