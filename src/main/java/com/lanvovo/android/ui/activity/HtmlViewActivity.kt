/*
 * Shows an HTML view from the view model inside a WebView, wrapping its body and CSS in a fixed
 * page template with a bundled font and script. onCreate passes the intent to the view model,
 * prepares the WebView and its JavaScript bridge, then collects the view model's flow and switches
 * between the rendered page, a not-found view and a no-internet view. The page calls native code
 * through the bridge, and results go back as a "callback(args);" string evaluated in the page. The
 * lateinit fields are set in onCreate, so nothing that reads them may run before it.
 */
package com.lanvovo.android.ui.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.google.android.material.snackbar.Snackbar
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.lanvovo.android.R
import com.lanvovo.android.actions.OpenRequest
import com.lanvovo.android.data.model.HtmlView
import com.lanvovo.android.ui.util.ExtendedSnackbarCallback
import com.lanvovo.android.ui.util.LanvovoAppConnector
import com.lanvovo.android.ui.util.SnackbarCallbackHolder
import com.lanvovo.android.ui.util.handleSnackbarShown
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.ui.util.startActivity
import com.lanvovo.android.ui.viewmodel.HtmlViewViewModel
import com.lanvovo.android.util.Resource.Status
import com.lanvovo.android.util.getRawAsText
import com.lanvovo.android.util.isAppInDarkMode
import com.lanvovo.android.util.isNetworkError
import com.lanvovo.android.util.isProtocolError
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.openInAppLink
import com.lanvovo.android.util.showToast
import com.lanvovo.android.util.toJson
import com.lanvovo.android.webview.WebViewAnalytics
import com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic.Type
import com.lanvovo.protocol.Protos.Error.ErrorCode

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Constructs a webview with a fixed html template and insert dynamic content, css is taken from view css itself
 * Setups sending of platform-specific events and also registers for html-initiated events
 */
