/*
 * Extension helpers that open the app's screens from activities and fragments. Each builds an
 * Intent with string-keyed extras such as "contact_id" and "analytics_context" and then starts it.
 * Chat, case and profile navigation first look up the contact through a ContactRepository taken
 * from the Hilt entry point. They observe that lookup on the activity's lifecycle and pick the
 * target screen only when the contact arrives, and openChat can put a confirmation dialog in front
 * of startChat. Other helpers check network and dark mode, read preferences, show confirmation and
 * mute dialogs, log analytics for settings and media, and run or post work on the main looper.
 */
@file:JvmName("AppExtensionsKt")
@file:JvmMultifileClass

package com.lanvovo.android.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanvovo.android.R
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.call.ui.CallActivity
import com.lanvovo.android.chat.ui.ChatActivity
import com.lanvovo.android.chat.ui.ChatCaseViewActivity
import com.lanvovo.android.contacts.data.model.isGroupContact
import com.lanvovo.android.contacts.data.model.shouldRedirectToProfile
import com.lanvovo.android.injection.entrypoints.LanvovoExtensionsEntryPoint
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.media.ui.activity.MediaViewerActivity
import com.lanvovo.android.model.MediaSetInfo
import com.lanvovo.android.model.MuteOption
import com.lanvovo.android.patientcases.ui.CaseParticipantsActivity
import com.lanvovo.android.profile.user.ui.activity.MyProfileActivity
import com.lanvovo.android.profile.user.ui.activity.UserProfileActivity
import com.lanvovo.android.profile.verification.ui.PreVerificationActivity
import com.lanvovo.android.qrcode.ui.QRCodeScannerActivity
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.search.ui.fragment.UnverifiedConfirmDialogFragment
import com.lanvovo.android.search.ui.fragment.UnverifiedConfirmDialogType
import com.lanvovo.android.settings.model.FeatureKey
import com.lanvovo.android.settings.ui.OldSettingsDetailActivity
import com.lanvovo.android.ui.activity.ChatMediaViewerActivity
import com.lanvovo.android.ui.activity.GroupInfoActivity
import com.lanvovo.android.ui.activity.HelpCenterActivity
import com.lanvovo.android.ui.activity.InviteActivity
import com.lanvovo.android.ui.activity.MediaGalleryActivity
import com.lanvovo.android.ui.activity.OpeningActivity
import com.lanvovo.android.ui.activity.QRCodeInfoActivity
import com.lanvovo.android.ui.dialog.ConfirmationDialog
import com.lanvovo.android.ui.fragment.HelpCenterFragment
import com.lanvovo.android.ui.viewmodel.InviteViewModel
import com.lanvovo.android.util.permissions.hasGrantedPermission
import com.lanvovo.protocol.AnalyticsProtos
import com.lanvovo.protocol.AttachmentsProto
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Reports true only when an active network exists and says it is connected; a missing
 * ConnectivityManager or no active network gives false, while any exception is logged and treated
 * as online.
 */
fun Context.isNetworkAvailable(): Boolean {
    try {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val netInfo = cm?.activeNetworkInfo
        return netInfo != null && netInfo.isConnected
    } catch (t: Exception) {
        Timber.e(t, "error retrieving network status...assuming 'true'")
        return true
    }
}

/**
 * Asks the FileProvider registered under "<packageName>.provider" for a content URI, which for
 * package com.lanvovo.android is "com.lanvovo.android.provider"; if getUriForFile throws, the
 * warning is logged and a plain file URI built from the path is returned instead.
 */
fun Context.createFileUri(file: File): Uri =
    try {
        FileProvider.getUriForFile(this, "$packageName.provider", file)
    } catch (e: Exception) {
        Timber.w(e, "Error retrieving the File URI:$file")
        Uri.fromFile(file)
    }

fun Context.hasAddressBookPermissions() = this.hasGrantedPermission(Manifest.permission.READ_CONTACTS)

