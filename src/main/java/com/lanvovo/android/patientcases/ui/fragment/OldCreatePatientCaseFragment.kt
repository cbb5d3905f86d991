/*
 * Shows a form for entering a patient's first name, last name, gender, date of birth and place of
 * birth, with state held in an activity-scoped view model. The fragment hosts a Compose tree. Its
 * field callbacks call the view model's update methods, and its `uiState` is rendered back into
 * the fields, error texts and exit dialog. System back, the back arrow and the dialog's confirm
 * button all go through one `OnBackPressedCallback` that asks the view model whether leaving is
 * allowed. The top-bar button calls `nextPressed()`. The fragment collects `nextEvent` and
 * navigates on with the patient data and the current case details. Case details sent back under
 * "caseDetailsData" are fed into the view model.
 */
package com.lanvovo.android.patientcases.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.R
import com.lanvovo.android.patientcases.model.CaseDetailsModel
import com.lanvovo.android.patientcases.ui.viewmodel.OldCreatePatientCaseViewModel
import com.lanvovo.theme.LanvovoTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Divider
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvovo.android.patientcases.model.CreatePatientCaseState
import com.lanvovo.android.ui.compose.AlertDialog
import com.lanvovo.android.ui.compose.TextInputField
import com.lanvovo.android.ui.compose.TitleText
import com.lanvovo.android.ui.compose.ValueText
import com.lanvovo.theme.normsFontFamily
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

@Deprecated("Flow where we need to select patient registered via OPT Forms was reworked and now case creation idea changed")
@AndroidEntryPoint
class OldCreatePatientCaseFragment : Hilt_OldCreatePatientCaseFragment() {
    /**
     * Scoped to the hosting activity, so the entered data outlives this fragment's view, for
     * example while the next destination is shown and after returning from it.
     */
    private val createPatientCaseViewModel: OldCreatePatientCaseViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Watches this entry's saved-state handle for a `CaseDetailsModel` stored under
        // "caseDetailsData" and passes each value to `updateCaseDetails`. The safe calls skip the
        // observer if there is no current back stack entry. Binding to `viewLifecycleOwner` ends
        // observation when the view is destroyed.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<CaseDetailsModel>(
            "caseDetailsData"
        )?.observe(viewLifecycleOwner) { createPatientCaseViewModel.updateCaseDetails(it) }

        // Enabled from creation, so it takes every back press while registered. It steps aside
        // only when `checkIfCanNavigateBack()` returns true. It must disable itself before
        // re-dispatching, or `onBackPressed()` would call this same callback again instead of the
        // next handler.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (createPatientCaseViewModel.checkIfCanNavigateBack()) {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        // Registered against the view lifecycle, so the callback is removed with the view and each
        // new view gets a fresh, enabled callback.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // Collection runs only while the view is at least STARTED and restarts after each
        // stop/start. This keeps navigation from being attempted while the fragment is in the
        // background.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                createPatientCaseViewModel.nextEvent.collect {
                    // A null `contentIfNotHandled` is skipped, so navigation happens only when the
                    // event yields patient data.
                    val patientData = it.contentIfNotHandled
                    if (patientData != null) {
                        // `caseDetails` is read from `uiState.value` at the moment of navigation,
                        // so it carries whatever details the view model holds then, including ones
                        // returned earlier through "caseDetailsData".
                        findNavController().navigate(
                            OldCreatePatientCaseFragmentDirections.openCreateCase(
                                patientData = patientData,
                                screenTitle = resources.getString(R.string.case_details_screen_title),
                                createCaseTitle = resources.getString(R.string.case_details_title_hint),
                                createCaseDescription = resources.getString(R.string.case_details_description_hint),
                                caseDetails = (createPatientCaseViewModel.uiState.value).caseDetails,
                            )
                        )
                    }
                }
            }
        }
        // `DisposeOnViewTreeLifecycleDestroyed` ties the composition to the fragment's view
        // lifecycle rather than to window detachment.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LanvovoTheme {
                    // The UI's back action calls the callback directly, so the arrow and the
                    // dialog's confirm button follow the same view-model check as a system back
                    // press.
                    CreatePatientCaseFields(
                        onBackPressed = {
                            callback.handleOnBackPressed()
                        },
                        viewModel = createPatientCaseViewModel
                    )
                }
            }
        }
    }
}

