/*
 * Builds the Compose chat screen and switches to a patient case layout when the view model's
 * details state asks for it. ChatFragmentContent collects the view model state and mirrors the
 * list's first visible index. It hands both to SetupScrolling, which turns one-shot scroll events
 * into list scrolls. In patient case mode, PatientCaseDetailsContent places a toolbar over the
 * chat rows and gives the rows a header made of an image carousel and an overlapping details card;
 * in other modes the rows get an empty header. The toolbar background, the title fade and the
 * avatar overlap all follow one derived flag computed from the chat list's layout, so they change
 * together as the list scrolls.
 */
package com.lanvovo.android.cases.chatpatientcase

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.core.content.ContextCompat
import androidx.core.text.util.LinkifyCompat
import androidx.core.view.doOnLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.ixsafen.android.sdk.capture.utils.isNotNullOrEmpty
import com.lanvovo.android.R
import com.lanvovo.android.chat.model.MessageUser
import com.lanvovo.android.chat.ui.viewmodel.ChatViewModel
import com.lanvovo.android.chat.ui.viewmodel.states.ChatState
import com.lanvovo.android.chat.ui.viewmodel.states.PatientCaseChatDetailsState
import com.lanvovo.android.model.UserModel
import com.lanvovo.android.model.media.AttachmentDetails
import com.lanvovo.android.model.media.toAttachmentDetails
import com.lanvovo.android.patientcases.model.BottomSheetItem
import com.lanvovo.android.ui.compose.LanvovoBottomSheet
import com.lanvovo.android.ui.compose.unboundedRippleClickable
import com.lanvovo.android.ui.util.BlurTransformation
import com.lanvovo.android.ui.util.custom.AvatarView
import com.lanvovo.android.util.AttachmentUtils
import com.lanvovo.protocol.AttachmentsProto
import com.lanvovo.theme.LanvovoTheme
import com.lanvovo.theme.normsFontFamily
import kotlin.math.abs

/**
 * Full height of the image header. PcDetailsBox uses the same value for its spacer, so the details
 * card starts exactly where the carousel ends.
 */
val headerHeight = 375.dp
/**
 * Height of one toolbar row. PcDetailsBox reserves twice this, 96 dp, above the card when there is
 * no image header.
 */
val toolbarHeight = 48.dp
val systemBarHeight = 44.dp

/**
 * Renders patient case mode: the options bottom sheet, the floating toolbar and, through
 * chatRowsContent, the header slot that the chat rows place among their own items. Nothing is
 * drawn unless uiState.patientCaseDetailsModeEnabled is true. The toolbar and the avatar stack
 * receive the derived State object itself rather than its value, so they read the flag themselves.
 */
