/*
 * Draws the patient case details form as the body of a Scaffold, and takes the Scaffold's padding
 * as its only argument. Every field reads uiState.value while composing, so each state change from
 * the view model recomposes the form. Every edit goes back through one of the view model's update
 * methods and is never kept locally. viewOnlyMode disables the text fields and the date picker and
 * hides gender and place of birth when they are empty. The view model's creation flow mode decides
 * whether the attachment grid is drawn. The grid's plus button only writes
 * showAddAttachmentBottomSheet, so showing the sheet is left to whoever reads that shared state,
 * while attachment taps go to onAttachmentClicked.
 */
package com.lanvovo.android.patientcases.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lanvovo.android.R
import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseUiState
import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel
import com.lanvovo.android.ui.compose.DropdownView
import com.lanvovo.android.ui.compose.TextInputField

/**
 * Scaffold content of the patient case details screen: the case and patient form.
 *
 * @property viewOnlyMode Whether the screen is in view-only mode.
 * @property createPatientCaseViewModel The view model containing state and actions.
 * @property onAttachmentClicked Callback triggered when an attachment is clicked.
 * @property showAddAttachmentBottomSheet Mutable state for managing the visibility of the
 *           "AddAttachment" bottom sheet.
 * @property uiState The UI state containing patient case details, patient data, and errors.
 */
