/*
 * Shared Compose building blocks for forms, settings, contact pickers, dialogs and sheets. Values
 * and visibility come in as parameters, and every change goes out through a callback, so the
 * caller's state decides what shows next. Only DropdownView and PermissionHandler remember state
 * of their own. Preference rows share PreferenceRow. Contact rows share
 * ParticipantPhotoOrInitials, which blurs unverified photos through UserPhoto. AlertDialog is
 * reused by the permission and unverified-participant warnings.
 */
package com.lanvovo.android.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.lanvovo.android.ui.util.identityVerified
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.android.R
import com.lanvovo.android.patientcases.model.BottomSheetItem
import com.lanvovo.theme.normsFontFamily

/** A labelled text field; a non-null [errorText] shows below it. */
@Composable
fun TextInputField(
    label: String,
    value: String?,
    placeholder: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    errorText: String? = null,
    enabled: Boolean = true,
    singleLine: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    Column(modifier.fillMaxWidth()) {
        Text(label, fontSize = 14.sp, fontFamily = normsFontFamily, color = colorResource(R.color.secondaryText))
        // A null value shows as an empty field, and isError follows errorText alone, so the error
        // outline and the message below always appear together.
        OutlinedTextField(
            value = value ?: "", onValueChange = onValueChange, modifier = Modifier.fillMaxWidth(),
            enabled = enabled, singleLine = singleLine, keyboardOptions = keyboardOptions,
            isError = errorText != null, placeholder = { Text(placeholder) }
        )
        errorText?.let { Text(it, fontSize = 12.sp, color = colorResource(R.color.basicRed)) }
    }
}

/** A read-only label ([valueId]) above its value. */
@Composable
fun ValueText(valueId: String, value: String?) {
    Column(Modifier.fillMaxWidth()) {
        Text(valueId, fontSize = 14.sp, fontFamily = normsFontFamily, color = colorResource(R.color.secondaryText))
        // A null value renders an empty text, which still takes a line, so the spacing stays the
        // same either way.
        Text(value ?: "", fontSize = 16.sp, fontFamily = normsFontFamily, color = colorResource(R.color.primaryText))
    }
}

/** A dialog with an optional title, a message and up to two text buttons; a null text hides its button. */
@Composable
fun AlertDialog(
    message: String?,
    onDismiss: () -> Unit,
    title: String? = null,
    confirmText: String? = stringResource(R.string.ok),
    dismissText: String? = stringResource(R.string.cancel),
    onConfirm: () -> Unit = onDismiss,
) {
    // The buttons default to the ok and cancel strings, and onConfirm defaults to onDismiss, so a
    // caller with one callback gets both buttons doing the same thing; a tap outside or back also
    // calls onDismiss.
    Dialog(onDismissRequest = onDismiss) {
        Surface {
            // AlertDialogContent is built from the texts and wrapped callbacks, and the trailing
            // () invokes it at once to draw the content inside the Surface.
            AlertDialogContent(title, message, dismissText, AlertDialogDismissAction(onDismiss), confirmText, AlertDialogConfirmAction(onConfirm))()
        }
    }
}

/** A centred spinner over the screen while [isLoading]. */
@Composable
fun LoadingSpinner(isLoading: Boolean) {
    // When false, nothing is emitted at all, so the spinner takes no space.
    if (isLoading) Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/**
 * Common preference row: clickable comes before padding, so the padded area is part of the touch
 * target. The text column takes all width that end leaves, and end draws whatever control sits at
 * the trailing edge.
 */
@Composable
private fun PreferenceRow(title: String, summary: String?, onClick: () -> Unit, end: @Composable () -> Unit = {}) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title, fontSize = 16.sp, fontFamily = normsFontFamily, color = colorResource(R.color.primaryText))
            // Only a null summary is skipped; an empty string still adds a blank line.
            summary?.let { Text(it, fontSize = 14.sp, fontFamily = normsFontFamily, color = colorResource(R.color.secondaryText)) }
        }
        end()
    }
}