/**
 * Builds an intent that reopens the app at clazz, OpeningActivity by default, with no transition
 * and with any activities above an existing instance of that target cleared.
 */
fun Context.getOpenAppIntent(uri: Uri? = null, clazz: Class<*> = OpeningActivity::class.java): Intent {
    val intent = Intent(this, clazz)
        .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    // Starting an activity from a non-Activity context needs a new task, so the flag is added only
    // when the receiver is not an Activity.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.setPackage("com.lanvovo.android")
    // The optional uri becomes the intent's data; without one the target gets no data URI.
    if (uri != null) {
        intent.data = uri
    }
    return intent
}

/**
 * Always logs the throwable, but shows the generic error toast only when a context is supplied;
 * with null only the log entry happens.
 */
fun Throwable.reportError(context: Context?) {
    Timber.e(this, "[CAPTURED EXCEPTION] $message")

    context?.let {
        context.showToast(R.string.error_something_went_wrong)
    }
}

/**
 * Reads the boolean resource config_tablet_user, so the answer follows whichever resource
 * configuration is active.
 */
fun Resources.isTabletUser() = getBoolean(R.bool.config_tablet_user)

/**
 * Goes through the application context so this overload and the Context one read the same default
 * preferences.
 */
fun Activity.getLanvovoUserId() = applicationContext.getLanvovoUserId()

fun Context.getLanvovoUserId() = PreferenceManager.getDefaultSharedPreferences(this).getLanvovoUserId()

/**
 * Each optional value is added only when non-null, so the receiving screen sees the key as absent
 * rather than null.
 */
fun Activity.openQrCodeInfo(groupId: Long? = null, analyticsContext: String? = null) {
    val intent = Intent(this, QRCodeInfoActivity::class.java)
    groupId?.let { intent.putExtra("group_id", it) }
    analyticsContext?.let { intent.putExtra("analytics_context", it) }
    startActivity(intent)
}

/**
 * Each non-null argument is stored under its HelpCenterFragment key; the debug log records all
 * three values before launch.
 */
fun Activity.openHelpCenter(helpTopic: String?, extraE: String?, extraL: String?) {
    Timber.d("openHelpCenter() called with helpTopic: $helpTopic, e: $extraE, l: $extraL")
    val intent = Intent(this, HelpCenterActivity::class.java)
    helpTopic?.let { intent.putExtra(HelpCenterFragment.EXTRA_TOPIC, it) }
    extraE?.let { intent.putExtra(HelpCenterFragment.EXTRA_E, it) }
    extraL?.let { intent.putExtra(HelpCenterFragment.EXTRA_L, it) }
    startActivity(intent)
}

fun Activity.openQRCodeScanner(title: String, subtitle: String?) {
    val bundle = Bundle().apply {
        // The title is always set, and the subtitle is put even when null, so that key exists with
        // a null value.
        putString("title", title)
        putString("subtitle", subtitle)
    }
    startActivity(
        Intent(this, QRCodeScannerActivity::class.java)
            .putExtras(bundle)
    )
}

/**
 * The caller's bundle is merged into a fresh one first, so "tab_name" (the enum's name,
 * SEND_INVITE by default) and "analytics_context", added afterwards, override the same keys in
 * bundle.
 */
fun Activity.openInviteScreen(
    tab: InviteViewModel.InviteTab = InviteViewModel.InviteTab.SEND_INVITE,
    bundle: Bundle? = null,
    analyticsContext: String? = null
) {
    val finalBundle = Bundle()
    bundle?.let { finalBundle.putAll(it) }
    val intent = Intent(this, InviteActivity::class.java)
        .putExtras(finalBundle)
        .putExtra("tab_name", tab.name)

    analyticsContext?.let {
        intent.putExtra("analytics_context", analyticsContext)
    }

    startActivity(intent)
}

/**
 * Without a repository the KYC feature check is skipped and the chat opens straight away. When the
 * feature is on, a coroutine in lifecycleScope fetches the contact: group contacts open directly,
 * and single contacts for which confirmBeforeAccess returns true get an
 * UnverifiedConfirmDialogFragment carrying the same arguments instead of the chat. The coroutine
 * ends with the activity's lifecycle.
 */
