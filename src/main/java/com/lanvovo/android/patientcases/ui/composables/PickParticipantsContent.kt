/*
 * Builds the screen where the user picks participants for a patient case, drawing everything from
 * the view model's `uiState` and sending every user action back to that view model. Typing in the
 * search field updates the query, and the results come back as labelled contact groups. Tapping a
 * contact toggles its selection, and the selected contacts appear in a row above the results. The
 * confirm action either goes on directly or first raises an unverified-users warning, depending on
 * how many unverified contacts are selected. That warning and the loading spinner are stacked over
 * the scaffold in one `Box`, and a back press closes the warning before it leaves the screen.
 */
package com.lanvovo.android.patientcases.ui.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvovo.android.R
import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel
import com.lanvovo.android.ui.compose.ContactSearchResult
import com.lanvovo.android.ui.compose.ContactSearchResultSectionHeader
import com.lanvovo.android.ui.compose.LoadingSpinner
import com.lanvovo.android.ui.compose.SearchField
import com.lanvovo.android.ui.compose.SelectedParticipantsLazyRow
import com.lanvovo.android.ui.compose.UnverifiedSelectedWarning
import com.lanvovo.theme.normsFontFamily

/**
 * Holds no local state, so each visible value is recomputed from `uiState` on recomposition.
 * `onBackPressed` is called both by the toolbar arrow and by the system back when no warning is
 * showing.
 */