@Composable
fun PreferenceSimple(title: String, summary: String? = null, onClick: () -> Unit = PreferenceSimpleNoOpAction) =
    PreferenceRow(title, summary, onClick)

/** A preference with a switch; the row and the switch both toggle [value]. */
@Composable
fun PreferenceToggle(
    @DrawableRes iconResId: Int? = null,
    titleResId: String,
    summaryResId: String?,
    value: Boolean,
    onValueChange: (Boolean) -> Unit = PreferenceToggleCallback,
) = Row(verticalAlignment = Alignment.CenterVertically) {
    // The icon sits outside PreferenceRow, so a tap on it does not toggle.
    iconResId?.let { Icon(painterResource(it), null, Modifier.padding(start = 16.dp)) }
    // A row tap sends the negation of the current value, so true sends false. The switch reports
    // its own new state, so both paths call onValueChange with the same flipped value.
    PreferenceRow(titleResId, summaryResId, { onValueChange(!value) }) { Switch(checked = value, onCheckedChange = onValueChange) }
}

/**
 * The checkbox ignores the state it reports and calls onItemClicked like a row tap, so isChecked
 * changes only when the caller updates it.
 */
@Composable
fun PreferenceCheckbox(preferenceTitle: String, isChecked: Boolean, onItemClicked: () -> Unit = PreferenceCheckboxNoOpAction) =
    PreferenceRow(preferenceTitle, null, onItemClicked) { Checkbox(checked = isChecked, onCheckedChange = { onItemClicked() }) }

/**
 * onClick is attached twice: on the outer Row, which covers the icon, and on the inner
 * PreferenceRow. A tap on the text area is taken by the inner clickable, so each tap runs onClick
 * once.
 */
@Composable
fun SettingsCategoryRow(@DrawableRes icon: Int, title: String, summary: String?, onClick: () -> Unit = SettingsCategoryNoOp()) =
    Row(Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(icon), null, Modifier.padding(start = 16.dp))
        PreferenceRow(title, summary, onClick)
    }

/**
 * A modal sheet shown while [isVisible]: an optional title, the visible [items] (a tap hides the
 * sheet, then runs the item) and any further [content]. Hiding it reports false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanvovoBottomSheet(
    isVisible: Boolean,
    onVisibilityChanged: (Boolean) -> Unit,
    items: List<BottomSheetItem> = emptyList(),
    title: String? = null,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    // Nothing is composed while hidden, so the sheet's internal state starts fresh each time it is
    // shown.
    if (!isVisible) return
    // Any dismissal of the sheet is reported as false through onDismissRequest; updating isVisible
    // is left to the caller.
    ModalBottomSheet(onDismissRequest = { onVisibilityChanged(false) }) {
        title?.let { Text(it, Modifier.padding(16.dp), fontSize = 18.sp, fontFamily = normsFontFamily) }
        // Read by position: title, icon, icon tint, action, shown.
        items.forEach { (itemTitle, icon, tint, onClick, shown) ->
            if (shown) Row(
                Modifier.fillMaxWidth().clickable { onVisibilityChanged(false); onClick() }.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null icon skips both the icon and its spacer, so the title moves to the row
                // start; a null tint falls back to iconColor.
                icon?.let { Icon(painterResource(it), null, tint = colorResource(tint ?: R.color.iconColor)); Spacer(Modifier.width(16.dp)) }
                Text(itemTitle, color = colorResource(R.color.primaryText))
            }
        }
        // Extra content comes after all items, inside the same sheet column.
        content()
    }
}

@Composable
fun TitleText(text: String, modifier: Modifier = Modifier) =
    Text(text, modifier, fontSize = 14.sp, fontFamily = normsFontFamily, color = colorResource(R.color.secondaryText))

/** The photo at [photoUrl] in a circle, or the initial of [fName] when there is none; blurred on request. */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun UserPhoto(photoUrl: String?, fName: String, size: Dp, modifier: Modifier = Modifier, blurSenderPhoto: Boolean = false) =
    Box(modifier.size(size).clip(CircleShape).background(colorResource(R.color.tertiaryUI)), contentAlignment = Alignment.Center) {
        // Both a null and an empty url show the initial, so a name starting with "m" shows "M" and
        // an empty fName shows nothing. Blurring applies only to the loaded image, never to the
        // initial.
        if (photoUrl.isNullOrEmpty()) Text(fName.take(1).uppercase(), color = colorResource(R.color.primaryText))
        else GlideImage(photoUrl, fName, Modifier.fillMaxSize().then(if (blurSenderPhoto) Modifier.blur(8.dp) else Modifier))
    }