fun FragmentActivity.openChat(
    contactId: Long,
    extras: Bundle? = null,
    analyticsContext: String? = null,
    finishAfterOpening: Boolean = false,
    repository: ContactRepository? = null,
) {
    // The elvis turns a null repository into false, so the next check takes the direct path either
    // way.
    val kycEnabled = repository?.featuresRepository?.isFeatureEnabled(FeatureKey.EXP_040_KYC_CHATS_ABTEST) ?: false
    if (repository == null || !kycEnabled) {
        startChat(contactId, extras, analyticsContext, finishAfterOpening)
    } else {
        lifecycleScope.launch {
            val contact = repository.retrieveById(contactId)
            if (contact.isGroupContact()) {
                startChat(contactId, extras, analyticsContext, finishAfterOpening)
            } else {
                if (repository.confirmBeforeAccess(contactId)) {
                    val dialog = UnverifiedConfirmDialogFragment.newInstance(
                        1,
                        UnverifiedConfirmDialogType.SINGLE,
                        contactId,
                        extras,
                        analyticsContext,
                        finishAfterOpening,
                    )
                    // The dialog is added to this activity's fragment manager with no tag.
                    dialog.show(supportFragmentManager, null)
                } else {
                    startChat(contactId, extras, analyticsContext, finishAfterOpening)
                }
            }
        }
    }
}

/**
 * Refuses to open a chat with the signed-in user's own id, then loads the contact and builds the
 * chat bundle only once it arrives. Caller extras go in first and analytics_context, contact_id
 * and, only when true, is_patient_case are added after, so they override matching keys. A contact
 * for which shouldRedirectToProfile is true opens the profile flow with analytics context
 * "group_info" instead of ChatActivity.
 */
fun FragmentActivity.startChat(
    contactId: Long,
    extras: Bundle?,
    analyticsContext: String?,
    finishAfterOpening: Boolean,
    isPatientCase: Boolean = false,
) {
    if (getLanvovoUserId() == contactId) {
        showToast(R.string.error_something_went_wrong, Toast.LENGTH_SHORT)
        Timber.e(IllegalStateException("Attempt to open a chat with self prevented..."))
        return
    }
    // An extension function cannot receive injection, so the repository is taken from the
    // application's Hilt component through the entry point.
    val repository = EntryPointAccessors
        .fromApplication(this, LanvovoExtensionsEntryPoint::class.java)
        .contactRepository()
    val contactLiveData = lifecycleScope.launchForLiveData {
        repository.retrieveById(contactId)
    }
    // The observer is bound to this activity's lifecycle, so it fires only while the activity is
    // active and is removed on destroy; a null contact shows the generic error toast.
    contactLiveData.observe(this) { contact ->
        if (contact != null) {
            val bundle = Bundle()
            extras?.let(bundle::putAll)
            analyticsContext?.let { bundle.putString("analytics_context", it) }
            bundle.putLong("contact_id", contactId)
            if (isPatientCase) bundle.putBoolean("is_patient_case", true)
            contact.apply {
                if (shouldRedirectToProfile()) {
                    // finishAfterOpening is passed on as the profile's finishOnSuccess, so the
                    // caller is finished on this path as well.
                    this@startChat.openContactProfile(contact.contactId, bundle, "group_info", finishAfterOpening)
                } else {
                    val intent = Intent(this@startChat, ChatActivity::class.java)
                        .putExtras(bundle)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    this@startChat.startActivity(intent)
                    // Finishing after startActivity takes the calling screen off the back stack
                    // once the chat is launched.
                    if (finishAfterOpening) {
                        this@startChat.finish()
                    }
                }
            }
        } else {
            showToast(R.string.error_something_went_wrong, Toast.LENGTH_SHORT)
        }
    }
}

