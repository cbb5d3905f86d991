/*
 * Previews TextInputField with only a label and placeholder, inside the same secondaryUI column
 * with 16dp padding as the error-state preview, so the two render alike apart from the error line.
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
 * Preview of the empty field state: value is null and the change callback does nothing, so typing
 * in the interactive preview never changes the shown text.
 */
@Preview
@Composable
fun TextInputFieldPreview() {
    // Top arrangement and Start alignment match the other previews; with one child they only
    // decide where it sits if the column is larger than its content.
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.secondaryUI))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // No errorText is passed here, so this shows the field without an error line.
        TextInputField(
            label = "Your name",
            placeholder = "Jane",
            value = null,
            onValueChange = {}
        )
    }
}