@AndroidEntryPoint
class HtmlViewActivity : Hilt_HtmlViewActivity(R.layout.activity_html_view), SnackbarCallbackHolder,
  LanvovoAppConnector.JsFunctionCallback {

  override val viewModel: HtmlViewViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // handleIntent must run first because its analytics result feeds the shown event here and the
    // closed event in onDestroy.
    webViewAnalytics = viewModel.handleIntent(intent)

    logWebViewVisibility(Type.WEBVIEW_SHOWN, webViewAnalytics)

    webView = findViewById(R.id.webview)
    // The connector must exist before setupWebView registers it with addJavascriptInterface, or
    // reading the lateinit field would throw.
    lanvovoAppConnector = DefaultLanvovoAppConnector()

    setupWebView(webView)

    val notFoundView = findViewById<View>(R.id.error_not_found)
    notFoundView.findViewById<View>(R.id.button).setOnClickListener {
      finish()
    }
    val noInternetView = findViewById<View>(R.id.error_no_internet)
    noInternetView.findViewById<View>(R.id.button).setOnClickListener {
      viewModel.refreshData()
    }

    lifecycleScope.launch {
      // collectLatest cancels handling of an older emission when a newer one arrives, for example
      // after the retry button calls refreshData.
      viewModel.htmlViewFlow.collectLatest { resource ->
        Timber.d("detailView triggered...")
        // Statuses other than SUCCESS and ERROR hit the empty branch and leave both error views as
        // they were.
        when (resource.status) {
          Status.SUCCESS -> {
            // A SUCCESS resource must carry data; a null here throws.
            loadHtmlView(resource.data!!)

            notFoundView.hide()
            noInternetView.hide()
          }
          Status.ERROR -> {
            // A network error keeps the activity open with a retry button, a NOT_FOUND protocol
            // error shows the view whose button closes it, and any other error ends with a toast
            // and finish.
            if (resource.isNetworkError()) {
              notFoundView.hide()
              noInternetView.show()
            } else if (resource.isProtocolError(ErrorCode.NOT_FOUND)) {
              notFoundView.show()
              noInternetView.hide()
            } else {
              showToast(R.string.error_something_went_wrong)
              finish()
            }
          }
          else -> {
          }
        }
      }
    }
  }

  private fun logWebViewVisibility(type: Type, webViewAnalytics: WebViewAnalytics) {
    // For example, segments "news" and "item" give the string parameter "news/item".
    val segment = "${webViewAnalytics.segment1}/${webViewAnalytics.segment2}"
    type.logEvent(this, webViewAnalytics.analyticsContext, stringParam = segment)
  }

  private fun setupWebView(webView: WebView) {
    webView.setBackgroundColor(Color.TRANSPARENT)
    webView.settings.javaScriptEnabled = true
    // Force dark is applied only when the WebView supports it and the app is in dark mode;
    // otherwise the page keeps its default rendering.
    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK) && this.isAppInDarkMode()) {
      WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_ON)
    }
    webView.webChromeClient = object : WebChromeClient() {
      // Each console message is logged twice, through Timber at a matching level and through Log.d
      // under the "WebView" tag; returning true marks it handled.
      override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        when (consoleMessage.messageLevel()) {
          ConsoleMessage.MessageLevel.ERROR -> Timber.e(consoleMessage.message())
          ConsoleMessage.MessageLevel.WARNING -> Timber.w(consoleMessage.message())
          else -> Timber.d(consoleMessage.message())
        }
        Log.d("WebView", consoleMessage.message())
        return true
      }
    }
    // This name is the JavaScript global the page script calls, for example
    // LanvovoAppConnector.closeWebView().
    webView.addJavascriptInterface(lanvovoAppConnector, "LanvovoAppConnector")

    webView.webViewClient = object : WebViewClient() {

      override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        Timber.e("shouldOverrideUrlLoading() called with url: $url")
        // Three outcomes: open-request links go to in-app navigation and are consumed, scheme-less
        // URLs return false so the WebView loads them, and any URL with a scheme is handed to an
        // ACTION_VIEW intent instead of loading.
        return if (OpenRequest.isOpenRequestLink(url)) {
          openInAppLink(url, "web")
          true
        } else {
          val scheme = url.scheme
          if (scheme == null) {
            // no schema, don't handle it here, WebView will display it
            false
          } else {
            // it's a http | https link or another schema, open in external app
            webView.startActivity(Intent(Intent.ACTION_VIEW, url))
            true
          }
        }
      }

      // The toast is shown for every reported error, with no check of which request failed.
      override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        Timber.e("onReceivedError() called with request: $request, error: $error")
        showToast(R.string.error_something_went_wrong)
      }

      override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, response)
        Timber.e("onReceivedHttpError() called with request: $request, errorResponse: $response")
        showToast(R.string.error_something_went_wrong)
      }
    }
  }

  private fun loadHtmlView(htmlView: HtmlView) {
    Timber.d("loadHtmlView() called")
    val content = prepareHtmlContent(htmlView)
    webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)

    // An empty title leaves the current activity title unchanged.
    if (htmlView.title.isNotEmpty()) {
      setTitle(htmlView.title)
    }
  }

  /**
   * The call is dispatched through lifecycleScope so bridge callbacks, which arrive off the UI
   * thread, reach the WebView on the main thread; the "javascript:" prefix is prepended here.
   */
  private fun evaluateJavascript(jsMethodCall: String) {
    lifecycleScope.launch {
      Timber.d("evaluateJavascript() called with $jsMethodCall")
      webView.evaluateJavascript("javascript:$jsMethodCall", null)
    }
  }

  @VisibleForTesting
  fun prepareHtmlContent(htmlView: HtmlView): String {
    val css = htmlView.css

    return """
                <html>
                     <head>
                         <meta name="color-scheme" content="dark light">
                         <style type="text/css">
                            @font-face {font-family: TT Norms Pro; src:url("file:///android_res/font/tt_norms_regular.otf")}
                            body,html { padding: 0; margin: 0; width: 100%; height: 100%; font-family:TT Norms Pro;}
                            @media (prefers-color-scheme: dark) {
                              body { background: #0D111A; color: #B8BFCC; }
                                h2 {color: #EBEEF7; }
                            }
                            $css
                         </style>
                         <script lang="javascript">${resources.getRawAsText(R.raw.html_view_script)}</script>
                     </head>
                     <body>${htmlView.bodyHtml}</body>
                </html>
              """
  }

  private lateinit var webView: WebView
  private lateinit var lanvovoAppConnector: LanvovoAppConnector
  /**
   * Set in onCreate and read again in onDestroy for the closed event.
   */
  lateinit var webViewAnalytics: WebViewAnalytics

  override fun onBackPressed() {
    // Back first walks the WebView's own history and only finishes the activity when there is
    // nothing to go back to.
    if (webView.canGoBack()) {
      webView.goBack()
      return
    }
    super.onBackPressed()
  }

  /**
   * While a snackbar is visible the WebView is adjusted through handleSnackbarShown and restored
   * on dismiss; onShown also lifts the snackbar view by 150 pixels.
   */
  override fun getSnackbarCallback(): Snackbar.Callback = object : ExtendedSnackbarCallback() {
    override fun beforeShow(snackbar: Snackbar) {
      super.beforeShow(snackbar)
      webView.handleSnackbarShown(shown = true)
    }

    override fun onShown(snackbar: Snackbar?) {
      super.onShown(snackbar)
      snackbar?.view?.translationY = -150f
    }

    override fun onDismissed(snackbar: Snackbar?, event: Int) {
      super.onDismissed(snackbar, event)
      webView.handleSnackbarShown(shown = false)
    }
  }

  override fun onDestroy() {
    // Pairs with the WEBVIEW_SHOWN event from onCreate, using the same segment string.
    logWebViewVisibility(Type.WEBVIEW_CLOSED, webViewAnalytics)
    super.onDestroy()
  }

  /**
   * For example, callbackFn "onDone" with data true gives "onDone(true);", and null data gives
   * "onDone(null);" because the template renders a null result as null.
   */
  private fun prepareJsMethodCall(callbackFn: String, data: Any?) = "$callbackFn(${prepareJsArgs(data)});"

  /**
   * Null data yields null, which prepareJsMethodCall renders as the JavaScript literal null.
   */
  private fun prepareJsArgs(data: Any?) = when (data) {
    // booleans and numbers are passed as plain JS literals, everything else as a quoted JSON string
    is Boolean, is Number -> data.toString()
    else -> data?.let { Gson().toJson(it.toJson(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)) }
  }

  inner class DefaultLanvovoAppConnector : LanvovoAppConnector {
    @JavascriptInterface
    override fun openInAppLink(link: String) {
      Timber.d("openInAppLink() called with $link")
      this@HtmlViewActivity.openInAppLink(link, "web")
    }

    @JavascriptInterface
    override fun openExternalLink(url: String) {
      Timber.d("openExternalLink() called with $url")
      // The string is parsed without checks and sent straight to an ACTION_VIEW intent, with no
      // open-request handling as in shouldOverrideUrlLoading.
      startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    @JavascriptInterface
    override fun updateTitle(title: String) {
      Timber.d("updateTitle() called with $title")
      runOnUiThread {
        if (toolbar != null) {
          toolbar?.title = title
        } else {
          setTitle(title)
        }
      }
    }

    @JavascriptInterface
    override fun closeWebView() {
      Timber.d("closeWebView() called")
      finish()
    }

    @JavascriptInterface
    override fun logEvent(type: Int, intParam: Long, doubleParam: Double, stringParam: String?, analyticsContext: String?) {
      Timber.d("logEvent() called with type: $type, intParam: $intParam, doubleParam: $doubleParam, stringParam: $stringParam, analyticsContext: $analyticsContext")
      // forNumber returns null for an unknown type number, so such events are dropped without
      // logging.
      Type.forNumber(type)?.logEvent(this@HtmlViewActivity, analyticsContext, intParam = intParam, doubleParam = doubleParam, stringParam = stringParam)
    }

    @JavascriptInterface
    override fun nativePerformAction(action: String, stringParams: Array<String>?, intParams: LongArray?, callbackFn: String) {
      val stringParamsText = stringParams?.joinToString()
      val intParamsText = intParams?.joinToString()
      Timber.d("nativePerformAction() called with $action, $stringParamsText , $intParamsText, callbackFn: $callbackFn")
      // The view model reports its result through this lambda, which passes it back to the page
      // function named by callbackFn.
      viewModel.performAction(action, stringParams, intParams) {
        evaluateJavascript(prepareJsMethodCall(callbackFn, it))
      }
    }

    @JavascriptInterface
    override fun nativeOpenInAppLinkWithCallback(link: String, callbackFn: String) {
      Timber.d("openInAppLink() called with $link")
      this@HtmlViewActivity.openInAppLink(link, "web")
      // Only one name is held, so a second call before delivery replaces the first;
      // submitJsFunctionCallbackResults later delivers the result to it.
      viewModel.pendingJsCallbackFunction = callbackFn
    }
  }

  /**
   * Does nothing when no name is pending and clears it after one delivery, so each stored callback
   * fires at most once; for example, pending "onLinkDone" with result false evaluates
   * "onLinkDone(false);".
   */
  override fun submitJsFunctionCallbackResults(result: Boolean) {
    Timber.d("submitJsFunctionCallbackResults() called with $result..." + viewModel.pendingJsCallbackFunction)
    viewModel.pendingJsCallbackFunction?.let { pendingJsCallbackFunction ->
      evaluateJavascript(prepareJsMethodCall(pendingJsCallbackFunction, result))
      viewModel.pendingJsCallbackFunction = null
    }
  }
}