/**
 * Follows startChat's self check, lookup and profile redirect, but opens ChatCaseViewActivity and
 * never sets analytics_context itself.
 */
fun FragmentActivity.openCase(
    contactId: Long,
    topicId: Int,
    extras: Bundle?,
    finishAfterOpening: Boolean,
) {
    if (getLanvovoUserId() == contactId) {
        showToast(R.string.error_something_went_wrong, Toast.LENGTH_SHORT)
        Timber.e(IllegalStateException("Attempt to open a chat with self prevented..."))
        return
    }
    val repository = EntryPointAccessors
        .fromApplication(this, LanvovoExtensionsEntryPoint::class.java)
        .contactRepository()
    val contactLiveData = lifecycleScope.launchForLiveData {
        repository.retrieveById(contactId)
    }
    contactLiveData.observe(this) { contact ->
        if (contact != null) {
            val bundle = Bundle()
            extras?.let(bundle::putAll)
            bundle.putLong("contact_id", contactId)
            contact.apply {
                if (shouldRedirectToProfile()) {
                    this@openCase.openContactProfile(contact.contactId, bundle, "group_info", finishAfterOpening)
                } else {
                    // topic_id is added only on the case-view path, so a profile redirect never
                    // receives it.
                    bundle.putInt("topic_id", topicId)
                    val intent = Intent(this@openCase, ChatCaseViewActivity::class.java)
                        .putExtras(bundle)
                    this@openCase.startActivity(intent)
                    if (finishAfterOpening) {
                        this@openCase.finish()
                    }
                }
            }
        } else {
            showToast(R.string.error_something_went_wrong, Toast.LENGTH_SHORT)
        }
    }
}

/**
 * For the signed-in user's own id this opens MyProfileActivity, for a group contact
 * GroupInfoActivity, and otherwise UserProfileActivity. The lookup must succeed even for the
 * user's own id, or only the error toast appears. analyticsContext has no default, so a positional
 * call must also pass extras.
 */
fun FragmentActivity.openContactProfile(
    contactId: Long,
    extras: Bundle? = null,
    analyticsContext: String?,
    finishOnSuccess: Boolean = false,
) {
    val repository = EntryPointAccessors
        .fromApplication(this, LanvovoExtensionsEntryPoint::class.java)
        .contactRepository()
    val contactLiveData = lifecycleScope.launchForLiveData {
        repository.retrieveById(contactId)
    }
    contactLiveData.observe(this) { contact ->
        if (contact != null) {
            // The Bundle copy constructor keeps the added keys out of the caller's extras bundle.
            val bundle = Bundle(extras ?: Bundle())
            bundle.putLong("contact_id", contactId)
            analyticsContext?.let { bundle.putString("analytics_context", it) }

            if (getLanvovoUserId() == contactId) {
                startActivity(Intent(this, MyProfileActivity::class.java).putExtras(bundle))
                if (finishOnSuccess) finish()
            } else {
                if (contact.isGroupContact()) {
                    startActivity(Intent(this, GroupInfoActivity::class.java).putExtras(bundle))
                } else {
                    startActivity(Intent(this, UserProfileActivity::class.java).putExtras(bundle))
                }
                if (finishOnSuccess) finish()
            }
        } else {
            showToast(R.string.error_something_went_wrong, Toast.LENGTH_SHORT)
        }
    }
}

fun FragmentActivity.openCaseParticipants(
    patientCaseId: String?,
) {
    // The case id is put even when null, so the extra key is present with a null value.
    val intent = Intent(this, CaseParticipantsActivity::class.java)
        .putExtra("edit_specific_patient_case_id", patientCaseId)
    startActivity(intent)
}

/**
 * Logs a SETTING_CHANGE event with the string param "settings_opened" before opening settings; the
 * context defaults to "top", and passing null leaves it unset on the event.
 */
