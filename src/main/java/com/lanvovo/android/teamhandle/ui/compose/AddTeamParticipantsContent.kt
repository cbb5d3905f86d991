/*
 * Renders the screen for picking team participants from a CreateInboxTeamViewModel. The screen
 * holds no state of its own. It collects the view model's uiState and draws everything from
 * addTeamParticipantsUiState. Every user action (typing, toggling a contact, removing a chip,
 * pressing add or back) goes straight to a view model method, and the result comes back as a new
 * state emission. The unverified-users warning is a second layer drawn over the scaffold. Its
 * visibility flag lives in state, so both the system back handler and the add button work through
 * that flag.
 */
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
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.getValue
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvovo.android.teamhandle.ui.CreateInboxTeamViewModel
import com.lanvovo.android.ui.compose.ContactSearchResult
import com.lanvovo.android.ui.compose.ContactSearchResultSectionHeader
import com.lanvovo.android.ui.compose.SearchField
import com.lanvovo.android.ui.compose.SelectedParticipantsLazyRow
import com.lanvovo.android.ui.compose.UnverifiedSelectedWarning

/**
 * A title slot lambda with a RowScope receiver, so it can be passed wherever a row content slot is
 * expected. It renders the group_add string in bold at 18sp.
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

@Composable
fun AddTeamParticipantsContent(
    viewModel: CreateInboxTeamViewModel,
    onBackPressed: () -> Unit
) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Collection pauses while the lifecycle is below STARTED. Each emission recomposes the screen,
    // and addTeamParticipantsUiState is re-read from that snapshot each time.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val addTeamParticipantsUiState = uiState.addTeamParticipantsUiState
    // Back is always intercepted. With the warning open, the first press only closes it and a
    // second press reaches onBackPressed. The toolbar arrow calls onBackPressed directly instead
    // of going through this handler.
    BackHandler(enabled = true) {
        if (addTeamParticipantsUiState.showUnverifiedUsersWarning) {
            viewModel.updateUnverifiedUsersWarning(false)
        } else {
            onBackPressed()
        }
    }
    // TopStart alignment plus drawing order matter here: the warning composed after the Surface is
    // placed on top of the whole scaffold.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Surface {
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = {
                            Text(
                                text = if (addTeamParticipantsUiState.selectedParticipants.isNotEmpty()) {
                                    "${addTeamParticipantsUiState.selectedParticipants.size}"
                                } else {
                                    // The mode label is used only when nothing is selected. For
                                    // example, three selected contacts show "3" whatever the mode.
                                    // Modes other than ADMINS and MEMBERS fall back to the generic
                                    // group_add text.
                                    when (addTeamParticipantsUiState.addParticipantsMode) {
                                        AddTeamParticipantsUiState.AddParticipantsMode.ADMINS -> {
                                            stringResource(R.string.inbox_add_administrators)
                                        }
                                        AddTeamParticipantsUiState.AddParticipantsMode.MEMBERS -> {
                                            stringResource(R.string.inbox_add_members)
                                        }
                                        else -> stringResource(R.string.group_add)
                                    }
                                },
                                color = colorResource(id = R.color.primaryText),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = normsFontFamily
                            )
                        },
                        navigationIcon = {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = stringResource(R.string.cd_back_button),
                                modifier = Modifier
                                    .clickable(onClick = onBackPressed)
                                    .padding(10.dp)
                            )
                        },
                        actions = {
                            TextButton(
                                onClick = {
                                    if (addTeamParticipantsUiState.selectedParticipants.isNotEmpty()) {
                                        // The keyboard is hidden on either path, so the search IME
                                        // is not left open over the warning or the next step. With
                                        // an empty selection the button does nothing at all.
                                        keyboardController?.hide()
                                        // With zero unverified selections the add runs
                                        // immediately. With, say, two unverified, only the warning
                                        // flag is set, and the warning layer below then offers to
                                        // send anyway.
                                        if (viewModel.getNumberOfUnverifiedSelectedParticipants() == 0) {
                                            viewModel.onAddParticipantsButtonExecute()
                                        } else {
                                            viewModel.updateUnverifiedUsersWarning(true)
                                        }
                                    }
                                }
                            ) {
                                Text(
                                    text = stringResource(R.string.inbox_btn_add),
                                    color = colorResource(R.color.primaryForeground),
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = normsFontFamily
                                )
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors(
                            containerColor = colorResource(id = R.color.secondaryUI)
                        )
                    )
                }
            ) { innerPadding ->
                Column(
                    modifier = Modifier
                        .padding(innerPadding)
                        .background(colorResource(id = R.color.secondaryUI))
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The field is controlled: it shows searchQuery from state, so typed text
                    // appears only once updateSearchQuery has produced a new state.
                    // isSearchLoading drives the indeterminate indicator.
                    SearchField(
                        modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 16.dp, end = 16.dp),
                        query = addTeamParticipantsUiState.searchQuery,
                        hint = stringResource(R.string.search_hint),
                        onQueryChanged = { viewModel.updateSearchQuery(it) },
                        showIndefiniteLoadingIndicator = addTeamParticipantsUiState.isSearchLoading
                    )
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(id = R.color.tertiaryUI))
                            .height(6.dp)
                    )
                    // This same selectedParticipants list drives the title count and each result's
                    // isSelected flag. Removing a chip here therefore updates all three places.
                    SelectedParticipantsLazyRow(
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp, end = 16.dp),
                        participants = addTeamParticipantsUiState.selectedParticipants,
                        onRemoveContact = { viewModel.removeSelectedParticipant(it) }
                    )
                    // On an empty result the message box fills the remaining space. The LazyColumn
                    // below is still composed but has no items.
                    if (addTeamParticipantsUiState.searchResultParticipants.isEmpty()) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                modifier = Modifier.padding(16.dp),
                                text = stringResource(R.string.empty_contacts),
                                color = colorResource(R.color.primaryText),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = normsFontFamily
                            )
                        }
                    }
                    LazyColumn {
                        // The groups are flattened into one list. Each group adds one header item
                        // plus one item per contact. For example, groups of 3 and 1 contacts give
                        // 6 items: 2 headers and 4 contacts.
                        addTeamParticipantsUiState.searchResultParticipants.forEach { group ->
                            item {
                                // The literal label wins, then the resource id. If neither is set
                                // the label is empty, and the header item is still added but draws
                                // nothing.
                                val groupLabel = group.label ?: group.labelResId?.let {
                                    stringResource(it)
                                } ?: ""
                                if (groupLabel.isNotEmpty()) {
                                    ContactSearchResultSectionHeader(
                                        modifier = Modifier.padding(start = 16.dp, top = 20.dp, bottom = 20.dp, end = 20.dp),
                                        title = groupLabel
                                    )
                                }
                            }
                            // No key is given, so rows are identified by position. isSelected
                            // relies on equality between result items and the selected ones, and a
                            // click toggles that item in the view model.
                            items(group.items) { item ->
                                ContactSearchResult(
                                    item = item,
                                    isSelected = addTeamParticipantsUiState.selectedParticipants.contains(item),
                                    onClick = { viewModel.toggleParticipantSelection(item) }
                                )
                            }
                        }
                    }
                }
            }
        }
        // The unverified count is read from the view model on every recomposition rather than
        // taken from state. Send runs the add without re-checking, and dismiss only clears the
        // flag.
        if (addTeamParticipantsUiState.showUnverifiedUsersWarning) {
            UnverifiedSelectedWarning(
                numberOfUnverifiedParticipants = viewModel.getNumberOfUnverifiedSelectedParticipants(),
                onSend = { viewModel.onAddParticipantsButtonExecute() },
                onDismiss = { viewModel.updateUnverifiedUsersWarning(false) }
            )
        }
    }
}