@Composable
fun PatientCaseDetailsContent(
    chatViewModel: ChatViewModel,
    chatState: ChatState,
    uiState: PatientCaseChatDetailsState,
    chatLazyListState: LazyListState,
    chatRowsContent: @Composable (@Composable () -> Unit) -> Unit,
    onBackClicked: () -> Unit = {},
    onAvatarStackClicked: () -> Unit = {},
    onCarouselImageClicked: (Int) -> Unit = {},
    onEditPatientCaseClicked: (String)->Unit={},
    statusBarHeightProvider: (Boolean) -> Int,
    showPcNotificationMute: () -> Unit = {}
) {
    val context = LocalContext.current
    val headerHeightPx: Float = with(LocalDensity.current) { headerHeight.toPx() }
    val toolbarHeightPx = with(LocalDensity.current) { toolbarHeight.toPx() }
    // The keyboard controller can be null, which is why onExtraClicked uses a safe call on it.
    val controller = LocalSoftwareKeyboardController.current

    // attachmentUrls supplies the carousel pages. Only REFERENCE attachments are converted to
    // details, so a page whose URL matches one of them shows a file card instead of an image.
    val attachmentUrls = uiState.attachmentUrls
    val referenceAttachments =
        uiState.attachments.filter { it.type == AttachmentsProto.Attachment.Type.REFERENCE }

    // Toolbar with case details - dynamic behaviour
    // if chat is scrolled to the very bottom, toolbar has a background and all details are visible
    // if participants are at the top, toolbar has no background and only stacked avatars are visible
    val showToolbarBackground = remember {
        // derivedStateOf re-reads the list layout on every scroll but notifies readers only when
        // the Boolean result flips. The flag is true whenever the item with the highest index is
        // not the last visible one. For example, with 12 items and last visible index 9, 9 < 11
        // gives true. With an empty list both sides fall back, and 0 < -1 gives false.
        derivedStateOf {
            val lastVisibleItem = chatLazyListState.layoutInfo.visibleItemsInfo.lastOrNull()
            val lastVisibleItemIndex = lastVisibleItem?.index ?: 0
            lastVisibleItemIndex < (chatLazyListState.layoutInfo.totalItemsCount - 1)
        }
    }

    if (uiState.patientCaseDetailsModeEnabled) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The list is rebuilt on every composition in a fixed order: edit, view patient
            // details, mute or unmute, then leave. Each item is added only when its condition
            // holds, except mute or unmute, which is always added.
            val bottomSheetItems = mutableListOf<BottomSheetItem>()
            if (uiState.editablePatientCase) {
                bottomSheetItems.add(
                    BottomSheetItem(
                        title = stringResource(R.string.pc_extra_edit_title),
                        onClick = remember(onEditPatientCaseClicked) {
                            { onEditPatientCaseClicked("EDIT_PC_DETAILS") }
                        }
                    )
                )
            }
            // The patient details option appears whenever the details string has content. It
            // reuses the edit callback with a different action key.
            if(uiState.patientDetails.isNotNullOrEmpty()) {
                bottomSheetItems.add(
                    BottomSheetItem(
                        title = stringResource(R.string.pc_extra_view_patient_details),
                        onClick = remember(onEditPatientCaseClicked) {
                            { onEditPatientCaseClicked("VIEW_PATIENT_DETAILS") }
                        }
                    )
                )
            }
            // Any non-null mute period means the conversation is currently muted, so the item
            // offers to unmute.
            val muteTitle = stringResource(
                if (uiState.periodMuted != null) R.string.unmute_conversation else R.string.mute_conversation
            )
            val onClick = remember(showPcNotificationMute) {
                { showPcNotificationMute() }
            }
            bottomSheetItems.add(
                BottomSheetItem(
                    title = muteTitle,
                    onClick = onClick
                )
            )
            // Leaving is offered only when the view model allows it and is tinted red. Its click
            // calls the view model directly with the current context.
            if (chatViewModel.shouldShowRemoveLocalUserOption()) {
                bottomSheetItems.add(
                    BottomSheetItem(
                        stringResource(R.string.pc_extra_leave_patient_case),
                        colorId = R.color.red_700,
                        onClick = {
                            chatViewModel.removeLocalUserFromPatientCase(context)
                        }
                    )
                )
            }

            // Sheet visibility lives in the view model's state. When the sheet changes visibility
            // it reports back through setBottomSheetVisibility, so the flag and the sheet stay in
            // sync.
            LanvovoBottomSheet(
                isVisible = uiState.bottomSheetVisibility,
                items = bottomSheetItems,
                onVisibilityChanged = chatViewModel::setBottomSheetVisibility
            )

            // zIndex 1 keeps the toolbar drawn over the chat rows that share this Box. The
            // provider returns a pixel height for the current background state, and toDp converts
            // it; for example, 72 px at density 3 gives 24 dp.
            val toolbarModifier = Modifier
                .zIndex(1f)
                .padding(top = toDp(statusBarHeightProvider(showToolbarBackground.value)).dp)

            // The extra button first hides the keyboard, then flips the current sheet visibility.
            // The button and the avatar stack are both hidden once the user has been removed from
            // the case.
            Toolbar(
                modifier = toolbarModifier,
                title = uiState.title,
                subtitle = uiState.patientDetails,
                showToolbarBackground = showToolbarBackground,
                userAvatarStackContent = {
                    UserAvatarStack(
                        shouldStackPhotos = showToolbarBackground,
                        participants = uiState.participants,
                        isVisible = !uiState.isUserRemovedFromCase,
                        onClick = remember(onAvatarStackClicked) { { onAvatarStackClicked() } }
                    )
                },
                onBackClicked = onBackClicked,
                isExtraButtonVisible = !uiState.isUserRemovedFromCase,
                onExtraClicked = {
                    controller?.hide()
                    chatViewModel.setBottomSheetVisibility(!uiState.bottomSheetVisibility)
                }
            )

            // The rows composable decides where this header goes among the chat items. Header and
            // PcDetailsBox overlap in one Box, and the card's spacer keeps its body below the
            // carousel.
            chatRowsContent {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Header(
                        chatLazyListState = chatLazyListState,
                        headerHeightPx = headerHeightPx,
                        onCarouselImageClicked = onCarouselImageClicked,
                        caseImageUris = attachmentUrls,
                        remoteAttachments = referenceAttachments.map { it.toAttachmentDetails() }
                    )
                    // headerVisible follows attachmentUrls, the same list that sets Header's
                    // height, so the spacer and the carousel agree. With images both are 375 dp.
                    // Without images the carousel collapses to 0 dp and the card reserves 96 dp
                    // instead.
                    PcDetailsBox(
                        title = uiState.title,
                        patientDetails = uiState.patientDetails,
                        caseDescription = uiState.description,
                        headerVisible = attachmentUrls.isNotEmpty()
                    )
                }
            }
        }
    }
}