fun Activity.openSettings(analyticsContext: String? = "top") {
    val data = LanvovoEventData(
        AnalyticsProtos.Analytics.UserAnalytic.Type.SETTING_CHANGE
    ).apply {
        analyticsContext?.let { setAnalyticsContext(it) }
    }
    logEvent(data.setStringParam("settings_opened"), this)
    startActivity(Intent(this, OldSettingsDetailActivity::class.java))
}

fun Activity.startVerification(
    analyticsContext: String? = null,
    requestCode: Int? = null,
) {
    val intent = Intent(this, PreVerificationActivity::class.java)
    analyticsContext?.let { intent.putExtra("analytics_context", it) }
    // let returns Unit, which is non-null, so the elvis branch runs only when requestCode is null;
    // a given code launches for result so the caller's onActivityResult receives it.
    requestCode?.let { startActivityForResult(intent, it) } ?: startActivity(intent)
}

/**
 * Builds the gallery intent, starts it for result only when requestCode is given, and logs the
 * gallery view after launch.
 */
fun Activity.openMediaGalleryViewer(
    mediaSetInfo: MediaSetInfo,
    bundle: Bundle?,
    type: AttachmentsProto.Attachment.Type? = null,
    requestCode: Int? = null,
) {
    val intent = prepareMediaGalleryViewIntent(mediaSetInfo, bundle, type)
    if (requestCode != null) startActivityForResult(intent, requestCode) else startActivity(intent)
    logMediaGalleryView(this, mediaSetInfo)
}

/**
 * Starting from the fragment, not its activity, sends any result to the fragment's
 * onActivityResult; the hosting activity is used only to build the intent and log, and
 * requireActivity throws if the fragment is not attached.
 */
fun Fragment.openMediaGalleryViewer(
    mediaSetInfo: MediaSetInfo,
    bundle: Bundle?,
    type: AttachmentsProto.Attachment.Type?,
    requestCode: Int?,
) {
    val activity = requireActivity()
    val intent = activity.prepareMediaGalleryViewIntent(mediaSetInfo, bundle, type)
    if (requestCode != null) startActivityForResult(intent, requestCode) else startActivity(intent)
    logMediaGalleryView(activity, mediaSetInfo)
}

/**
 * Media opened from a chat is logged as "profile_shared_media"; every other media set type is
 * logged as "lanvovo_media".
 */
private fun logMediaGalleryView(activity: Activity, mediaSetInfo: MediaSetInfo) {
    // The event is built and logged in one apply block, using the application context.
    LanvovoEventData(
        AnalyticsProtos.Analytics.UserAnalytic.Type.GALLERY_VIEW
    ).apply {
        setAnalyticsContext(
            if (mediaSetInfo.type == MediaSetInfo.Type.FROM_CHAT) "profile_shared_media" else "lanvovo_media"
        )
        (this@apply).logEvent(activity.applicationContext)
    }
}

fun Activity.prepareMediaGalleryViewIntent(
    mediaSetInfo: MediaSetInfo,
    bundle: Bundle? = null,
    type: AttachmentsProto.Attachment.Type? = null,
): Intent {
    // Caller extras are copied first, so "media_set_info" added after them always wins.
    val finalBundle = Bundle()
    bundle?.let { finalBundle.putAll(it) }
    val intent = Intent(this, MediaGalleryActivity::class.java)
        .putExtras(finalBundle)
        .putExtra("media_set_info", mediaSetInfo)

    type?.let {
        when (it) {
            AttachmentsProto.Attachment.Type.IMAGE -> intent.type = "image/*"
            AttachmentsProto.Attachment.Type.VIDEO -> intent.type = "video/*"
            AttachmentsProto.Attachment.Type.PDF -> intent.type = "application/pdf"
            AttachmentsProto.Attachment.Type.AUDIO -> intent.type = "audio/*"
            else -> {
                throw IllegalArgumentException("Unsupported media type: $type")
            }
        }
    }
    return intent
}

