/*
 * Wraps Material 3's TopAppBar, which is experimental and needs the opt-in; when left out, the
 * navigation icon and the actions are empty slots.
 */
package com.lanvovo.android.teamhandle.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/** A top app bar with a title, the given navigation icon and actions. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanvovoTopAppBar(title: String, actions: @Composable RowScope.() -> Unit = {}, navigationAction: @Composable () -> Unit = {}) {
    TopAppBar(title = { Text(title) }, navigationIcon = navigationAction, actions = actions)
}
