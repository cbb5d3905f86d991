/*
 * Draws the dark close drawable as a Material 3 icon, using the clear-selection string as its
 * accessibility content description.
 */
package com.lanvovo.android.ui.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.lanvovo.android.R

@Composable
fun ClearSelectionIcon() =
    Icon(
        painterResource(id = R.drawable.ic_close_dark),
        stringResource(id = R.string.clear_selection)
    )
