/*
 * Turns an OpenRequest into navigation on the given activity. onOpenRequest delegates to
 * handleOpenRequest, which dispatches on the action and returns false for actions it does not
 * serve. Only requests that were handled go on to logHandledOpenRequest. Chat and profile launches
 * are posted with a delay on a main-looper Handler, so true can be returned before those screens
 * open.
 */
package com.lanvovo.android.ui.helper

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.lanvovo.android.R
import com.lanvovo.android.actions.OpenAction
import com.lanvovo.android.actions.OpenRequest
import com.lanvovo.android.chat.ui.ChatActivity
import com.lanvovo.android.chat.ui.SurveyBottomSheetFragment
import com.lanvovo.android.injection.entrypoints.DefaultOpenRequestHandlerEntryPoint
import com.lanvovo.android.profile.repository.ProfileRepository
import com.lanvovo.android.search.ui.activity.ContactSearchActivity
import com.lanvovo.android.ui.activity.HtmlViewActivity
import com.lanvovo.android.ui.fragment.HelpCenterFragment
import com.lanvovo.android.util.openChat
import com.lanvovo.android.util.openContactProfile
import com.lanvovo.android.util.openHelpCenter
import com.lanvovo.android.util.openQrCodeInfo
import com.lanvovo.android.util.openSettings
import com.lanvovo.android.util.startVerification
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber

open class DefaultOpenRequestHandler(private val activity: FragmentActivity) : OpenRequestHandler {
    /**
     * Hilt entry point read from the application component, since this class is constructed
     * directly with an activity rather than injected.
     */
    private val entryPoint = EntryPointAccessors.fromApplication(activity, DefaultOpenRequestHandlerEntryPoint::class.java)

    private val profileRepository: ProfileRepository = entryPoint.profileRepository()
    /**
     * Main-looper handler for the delayed chat and profile launches, which run after
     * handleOpenRequest has already returned.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun onOpenRequest(openRequest: OpenRequest, analyticContextOverride: String?): Boolean {
        val handled = handleOpenRequest(openRequest, analyticContextOverride)

        // Unhandled requests are never logged.
        if(handled) { logHandledOpenRequest(openRequest, analyticContextOverride) }

        return handled
    }

    @CallSuper
    open fun handleOpenRequest(openRequest: OpenRequest, analyticContextOverride: String?): Boolean {
        Timber.d("handleOpenRequest() called with $openRequest, analyticContextOverride: $analyticContextOverride")

        val data = openRequest.data
        // Context precedence is the explicit override, then the request's analytics_context, then
        // deeplink; for example, a null override and no key give deeplink.
        val analyticsContext = analyticContextOverride ?: data.getString("analytics_context") ?: "deeplink"

        when (openRequest.action) {
            OpenAction.OPEN_CHAT, OpenAction.OPEN_SERVICEDESK -> {
                // The service desk takes its id from the profile repository and chat takes it from
                // contact_id; -1 marks a missing id in both cases, so a null service-desk id makes
                // the request return false.
                val contactId = if (openRequest.action == OpenAction.OPEN_SERVICEDESK) {
                    profileRepository.getServiceDeskUserId() ?: -1L
                }
                else
                    data.getLong("contact_id", -1L)

                Timber.d("${openRequest.action} with contactId: %d", contactId)

                contactId.takeIf { it != -1L }?.let {
                    val extra = Bundle().apply { putAll(data) }

                    // open the chat after a short delay
                    handler.postDelayed({ activity.openChat(it, extra, analyticsContext) }, 500)

                } ?: return false
            }
            OpenAction.OPEN_CHAT_PROFILE -> {
                val contactId = data.getLong("contact_id", -1L)
                Timber.d("${openRequest.action} for contactId: %d", contactId)

                // Mirrors the chat branch: a missing contact_id returns false, otherwise the
                // profile opens 500 ms later.
                contactId.takeIf { it != -1L }?.let {
                    val extra = Bundle().apply { putAll(data) }

                    handler.postDelayed({ activity.openContactProfile(it, extra, analyticsContext, false) }, 500)

                } ?: return false
            }
            OpenAction.OPEN_CONTACT_SEARCH_WITH_SCOPE, OpenAction.OPEN_CONTACT_SEARCH_WITH_SCOPE_AND_CONTEXT -> {
                // Both search actions share this branch and pass the request data unchanged as
                // intent extras.
                activity.startActivity(Intent(activity, ContactSearchActivity::class.java).putExtras(data))

            }
            OpenAction.OPEN_INVITE_COLLEAGUE -> activity.openQrCodeInfo(analyticsContext = "deeplink")

            OpenAction.OPEN_HELP -> activity.openHelpCenter(
                    data.getString(HelpCenterFragment.EXTRA_TOPIC),
                    data.getString(HelpCenterFragment.EXTRA_E),
                    data.getString(HelpCenterFragment.EXTRA_L))

            OpenAction.OPEN_WEB -> activity.startActivity(
                    Intent(activity, HtmlViewActivity::class.java).apply {
                        putExtra("open_request", openRequest)
                        putExtra("analytics_context", analyticsContext)
                    })

            OpenAction.OPEN_SETTINGS -> activity.openSettings()

            OpenAction.OPEN_VERIFICATION -> activity.startVerification("deeplink")

            OpenAction.OPEN_SURVEY -> {
                val surveyBottomSheetFragment = SurveyBottomSheetFragment().apply {
                    val bundle = Bundle()
                    bundle.putAll(openRequest.data)
                    bundle.putString("analytics_context", analyticsContext)
                    arguments = bundle
                }
                // Inside ChatActivity the sheet is shown on the child manager of the fragment in
                // R.id.fragment; if that fragment is absent, or the activity is not a
                // ChatActivity, the activity's own manager is used.
                val fragmentManager: FragmentManager = activity.let {
                    if (it is ChatActivity)
                        (it.supportFragmentManager.findFragmentById(R.id.fragment))?.childFragmentManager
                    else
                        null
                } ?: activity.supportFragmentManager

                surveyBottomSheetFragment.show(fragmentManager, "SURVEY_BOTTOMSHEET_TAG")
            }

            OpenAction.EXTERNAL -> {
                // Hands the original URI to whichever app resolves ACTION_VIEW for it.
                activity.startActivity(Intent(Intent.ACTION_VIEW, openRequest.originalUri))
            }
            else -> return false
        }

        // Every matched branch reaches this point, including delayed launches that have not run
        // yet.
        return true
    }

    /**
     * Logs usage of the handled deep link.
     */
    fun logHandledOpenRequest(openRequest: OpenRequest, analyticContextOverride: String?) {
        // no analytics for default or those coming from a notification
        if(   openRequest.action != OpenAction.DEFAULT
           && !openRequest.data.containsKey("notification_ts")) {

            // Reads deep_link_analytics_context rather than the analytics_context key used during
            // handling, with external as the last fallback; so a bare deep link is handled under
            // deeplink but logged as external.
            val messageContext = analyticContextOverride ?:
                openRequest.data.getString("deep_link_analytics_context") ?:
                "external"

            Timber.d("logging deep link action ${openRequest.action} usage with context: $messageContext")

            openRequest.logDeeplinkUsage(activity, messageContext)
        }
    }

    companion object

}