@Composable
fun PickParticipantsContent(
    createPatientCaseViewModel: CreatePatientCaseViewModel,
    onBackPressed: () -> Unit
) {

    val context = LocalContext.current

    // This can be null when no software keyboard controller is available, hence the safe calls
    // where it is used.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Collection runs only while the lifecycle is at least STARTED. Each new state the view model
    // emits recomposes this screen.
    val uiState by createPatientCaseViewModel.uiState.collectAsStateWithLifecycle()

    // Intercepts the system back gesture while this composable is in the composition, so it must
    // decide between closing the overlay and leaving the screen.
    BackHandler {
        // If the warning is open, back only clears the flag. The user stays on this screen with
        // the selection kept, the same as the dialog's own dismiss.
        if (uiState.showUnverifiedUsersWarning) {
            createPatientCaseViewModel.updateUnverifiedUsersWarning(false)
        } else {
            onBackPressed()
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {

        Surface {
            Scaffold(topBar = {
                TopAppBar(colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(R.color.secondaryUI)
                ), title = {
                    Text(
                        text = if (uiState.selectedParticipants.isNotEmpty())
                            uiState.selectedParticipants.size.toString()
                        else
                            stringResource(R.string.group_add_participants),
                        fontSize = 18.sp,
                        color = colorResource(R.color.primaryText),
                        fontWeight = FontWeight.Medium,
                        fontFamily = normsFontFamily
                    )
                }, navigationIcon = {

                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = stringResource(R.string.cd_back_button),
                        modifier = Modifier
                            .clickable(onClick = onBackPressed)
                            .padding(10.dp)
                    )

                }, actions = {

                    TextButton(onClick = {
                        if (uiState.selectedParticipants.isNotEmpty()) {
                            // Closes the keyboard the search field may have opened before the next
                            // step or the warning overlay appears.
                            keyboardController?.hide()
                            // The count is read from the view model at click time rather than from
                            // `uiState`. For example, with 3 selected and 0 unverified the flow
                            // goes straight on; with 3 selected and 1 unverified the warning flag
                            // is set, and proceeding then happens only through the dialog's
                            // `onSend`. An empty selection makes the button do nothing.
                            if (createPatientCaseViewModel.getNumberOfUnverifiedSelectedParticipants() == 0) {
                                // If the number of unverified participants is 0,
                                // we can proceed directly without any warning
                                createPatientCaseViewModel.participantsExecuteNext()
                            } else {
                                // If there are unverified participants,
                                // display a warning message and allow the user to proceed
                                createPatientCaseViewModel.updateUnverifiedUsersWarning(true)
                            }
                        }
                    }) {
                        // The label is "next" in the creation flow and "done" otherwise. Both
                        // branches run the same click logic above.
                        Text(
                            text = if(createPatientCaseViewModel.isPcCreationFlowMode()) stringResource(R.string.button_next) else stringResource(R.string.button_done),
                            fontSize = 18.sp,
                            color = colorResource(R.color.primaryText),
                            fontWeight = FontWeight.Bold,
                            fontFamily = normsFontFamily
                        )
                    }

                })
            }) { paddingValues ->
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .background(colorResource(R.color.secondaryUI))
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A controlled field: the text shown is `searchParticipantsQuery` from state.
                    // Each keystroke goes to `updateSearchQuery` and appears only once the view
                    // model emits it back. `isSearchLoading` drives the field's own progress
                    // indicator, separate from the full-screen spinner.
                    SearchField(
                        modifier = Modifier.padding(
                            start = 16.dp, end = 16.dp, top = 8.dp, bottom = 16.dp
                        ),
                        query = uiState.searchParticipantsQuery,
                        hint = stringResource(R.string.search_hint),
                        onQueryChanged = createPatientCaseViewModel::updateSearchQuery,
                        showIndefiniteLoadingIndicator = uiState.isSearchLoading
                    )

                    // A 6dp full-width divider in the tertiary colour separates the search area
                    // from the selection row and the results.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(R.color.tertiaryUI))
                            .height(6.dp)
                    )

                    // Shows the current selection. Removing a chip goes through
                    // `removeParticipant`, so this row and the result checkmarks stay in sync
                    // through `uiState`.
                    SelectedParticipantsLazyRow(
                        modifier = Modifier.padding(
                            start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp
                        ),
                        participants = uiState.selectedParticipants,
                        onRemoveContact = createPatientCaseViewModel::removeParticipant
                    )

                    // With no result groups, a centered message fills the remaining height. The
                    // `LazyColumn` after it is still composed but has no items.
                    if (uiState.searchResultParticipants.isEmpty())
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(R.string.empty_contacts),
                                fontSize = 18.sp,
                                color = colorResource(R.color.primaryText),
                                fontWeight = FontWeight.Normal,
                                modifier = Modifier.padding(16.dp),
                                fontFamily = normsFontFamily
                            )
                        }

                    LazyColumn {
                        // Each group adds one header item followed by one item per contact, all in
                        // a single flat lazy list.
                        uiState.searchResultParticipants.forEach { contactGroup ->
                            item {

                                // The title uses the group's text `label` first, then the string
                                // resource `labelResId`, and otherwise an empty string. A group
                                // with neither still gets its item slot, but no header is drawn.
                                val sectionTitle = contactGroup.label ?: contactGroup.labelResId?.let {
                                    stringResource(id = it)
                                } ?: ""
                                if (sectionTitle.isNotEmpty())
                                    ContactSearchResultSectionHeader(
                                        title = sectionTitle,
                                        modifier = Modifier.padding(
                                            start = 16.dp, top = 20.dp, end = 20.dp, bottom = 20.dp
                                        )
                                    )
                            }
                            // A row shows as selected if the contact is in the current selection,
                            // or if the view model reports its `contactId` as already a
                            // participant. Tapping always calls `toggleParticipantSelection`, so
                            // any handling of existing participants is left to the view model.
                            items(contactGroup.items) { contact ->
                                ContactSearchResult(
                                    item = contact,
                                    isSelected = uiState.selectedParticipants.contains(contact) || createPatientCaseViewModel.isAlreadyParticipant(
                                        contact.contactId
                                    ),
                                    onClick = { createPatientCaseViewModel.toggleParticipantSelection(contact) }
                                )
                            }
                        }
                    }
                }
            }
        }

        // Declared after the `Surface` inside the same `Box`, so it is drawn on top of the whole
        // scaffold. The unverified count is read again here for the message.
        if (uiState.showUnverifiedUsersWarning) {
            // `onSend` runs the same `participantsExecuteNext` as the no-warning path. `onDismiss`
            // clears the flag just as the back handler does.
            UnverifiedSelectedWarning(
                numberOfUnverifiedParticipants = createPatientCaseViewModel.getNumberOfUnverifiedSelectedParticipants(),
                onSend = createPatientCaseViewModel::participantsExecuteNext,
                onDismiss = {
                    createPatientCaseViewModel.updateUnverifiedUsersWarning(
                        false
                    )
                }
            )
        }

        // Declared last, so it draws above both the scaffold and the warning; `isLoading` decides
        // whether it is shown.
        LoadingSpinner(isLoading = uiState.isLoading)

    }

}