/** A participant's photo or initial; an [unverified] participant's photo is blurred. */
@Composable
fun ParticipantPhotoOrInitials(avatarUrl: String?, name: String?, unverified: Boolean, modifier: Modifier = Modifier) =
    UserPhoto(avatarUrl, name ?: "", 40.dp, modifier, unverified)

/**
 * Any status that identityVerified does not report as true, including null, shows the unverified
 * badge. Color.Unspecified keeps the drawable's own colours instead of tinting them.
 */
@Composable
fun CaseParticipantVerificationStatusIcon(verificationStatus: ContactsProto.User.Profile.VerificationStatus?) =
    Icon(
        painterResource(if (verificationStatus?.identityVerified() == true) R.drawable.ic_badge_verified else R.drawable.ic_badge_unverified),
        null, tint = androidx.compose.ui.graphics.Color.Unspecified
    )

@Composable
fun ContactSearchResultSectionHeader(title: String, modifier: Modifier = Modifier) =
    Text(title, modifier, fontSize = 13.sp, fontFamily = normsFontFamily, color = colorResource(R.color.secondaryText))

/** A contact row of a search, with a tick while selected. */
@Composable
fun ContactSearchResult(item: ContactsProto.ContactList.Contact, isSelected: Boolean, onClick: () -> Unit) =
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        ParticipantPhotoOrInitials(item.avatarUrl, item.name, !item.verificationStatus.identityVerified())
        // Weight 1 pushes the checkbox to the row end whatever the name's length.
        Text(item.name, Modifier.weight(1f).padding(horizontal = 16.dp), fontFamily = normsFontFamily, color = colorResource(R.color.primaryText))
        // As in PreferenceCheckbox, the checkbox and the row both just call onClick, so the
        // selection state lives with the caller.
        Checkbox(checked = isSelected, onCheckedChange = { onClick() })
    }

/** The chosen participants in a row; tapping one removes it. */
@Composable
fun SelectedParticipantsLazyRow(
    participants: List<ContactsProto.ContactList.Contact>,
    onRemoveContact: (ContactsProto.ContactList.Contact) -> Unit,
    modifier: Modifier = Modifier,
) = LazyRow(modifier) {
    // A tap anywhere on the photo and name column reports that contact for removal.
    items(participants) { contact ->
        Column(Modifier.padding(end = 8.dp).clickable { onRemoveContact(contact) }, horizontalAlignment = Alignment.CenterHorizontally) {
            ParticipantPhotoOrInitials(contact.avatarUrl, contact.name, !contact.verificationStatus.identityVerified())
            // maxLines 1 keeps long names from growing the column; the extra text is clipped
            // rather than ellipsized.
            Text(contact.name, fontSize = 12.sp, maxLines = 1)
        }
    }
}

/** Asks before going on with [numberOfUnverifiedParticipants] unverified participants selected. */
@Composable
fun UnverifiedSelectedWarning(numberOfUnverifiedParticipants: Int, onSend: () -> Unit, onDismiss: () -> Unit) =
    AlertDialog(
        message = LocalContext.current.resources.getQuantityString(R.plurals.start_unverified_body, numberOfUnverifiedParticipants, numberOfUnverifiedParticipants),
        onDismiss = onDismiss, onConfirm = onSend
    )