/**
 * File-level value rewritten by PcDetailsBox each time its body is placed, so it holds the figure
 * from whichever instance was positioned last.
 */
var bodyHeightPx: Float = 0f

/**
 * Draws the case card that overlaps the bottom of the carousel: a spacer of header height, then a
 * rounded body with the title, optional patient details and a collapsible, linkified description.
 * The expansion and overflow flags live in remember, so they reset when the card leaves
 * composition.
 */
@Composable
fun PcDetailsBox(
    title: String,
    patientDetails: String?,
    caseDescription: String,
    headerVisible: Boolean = true
) {
    // Once Read more sets this to true, nothing in this composable sets it back.
    val bodyExpanded = remember {
        mutableStateOf(false)
    }
    // Starts as true so Read more shows before the description's first layout. LinkifyText then
    // overwrites it with the real overflow result.
    val textOverflow = remember {
        mutableStateOf(true)
    }
    // Top padding is added only when both patient details and a description exist. For example, a
    // null patientDetails gives 0 dp even with a long description.
    val bodyTopPadding = if(patientDetails.isNullOrEmpty() || caseDescription.isEmpty()) {
        0.dp
    }
    else {
        24.dp
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Placeholder to push body down as it overlays other UI elements
        Box (
            modifier = Modifier
                .height(
                    if(headerVisible) {
                        headerHeight
                    }
                    else {
                        toolbarHeight * 2
                    }
                )
                .fillMaxWidth()
                .background(
                    if(headerVisible) {
                        Color.Transparent
                    }
                    else {
                        // Without a header, the spacer is painted in the card's own background
                        // color, so the card appears to start at the top.
                        colorResource(R.color.secondaryUI)
                    }
                )
        )
        val sidePadding = 16.dp
        // Modifier order matters here. Clipping before the background rounds only the painted
        // body, and padding after the background keeps the padded area inside the colored shape.
        // animateContentSize animates the height change when the description expands. The position
        // callback is remembered per bodyTopPadding, so a new lambda is created only when the
        // padding changes.
        val bodyItemsModifier =
            Modifier
                .fillMaxWidth()
                .animateContentSize()
                .clip(RoundedCornerShape(topStart = sidePadding, topEnd = sidePadding))
                .background(colorResource(R.color.secondaryUI))
                .padding(top = bodyTopPadding, bottom = sidePadding)
                .onGloballyPositioned(
                    remember(bodyTopPadding) {
                        { coordinates: LayoutCoordinates ->
                            // store the rendered body height
                            bodyHeightPx = coordinates.size.height + bodyTopPadding.value
                        }
                    }
                )
        Column(
            modifier = bodyItemsModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When there are no patient details, a 4 dp divider and a spacer take the place of the
            // top padding and separate the title from what sits above it.
            if(patientDetails.isNullOrEmpty()) {
                val dividerColor: Color = colorResource(R.color.backgroundUI)
                Divider(modifier = Modifier.fillMaxWidth(),thickness = 4.dp,color = dividerColor)
                Spacer(modifier = Modifier.height(sidePadding))
            }
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding),
                text = if(title.length > 30) {
                    // Titles over 30 characters are cut to 29 characters plus an ellipsis, 30 in
                    // total. A 40-character title shows its first 29 characters and then the
                    // ellipsis. The Text's own ellipsis applies only if those 30 characters still
                    // exceed two lines.
                    title.take(29)+"…"
                }
                else {
                    title
                },
                color = colorResource(id = R.color.primaryText),
                fontSize = 23.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Bold,
                fontFamily = normsFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // Shown for any non-null value, including an empty string. The padding and divider
            // checks above treat empty and null the same way.
            if(patientDetails != null) {
                Text(
                    modifier = Modifier
                        .padding(
                            start = sidePadding,
                            top = 4.dp,
                            end = sidePadding
                        ),
                    text = patientDetails,
                    color = colorResource(id = R.color.tertiaryText),
                    fontSize = 15.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal,
                    fontFamily = normsFontFamily
                )
            }
            if(caseDescription.isNotEmpty()) {
                // A collapsed description is limited to three lines; expanding lifts the limit
                // entirely.
                val maxLines =
                    if(bodyExpanded.value) {
                        Int.MAX_VALUE
                    }
                    else {
                        3
                    }
                // LinkifyText reports after each layout whether its line count exceeded maxLines,
                // and that result is stored in textOverflow. The callback is remembered per state
                // holder, so LinkifyText does not get a new lambda on every recomposition.
                LinkifyText(
                    modifier = Modifier
                        .padding(
                            start = sidePadding,
                            top = sidePadding,
                            end = sidePadding
                        ),
                    text = caseDescription,
                    maxLines = maxLines,
                    onLayout = remember(textOverflow) {
                        {
                            textOverflow.value = it
                        }
                    }
                )
                // Read more shows only while the text is collapsed and the last report said it
                // overflowed. Tapping it expands the text for good, which also hides this link.
                if(!bodyExpanded.value && textOverflow.value) {
                    Text(
                        modifier = Modifier
                            .padding(
                                start = sidePadding,
                                top = 8.dp,
                                end = sidePadding
                            )
                            .clickable(
                                onClick = remember(bodyExpanded) {
                                    { bodyExpanded.value = true }
                                }
                            ),
                        text = stringResource(id = R.string.read_more_button),
                        color = colorResource(id = R.color.water_500),
                        fontSize = 15.sp,
                        fontStyle = FontStyle.Normal,
                        fontFamily = normsFontFamily
                    )
                }
            }
        }
    }
}

