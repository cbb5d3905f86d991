/*
 * Builds the screen for creating or viewing a patient case, driven by the UI state of
 * CreatePatientCaseViewModel. PatientCaseDetailsContent keeps local flags for the attachment
 * bottom sheet and for two permission requests. Choosing camera or gallery in the sheet raises a
 * flag, the matching PermissionHandler reacts to it, and a grant is reported through the caller's
 * callback. The close confirmation dialog is shown from a view-model flag. ImageGrid lays
 * attachments out three per row with a trailing plus tile. SetupDatePicker shows the date of birth
 * and edits it through a dialog limited to dates no later than now.
 */
package com.lanvovo.android.patientcases.ui.composables

import android.Manifest
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.lanvovo.android.Constants.Params.CreatePatientCaseMode
import com.lanvovo.android.R
import com.lanvovo.android.patientcases.model.BottomSheetItem
import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseUiState
import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel
import com.lanvovo.android.ui.compose.AlertDialog
import com.lanvovo.android.ui.compose.PermissionHandler
import com.lanvovo.android.ui.compose.LanvovoBottomSheet
import com.lanvovo.android.ui.compose.TitleText
import com.lanvovo.android.ui.compose.ValueText
import com.lanvovo.android.util.permissions.getOpenAppSettingsIntent
import com.lanvovo.theme.normsFontFamily
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Wires the permission handlers, the attachment sheet, the close dialog and the scaffold together.
 * The camera, storage, archive and attachment callbacks default to no-ops.
 */
@Composable
fun PatientCaseDetailsContent(
    createPatientCaseViewModel: CreatePatientCaseViewModel,
    onBackPressed: () -> Unit,
    onCameraPermissionGranted: () -> Unit = { },
    onStoragePermissionGranted: () -> Unit = { },
    onPickFromArchive: () -> Unit = { },
    onAttachmentClicked: (String) -> Unit = { },
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The State object is kept alongside the delegated value below because the form receives the
    // State itself, while this function reads fields through the delegate.
    val uiState = createPatientCaseViewModel.uiState.collectAsStateWithLifecycle()
    val createPatientCaseUiState by uiState
    val context = LocalContext.current
    // Kept as a MutableState object, not only a delegate, so the same flag can be handed to the
    // form and the bottom sheet reads that one shared value. rememberSaveable keeps it, and the
    // two permission flags, across activity recreation.
    val addAttachmentSheet = rememberSaveable { mutableStateOf(false) }
    var showAddAttachmentBottomSheet by addAttachmentSheet
    var showCameraPermissionDialog by rememberSaveable { mutableStateOf(false) }
    var showStoragePermissionDialog by rememberSaveable { mutableStateOf(false) }
    // Created from the current context on every recomposition. Both permission handlers use it to
    // open the app's settings screen.
    val openAppSettingsIntent = getOpenAppSettingsIntent(context)

    /** True when the screen shows existing patient details instead of creating a new patient case. */
    val isViewOnlyMode = createPatientCaseViewModel.createPatientCaseMode == CreatePatientCaseMode.VIEW_PATIENT_DETAILS

    Surface {
        // Driven by showCameraPermissionDialog. The sheet's camera item sets it to true, and
        // dismissRequest sets it back to false so the same item can raise the request again later.
        PermissionHandler(
            askForPermissions = showCameraPermissionDialog,
            dismissRequest = { showCameraPermissionDialog = false },
            permission = Manifest.permission.CAMERA,
            dialogErrorTitle = stringResource(R.string.dialog_error_permissions_camera_title),
            dialogErrorMessage =
                stringResource(R.string.permission_request_message_denial_error_camera),
            onPermissionGranted = onCameraPermissionGranted,
            openAppSettingsClick = { context.startActivity(openAppSettingsIntent) },
        )

        // Android 13 (API 33, TIRAMISU) and later read images through READ_MEDIA_IMAGES, while
        // older versions use READ_EXTERNAL_STORAGE.
        val storagePermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.READ_EXTERNAL_STORAGE

        PermissionHandler(
            askForPermissions = showStoragePermissionDialog,
            dismissRequest = { showStoragePermissionDialog = false },
            permission = storagePermission,
            dialogErrorTitle = stringResource(R.string.dialog_error_permissions_storage_title),
            dialogErrorMessage =
                stringResource(R.string.permission_request_message_denial_error_read_external_storage),
            onPermissionGranted = onStoragePermissionGranted,
            openAppSettingsClick = { context.startActivity(openAppSettingsIntent) },
        )

        // Camera and gallery only raise a permission flag and leave the rest to the handlers
        // above. The secure photos item calls onPickFromArchive directly, with no permission step.
        val items = listOf(
            BottomSheetItem(
                title = stringResource(R.string.camera),
                image = R.drawable.ic_camera_dark,
                onClick = { showCameraPermissionDialog = true },
            ),
            BottomSheetItem(
                title = stringResource(R.string.gallery),
                image = R.drawable.ic_picture_landscape_dark,
                onClick = { showStoragePermissionDialog = true },
            ),
            BottomSheetItem(
                title = stringResource(R.string.secure_photos),
                image = R.drawable.ic_image_file_lock,
                onClick = onPickFromArchive,
            ),
        )
        // onVisibilityChanged ignores the value it receives and always hides the sheet.
        LanvovoBottomSheet(
            isVisible = showAddAttachmentBottomSheet,
            items = items,
            onVisibilityChanged = {
                showAddAttachmentBottomSheet = false
            }
        )

        // Visibility comes from view-model state rather than a local flag, so dismissing goes
        // through hideCloseConfirmationDialog.
        if (createPatientCaseUiState.showCloseConfirmationDialog) {
            // On confirm, the view-model state is cleared first and onBackPressed runs after it.
            CloseConfirmationDialog(
                onConfirmClicked = {
                    createPatientCaseViewModel.clearState()
                    onBackPressed()
                },
                onDismissedClicked = {
                    createPatientCaseViewModel.hideCloseConfirmationDialog()
                }
            )
        }

        // PatientCaseDetailsTopBar and PatientCaseDetailsForm each return a function that is
        // invoked at once. The form's function takes the scaffold's padding values.
        Scaffold(
            topBar = {
                PatientCaseDetailsTopBar(
                    createPatientCaseViewModel,
                    onBackPressed,
                    isViewOnlyMode,
                    keyboardController
                )()
            },
        ) { paddingValues ->
            PatientCaseDetailsForm(
                isViewOnlyMode,
                createPatientCaseViewModel,
                onAttachmentClicked,
                addAttachmentSheet,
                uiState
            )(paddingValues)
        }
    }
}