/** A search box showing [hint] while empty, with a running bar while [showIndefiniteLoadingIndicator]. */
@Composable
fun SearchField(
    query: String,
    hint: String,
    onQueryChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    showIndefiniteLoadingIndicator: Boolean = false,
) = Column(modifier) {
    // Single-line, so Enter inserts no newline; each keystroke goes to onQueryChanged, and the
    // field shows only what query holds.
    OutlinedTextField(query, onQueryChanged, Modifier.fillMaxWidth(), singleLine = true, placeholder = { Text(hint) })
    // The bar is added under the field only while loading, so the column grows by its height
    // during that time.
    if (showIndefiniteLoadingIndicator) LinearProgressIndicator(Modifier.fillMaxWidth())
}

/**
 * When isActive is false, the button is disabled, so taps are ignored and it draws in disabled
 * colours.
 */
@Composable
fun LanvovoPrimaryButton(buttonText: String, isActive: Boolean, onClick: () -> Unit) =
    Button(onClick, Modifier.fillMaxWidth(), enabled = isActive) { Text(buttonText, fontFamily = normsFontFamily) }

/**
 * The colours arrive as resource ids and are resolved here. The background is drawn before the
 * padding, so the rounded tag includes the 6dp by 2dp inset.
 */
@Composable
fun LanvovoTagLabel(text: String, textColorRes: Int, backgroundColorRes: Int, modifier: Modifier = Modifier) =
    Text(
        text, modifier.background(colorResource(backgroundColorRes), RoundedCornerShape(4.dp)).padding(6.dp, 2.dp),
        color = colorResource(textColorRes), fontSize = 12.sp, fontFamily = normsFontFamily
    )

/** [percentage] (0 to 1) of the screen's width. */
@Composable
fun screenWidthPercentageDp(percentage: Float): Dp = LocalConfiguration.current.screenWidthDp.dp * percentage

/** [size] sp that ignore the user's font scale. */
@Composable
fun getNonScaledSp(size: Int): TextUnit = with(LocalDensity.current) { (size / fontScale).sp }

/** A top bar with a back arrow, a title (and subtitle) and an optional text action. */
@Composable
fun Toolbar(
    title: String,
    onBackClicked: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    actionText: String? = null,
    onActionClicked: () -> Unit = {},
) = Row(modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
    // Clickable comes before padding, so the 8dp padding is part of the back arrow's touch target.
    Icon(painterResource(R.drawable.back_arrow), null, Modifier.clickable(onClick = onBackClicked).padding(8.dp))
    // The weighted column takes the space between arrow and action, which keeps the action at the
    // end.
    Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
        // Title and subtitle are single-line, so a long title cannot push the action off the bar.
        Text(title, fontSize = 18.sp, fontFamily = normsFontFamily, color = colorResource(R.color.primaryText), maxLines = 1)
        subtitle?.let { Text(it, fontSize = 14.sp, color = colorResource(R.color.secondaryText), maxLines = 1) }
    }
    // A null actionText means no action control, so onActionClicked then never runs.
    actionText?.let { Text(it, Modifier.clickable(onClick = onActionClicked).padding(8.dp), fontFamily = normsFontFamily, color = colorResource(R.color.callToAction)) }
}

/** A round avatar from a picked image (bytes) or a url, with a camera badge; a tap asks to change it. */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ProfileAvatar(avatar: Any?, size: Dp, onClick: () -> Unit, modifier: Modifier = Modifier) =
    Box(modifier.size(size).clickable(onClick = onClick), contentAlignment = Alignment.BottomEnd) {
        // The circle is clipped on this inner box, not the outer one, so the camera badge at
        // BottomEnd is not cut by the circle.
        Box(Modifier.fillMaxSize().clip(CircleShape).background(colorResource(R.color.tertiaryUI))) {
            // avatar goes to Glide as is, whether picked image bytes or a url; a null value leaves
            // just the tertiaryUI circle.
            if (avatar != null) GlideImage(avatar, null, Modifier.fillMaxSize())
        }
        Icon(painterResource(R.drawable.ic_camera_dark), null)
    }