/**
 * Shows a 32 dp circular avatar loaded with Glide, or the user's initials when the URL is empty.
 * The Glide request transform is remembered per blurImage. When blurImage is set, the transform
 * adds BlurTransformation(30) to the request; otherwise it returns the builder unchanged.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun UserAvatar(
    modifier: Modifier = Modifier,
    avatarUrl: String,
    userName: String = "?",
    blurImage: Boolean = false
) {
    if (avatarUrl.isNotEmpty()) {
        val icAnonymousGlideRequestTransform= remember(blurImage) {
            { builder: RequestBuilder<Drawable> ->
                if (blurImage) builder.transform(BlurTransformation(30)) else builder
            }
        }
        // The clip comes before the border and the background, so both follow the circle. The
        // background color shows wherever the image does not cover it.
        GlideImage(
            modifier = modifier
                .height(32.dp)
                .width(32.dp)
                .clip(CircleShape)
                .border(
                    width = 2.dp,
                    color = colorResource(R.color.secondaryUI),
                    shape = CircleShape
                )
                .background(colorResource(R.color.secondaryUI)),
            model = avatarUrl,
            contentScale = ContentScale.Crop,
            contentDescription = null,
            requestBuilderTransform = icAnonymousGlideRequestTransform
        )
    }
    else {
        UserAvatarInitials(
            modifier = modifier,
            userName = userName
        )
    }
}

/**
 * Draws up to three participant avatars overlapping in a non-scrollable row, plus a +N badge when
 * there are more. The spacing is negative, so neighbors overlap: -20 dp when the flag is true and
 * -6 dp otherwise, with an animation between the two. Because of reverseLayout, the badge is added
 * first and sits at the end of the row, and the participants follow toward the start.
 */