/**
 * Shows the project's AlertDialog with the exit confirmation message and forwards both button
 * actions to the caller.
 */
@Composable
fun CloseConfirmationDialog(
    onConfirmClicked: () -> Unit,
    onDismissedClicked: () -> Unit,
) {
    AlertDialog(
        message = stringResource(R.string.exit_screen_confirmation),
        onConfirm = onConfirmClicked,
        onDismiss = onDismissedClicked
    )
}

/**
 * Shows attachment image sources in a three-column grid, with a plus tile appended while there are
 * fewer than six attachments. Setting enabled to false turns off clicks on both the images and the
 * plus tile.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ImageGrid(
    modifier: Modifier = Modifier,
    attachments: List<String>,
    onAttachmentClicked: (String) -> Unit,
    onPlusPressed: () -> Unit,
    enabled: Boolean = true,
) {
    val totalSlots = 6
    val columns = 3

    // A null entry stands for the plus tile. Four attachments give five entries, chunked into rows
    // of three and two. Six attachments give six entries and no plus tile. The list is not cut at
    // six, so seven attachments give three rows, the last holding one image.
    val displayedItems = if (attachments.size < totalSlots) {
        attachments + listOf(null)
    } else {
        attachments
    }

    val rows = displayedItems.chunked(columns)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        rows.forEach { rowItems ->
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each cell takes an equal share of the row width through weight and stays square
                // through aspectRatio. The 109 dp content sits at the cell's top start.
                rowItems.forEach { item ->
                    Box(
                        modifier = Modifier
                            .weight(1f) // cada bloque ocupa un tercio del ancho
                            .aspectRatio(1f),
                        contentAlignment = Alignment.TopStart // las imágenes alineadas arriba
                    ) {
                        // Any non-null entry is passed to Glide as the model and handed back
                        // unchanged through onAttachmentClicked when tapped.
                        if (item != null) {
                            GlideImage(
                                model = item,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(109.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .clickable(enabled = enabled) { onAttachmentClicked(item) },
                                contentScale = ContentScale.Crop
                            )
                        } else {
                            Box(
                                modifier = Modifier
                                    .size(109.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(colorResource(id = R.color.tertiaryUI))
                                    .clickable(enabled = enabled) { onPlusPressed() },
                                contentAlignment = Alignment.Center
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.ic_plus_dark),
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp)
                                )
                            }
                        }
                    }
                }

                // Si la fila no está completa, rellenamos con espacios vacíos para que mantenga alineación
                repeat(columns - rowItems.size) {
                    // In the five-entry example, the second row has two cells, so one weighted
                    // spacer is added. This keeps those cells the same width as the cells of a
                    // full row.
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1f)
                    )
                }
            }
        }
    }
}

/**
 * Shows the patient's date of birth as a clickable field and edits it through a Material 3 date
 * picker dialog. The view model is reached only through the dialog's confirm action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SetupDatePicker(
    createPatientCaseState: CreatePatientCaseUiState,
    createPatientCaseViewModel: CreatePatientCaseViewModel,
    error: String? = null,
    enabled: Boolean = true,
) {
    val datePickerState = rememberDatePickerState(
        selectableDates = object : SelectableDates {
            // The picker passes each day as its UTC start in epoch milliseconds. A day is
            // selectable when that start is not after the current instant, so the current day
            // passes and later days fail.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                // Disable all dates after today
                return utcTimeMillis <= System.currentTimeMillis()
            }

            // Checked separately so the year list also stops at the current year, which is taken
            // from the device's default time zone.
            override fun isSelectableYear(year: Int): Boolean {
                // Disable all years after the current year
                return year <= java.time.LocalDate.now().year
            }
        }
    )
    // Held with plain remember. Unlike the flags in PatientCaseDetailsContent, an open dialog is
    // not restored after activity recreation.
    val openDialog = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled) { openDialog.value = true },
        verticalArrangement = Arrangement.spacedBy(5.5.dp),
        horizontalAlignment = Alignment.Start
    ) {
        TitleText(
            text = stringResource(R.string.patient_dob)
        )

        // The date is stored as epoch milliseconds, or null when unset. It is shown as a long
        // localized date in the device time zone, and a null value leaves dobString null.
        val dobString = createPatientCaseState.patientData.dob?.let { millis ->
            Instant.ofEpochMilli(millis)
                .atZone(ZoneId.systemDefault())
                .toLocalDate()
                .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
        }

        // With no date, the hint resource is passed as valueId. Once a date exists, the formatted
        // value is shown instead.
        ValueText(
            value = dobString,
            valueId = if (dobString == null) stringResource(R.string.patient_dob_hint) else "",
        )

        Spacer(
            modifier = Modifier
                .height(0.dp)
        )

        // The red state needs a non-empty error and no selection in the picker state. The check
        // reads the picker's own selection, not the view model's dob. So once the picker state
        // holds a selection, the error text is hidden even if error is still passed in.
        if (error.isNullOrEmpty() || datePickerState.selectedDateMillis != null) {
            HorizontalDivider(
                thickness = 1.dp,
                color = colorResource(R.color.tertiaryUI)
            )
        } else {
            HorizontalDivider(
                thickness = 2.dp,
                color = colorResource(R.color.basicRed)
            )

            // error is smart-cast to non-null here, because this branch is only reached when
            // isNullOrEmpty returned false.
            Text(
                text = error,
                modifier = Modifier
                    .padding(top = 8.dp),
                color = colorResource(R.color.basicRed),
                fontSize = 15.sp,
                fontFamily = normsFontFamily,
                fontWeight = FontWeight.Normal,
            )
        }
    }

    // DatePickerConfirmAction returns the OK button's click handler, built from the view model,
    // the picker state and the open flag. Cancel and outside taps only close the dialog and leave
    // the view model unchanged.
    if (openDialog.value) {
        DatePickerDialog(
            onDismissRequest = {
                // Dismiss the dialog when the user clicks outside the dialog or on the back
                // button.
                openDialog.value = false
            },
            confirmButton = {
                TextButton(
                    onClick = DatePickerConfirmAction(
                        createPatientCaseViewModel,
                        datePickerState,
                        openDialog,
                    ),
                ) { Text(stringResource(R.string.ok)) }
            },
            dismissButton = {
                TextButton(
                    onClick = { openDialog.value = false },
                ) { Text(stringResource(R.string.cancel)) }
            },
        ) {
            // The picker shares datePickerState with the error check above, so a selection made
            // here also decides whether the red divider shows.
            DatePicker(state = datePickerState)
        }
    }
}
