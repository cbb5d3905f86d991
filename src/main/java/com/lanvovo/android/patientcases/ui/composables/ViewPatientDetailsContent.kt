/*
 * Shows a patient's details from CreatePatientCaseViewModel's UI state: a top bar with a back
 * icon, then a scrolling column of name, gender, date-of-birth and place-of-birth fields, followed
 * by a card. The screen collects uiState and recomposes whenever the view model emits a new state.
 * Every field edit and the back action are forwarded to the view model, so the composable keeps no
 * patient data of its own, only the scroll position. Each field's enabled flag is derived from the
 * local isEditModeEnabled value.
 */
package com.lanvovo.android.patientcases.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.lanvovo.android.R
import com.lanvovo.android.patientcases.ui.CreatePatientCaseActivity
import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel
import com.lanvovo.android.ui.compose.DropdownView
import com.lanvovo.android.ui.compose.TextInputField

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ViewPatientDetailsContent(
    createPatientCaseViewModel: CreatePatientCaseViewModel
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Reading
    // through the by delegate subscribes this composition to each new state, so a view model
    // update re-reads patientData and errors.
    val uiState by createPatientCaseViewModel.uiState.collectAsStateWithLifecycle()
    // This is a local constant false, so every enabled = !isEditModeEnabled evaluates to true, and
    // the card column guarded below is always composed.
    val isEditModeEnabled = false

    Surface {
        // The Scaffold hands the top bar's height to the content lambda as paddingValues. The
        // outer column applies that padding before its background and scroll, so the content
        // starts below the bar rather than under it.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.cd_back_button),
                            modifier = Modifier
                                .clickable {
                                    // Leaving the screen is delegated to the view model with the
                                    // FinishActivity destination. Because clickable is applied
                                    // before padding, the 10dp padding is part of the touch
                                    // target.
                                    createPatientCaseViewModel.navigateToDestination(
                                        CreatePatientCaseActivity.CreatePcDestinations.FinishActivity
                                    )
                                }
                                .padding(10.dp)
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = colorResource(R.color.secondaryUI)
                    )
                )
            }
        ) { paddingValues: PaddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .background(colorResource(R.color.backgroundUI))
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Content Section
                Spacer(
                    modifier = Modifier
                        .height(8.dp)
                        .fillMaxWidth()
                        .background(colorResource(R.color.backgroundUI))
                )
                // The background is applied before the padding, so the secondaryUI colour also
                // fills the 16dp inset. spacedBy(32.dp) puts 32dp between whichever fields are
                // actually composed, so hiding an optional field leaves no empty gap.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.secondaryUI))
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(32.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // errorText is the resolved error string when firstNameError is set, otherwise
                    // null. Each keystroke goes to updateFirstName, and the shown text changes
                    // only once the view model emits a state with the new firstName.
                    TextInputField(
                        label = stringResource(R.string.patient_name_first),
                        value = uiState.patientData.firstName,
                        placeholder = stringResource(R.string.patient_name_first_hint),
                        errorText = if (uiState.errors.firstNameError) stringResource(R.string.patient_name_first_error) else null,
                        enabled = !isEditModeEnabled,
                        onValueChange = { firstName ->
                            createPatientCaseViewModel.updateFirstName(firstName)
                        }
                    )
                    // This field works the same way as the first-name field, but uses lastName,
                    // lastNameError and updateLastName.
                    TextInputField(
                        label = stringResource(R.string.patient_name_last),
                        value = uiState.patientData.lastName,
                        placeholder = stringResource(R.string.patient_name_last_hint),
                        errorText = if (uiState.errors.lastNameError) stringResource(R.string.patient_name_last_error) else null,
                        enabled = !isEditModeEnabled,
                        onValueChange = { lastName ->
                            createPatientCaseViewModel.updateLastName(lastName)
                        }
                    )
                    // The safe call folds a null gender into false. For example,
                    // null?.isNotEmpty() is null, and null == true is false, so the dropdown is
                    // omitted for both null and "" and is shown only for a non-empty value.
                    if (uiState.patientData.gender?.isNotEmpty() == true) {
                        // The options are passed in display order, with the select hint first,
                        // followed by the four gender labels. Choosing an option forwards the
                        // chosen string to updateGender.
                        DropdownView(
                            enabled = !isEditModeEnabled,
                            header = stringResource(R.string.patient_gender),
                            options = listOf(
                                stringResource(R.string.patient_gender_hint_select),
                                stringResource(R.string.patient_gender_female),
                                stringResource(R.string.patient_gender_male),
                                stringResource(R.string.patient_gender_diverse),
                                stringResource(R.string.patient_gender_undefined),
                            ),
                            selectedOption = uiState.patientData.gender ?: "",
                            onOptionSelected = { gender ->
                                createPatientCaseViewModel.updateGender(gender)
                            }
                        )
                    }
                    // The date picker receives the whole state and the view model, so it reads and
                    // updates the date of birth itself. Only the dobError flag is resolved into a
                    // message here.
                    SetupDatePicker(
                        createPatientCaseState = uiState,
                        createPatientCaseViewModel = createPatientCaseViewModel,
                        error = if (uiState.errors.dobError) stringResource(R.string.patient_name_dob_error) else null,
                        enabled = !isEditModeEnabled
                    )
                    // This uses the same null-or-empty guard as gender: a null or empty
                    // placeOfBirth means this field is not composed, so it adds no spacing either.
                    if (uiState.patientData.placeOfBirth?.isNotEmpty() == true) {
                        TextInputField(
                            label = stringResource(R.string.patient_place_of_birth),
                            value = uiState.patientData.placeOfBirth,
                            placeholder = stringResource(R.string.patient_place_of_birth_hint),
                            enabled = !isEditModeEnabled,
                            onValueChange = { placeOfBirth ->
                                createPatientCaseViewModel.updatePlaceOfBirth(placeOfBirth)
                            }
                        )
                    }
                }
                // Without braces, this if governs only the Column that follows. With the constant
                // above, it always renders.
                if (!isEditModeEnabled)
                    Column(
                        modifier = Modifier.background(colorResource(R.color.backgroundUI))
                    ) {
                        // The card sits inside a backgroundUI column, inset 16dp on every side
                        // with 8dp rounded corners and 2dp default elevation. Its disabled colours
                        // are set to secondaryUI.
                        Card(
                            onClick = {},
                            modifier = Modifier
                                .padding(16.dp)
                                .fillMaxWidth(),
                            shape = RoundedCornerShape(8.dp),
                            colors = CardColors(
                                containerColor = colorResource(R.color.secondaryUI),
                                contentColor = colorResource(R.color.black),
                                disabledContainerColor = colorResource(R.color.secondaryUI),
                                disabledContentColor = colorResource(R.color.secondaryUI)
                            ),
                            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                        ) {
                        }
                    }
            }
        }
    }
}
