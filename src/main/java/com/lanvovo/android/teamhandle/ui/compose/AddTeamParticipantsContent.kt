package com.lanvovo.android.teamhandle.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lanvovo.android.R
import com.lanvovo.theme.normsFontFamily

/**
 * Stored as a RowScope extension lambda, so it can be passed straight into a Row-scoped content
 * slot, such as a button or app bar.
 */
val groupAddLabel: @Composable RowScope.() -> Unit =
    {
        Text(
            text = stringResource(R.string.group_add),
            color = colorResource(R.color.primaryText),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = normsFontFamily,
        )
    }
