/*
 * Routes in-app links and deep links for activities, fragments and TextViews, and reads the stored
 * user id. Links that OpenRequest recognizes are parsed and passed to handleInAppOpenRequest,
 * which lets a LanvovoActivity's handler try first and otherwise starts the request's own intent.
 * Other links open through an ACTION_VIEW intent. For fragments, response-modal requests are shown
 * as a bottom sheet taken from the provider's modal map, then logged. TextViews get interceptors
 * that send tapped links into the same path.
 */
@file:JvmName("LanvovoExtensionsKt")

package com.lanvovo.android.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lanvovo.android.actions.OpenAction
import com.lanvovo.android.actions.OpenRequest
import com.lanvovo.android.base.ui.activity.LanvovoActivity
import com.lanvovo.android.search.ui.util.ContextualInfoProvider
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.fragment.ModalDefinitionBottomSheetFragment
import com.lanvovo.android.ui.helper.DefaultOpenRequestHandler
import com.lanvovo.android.ui.util.TextViewLinkInterceptor
import com.lanvovo.android.ui.util.getHostingActivity
import com.lanvovo.android.ui.util.interceptLink
import timber.log.Timber

fun Activity.isMainScreen(): Boolean {
    return this is MainActivity
}

fun Fragment.handleDeepLink(deepLink: String, analyticsContext: String) {
    // The string is copied to a local because inside the object below `analyticsContext` would
    // resolve to the property being defined, so its getter would call itself.
    val context = analyticsContext
    handleDeepLink(deepLink, object : ContextualInfoProvider {
        override val analyticsContext: String
            get() = context
    })
}

fun Fragment.handleDeepLink(deepLink: String, provider: ContextualInfoProvider?) {
    Timber.d("handleDeepLink() called with $deepLink")
    val openRequest = OpenRequest.parseLink(deepLink)
    when (openRequest?.action) {
        OpenAction.OPEN_RESPONSE_MODAL -> {
            // Without a provider or modal map the request is dropped and nothing is logged.
            val modalMap = provider?.modalDefinitionMap ?: return
            // A missing or empty key also returns before logging, while a key that is not in the
            // map skips the sheet but still logs.
            modalMap.get(openRequest.data.getString("key")?.takeIf { it.isNotEmpty() } ?: return)
                ?.let { modal ->
                    ModalDefinitionBottomSheetFragment.showModalDefinition(
                        modalDefinition = modal,
                        dialogTag = "modal_info_from_search",
                        analyticsContext = provider.analyticsContext
                    ).show(childFragmentManager, "modal_info_from_search")
                }
            val defaultContext = openRequest.data.getString("deep_link_analytics_context")
            // The provider's context is preferred, then the link's own parameter, then "external".
            val analyticsContext = provider.analyticsContext ?: defaultContext ?: "external"
            openRequest.logDeeplinkUsage(requireActivity(), analyticsContext)
        }
        else -> {
            // Unparseable links and a fragment with no activity are ignored; other actions fall
            // back to the "global_search" context.
            openRequest?.let { (activity ?: return).handleInAppOpenRequest(openRequest, provider?.analyticsContext ?: "global_search") }
        }
    }
}

/**
 * The review interceptor is always added first; the open-request interceptor is added only when a
 * context is given, so with null those links are not intercepted here.
 */
fun getLanvovoLinksInterceptors(activity: FragmentActivity, deepLinkAnalyticsContext: String?): Array<TextViewLinkInterceptor> {
    val result = mutableListOf<TextViewLinkInterceptor>()
    result.add(
        TextViewLinkInterceptor({
            it == "https://app.messenger.example/review"
        }) { _, _ ->
            LanvovoUtils.reviewApp(activity, true)
        })
    deepLinkAnalyticsContext?.let {
        result.add(
            TextViewLinkInterceptor(
                { text -> OpenRequest.isOpenRequestLink(Uri.parse(text)) },
                { _, url ->
                    activity.openInAppLink(url, deepLinkAnalyticsContext)
                })
        )
    }
    return result.toTypedArray()
}

fun FragmentActivity.handleInAppOpenRequest(openRequest: OpenRequest, analyticsContext: String?) {
    // Only a LanvovoActivity can handle the request in place, using its own handler or
    // DefaultOpenRequestHandler.
    val result = when (this) {
        is LanvovoActivity -> (openRequestHandler ?: DefaultOpenRequestHandler(this)).onOpenRequest(openRequest, analyticsContext)
        else -> false
    }

    //fall back
    if (!result) {
        // The fallback builds an intent from the request itself, marked as coming from inside the
        // app.
        startActivity(openRequest.toIntent(this, fromInside = true, analyticsContext = analyticsContext))
    }
}

fun FragmentActivity.openInAppLink(link: String, deepLinkAnalyticsContext: String?) {
    openInAppLink(Uri.parse(link), deepLinkAnalyticsContext)
}

fun FragmentActivity.openInAppLink(link: Uri, deepLinkAnalyticsContext: String?) {
    Timber.d("openInAppLink() called with link: $link, deepLinkAnalyticsContext: $deepLinkAnalyticsContext")
    // If parsing yields null, the link opens through ACTION_VIEW like any other.
    val openRequest = if (OpenRequest.isOpenRequestLink(link)) OpenRequest.parseLink(link) else null
    if (openRequest != null) {
        handleInAppOpenRequest(openRequest, deepLinkAnalyticsContext)
    } else {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = link
        startActivity(intent)
    }
}

fun TextView.interceptLanvovoLinks(deepLinkAnalyticsContext: String?) {
    // Does nothing when the view has no hosting activity.
    getHostingActivity()?.let {
        interceptLink(getLanvovoLinksInterceptors(it, deepLinkAnalyticsContext))
    }
}

/**
 * Utility function to return the userId stored on this device.
 * @return a Long which represents the Lanvovo user id of this device.
 */
fun SharedPreferences.getLanvovoUserId(): Long {
    // Returns -1 when no id has been stored.
    return getLong("PREF_USERID", -1L)
}

val Context.lanvovoUserId: Long
    get() = getAppSharedPreferences().getLanvovoUserId()