fun Activity.openMediaViewer(
    wrappedUri: WrappedUri,
    bundle: Bundle?,
    analyticsContext: String,
    reversedOrder: Boolean = false,
) {
    val finalBundle = Bundle()
    bundle?.let { finalBundle.putAll(it) }
    // A missing contact_id reads as -1; for example no bundle gives -1 and opens
    // MediaViewerActivity, while contact_id 42 opens ChatMediaViewerActivity.
    val contactId = finalBundle.getLong("contact_id", -1L)
    // Media from a chat opens in the chat-specific viewer
    val intent =
        if (contactId > 0L) Intent(this, ChatMediaViewerActivity::class.java) else Intent(this, MediaViewerActivity::class.java)
    // The media location is passed as the WrappedUri's string form under "media_uri", along with
    // the ordering flag.
    intent.putExtras(finalBundle)
        .putExtra("media_uri", wrappedUri.asString())
        .putExtra("reversed_order", reversedOrder)
    startActivity(intent)

    // The MEDIA_VIEW event is logged with the caller's context only after the viewer is started.
    AnalyticsProtos.Analytics.UserAnalytic.Type.MEDIA_VIEW.logEvent(applicationContext, analyticsContext)
}

fun Activity.openCallContact(
    contactId: Long,
    videoCall: Boolean,
    analyticsContext: String,
) {
    // The outgoing-call action plus contact_id, video_call and analytics_context tell CallActivity
    // what to place; the activity is started in a new task.
    val intent = Intent(this, CallActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .setAction("com.lanvovo.android.action.ACTION_OUTGOING_CALL")
    intent.putExtra("contact_id", contactId)
    intent.putExtra("video_call", videoCall)
    intent.putExtra("analytics_context", analyticsContext)
    startActivity(intent)
}

/**
 * Opens OpeningActivity through AndroidUtils.getCleanStackIntent, attaches any extras, then
 * finishes this activity.
 */
fun Activity.openOpeningScreen(bundle: Bundle?) {
    val intent = AndroidUtils.getCleanStackIntent(this, OpeningActivity::class.java)
    bundle?.let { intent.putExtras(it) }
    startActivity(intent)
    finish()
}

/**
 * Shows a single-choice list with no preselection (index -1): position 0 maps to EIGHT_HOURS, 1 to
 * ONE_WEEK and anything else to ALWAYS. A tap dismisses the dialog before calling the callback,
 * and cancelling it never calls the callback.
 */
fun Fragment.showMuteDialog(muteOptionPickedCallback: MuteOptionPickedCallback) {
    val hours = getString(R.string.mute_duration_8h)
    val week = getString(R.string.mute_duration_1_week)
    val forever = getString(R.string.mute_duration_forever)
    val durations = arrayOf<CharSequence>(hours, week, forever)
    MaterialAlertDialogBuilder(requireActivity())
        .setTitle(R.string.mute_conversation_duration)
        .setSingleChoiceItems(durations, -1) { dialog, selectedItemIndex ->
            val muteOption = when (selectedItemIndex) {
                0 -> MuteOption.EIGHT_HOURS
                1 -> MuteOption.ONE_WEEK
                else -> MuteOption.ALWAYS
            }
            dialog.dismiss()
            muteOptionPickedCallback.onMuteOptionPicked(muteOption)
        }.create()
        .show()
}

fun FragmentActivity.showConfirmationDialog(
    title: String?,
    message: String,
    tag: String,
    positiveButton: String,
    negativeButton: String?,
    bundle: Bundle?,
) {
    // The activity variant shows the dialog on supportFragmentManager.
    supportFragmentManager.showConfirmationDialog(title, message, tag, positiveButton, negativeButton, bundle)
}

fun Activity.shareText(messageText: String, subject: String?) {
    // Sends plain text through ACTION_SEND; the subject extra is added only when given, and the
    // intent is started directly without a chooser.
    Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_TEXT, messageText)
        subject?.let { putExtra(Intent.EXTRA_SUBJECT, subject) }
        type = "text/plain"
        this@shareText.startActivity(this)
    }
}

/**
 * Uses childFragmentManager, so the dialog is hosted by this fragment; defaults are an empty title
 * and the localized yes and no labels.
 */