@Composable
fun UserAvatarStack(
    shouldStackPhotos: State<Boolean>,
    participants: List<Any>,
    isVisible: Boolean = true,
    onClick: ()->Unit = {}
) {
    // When hidden, nothing is composed, so the offset animation state is dropped as well.
    if(isVisible) {
        val photosStackOffset by animateIntAsState(
            targetValue = if (shouldStackPhotos.value) -20 else -6,
            label = "photos stack"
        )
        val highestZIndex = 10f
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(24.dp))
                .clickable(onClick = remember(onClick) { { onClick() } }),
            contentAlignment = Alignment.TopStart
        ) {
            LazyRow(
                reverseLayout = true,
                horizontalArrangement = Arrangement.spacedBy(photosStackOffset.dp),
                userScrollEnabled = false
            ) {
                // With five participants the badge reads +2; with three or fewer, no badge is
                // added.
                if (participants.size > 3) {
                    item {
                        UserNumberAvatar(
                            modifier = Modifier
                                .shadow(8.dp, CircleShape, true, colorResource(R.color.secondaryUI)),
                            extraParticipantsNumber = "+${participants.size - 3}"
                        )
                    }
                }
                val participantsList = participants.take(3)
                // zIndex 10 minus the index draws the first participant over the second, and so
                // on. Only UserModel and MessageUser entries produce an avatar; any other type
                // leaves an empty item. Every avatar here is requested with blurImage set to true.
                itemsIndexed(participantsList) { idx, user ->
                    when (user) {
                        is UserModel -> UserAvatar(
                            modifier = Modifier
                                .zIndex(highestZIndex - idx)
                                .shadow(
                                    8.dp,
                                    CircleShape,
                                    true,
                                    colorResource(R.color.secondaryUI)
                                ),
                            avatarUrl = user.avatarUri ?: "",
                            userName = user.displayName,
                            blurImage = true
                        )
                        is MessageUser -> UserAvatar(
                            modifier = Modifier
                                .zIndex(highestZIndex - idx)
                                .shadow(
                                    8.dp,
                                    CircleShape,
                                    true,
                                    colorResource(R.color.secondaryUI)
                                ),
                            avatarUrl = user.avatarUrl,
                            userName = user.displayName,
                            blurImage = true
                        )
                        else -> Unit
                    }
                }
            }
        }
    }
}

/**
 * Holds the carousel at full header height when there are case images, or at 0 dp otherwise. This
 * leaves the spacing below it to PcDetailsBox's spacer.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Header(
    chatLazyListState: LazyListState,
    headerHeightPx: Float,
    onCarouselImageClicked: (Int) -> Unit,
    caseImageUris: List<String> = arrayListOf(),
    remoteAttachments: List<AttachmentDetails> = arrayListOf()
) {
    Box(
        modifier=Modifier
            .fillMaxWidth()
            .height(
                if(caseImageUris.isNotEmpty()) headerHeight
                else 0.dp
            )
            .background(colorResource(R.color.secondaryUI))
            .graphicsLayer { },
        contentAlignment = Alignment.TopStart
    ) {
        ImageCarousel(
            onCarouselImageClicked = onCarouselImageClicked,
            imageUris = caseImageUris,
            remoteAttachments = remoteAttachments
        )
    }
}

/**
 * Pages through imageUris, showing each page as a cropped image, or as a reference file card when
 * a remote attachment has the same URI. Both kinds of page report their page index through
 * onCarouselImageClicked. The dot indicator sits pageIndicatorBottomPadding dp above the bottom,
 * 41 by default.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalGlideComposeApi::class)
@Composable
fun ImageCarousel(
    modifier: Modifier = Modifier,
    imageUris: List<String>,
    onCarouselImageClicked: (Int) -> Unit,
    remoteAttachments: List<AttachmentDetails> = arrayListOf(),
    pageIndicatorBottomPadding: Int = 41
) {
    // An empty list composes nothing at all, neither pager nor indicator.
    if(imageUris.isNotEmpty()) {
        val pagerState = rememberPagerState(
            pageCount = {
                if (imageUris.isNotEmpty()) imageUris.size else 1
            }
        )

        Box(
            modifier =
            modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            HorizontalPager(
                state = pagerState
            ) { page ->
                val uri = imageUris[page]
                // Matching uses the exact URI. If several attachments share one URI, the first
                // match wins.
                val attachment = remoteAttachments.firstOrNull { it.uri == uri }

                when (attachment) {
                    null -> {
                        GlideImage(
                            model = uri,
                            modifier = Modifier
                                .height(headerHeight)
                                .clickable(
                                    onClick = remember(onCarouselImageClicked, page) {
                                        { onCarouselImageClicked(page) }
                                    }
                                ),
                            contentScale = ContentScale.Crop,
                            contentDescription = null
                        )
                    }

                    else -> {
                        // Falls back to the raw MIME type when AttachmentUtils returns no display
                        // name for it.
                        val mimeTypeName = AttachmentUtils.getMimeTypeDisplayName(attachment.mimeType)
                            ?: attachment.mimeType
                        RemoteAttachment(
                            name = attachment.fileName,
                            type = mimeTypeName,
                            size = stringResource(R.string.reference_file_size_kb, attachment.sizeInKb),
                            modifier = Modifier.clickable(
                                onClick = remember(onCarouselImageClicked, page) {
                                    { onCarouselImageClicked(page) }
                                }
                            )
                        )
                    }
                }
            }

            // A single page shows no indicator. Three pages draw three dots, with the current page
            // fully white and the others at 40% alpha.
            if (pagerState.pageCount > 1) {
                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(
                            bottom = pageIndicatorBottomPadding.dp
                        )
                        .align(Alignment.BottomCenter)
                        .clip(
                            RoundedCornerShape(32.dp)
                        )
                        .background(Color(0xFF14191C).copy(alpha = 0.4f)),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    repeat(pagerState.pageCount) { iteration ->
                        val color = if (pagerState.currentPage == iteration) {
                            Color.White
                        } else {
                            Color.White.copy(alpha = 0.4f)
                        }
                        Box(
                            modifier = Modifier
                                .padding(3.dp)
                                .clip(CircleShape)
                                .background(color)
                                .size(8.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Fallback avatar with the same 32 dp circle and border as the image avatar. It shows the initials
 * that AvatarView.extractContactInitials derives from the name. Font padding is turned off so the
 * text sits centered in the small circle.
 */