/**
 * Wraps the shared `AlertDialog` with the exit-confirmation message and passes both callbacks
 * through unchanged.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
private fun CloseConfirmationDialog(onConfirmClicked: () -> Unit, onDismissedClicked: () -> Unit) {

    AlertDialog(
        message = stringResource(R.string.exit_screen_confirmation),
        onConfirm = onConfirmClicked,
        onDismiss = onDismissedClicked
    )
}

/**
 * Collects `uiState` with lifecycle awareness and shows the exit dialog whenever `state.dialog` is
 * true. Dismissing calls `showDialog(false)`. Confirming calls `resetState()` before
 * `onBackPressed()`, so the callback's `checkIfCanNavigateBack()` sees the reset state.
 */
@Composable
fun CreatePatientCaseFields(
    modifier: Modifier = Modifier,
    viewModel: OldCreatePatientCaseViewModel,
    onBackPressed: () -> Unit
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    if (state.dialog) {
        CloseConfirmationDialog(onConfirmClicked = {
            viewModel.resetState()
            onBackPressed()
        }, onDismissedClicked = { viewModel.showDialog(false) })
    }

    Surface(modifier) {
        ScaffoldedCreatePatientCaseContent(
            state = state,
            model = viewModel,
            onBackPressed,
            onNextPressed = { viewModel.nextPressed() }
        )
    }
}