/**
 * A labelled dropdown of [options] showing [selectedOption] (the first option when none); picking
 * the first option reports "" unless [includeFirstOption].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropdownView(
    header: String,
    options: List<String>,
    selectedOption: String?,
    onOptionSelected: (String) -> Unit,
    enabled: Boolean = true,
    includeFirstOption: Boolean = false,
) = Column(Modifier.fillMaxWidth()) {
    TitleText(header)
    // Menu open flag, kept across recompositions.
    val expanded = remember { mutableStateOf(false) }
    // Keyed on selectedOption, so a new value from the caller resets the shown text. A null or
    // empty value shows options[0], so options must hold at least one entry.
    val selected = remember(selectedOption) { mutableStateOf(selectedOption.takeUnless { it.isNullOrEmpty() } ?: options[0]) }
    // When disabled, open requests are ignored, so the menu never expands.
    ExposedDropdownMenuBox(expanded.value, { if (enabled) expanded.value = it }) {
        // Read-only with a no-op change handler, so the shown text changes only through a menu
        // pick; menuAnchor places the menu against this field.
        OutlinedTextField(selected.value, {}, Modifier.fillMaxWidth().menuAnchor(), enabled = enabled, readOnly = true)
        ExposedDropdownMenu(expanded.value, { expanded.value = false }) {
            // Each item's click goes to DropdownViewSelectAction, which receives the shown-text
            // state, the option, the open flag, the full list, includeFirstOption and
            // onOptionSelected.
            options.forEach { option ->
                DropdownMenuItem(text = { DropdownViewOptionText(option)() }, onClick = DropdownViewSelectAction(selected, option, expanded, options, includeFirstOption, onOptionSelected))
            }
        }
    }
}

/** A contact's photo and name; [paddings] adds the list's side padding. */
@Composable
fun ParticipantListItem(contact: ContactsProto.ContactList.Contact, paddings: Boolean = false) =
    Row(Modifier.fillMaxWidth().padding(horizontal = if (paddings) 16.dp else 0.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        ParticipantPhotoOrInitials(contact.avatarUrl, contact.name, !contact.verificationStatus.identityVerified())
        // Unlike ContactSearchResult, the name has no weight, so it takes only its own width.
        Text(contact.name, Modifier.padding(horizontal = 16.dp), fontFamily = normsFontFamily, color = colorResource(R.color.primaryText))
    }

/**
 * While [askForPermissions], asks for [permission]: granted runs [onPermissionGranted]; denied
 * shows the error dialog, which can open the app's settings. Either way ends with [dismissRequest].
 */
@Composable
fun PermissionHandler(
    askForPermissions: Boolean,
    dismissRequest: () -> Unit,
    permission: String,
    dialogErrorTitle: String,
    dialogErrorMessage: String,
    onPermissionGranted: () -> Unit,
    openAppSettingsClick: () -> Unit,
) {
    // Whether the denial dialog shows; a refused request sets it, and closing the dialog clears
    // it.
    val showRationaleDialog = remember { mutableStateOf(false) }
    // On grant, dismissRequest runs before onPermissionGranted. On refusal, the request stays open
    // until the dialog is closed.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) { dismissRequest(); onPermissionGranted() } else showRationaleDialog.value = true
    }
    // Runs only when askForPermissions changes: true launches the system request and false does
    // nothing. The caller must set it back to false, for example through dismissRequest, before it
    // can ask again.
    LaunchedEffect(askForPermissions) { if (askForPermissions) launcher.launch(permission) }
    // Confirm goes through PermissionHandlerGoToSettingsAction with openAppSettingsClick, a lambda
    // that calls dismissRequest when given false, and the dialog flag.
    if (showRationaleDialog.value) AlertDialog(
        message = dialogErrorMessage, title = dialogErrorTitle, confirmText = stringResource(R.string.go_to_settings),
        onDismiss = { showRationaleDialog.value = false; dismissRequest() },
        onConfirm = PermissionHandlerGoToSettingsAction(openAppSettingsClick, { if (!it) dismissRequest() }, showRationaleDialog)
    )
}
