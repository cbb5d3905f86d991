/*
 * Shows a bottom-sheet dialog whose title, body and confirm-button text depend on a dialog type
 * and an amount, plus a fixed link and a cancel button. `newInstance` packs its parameters into
 * the fragment's arguments; `onCreateView` returns a `ComposeView` that renders
 * `ConfirmBottomSheet` and starts two collectors on one-shot events from
 * `UnverifiedConfirmViewModel`. The buttons call `userConfirmed` or `dismissed` on that view
 * model. When it emits a confirmation, the fragment notifies the activity-scoped
 * `GroupEditViewModel` and closes; a dismiss event only closes. The smaller composables below
 * handle layout and styling, and the `get…Text` helpers turn the view model's state into strings.
 */
package com.lanvovo.android.search.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lanvovo.android.R
import com.lanvovo.android.search.ui.fragment.viewmodel.UnverifiedConfirmViewModel
import com.lanvovo.android.ui.viewmodel.GroupEditViewModel
import com.lanvovo.theme.LanvovoTheme
import com.lanvovo.theme.normsFontFamily
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UnverifiedConfirmDialogFragment : Hilt_UnverifiedConfirmDialogFragment() {
    /**
     * Scoped to this fragment. Inside the `ComposeView`, the default `viewModel()` in
     * `ConfirmBottomSheet` resolves to the same store, so the composable and these collectors
     * share one instance.
     */
    val viewModel by viewModels<UnverifiedConfirmViewModel>()
    /**
     * Scoped to the hosting activity, so it outlives this dialog and can carry the confirmation
     * back to the screen that opened it.
     */
    private val groupCreateViewModel: GroupEditViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, not when the
        // view is detached from the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            LanvovoTheme {
                ConfirmBottomSheet(
                    activity = requireActivity(),
                )
            }
        }

        // `repeatOnLifecycle` collects only while the lifecycle is at least STARTED and starts a
        // new collection each time it returns to STARTED, so no events are handled while the
        // dialog is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.groupConfirmedEvent.collect { event ->
                    // Only a pending `true` event counts as a confirmation
                    event.getContentIfNotHandled()?.takeIf { it }?.let {
                        // The shared view model is notified before `dismiss()`, so the result
                        // reaches the activity scope before this dialog is torn down.
                        groupCreateViewModel.confirmed()
                        dismiss()
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.dismissEvent.collect { event ->
                    event.getContentIfNotHandled()?.takeIf { it }?.let {
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Supplies the style resource the dialog's window is created with.
     */
    override fun getTheme() = R.style.BottomSheetDialogTheme

    companion object {

        /**
         * Every argument except `contactId` is always written, including nulls. The `type` enum is
         * stored as a `Serializable`. Example: `newInstance(3, GROUP)` gives amount 3, type GROUP,
         * null analytics context and bundle, and `finishAfterOpening` false.
         */
        fun newInstance(
            amount: Int,
            type: UnverifiedConfirmDialogType, // Should be in UnverifiedConfirmViewModel arguments?
            contactId: Long? = null,
            bundle: Bundle? = null, // Should be in UnverifiedConfirmViewModel arguments?
            analyticsContext: String? = null,
            finishAfterOpening: Boolean = false,
        ) = UnverifiedConfirmDialogFragment().apply {
            arguments = bundleOf(
                "UNVERIFIED_AMOUNT" to amount,
                "UNVERIFIED_TYPE" to type,
                "UNVERIFIED_ANALYTICS_CONTEXT" to analyticsContext,
                "UNVERIFIED_FINISH_AFTER_OPENING" to finishAfterOpening,
                "UNVERIFIED_BUNDLE" to bundle
            ).apply {
                // Only written when non-null, so a reader can tell a missing contact by the absent
                // key. Example: `contactId = 42` stores `42L`; `null` leaves the key out.
                contactId?.let { putLong("UNVERIFIED_CONTACT_ID", it) }
            }
        }
    }
}

/**
 * Selects which title, body and button strings the sheet shows; GROUP and PATIENT also use the
 * amount for plural forms.
 */
enum class UnverifiedConfirmDialogType { SINGLE, GROUP, PATIENT }

@Composable
fun ConfirmBottomSheet(
    modifier: Modifier = Modifier,
    viewModel: UnverifiedConfirmViewModel = viewModel(),
    activity: FragmentActivity,
) {

    // Each new `uiState` emission recomposes the sheet, so the three texts below are recomputed
    // from the current type and amount.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    val titleText = getTitleText(state = state)
    val bodyText = getBodyText(state = state)
    val confirmButtonText = getConfirmButtonText(state = state)

    Surface(modifier = modifier) {

        // Both callbacks pass the activity to the view model, which gets it at click time rather
        // than holding it in its state.
        BottomSheetContent(
            onYesClicked = { viewModel.userConfirmed(activity = activity) },
            onCancelClicked = {
                viewModel.dismissed(context = activity)
            },
            titleText = titleText,
            bodyText = bodyText,
            confirmButtonText = confirmButtonText,
            cancelButtonText = stringResource(id = R.string.start_unverified_cta2),
            modifier = Modifier
        )
    }

}

@Composable
fun BottomSheetContent(
    onYesClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    titleText: String,
    bodyText: AnnotatedString,
    confirmButtonText: String,
    cancelButtonText: String,
    modifier: Modifier = Modifier,
    paddingTop: Dp = 8.dp
) {
    // Children are stacked left-aligned in a fixed order: title, body, link, confirm button,
    // cancel button. `paddingTop` only changes the top inset.
    Column(
        modifier = modifier
            .background(colorResource(id = R.color.modalFill))
            .padding(start = 16.dp, top = paddingTop, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start

    ) {
        TitleText(titleText)

        BodyText(bodyText)

        // The URL comes from a string resource, so the link target can change per locale without
        // code changes.
        LinkText(
            body = stringResource(id = R.string.start_unverified_link),
            url = stringResource(R.string.profil_verification_info_url)
        )

        // Add spacing
        BlueButton(
            title = confirmButtonText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
            onClicked = onYesClicked
        )

        // The cancel label is passed in by the caller rather than derived from state, so it is the
        // same for every dialog type.
        TransparentButton(
            title = cancelButtonText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            onClicked = onCancelClicked
        )
    }
}

@Composable
fun LinkText(body: String, url: String, modifier: Modifier = Modifier) {
    // The "url" annotation covers the whole body, so a tap at any character offset finds the URL.
    val link = buildAnnotatedString {
        pushStringAnnotation(tag = "url", annotation = url)
        append(body)
        pop()
    }
    val uriHandler = LocalUriHandler.current

    ClickableText(
        text = link,
        modifier = Modifier.padding(top = 16.dp),
        style = TextStyle(
            color = colorResource(id = R.color.water_500),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = normsFontFamily
        ),
        onClick = { offset ->
            // We check if there is an *URL* annotation attached to the text
            val linkURLs = link.getStringAnnotations("url", offset, offset)

            if (linkURLs.isNotEmpty()) {
                // Only the first annotation at the tapped offset is used; here the text has
                // exactly one.
                uriHandler.openUri(linkURLs[0].item)
            }
        }
    )

}

@Composable
fun BodyText(body: AnnotatedString, modifier: Modifier = Modifier) {
    Text(
        modifier = Modifier.padding(top = 16.dp),
        text = body,
        color = colorResource(id = R.color.secondaryText),
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = normsFontFamily
    )

}

@Composable
fun TitleText(title: String, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier,
        text = title,
        color = colorResource(
            id = R.color.primaryText
        ),
        fontSize = 23.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = normsFontFamily
    )
}

@Composable
fun TransparentButton(title: String, modifier: Modifier = Modifier, onClicked: () -> Unit) {
    Button(
        onClick = onClicked,
        shape = RoundedCornerShape(8.dp),
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(
                id = R.color.primaryUI
            )
        ),
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(top = 8.dp, bottom = 10.dp),
            color = colorResource(
                id = R.color.primaryText
            ),
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = normsFontFamily
        )
    }
}

