/*
 * Shows the active state's membersCountError, when set, as red 15 sp text in a top-start column,
 * followed by a 40 dp gap. The error is a string resource id resolved at composition time.
 */
package com.lanvovo.android.teamhandle.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvovo.android.R
import com.lanvovo.theme.normsFontFamily

@Composable
private fun LazyItemScope.MembersCountErrorSection(state: CreateInboxUIState.Active) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With a null error no text is emitted, leaving only the spacer.
        state.membersCountError?.let { error ->
            Text(
                modifier = Modifier.padding(start = 12.dp),
                text = stringResource(id = error),
                color = colorResource(id = R.color.basicRed),
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = normsFontFamily
            )
        }
        // Added unconditionally, so the section keeps 40 dp of height even when there is no error.
        Spacer(modifier = Modifier.height(40.dp))
    }
}