/**
 * `model` is nullable. When it is null, every field edit and the date confirm are dropped, because
 * each callback uses a safe call. The top-bar button hides the soft keyboard before calling
 * `onNextPressed`.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("CyclomaticComplexMethod")
@Composable
private fun ScaffoldedCreatePatientCaseContent(
    state: CreatePatientCaseState,
    model: OldCreatePatientCaseViewModel?,
    onBackPressed: () -> Unit,
    onNextPressed: () -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current

    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                actions = { TextButton(
                    onClick = {
                        keyboardController?.hide()
                        onNextPressed()
                    }
                ) {
                    Text(
                        text = "Dalje",
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Normal
                    )
                } },
                navigationIcon = {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = stringResource(id = R.string.cd_back_button),
                        modifier = Modifier
                            .clickable { onBackPressed() }
                            .padding(10.dp)
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = colorResource(id = R.color.secondaryUI))
            )
        }
    ) {
        // The Scaffold's inner padding is applied first, so the form starts below the top bar
        // instead of under it.
        Column(
            Modifier.padding(it).background(colorResource(id = R.color.secondaryUI)),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A 10dp full-width strip in the background colour separates the bar area from the
            // form.
            Spacer(
                modifier = Modifier
                    .height(10.dp)
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.backgroundUI))
            )
            CreatePatientCaseContent(state = state, model = model)
        }
    }
}

@Suppress("CyclomaticComplexMethod")
@Composable
private fun CreatePatientCaseContent(
    state: CreatePatientCaseState,
    model: OldCreatePatientCaseViewModel?
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // One options object is shared by all text fields and capitalises the first letter of each
        // word.
        val fieldsKeyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words)
        // `errorText` is null when the matching error flag is false, so the field shows its error
        // only while the view model reports one.
        TextInputField(
            label = stringResource(R.string.patient_name_first),
            value = state.patientData.firstName,
            placeholder = stringResource(R.string.patient_name_first_hint),
            errorText = if (state.errors.firstNameError) stringResource(R.string.patient_name_first_error) else null,
            onValueChange = { model?.updateName(it) },
            keyboardOptions = fieldsKeyboardOptions
        )

        TextInputField(
            label = stringResource(R.string.patient_name_last),
            value = state.patientData.lastName,
            placeholder = stringResource(R.string.patient_name_last_hint),
            errorText = if (state.errors.lastNameError) stringResource(R.string.patient_name_last_error) else null,
            onValueChange = { model?.updateLastName(it) },
            keyboardOptions = fieldsKeyboardOptions
        )

        // Gender and place of birth have no error flag in `state.errors`, so these fields never
        // show an error text.
        TextInputField(
            label = stringResource(R.string.patient_gender),
            value = state.patientData.gender,
            placeholder = stringResource(R.string.patient_gender_hint),
            onValueChange = { model?.updateGender(it) },
            keyboardOptions = fieldsKeyboardOptions
        )

        // The date field gets its error text from `dobError` and decides for itself whether to
        // show it.
        SetupDatePicker(
            state = state,
            model = model,
            error = if (state.errors.dobError) stringResource(R.string.patient_name_dob_error) else null
        )

        TextInputField(
            label = stringResource(R.string.patient_place_of_birth),
            value = state.patientData.placeOfBirth,
            placeholder = stringResource(R.string.patient_place_of_birth_hint),
            onValueChange = { model?.updatePlaceOfBirth(it) },
            keyboardOptions = fieldsKeyboardOptions
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SetupDatePicker(
    state: CreatePatientCaseState,
    model: OldCreatePatientCaseViewModel?,
    error: String? = null
) {

    // Only dates up to today can be picked
    val datePickerState = rememberDatePickerState(selectableDates = object: SelectableDates {
        // Years after the current year cannot be picked.
        override fun isSelectableYear(year: Int): Boolean {
            return year <= LocalDate.now().year
        }
        // Compares the picker's UTC-midnight millis with the current instant. For example, at
        // 10:00 UTC today's midnight value is earlier than now and is selectable, while tomorrow's
        // midnight is later and is rejected.
        override fun isSelectableDate(utcTimeMillis: Long): Boolean {
            return utcTimeMillis <= System.currentTimeMillis()
        }
    })
    // Survives recomposition. Tapping anywhere in the full-width column below opens the dialog.
    var openDialog by remember { mutableStateOf(false) }
    val modifier = Modifier
        .fillMaxWidth()
        .clickable { openDialog = true }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {

        TitleText(text = stringResource(R.string.patient_dob))

        // Exactly one of `placeholderText` and `displayText` is non-null. With no stored dob, the
        // hint is shown and the value is null; otherwise the formatted date is shown with an empty
        // placeholder.
        val placeholderText: String?
        val displayText = if (state.patientData.dob != null) {
            placeholderText = null
            // The stored value is epoch milliseconds at UTC midnight; it is read in UTC and shown
            // using the locale's long date style.
            Instant.ofEpochMilli(state.patientData.dob)
                .atZone(ZoneOffset.UTC)
                .toLocalDate()
                .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
        } else {
            placeholderText = stringResource(R.string.patient_dob_hint)
            null
        }
        ValueText(valueId = placeholderText.orEmpty(), value = displayText)

        // Even at zero height, this spacer adds one more 6dp `spacedBy` gap, so the divider sits
        // 12dp below the value text.
        Spacer(Modifier.height(0.dp))
        // The red error state depends on the picker's own selection, not on the stored `dob`. Once
        // any date is selected in the picker, the error is hidden.
        if (!error.isNullOrEmpty() && datePickerState.selectedDateMillis == null) {
            Divider(thickness = 2.dp, color = colorResource(id = R.color.basicRed))
            Text(
                text = error,
                modifier = Modifier.padding(top = 8.dp),
                color = colorResource(id = R.color.basicRed),
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = normsFontFamily,
            )
        } else {
            // Without a visible error, a thin neutral divider is drawn instead.
            Divider(thickness = 1.dp, color = colorResource(id = R.color.tertiaryUI))
        }

    }

    if (openDialog) {
        // Only the confirm button writes to the view model, passing `selectedDateMillis`, which
        // can be null if nothing was selected. Dismissing and cancelling just close the dialog.
        // The remembered picker state keeps its selection between openings.
        DatePickerDialog(
            onDismissRequest = {
                openDialog = false
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        model?.updateDob(datePickerState.selectedDateMillis)
                        openDialog = false
                    }
                ) {
                    Text(
                        text = "Sačuvaj",
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        openDialog = false
                    }
                ) {
                    Text(
                        text = "Otkaži",
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
            },
            content = {
                DatePicker(state = datePickerState)
            }
        )
    }
}