@Composable
fun BlueButton(title: String, modifier: Modifier = Modifier, onClicked: () -> Unit) {
    Button(
        onClick = onClicked,
        elevation = ButtonDefaults.elevatedButtonElevation(
            defaultElevation = 10.dp,
        ),
        shape = RoundedCornerShape(8.dp),
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(
                id = R.color.water_500
            )
        )
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(top = 8.dp, bottom = 10.dp),
            color = colorResource(
                id = R.color.white
            ),
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = normsFontFamily
        )
    }
}

/**
 * SINGLE uses a fixed string. GROUP and PATIENT choose the plural form from `state.amount` without
 * format arguments, so their title text cannot include the number itself.
 */
@Composable
fun getTitleText(state: UnverifiedConfirmViewModel.UnverifiedConfirmState) =
    when (state.type) {
        UnverifiedConfirmDialogType.SINGLE -> stringResource(R.string.start_unverified_single_title)
        UnverifiedConfirmDialogType.GROUP -> pluralStringResource(
            R.plurals.start_unverified_title,
            state.amount
        )

        UnverifiedConfirmDialogType.PATIENT -> pluralStringResource(
            R.plurals.start_unverified_patientcase_title,
            state.amount
        )
    }

@Composable
fun getConfirmButtonText(state: UnverifiedConfirmViewModel.UnverifiedConfirmState) =
    when (state.type) {
        // SINGLE always uses quantity 1 with 1 as the format argument, whatever `state.amount`
        // holds.
        UnverifiedConfirmDialogType.SINGLE -> pluralStringResource(
            R.plurals.start_unverified_cta1,
            1,
            1
        )

        // The amount is both the plural selector and the format argument. Example: amount 5 picks
        // the locale's form for 5 and substitutes 5 into it.
        UnverifiedConfirmDialogType.GROUP, UnverifiedConfirmDialogType.PATIENT -> pluralStringResource(
            R.plurals.start_unverified_cta1,
            state.amount,
            state.amount
        )
    }

@Composable
fun getBodyText(
    state: UnverifiedConfirmViewModel.UnverifiedConfirmState
) = buildAnnotatedString {

    // Only GROUP and PATIENT get the styled plural body; SINGLE falls through to a plain fixed
    // string.
    if (state.type == UnverifiedConfirmDialogType.GROUP || state.type == UnverifiedConfirmDialogType.PATIENT) {
        val text = pluralStringResource(
            id = if (state.type == UnverifiedConfirmDialogType.GROUP) R.plurals.start_unverified_body else R.plurals.start_unverified_patientcase_body,
            state.amount,
            state.amount
        )

        // Splits on single spaces only, so consecutive spaces produce empty entries. Those entries
        // are re-appended as extra spaces and the original spacing is kept.
        val words = text.split(" ")

        // The first two words are shown in bold
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            // Each word is appended with a trailing space, so the built text ends with one extra
            // space. Example: "3 contacts are unverified" gives bold "3 contacts " followed by
            // "are unverified ".
            for (word in words.take(2)) {
                append("$word ")
            }
        }

        // If the text has two words or fewer, `drop(2)` is empty and the whole body is bold. An
        // empty string yields a single bold space.
        for (word in words.drop(2)) {
            append("$word ")
        }

    } else {
        // Unlike the other branch, this body is neither bolded nor split, and it ignores the
        // amount.
        append(
            stringResource(R.string.start_unverified_single_body)
        )
    }

}
