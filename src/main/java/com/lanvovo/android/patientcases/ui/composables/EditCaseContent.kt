/*
 * Renders the screen for editing a patient case: a top bar with back and save actions above a
 * scrolling form that holds the case title field. The state comes from the view model's uiState.
 * Each keystroke goes back through updateCaseTitle, so the field always shows the value the view
 * model emits. Saving hides the keyboard and then calls editPatientCaseDetails with the content
 * resolver. The back action asks the view model to navigate to FinishActivity. Apart from the
 * remembered scroll position, the composable keeps no state of its own.
 */
package com.lanvovo.android.patientcases.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvovo.android.R
import com.lanvovo.android.patientcases.ui.CreatePatientCaseActivity
import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel
import com.lanvovo.android.ui.compose.TextInputField

/**
 * The opt-in is required because the Material3 TopAppBar used below is marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditCaseContent(
    createPatientCaseViewModel: CreatePatientCaseViewModel
) {
    // This can be null when no software keyboard controller is available, which is why the save
    // action hides the keyboard with a safe call.
    val keyBoardController = LocalSoftwareKeyboardController.current
    // Collection pauses while the lifecycle is below STARTED. Each new uiState recomposes the
    // screen and recomputes the title counter. For example, a title of "Knee" (4 characters) gives
    // a label ending in "(26)", and a null title gives "(30)".
    val uiState by createPatientCaseViewModel.uiState.collectAsStateWithLifecycle()
    // The context supplies the contentResolver handed to the save call and is also passed to
    // generateCaseName for the placeholder.
    val context = LocalContext.current

    // Surface supplies the theme's background and content colours to everything inside the
    // Scaffold.
    Surface {
        // The Scaffold hands innerPadding to the content lambda, and the Column applies it first
        // so the form starts below the top bar.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(
                            text = stringResource(R.string.new_case_new_case),
                            style =
                                MaterialTheme.typography.headlineSmall.plus(
                                    TextStyle(fontWeight = FontWeight.Bold),
                                ),
                        )
                    },
                    navigationIcon = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.cd_back_button),
                            modifier =
                                Modifier
                                    .clickable {
                                        // Leaving the screen is routed through the view model
                                        // rather than finishing the activity here. Because
                                        // clickable comes before padding, the 10 dp of padding is
                                        // included in the touch area.
                                        createPatientCaseViewModel.navigateToDestination(
                                            CreatePatientCaseActivity.CreatePcDestinations.FinishActivity,
                                        )
                                    }.padding(10.dp),
                        )
                    },
                    actions = {
                        TextButton(
                            onClick = {
                                keyBoardController?.hide()
                                createPatientCaseViewModel.editPatientCaseDetails(
                                    context.contentResolver,
                                )
                            },
                            content = {
                                Text(
                                    text = stringResource(R.string.new_case_save_case).uppercase(),
                                    fontWeight = FontWeight.Bold,
                                    color = colorResource(R.color.lanvovoBlue),
                                )
                            },
                        )
                    },
                    colors =
                        TopAppBarDefaults.topAppBarColors(
                            containerColor = colorResource(R.color.secondaryUI),
                        ),
                )
            },
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .background(colorResource(R.color.backgroundUI))
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This 8 dp strip in the backgroundUI colour separates the top bar from the form
                // card, which is drawn in secondaryUI.
                Spacer(
                    modifier = Modifier
                        .height(8.dp)
                        .fillMaxWidth()
                        .background(colorResource(R.color.backgroundUI))
                )
                // The background is applied before the padding, so the secondaryUI colour also
                // fills the 16 dp inset. spacedBy(32.dp) only adds gaps between children, so with
                // the single field shown no gap appears.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.secondaryUI))
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(32.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Label shows how many of the 30 title characters are left
                    TextInputField(
                        label = stringResource(
                            R.string.new_case_case_name,
                        ) + " (${30 - (uiState.caseDetails.title?.length ?: 0)})",
                        value = uiState.caseDetails.title,
                        placeholder = generateCaseName(context, uiState, true),
                        enabled = true,
                        onValueChange = { title ->
                            createPatientCaseViewModel.updateCaseTitle(title)
                        },
                    )
                }
            }
        }
    }
}