fun Fragment.showConfirmationDialog(
    title: String? = "",
    message: String,
    tag: String,
    positiveButton: String = resources.getString(R.string.yes),
    negativeButton: String? = resources.getString(R.string.no),
    bundle: Bundle? = null,
) = childFragmentManager.showConfirmationDialog(title, message, tag, positiveButton, negativeButton, bundle)

fun FragmentManager.showConfirmationDialog(
    title: String?,
    message: String,
    tag: String,
    positiveButton: String,
    negativeButton: String?,
    bundle: Bundle?,
) {
    // Creates the dialog through ConfirmationDialog.Creator and adds it to this manager under tag,
    // with the optional bundle handed to the dialog.
    val dialog = ConfirmationDialog.Creator.create(
        title,
        message,
        positiveButton,
        negativeButton,
        bundle
    )
    dialog.show(this, tag)
}

fun Context.isAppInDarkMode(): Boolean {
    // PREF_NIGHT_MODE defaults to MODE_NIGHT_NO. Dark mode is on for MODE_NIGHT_YES, or for
    // MODE_NIGHT_FOLLOW_SYSTEM while the system is in night mode; any other stored value gives
    // false.
    val nightMode = getAppSharedPreferences().getInt("PREF_NIGHT_MODE", AppCompatDelegate.MODE_NIGHT_NO)
    return nightMode == AppCompatDelegate.MODE_NIGHT_YES ||
        (nightMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM && isSystemDarkModeEnabled())
}

fun Context.isSystemDarkModeEnabled(): Boolean {
    // Masks uiMode down to its night bits before comparing, since uiMode also carries the UI type.
    val darkModeActive = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES
    Timber.d("darkModeActive: $darkModeActive")
    return darkModeActive
}

/**
 * Uses the framework PreferenceManager rather than the androidx one used by getLanvovoUserId; both
 * return the app's default preferences file.
 */
fun Context.getAppSharedPreferences(): SharedPreferences =
    android.preference.PreferenceManager.getDefaultSharedPreferences(this)

/**
 * The ids travel in the dialog bundle under "ids" for whoever handles the "confirm_media_deletion"
 * answer. The singular message is chosen only for exactly one id, so zero or several ids get the
 * plural text.
 */
fun FragmentActivity.showConfirmDeleteMediaDialog(vararg ids: Long) {
    val extras = Bundle().apply { putLongArray("ids", ids) }
    val message = resources.getString(
        if (ids.size == 1) R.string.delete_media_item_confirmation else R.string.delete_media_items_confirmation
    )
    val positiveButton = resources.getString(R.string.yes)
    val negativeButton = resources.getString(R.string.no)

    showConfirmationDialog(
        title = "",
        message = message,
        tag = "confirm_media_deletion",
        positiveButton = positiveButton,
        negativeButton = negativeButton,
        bundle = extras
    )
}

fun runOnUiThread(runnable: Runnable) {
    val mainLooper = Looper.getMainLooper()
    // Runs synchronously when already on the main thread; otherwise the runnable is queued on the
    // main looper and runs later.
    if (mainLooper.thread === Thread.currentThread()) runnable.run() else postRunnable(mainLooper, runnable)
}

/**
 * A null delay posts immediately to the main looper.
 */
fun postRunnable(runnable: Runnable, delayMs: Long?) {
    postRunnable(Looper.getMainLooper(), runnable, delayMs)
}

fun postRunnable(
    looper: Looper,
    runnable: Runnable,
    delayMs: Long? = null,
) {
    // A new Handler is made per call; postDelayed takes the delay in milliseconds.
    Handler(looper).run {
        if (delayMs != null) postDelayed(runnable, delayMs) else post(runnable)
    }
}

/**
 * Reads the whole raw resource as text with Kotlin's default UTF-8 reader, and use closes the
 * stream even if reading throws.
 */
fun Resources.getRawAsText(id: Int) = openRawResource(id).bufferedReader().use { it.readText() }