@Composable
fun UserAvatarInitials(
    modifier: Modifier = Modifier,
    userName: String = "?"
) {
    Box(
        modifier = modifier
            .height(32.dp)
            .width(32.dp)
            .clip(CircleShape)
            .border(
                width = 2.dp,
                color = colorResource(R.color.secondaryUI),
                shape = CircleShape
            ) 
            .background(colorResource(R.color.tertiaryUI))
        , contentAlignment = Alignment.Center,
    ) {

        Text(
            text = AvatarView.extractContactInitials(userName),
            style = TextStyle(
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false
                )
            ),
            color = colorResource(id = R.color.callToAction),
            fontSize = 14.sp,
        )
    }
}

/**
 * Overflow badge sized like the avatars but without a border. It shows the given text as it is,
 * such as +2.
 */
@Composable
fun UserNumberAvatar(
    modifier: Modifier = Modifier,
    extraParticipantsNumber: String
) {
    Box(
        modifier = modifier
            .size(32.dp)
            .clip(CircleShape)
            .background(colorResource(R.color.tertiaryUI)),
        contentAlignment = Alignment.Center,
    ) {

        Text(
            text = extraParticipantsNumber,
            style = TextStyle(
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false
                )
            ),
            color = colorResource(id = R.color.callToAction),
            fontSize = 14.sp,
            fontStyle = FontStyle.Normal,
            fontFamily = normsFontFamily
        )
    }
}

/**
 * Wraps a platform TextView so the description gets selectable text and clickable web, email and
 * phone links.
 */
