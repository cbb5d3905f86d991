/*
 * Renders the screen for creating a new patient case or editing an existing one, reading
 * everything it shows from CreatePatientCaseViewModel and sending user actions back to it. The
 * composable collects the view model's uiState, so each new state redraws the top bar, the patient
 * summary button, the title field and the participant list. The top-bar button picks between
 * creating and editing with isPcCreationFlowMode. Two helpers build display text:
 * generatePatientDetails joins whichever patient fields are filled in, and generateCaseName builds
 * the suggested title, capped at 30 characters.
 */
package com.lanvovo.android.patientcases.ui.composables

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import com.lanvovo.android.patientcases.model.PatientData
import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseUiState
import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel
import com.lanvovo.android.ui.adapter.viewholder.util.PatientDataHelperImpl
import com.lanvovo.android.ui.compose.LoadingSpinner
import com.lanvovo.android.ui.compose.ParticipantListItem
import com.lanvovo.android.ui.compose.PatientDetailsButton
import com.lanvovo.android.ui.compose.TextInputField
import com.lanvovo.theme.normsFontFamily
import kotlin.random.Random

@Composable
fun NewCaseContent(
    createPatientCaseViewModel: CreatePatientCaseViewModel,
    onBackPressed: () -> Unit
) {
    // The controller can be null, so hiding the keyboard before submitting is done with a safe
    // call.
    val controller = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    // Delegated with by, so every read of uiState below sees the latest collected state and
    // triggers recomposition when it changes; collection pauses while the lifecycle is below
    // STARTED.
    val uiState by createPatientCaseViewModel.uiState.collectAsStateWithLifecycle()

    Surface {
        LoadingSpinner(uiState.isLoading)
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { },
                    navigationIcon = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.cd_back_button),
                            modifier = Modifier
                                .clickable { onBackPressed() }
                                .padding(10.dp)
                        )
                    },
                    actions = {
                        TextButton(
                            onClick = {
                                controller?.hide()
                                if (createPatientCaseViewModel.isPcCreationFlowMode()) {
                                    // In creation mode a new case is created; in any other mode
                                    // the existing case details are saved instead, and both calls
                                    // receive the content resolver from the current context.
                                    createPatientCaseViewModel.createPatientCase(context.contentResolver)
                                } else {
                                    createPatientCaseViewModel.editPatientCaseDetails(context.contentResolver)
                                }
                            }
                        ) {
                            // The label uses the same mode check as the click handler, so "create"
                            // or "save" always matches the action that runs.
                            Text(
                                text = stringResource(
                                    if (createPatientCaseViewModel.isPcCreationFlowMode()) {
                                        R.string.create
                                    } else {
                                        R.string.save
                                    }
                                ),
                                color = colorResource(R.color.primaryText),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = normsFontFamily
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = colorResource(R.color.secondaryUI)
                    ),
                )
            },
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .background(colorResource(R.color.backgroundUI))
                    .fillMaxSize()
            ) {
                // An 8 dp strip in the background colour separates the top bar from the list,
                // which is drawn in the secondary colour.
                Spacer(
                    modifier = Modifier
                        .height(8.dp)
                        .fillMaxWidth()
                        .background(colorResource(R.color.backgroundUI))
                )
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.secondaryUI))
                        .padding(16.dp)
                ) {
                    // Header, patient button, title field and participant count sit in one lazy
                    // item, so they scroll together above the participant rows.
                    item {
                        Row(
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Text(
                                text = stringResource(R.string.patient_screen_title),
                                color = colorResource(R.color.primaryText),
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = normsFontFamily
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = "(${stringResource(R.string.optional)})",
                                color = colorResource(R.color.tertiaryText),
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = normsFontFamily
                            )
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                        // The summary text is rebuilt from patientData on each recomposition, and
                        // a click is handed to the view model's navigation method.
                        PatientDetailsButton(
                            patientDetails = generatePatientDetails(
                                context,
                                uiState.patientData
                            ),
                            attachments = uiState.caseDetails.attachments,
                            onClick = createPatientCaseViewModel::navigateToPatientCaseDetails
                        )
                        Spacer(modifier = Modifier.height(32.dp))
                        // The label shows how many of 30 characters remain, for example a title
                        // "Knee" gives "(26)" and a null title counts as 0, giving "(30)"; the
                        // placeholder uses generateCaseName with isUpdateCase left false, so it
                        // draws on the selected participants.
                        TextInputField(
                            label = stringResource(R.string.new_case_case_name) +
                                    " (${30 - (uiState.caseDetails.title?.length ?: 0)})",
                            value = uiState.caseDetails.title,
                            placeholder = generateCaseName(context, uiState),
                            singleLine = true,
                            onValueChange = createPatientCaseViewModel::updateCaseTitle
                        )
                        Spacer(modifier = Modifier.height(32.dp))
                        // The count comes from the same list that the rows below render, so the
                        // number and the rows agree.
                        Text(
                            text = stringResource(R.string.new_case_participants)
                                    + ": ${uiState.getSelectedParticipantsWithCurrentUser().size}",
                            color = colorResource(R.color.primaryText),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = normsFontFamily
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    // Rows are keyed by contactId, and LazyColumn keys must be unique, so each
                    // contact may appear only once in this list.
                    items(
                        items = uiState.getSelectedParticipantsWithCurrentUser(),
                        key = { it.contactId },
                        itemContent = { participant ->
                            ParticipantListItem(
                                contact = participant,
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * Generates the patient details text by combining the first name, last name,
 * gender, and age of the patient.
 *
 * @param data The patient data containing details such as first name, last name, gender, and date of birth.
 * @return A string containing the patient's first name, last name, gender, and age, separated by commas.
 */
@Composable
fun generatePatientDetails(
    context: Context, data: PatientData
): String {
    // A separator is appended only when the builder already holds text, so the result never starts
    // with a space or comma; for example firstName "Ana", no last name, gender "F" and no dob
    // gives "Ana, F", and empty data gives "".
    val patientDetails = StringBuilder()

    if (!data.firstName.isNullOrEmpty()) {
        patientDetails.append(data.firstName)
    }

    if (!data.lastName.isNullOrEmpty()) {
        // First and last name are joined by a space, while gender and age are each preceded by a
        // comma and space.
        if (patientDetails.isNotEmpty()) {
            patientDetails.append(" ")
        }

        patientDetails.append(data.lastName)
    }

    if (!data.gender.isNullOrEmpty()) {
        if (patientDetails.isNotEmpty()) {
            patientDetails.append(", ")
        }

        patientDetails.append(data.gender)
    }

    if (data.dob != null) {
        if (patientDetails.isNotEmpty()) {
            patientDetails.append(", ")
        }

        // The dob value is converted to a Long timestamp and turned into age text by a
        // PatientDataHelperImpl that is built from the context on each call.
        val dobTS = data.dob!!.toLong()
        val patientAge = PatientDataHelperImpl(context).getPatientAge(dobTS)
        patientDetails.append(patientAge)
    }

    return patientDetails.toString()
}

/**
 * Generates a name or identifier for the patient case.
 *
 * The function attempts to generate a title based on the first and last name from the patient's details.
 * If those are not available, the participants' names are used to generate a title.
 * As a final fallback, a random 4-digit identifier prefixed with a localized string is used.
 * Names longer than 30 characters are shortened with an ellipsis.
 *
 * @param uiState The current UI state containing participant details and patient data.
 * @return A string representing the generated case title or identifier.
 *
 * @see NewCaseContent
 */
fun generateCaseName(context: Context, uiState: CreatePatientCaseUiState, isUpdateCase: Boolean = false): String {
    // The localized base title prefixes both the patient-name result and the random-number result,
    // but not the participant-names result.
    val baseCaseTitle: String = context.getString(R.string.patient_case_notification)
    // When updating a case the participants already on the case are used; otherwise the selected
    // participants together with the current user are used.
    val namelist =
        if(isUpdateCase) uiState.existingParticipants.map { it.name }
        else uiState.getSelectedParticipantsWithCurrentUser().map { it.name }
    val patientFirstName = uiState.patientData.firstName
    val patientLastName = uiState.patientData.lastName

    // The branches are tried in order: the patient's name wins only when first and last name are
    // both non-blank, then participant names, then a random number.
    val caseName = when {
        !patientFirstName.isNullOrBlank() && !patientLastName.isNullOrBlank() ->
            baseCaseTitle + " " + uiState.patientData.firstName + " " + uiState.patientData.lastName

        namelist.isNotEmpty() -> {
            // Join names with ", " to create a comma-separated string
            val fullName = namelist.joinToString(separator = "") { "$it, " }
            fullName.dropLast(2)
        }

        else -> baseCaseTitle + " " + Random.nextInt(1, 9999).toString().take(4)
    }
    // Longer names keep 29 characters plus one ellipsis character, so the result is never more
    // than 30 characters, for example a 35-character name becomes exactly 30.
    return if (caseName.length > 30) caseName.take(29) + "…" else caseName
}
