/*
 * Builds a help screen with three entry points: a support-chat row, a getting-started video link
 * and an embedded FAQ web page. onActivityCreated wires them in that order. The chat row takes its
 * label and target from the account's latest bootstrap response. The FAQ URL comes from
 * prepareHelpUrl, which combines server config, the dark-mode flag and optional string extras. The
 * web view is kept in a field so back presses can step through its history before leaving the
 * screen.
 */
package com.lanvovo.android.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.lanvovo.android.R
import com.lanvovo.android.control.AccountControl
import com.lanvovo.android.util.handleDeepLink
import com.lanvovo.android.util.isAppInDarkMode
import com.lanvovo.android.util.openChat
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class HelpCenterFragment : Hilt_HelpCenterFragment(R.layout.fragment_help_center) {

    @JvmField
    @Inject
    var accountControl: AccountControl? = null

    private lateinit var webView: WebView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.d("loadData() called")
        setupSupportChatButton()
        setupGettingStartedButton()
        setupFaqWebView()
    }

    fun setupSupportChatButton() {
        val settingsSupportUrl =
            accountControl?.latestBootstrapResponse?.settingsSupportUrl
        val settingsSupportLabel =
            accountControl?.latestBootstrapResponse?.settingsSupportLabel

        val groupChatView =
            findViewById<View>(R.id.help_chat_with_service_desk)
        // The label is replaced only when it is non-empty; otherwise the row keeps the text from
        // the layout.
        settingsSupportLabel?.let {
            if (it.isNotEmpty())
                groupChatView.findViewById<TextView>(R.id.tv_chat_with_team_lanvovo).text =
                    settingsSupportLabel
        }

        // The URL is read once at setup, and each click picks one of three targets. A URL that
        // URLUtil accepts opens with ACTION_VIEW. A non-empty string that URLUtil rejects goes to
        // handleDeepLink with "chat". A null or empty value opens a chat with the service desk
        // contact id from resources.
        groupChatView.setOnClickListener {
            if (settingsSupportUrl.isNullOrEmpty().not() &&
                URLUtil.isValidUrl(settingsSupportUrl)
            ) {
                Intent(Intent.ACTION_VIEW).let { intent ->
                    intent.data = Uri.parse(settingsSupportUrl)
                    startActivity(intent)
                }
            } else if (settingsSupportUrl.isNullOrEmpty().not()) {
                handleDeepLink(settingsSupportUrl!!, "chat")
            } else {
                requireActivity().openChat(resources.getInteger(R.integer.config_service_desk_contact_id).toLong())
            }
        }
    }

    fun setupGettingStartedButton() {
        findViewById<View>(R.id.help_chat_tips_and_tricks).setOnClickListener {
            // Prefer the YouTube app, fall back to any app that can open the link
            val intent = Intent(Intent.ACTION_VIEW)
            // Restricting the intent to one package makes startActivity throw
            // ActivityNotFoundException when that app is missing. Clearing the package in the
            // catch lets any app that handles the link take it.
            intent.setPackage("com.google.android.youtube")
            intent.data = Uri.parse(requireActivity().resources.getString(R.string.config_learning_center_url))
            try {
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                intent.setPackage(null)
                startActivity(intent)
            }
        }
    }

    fun setupFaqWebView() {
        webView = findViewById(R.id.webview)
        val isDarkModeOn = requireContext().isAppInDarkMode()
        val url = prepareHelpUrl(isDarkModeOn)

        webView.settings.javaScriptEnabled = true

        // Forced dark rendering applies only when the WebView supports it and the app is in dark
        // mode. The same flag also goes to the server as the dark query parameter.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK) && isDarkModeOn) {
            WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_ON)
        }
        webView.loadUrl(url)
        // Returning true and reloading the request in the same view keeps every link inside this
        // WebView. That builds the history that onBackPressed walks back through.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                Timber.d("shouldOverrideUrlLoading URL: %s", url)
                view.loadUrl(request.url.toString())
                return true
            }
        }
    }

    fun prepareHelpUrl(isDarkModeOn: Boolean): String {
        var result = "https://${getString(R.string.server_rest_host)}/api/${resources.getInteger(R.integer.server_api_version)}/knowledge_article?dark=$isDarkModeOn"
        getStringExtra(EXTRA_TOPIC)?.let {
            if (it.isNotEmpty()) {
                result += "&topic=$it"
            }
        }
        getStringExtra(EXTRA_E)?.let {
            if (it.isNotEmpty()) {
                result += "&e=$it"
            }
        }
        getStringExtra(EXTRA_L)?.let {
            if (it.isNotEmpty()) {
                result += "&l=$it"
            }
        }
        return result
    }

    /**
     * Requires setupFaqWebView to have run, since webView is lateinit. Returning true consumes the
     * back press.
     */
    override fun onBackPressed(): Boolean {
        //If webView can go back trigger it
        //else let the super fragment take care to go back.
        return if (webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            super.onBackPressed()
        }
    }

    /**
     * These keys are read as extras by prepareHelpUrl and also serve as the query parameter names.
     */
    companion object {
        val EXTRA_TOPIC = "topic"
        val EXTRA_E = "e"
        val EXTRA_L = "l"
    }

}