@Composable
fun LinkifyText(
    modifier: Modifier = Modifier,
    text: String,
    maxLines: Int,
    onLayout: (Boolean) -> Unit
) {
    val context = LocalContext.current
    // Created with the composition's context and kept across recompositions, so the factory always
    // hands AndroidView the same view instance.
    val textView = remember { TextView(context) }
    // update reapplies the text, styling and links whenever any input changes. textSize 18f is in
    // sp, because TextView treats unitless sizes that way. doOnLayout runs right away if the view
    // is already laid out with no layout pending; otherwise it waits for the next layout, so the
    // report reflects the new text and maxLines. addLinks runs after the text is set because it
    // adds spans to the text already in the view. LinkMovementMethod is what makes those spans
    // respond to taps.
    AndroidView(
        factory = { textView },
        modifier = modifier,
        update = {

            it.text = text
            it.maxLines = maxLines
            it.ellipsize = TextUtils.TruncateAt.END
            it.setTextIsSelectable(true)
            it.setTextColor(ContextCompat.getColor(context, R.color.secondaryText))
            it.textSize = 18f
            // report whether the text exceeds maxLines once it has been laid out
            it.doOnLayout { _ ->
                onLayout(it.lineCount > maxLines)
            }
            LinkifyCompat.addLinks(it, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
            it.movementMethod= LinkMovementMethod.getInstance()
        },
    )
}

/**
 * Card for a reference attachment page: a link icon, an uppercase label, a short divider, then
 * three label and value rows for name, type and size. In each row the label takes one share of the
 * width and the value two, so the labels end right-aligned within the first third. Values wrap to
 * at most two lines before ellipsizing.
 */
@Composable
fun RemoteAttachment(
    modifier: Modifier = Modifier,
    name: String = "",
    type: String = "",
    size: String = ""
)
{
    Column(
        modifier = modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            painter = painterResource(R.drawable.ic_hyperlink_light),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 10.dp)
                .size(24.dp),
            colorFilter = ColorFilter.tint(color = colorResource(id = R.color.primaryText))
        )

        // The label is uppercased in code, so the string resource's own casing does not matter.
        Text(
            text = stringResource(R.string.reference).uppercase(),
            modifier = Modifier.padding(top = 10.dp)
        )

        HorizontalDivider(
            thickness = 1.dp,
            color = Color.Black,
            modifier = Modifier
                .width(140.dp)
                .padding(top = 10.dp)
        )

        Row(
            modifier = Modifier.padding(top = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.file_name),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End,
                color = colorResource(R.color.text_dark_gray)
            )
            Text(
                text = name,
                modifier = Modifier.weight(2f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }

        Row(
            modifier = Modifier.padding(top = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.file_type),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End,
                color = colorResource(R.color.text_dark_gray)
            )
            Text(
                text = type,
                modifier = Modifier.weight(2f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }

        Row(
            modifier = Modifier.padding(top = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.file_size),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End,
                color = colorResource(R.color.text_dark_gray)
            )
            Text(
                text = size,
                modifier = Modifier.weight(2f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

/**
 * Converts pixels to dp with the system display density and truncates the result; 73 px at density
 * 3 gives 24, not 24.33. It uses the system resources' density rather than LocalDensity.
 */
fun toDp(px: Int): Int {
    return (px / Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * Top app bar whose container alpha animates between 0 and 1 with the flag, while the title and
 * subtitle fade in or out over 300 ms. The avatar stack slot is always placed in the actions. The
 * three-dot button and its 16 dp spacer appear only when isExtraButtonVisible is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    showToolbarBackground: State<Boolean>,
    userAvatarStackContent: @Composable () -> Unit,
    onBackClicked: () -> Unit = {},
    isExtraButtonVisible: Boolean = true,
    onExtraClicked: () -> Unit = {}
) {
    //scrolled container alpha is not animated
    val appBarColorAlpha by animateFloatAsState(
        targetValue = if (showToolbarBackground.value) 1f else 0f,
        label = "appBarColorAlpha"
    )

    // Only the container color is overridden, and the color with the adjusted alpha is rebuilt on
    // each animation frame.
    val topAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = colorResource(R.color.secondaryUI)
            .copy(alpha = appBarColorAlpha)
    )

    TopAppBar(
        title = {
            AnimatedVisibility(
                visible = showToolbarBackground.value,
                enter = fadeIn(animationSpec = tween(300)),
                exit = fadeOut(animationSpec = tween(300)),
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = title,
                        color = colorResource(id = R.color.primaryText),
                        fontSize = 14.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Bold,
                        fontFamily = normsFontFamily,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1
                    )
                    // A null subtitle omits the line; an empty string still adds an empty Text.
                    if (subtitle != null) {
                        Text(
                            modifier = Modifier,
                            text = subtitle,
                            color = colorResource(id = R.color.tertiaryText),
                            fontSize = 10.sp,
                            fontStyle = FontStyle.Normal,
                            fontWeight = FontWeight.Normal,
                            fontFamily = normsFontFamily,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1
                        )
                    }
                }
            }
        },
        modifier = modifier,
        navigationIcon = {
            Image(
                painter = painterResource(id = R.drawable.ic_back_arrow_circle),
                modifier = Modifier
                    .padding(start = 12.dp)
                    .height(32.dp)
                    .width(32.dp)
                    .unboundedRippleClickable(onClick = remember(onBackClicked) { { onBackClicked() } }),
                contentDescription = stringResource(R.string.cd_back_button),
                contentScale = ContentScale.Inside,
            )
        },
        actions = {
            userAvatarStackContent()
            if(isExtraButtonVisible) {
                Spacer(modifier = Modifier.width(16.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_3_dots),
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .height(32.dp)
                        .width(32.dp)
                        .unboundedRippleClickable(onClick = remember(onExtraClicked) { { onExtraClicked() } }),
                    contentDescription = stringResource(R.string.cd_extras_button),
                    contentScale = ContentScale.Inside,
                )
            }
        },
        colors = topAppBarColors
    )
}

/**
 * Entry composable for the chat screen. It wraps everything in the app theme, collects the view
 * model state with lifecycle awareness, and chooses either the patient case layout or the plain
 * rows. firstVisibleIndex is kept as its own state, fed by a snapshotFlow, so SetupScrolling can
 * read the current index inside its effects without restarting them.
 */
@Composable
fun ChatFragmentContent(
    chatViewModel: ChatViewModel,
    chatLazyListState: LazyListState,
    chatRowsContent: @Composable (@Composable () -> Unit) -> Unit,
    onBackClicked: () -> Unit = {},
    onAvatarStackClicked: () -> Unit = {},
    onCarouselImageClicked: (Int) -> Unit = {},
    onEditPatientCaseClicked: (String) -> Unit = {},
    statusBarHeightProvider: (Boolean) -> Int,
    showPcNotificationMute: () -> Unit = {},
    scrollChatToTop: () -> Unit = {}
) {
    LanvovoTheme {
        val chatState = chatViewModel.uiState.collectAsStateWithLifecycle().value
        val chatDataState = chatState.chatDataState
        // A null chatDataState or a null details state falls through to the plain layout.
        val pcChatDetailsState = chatDataState?.patientCaseChatDetailsState
        val firstVisibleIndex = remember { mutableIntStateOf(0) }
        // Collection restarts only if a different LazyListState is passed in.
        LaunchedEffect(chatLazyListState) {
            snapshotFlow { chatLazyListState.firstVisibleItemIndex }
                .collect { firstVisibleIndex.intValue = it }
        }

        SetupScrolling(
            chatLazyListState = chatLazyListState,
            chatState = chatState,
            firstVisibleIndex = firstVisibleIndex
        )

        // PatientCase details
        if (pcChatDetailsState != null && pcChatDetailsState.patientCaseDetailsModeEnabled) {
            PatientCaseDetailsContent(
                chatViewModel = chatViewModel,
                chatState = chatState,
                uiState = pcChatDetailsState,
                chatLazyListState = chatLazyListState,
                chatRowsContent = chatRowsContent,
                onBackClicked = onBackClicked,
                onAvatarStackClicked = onAvatarStackClicked,
                onCarouselImageClicked = onCarouselImageClicked,
                onEditPatientCaseClicked = onEditPatientCaseClicked,
                showPcNotificationMute = showPcNotificationMute,
                statusBarHeightProvider = statusBarHeightProvider
            )
        }
        else {
            // The rows still compose, but with an empty header slot.
            chatRowsContent {}
        }

    }
}

/**
 * Turns one-shot scroll events from ChatState into list scrolls. Each effect is keyed on its event
 * object, so it runs again when a new event object arrives. A null result from
 * getContentIfNotHandled skips the scroll.
 */
@Composable
fun SetupScrolling(
    chatLazyListState: LazyListState,
    chatState: ChatState,
    firstVisibleIndex: MutableIntState
) {
    LaunchedEffect(chatState.scrollToPosition) {
        (chatState.scrollToPosition?.getContentIfNotHandled())?.let { scrollToPosition ->
            if (scrollToPosition < 0)
                // Negative positions are ignored.
                return@LaunchedEffect
            // Far targets jump and near ones animate. With first visible index 5, position 40
            // differs by 35 and jumps, while position 20 differs by 15 and animates. Both paths
            // pass -300 as the scroll offset.
            if (abs(scrollToPosition - firstVisibleIndex.intValue) > 20)
                chatLazyListState.scrollToItem(scrollToPosition, -300)
            else
                chatLazyListState.animateScrollToItem(scrollToPosition, -300)
        }
    }
    LaunchedEffect(chatState.scrollComposeToBottom) {
        (chatState.scrollComposeToBottom?.getContentIfNotHandled())?.let { scrollToBottom ->
            if(scrollToBottom) {
                // A true event always brings the list to item 0, animating only when within 20
                // items of it; for example, at index 30 it jumps instead.
                if (firstVisibleIndex.intValue < 20) {
                    chatLazyListState.animateScrollToItem(0)
                }
                else {
                    chatLazyListState.scrollToItem(0)
                }
            }
            else if (firstVisibleIndex.intValue < 5) {
                // A false event scrolls only when the list is already near item 0: at index 3 it
                // animates, and at index 8 nothing happens.
                chatLazyListState.animateScrollToItem(0)
            }
        }
    }
}
