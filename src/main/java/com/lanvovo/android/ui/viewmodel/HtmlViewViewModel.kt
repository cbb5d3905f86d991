/*
 * Holds the open request taken from an Intent and exposes the HTML view for it as a shared flow of
 * repository results, keyed by the request's "segment_1" and "segment_2" strings. The flow is
 * fetched again whenever the open request changes or refreshData bumps the version counter.
 * transformLatest cancels the collection still in progress when a new trigger arrives, and shareIn
 * starts it lazily for the first subscriber without replaying old values. performAction sends a
 * protobuf action for the same segments, so handleIntent must have set a request first.
 */
package com.lanvovo.android.ui.viewmodel

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.actions.OpenRequest
import com.lanvovo.android.data.model.WebViewActionResult
import com.lanvovo.android.repository.LanvovoRepository
import com.lanvovo.android.util.merge
import com.lanvovo.android.webview.WebViewAnalytics
import com.lanvovo.protocol.MiscProto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class HtmlViewViewModel @Inject constructor(
  private val state: SavedStateHandle,
  private val lanvovoRepository: LanvovoRepository
) :
  ViewModel() {

  var pendingJsCallbackFunction: String? = null
  private val versionFlow = MutableStateFlow(0)

  private val _openRequestFlow = MutableStateFlow<OpenRequest?>(null)
  val htmlViewFlow = versionFlow.merge(_openRequestFlow)
    .transformLatest {
      // The latest request is read from the StateFlow instead of the emitted value, because a
      // version bump emits an Int. A missing request or segment becomes an empty string.
      val openRequest = _openRequestFlow.value
      Timber.d("detailView...processing openRequest ..." + openRequest + "...versionFlow: " + versionFlow.value)
      var segment1: String = openRequest?.data?.getString("segment_1") ?: ""
      var segment2: String = openRequest?.data?.getString("segment_2") ?: ""
      emitAll(lanvovoRepository.getHtmlView(segment1, segment2))
    }
    .shareIn(viewModelScope, SharingStarted.Lazily, 0)

  fun refreshData() {
    Timber.d("refreshData()")
    // StateFlow skips equal values, so an increment (for example 0 to 1) is needed for a new
    // emission and a refetch.
    versionFlow.value += 1
  }

  fun handleIntent(intent: Intent): WebViewAnalytics {
    Timber.d("handleIntent() called with $intent")
    val openRequest: OpenRequest? =
      intent.getParcelableExtra("open_request")
    val analyticsContext: String = intent.getStringExtra(
      "analytics_context"
    ) ?: ""

    var segment1: String = openRequest?.data?.getString("segment_1") ?: ""
    var segment2: String = openRequest?.data?.getString("segment_2") ?: ""

    // A StateFlow skips a request equal to the current one, so it triggers no reload.
    _openRequestFlow.value = openRequest
    Timber.d("handleIntent...openRequest ...segment1: $segment1, segment2: $segment2")
    return WebViewAnalytics(analyticsContext, segment1, segment2)
  }

  fun performAction(
    action: String,
    stringParam: Array<String>?,
    intParam: LongArray?,
    callback: ((WebViewActionResult) -> Unit)?
  ): Job {
    return viewModelScope.launch {
      val stringParamsText = stringParam?.joinToString()
      val intParamsText = intParam?.joinToString()
      Timber.d("performAction() called with $action, $stringParamsText , $intParamsText")

      val requestBuilder = MiscProto.HtmlViewAction.Request.newBuilder().setAction(action)
      stringParam?.let {
        requestBuilder.addAllStringParam(stringParam.toList())
      }
      intParam?.let {
        requestBuilder.addAllIntParam(intParam.toList())
      }
      val request = requestBuilder.build()

      // Throws NullPointerException if handleIntent has not yet stored a non-null open request.
      val openRequest = _openRequestFlow.value!!
      val segment1: String =
        openRequest.data.getString("segment_1", "")
      val segment2: String =
        openRequest.data.getString("segment_2", "")
      val result = lanvovoRepository.performAction(segment1, segment2, request)
      // A null result is dropped silently. The callback runs inside the viewModelScope coroutine.
      if (result != null) {
        callback?.invoke(result)
      }
    }

  }

}