class PatientCaseDetailsForm(
    private val viewOnlyMode: Boolean,
    private val createPatientCaseViewModel: CreatePatientCaseViewModel,
    private val onAttachmentClicked: (String) -> Unit,
    private val showAddAttachmentBottomSheet: MutableState<Boolean>,
    private val uiState: State<CreatePatientCaseUiState>
) : @Composable (PaddingValues) -> Unit {

    /**
     * Invokes the composable content for the patient case details form screen.
     *
     * @param paddingValues Padding values from the parent Scaffold.
     */
    @Composable
    override fun invoke(paddingValues: PaddingValues) {

        // Scaffold padding is applied first, so the background and scroll area start inside the
        // bars rather than under them.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .background(colorResource(R.color.backgroundUI))
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An 8dp strip in the screen background colour separates the form card from the top
            // edge.
            Spacer(
                modifier = Modifier
                    .height(8.dp)
                    .fillMaxWidth()
                    .background(colorResource(R.color.backgroundUI))
            )

            // The 32dp spacing sets the gap between every field in the form, including fields that
            // are shown only in some modes.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.secondaryUI))
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(32.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The attachment grid is shown only in the creation flow, so its editable flag is
                // always true whenever it is drawn.
                if (createPatientCaseViewModel.isPcCreationFlowMode()) {
                    // A null attachment list is passed as an empty list. Because the grid is drawn
                    // inside the same 32dp-spaced column as the fields, its 16dp top padding adds
                    // to that gap rather than replacing it.
                    ImageGrid(
                        modifier = Modifier.padding(top = 16.dp),
                        attachments = uiState.value.caseDetails.attachments?: listOf(),
                        onAttachmentClicked = onAttachmentClicked,
                        onPlusPressed = { showAddAttachmentBottomSheet.value = true },
                        enabled = createPatientCaseViewModel.isPcCreationFlowMode()
                    )
                }

                // The description is read-only in view-only mode, like the patient fields below.
                TextInputField(
                    label = stringResource(R.string.case_details_description),
                    value = uiState.value.caseDetails.description,
                    placeholder = stringResource(R.string.case_details_description_hint),
                    errorText = if (uiState.value.errors.descriptionError)
                        stringResource(R.string.case_details_description_error) else null,
                    singleLine = true,
                    enabled = !viewOnlyMode,
                    onValueChange = { createPatientCaseViewModel.updateCaseDescription(it) }
                )

                // The name fields pass no singleLine argument, unlike the description. Each one
                // shows its error string only while its own flag in uiState.value.errors is true.
                // What is typed appears only after the view model publishes it back through
                // uiState, so an update method that drops a value leaves the field unchanged.
                TextInputField(
                    label = stringResource(R.string.patient_name_first),
                    value = uiState.value.patientData.firstName,
                    placeholder = stringResource(R.string.patient_name_first_hint),
                    errorText = if (uiState.value.errors.firstNameError)
                        stringResource(R.string.patient_name_first_error) else null,
                    enabled = !viewOnlyMode,
                    onValueChange = { createPatientCaseViewModel.updateFirstName(it) }
                )

                // The last name mirrors the first name. The two error flags are independent, so
                // both fields can show their error strings at once.
                TextInputField(
                    label = stringResource(R.string.patient_name_last),
                    value = uiState.value.patientData.lastName,
                    placeholder = stringResource(R.string.patient_name_last_hint),
                    errorText = if (uiState.value.errors.lastNameError)
                        stringResource(R.string.patient_name_last_error) else null,
                    enabled = !viewOnlyMode,
                    onValueChange = { createPatientCaseViewModel.updateLastName(it) }
                )

                // In view-only mode an empty or null gender hides the dropdown entirely instead of
                // showing the "select" placeholder.
                if (!viewOnlyMode || !uiState.value.patientData.gender.isNullOrEmpty()) {
                    // The first entry is the "select" hint, so the selectable values are offset by
                    // one in this list.
                    DropdownView(
                        header = stringResource(R.string.patient_gender),
                        options = listOf(
                            stringResource(id = R.string.patient_gender_hint_select),
                            stringResource(id = R.string.patient_gender_female),
                            stringResource(id = R.string.patient_gender_male),
                            stringResource(id = R.string.patient_gender_diverse),
                            stringResource(id = R.string.patient_gender_undefined)
                        ),
                        selectedOption = uiState.value.patientData.gender ?: "",
                        onOptionSelected = { createPatientCaseViewModel.updateGender(it) }
                    )
                }

                // The date of birth is always shown, even when empty in view-only mode, unlike
                // gender and place of birth.
                SetupDatePicker(
                    createPatientCaseState = uiState.value,
                    createPatientCaseViewModel = createPatientCaseViewModel,
                    error = if (uiState.value.errors.dobError)
                        stringResource(R.string.patient_name_dob_error) else null,
                    enabled = !viewOnlyMode
                )

                // In view-only mode the place of birth follows the same rule as gender: hidden
                // when blank, so no empty read-only field appears.
                if (!viewOnlyMode || !uiState.value.patientData.placeOfBirth.isNullOrEmpty()) {
                    // Place of birth is the only text field here with no errorText argument, so no
                    // error string is ever shown for it, whatever uiState.value.errors holds.
                    TextInputField(
                        label = stringResource(R.string.patient_place_of_birth),
                        value = uiState.value.patientData.placeOfBirth,
                        placeholder = stringResource(R.string.patient_place_of_birth_hint),
                        enabled = !viewOnlyMode,
                        onValueChange = { createPatientCaseViewModel.updatePlaceOfBirth(it) }
                    )
                }
            }

            // The footer card appears only in view-only mode, below the form and outside its 32dp
            // spacing.
            if (viewOnlyMode) {
                // The footer sits inside the same verticalScroll column as the form, so it scrolls
                // with it. Its background matches the outer column, so only the card stands out
                // from the screen background, set off by its 16dp padding, rounded corners and 2dp
                // elevation.
                Column(
                    modifier = Modifier.background(colorResource(R.color.backgroundUI)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // An empty onClick makes the card clickable with no action; disabled colours
                    // match the container so no disabled state shows.
                    Card(
                        onClick = {},
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        colors = CardColors(
                            containerColor = colorResource(R.color.secondaryUI),
                            contentColor = colorResource(R.color.black),
                            disabledContentColor = colorResource(R.color.secondaryUI),
                            disabledContainerColor = colorResource(R.color.secondaryUI),
                        ),
                        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                    ) {

                        // The card's content is drawn by
                        // ComposableSingletonsViewPatientDetailsContentKt.lambda_2, which receives
                        // the card's ColumnScope as this.
                        ComposableSingletonsViewPatientDetailsContentKt.lambda_2(this)
                    }
                }
            }
        }
    }
}
