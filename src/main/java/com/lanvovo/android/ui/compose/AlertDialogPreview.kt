/*
 * Compose tooling preview that renders the shared AlertDialog with sample inputs. It uses no app
 * state, view model or injection, so it can render outside a running app.
 */
package com.lanvovo.android.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanvovo.android.R

/**
 * Preview of AlertDialog inside a fixed 150 dp box; both callbacks are empty, so dismissing or
 * confirming does nothing in the preview.
 */
@Preview
@Composable
fun AlertDialogPreview() {
    // The coloured box gives the preview a visible backdrop; its 150 dp size bounds only the box,
    // since AlertDialog opens its own Dialog window.
    Box(modifier = Modifier
        .size(150.dp)
        .background(colorResource(id = R.color.primaryText)), contentAlignment = Alignment.TopStart
    ) {
        // The body comes from a string resource, so the preview shows the real exit confirmation
        // wording while the title is a literal.
        AlertDialog(
            title = "Cool title",
            message = stringResource(id = R.string.exit_screen_confirmation),
            onDismiss = {},
            onConfirm = {}
        )
    }
}
